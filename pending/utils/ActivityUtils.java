/* TEMPORARY placeholder (h79) so MultiActionClickListener's reminder branch compiles, until issue 10
   brings activity/reminder in (the ads hooks refresh/update are helper.AdsHelper's concept). */
package utils;

public final class ActivityUtils {
    public static void refresh(android.app.Activity activity) {
    }

    public static void update(androidx.appcompat.app.AppCompatActivity activity) {
    }
}
