/*
 * Adapter, not a stand-in: the locale wrapper that R8 merged into one library class of the builds
 * (the flat build's c.r.y.Y0, the "ui" build's c.f.b.d.b.b.g1): the context with its configuration
 * set to the given language.
 */
package app.locale;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public final class LocaleContext {

    private LocaleContext() {
    }

    /** The context with its configuration set to the given language. */
    public static Context wrap(Context base, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }
}
