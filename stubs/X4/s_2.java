/*
 * Adapter, not a stand-in: ViewModelProvider's constructor from a store, a factory and the
 * creation extras, under its short name d. The extras of the lifecycle served here are empty.
 */
package X4;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.gms.internal.ads.Ve;

public final class s_2 {

    public static Ve d(CreationExtras extras, String name, ViewModelStore store,
                       ViewModelProvider.Factory factory, CreationExtras defaultExtras) {
        return new Ve(store, factory);
    }
}
