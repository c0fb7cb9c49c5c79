/* TEMPORARY placeholder until its issue brings the real class into the build. */
package app.boxing.muaythai.core.setting;

public class SettingsFragment extends android.preference.PreferenceFragment {
    public interface SettingsListener {
        void onRateApp();

        void onRestartRequired();

        void onSyncGoogleFitChanged();
    }
}
