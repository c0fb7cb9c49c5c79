/*
 * Stand-in for Google Fit's FitnessOptions (play-services-fitness is not served): the data types
 * and access levels asked for, as a sign-in extension whose scopes name each type.
 */
package com.google.android.gms.fitness;

import android.os.Bundle;
import android.util.SparseArray;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;

public final class FitnessOptions implements GoogleSignInOptionsExtension {

    public static final int ACCESS_READ = 0;
    public static final int ACCESS_WRITE = 1;

    private final List<Scope> scopes;

    private FitnessOptions(List<Scope> scopes) {
        this.scopes = scopes;
    }

    /** The options a Fit client is made with for an account: with no data types, no scope is asked for. */
    public FitnessOptions(SparseArray<?> types, GoogleSignInAccount account, Object unused) {
        this(new ArrayList<>());
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getExtensionType() {
        return FITNESS;
    }

    @Override
    public Bundle toBundle() {
        return new Bundle();
    }

    @Override
    public List<Scope> getImpliedScopes() {
        return scopes;
    }

    public static final class Builder {
        private final List<Scope> scopes = new ArrayList<>();

        public Builder addDataType(DataType type, int access) {
            // Each scope here is named after one data type, while the real options ask for one
            // scope per category of data, and each such scope covers several types.
            Scope scope = new Scope("fitness." + type.getName() + (access == ACCESS_WRITE ? ".write" : ".read"));
            if (!scopes.contains(scope)) scopes.add(scope);
            return this;
        }

        public FitnessOptions build() {
            return new FitnessOptions(scopes);
        }
    }
}
