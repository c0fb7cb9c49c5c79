/*
 * Stand-in: the premium helper SDK (not served), with the members the app calls. The user has not
 * paid (preferences.isPremium() is false) unless a test sets preferences.premium; the remote
 * configuration gives each key's default.
 */
package app.premium;

import java.util.HashMap;
import java.util.Map;

public final class PremiumHelper {

    public static final Companion Companion = new Companion();

    private static PremiumHelper instance;

    public final Preferences preferences = new Preferences();
    public final Analytics analytics = new Analytics();
    public final Object premiumFlow = null;
    public final Configuration configuration = new Configuration();
    public int userActions;
    public int externalActivities;

    public void onUserAction() {
        userActions++;
    }

    public void onExternalActivityLaunched() {
        externalActivities++;
    }

    public static final class Companion {
        public synchronized PremiumHelper getInstance() {
            if (instance == null) {
                instance = new PremiumHelper();
            }
            return instance;
        }
    }

    public static final class Preferences {
        public boolean premium;

        public boolean isPremium() {
            return premium;
        }
    }

    public static final class Configuration {
        public final Map<String, String> values = new HashMap<>();

        public Configuration() {
            values.put(config.RemoteConfigKeys.PRIVACY_POLICY_URL, "https://www.example.com/privacy-policy");
            values.put(config.RemoteConfigKeys.TERMS_URL, "https://www.example.com/terms");
        }

        public String get(String key) {
            return values.get(key);
        }
    }
}
