package utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/** Sets the app language on a context before an activity is built from it. */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    @SuppressWarnings("deprecation")
    public static void setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }
}
