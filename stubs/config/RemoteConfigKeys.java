/*
 * Stand-in: the premium helper SDK's remote configuration keys (not served). The stand-in
 * configuration (app.premium.PremiumHelper.Configuration) answers each with its default.
 */
package config;

public final class RemoteConfigKeys {

    public static final String PRIVACY_POLICY_URL = "privacy_policy_url";
    public static final String TERMS_URL = "terms_url";
}
