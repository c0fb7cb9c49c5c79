/*
 * Adapter, not a stand-in: androidx PreferenceFragmentCompat with the "ui" settings' short names:
 * K0 = onCreatePreferences, M0 = setPreferencesFromResource, h = findPreference, R = onAttach,
 * a0() = onDetach, k0 = onResume, g0 = onPause, J0 = startActivity, o = getActivity, G = the
 * framework's mCalled flag, and the field a0, whose c() gives the preferences' SharedPreferences.
 */
package c.t;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

public abstract class f_2 extends PreferenceFragmentCompat {

    public boolean G;
    public final Manager a0 = new Manager();

    public final class Manager {
        public SharedPreferences c() {
            return getPreferenceManager().getSharedPreferences();
        }
    }

    public abstract void K0(Bundle savedInstanceState, String rootKey);

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        K0(savedInstanceState, rootKey);
    }

    public void M0(int preferencesResId, String key) {
        setPreferencesFromResource(preferencesResId, key);
    }

    public <T extends Preference> T h(CharSequence key) {
        return findPreference(key);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        R(context);
    }

    public void R(Context context) {
        G = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        a0();
    }

    public void a0() {
        G = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        k0();
    }

    public void k0() {
        G = true;
    }

    @Override
    public void onPause() {
        g0();
        super.onPause();
    }

    public void g0() {
        G = true;
    }

    public void J0(Intent intent) {
        startActivity(intent);
    }

    public FragmentActivity o() {
        return getActivity();
    }
}
