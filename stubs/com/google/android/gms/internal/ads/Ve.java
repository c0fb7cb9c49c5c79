/*
 * Adapter, not a stand-in: androidx ViewModelProvider under the name R8 gave it in the newest build
 * (its package is a class-merging artefact, not the ads SDK); b(class, key) = get(key, class).
 */
package com.google.android.gms.internal.ads;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class Ve {

    public final ViewModelProvider provider;

    public Ve(ViewModelStore store, ViewModelProvider.Factory factory) {
        provider = new ViewModelProvider(store, factory);
    }

    /** modelClass: a Kotlin class (KClass) or its short-named wrapper T9.e_2. */
    @SuppressWarnings("unchecked")
    public ViewModel b(Object modelClass, String key) {
        Class<? extends ViewModel> type = modelClass instanceof T9.e_2
                ? ((T9.e_2) modelClass).a
                : (Class<? extends ViewModel>) JvmClassMappingKt.getJavaClass((KClass<?>) modelClass);
        return provider.get(key, type);
    }
}
