/*
 * Stand-in (play-services-fitness is not served): the ui build's short name of FitnessOptions
 * (a() = builder, a(type, access) = addDataType, b() = build), a sign-in extension over the
 * FitnessOptions stand-in.
 */
package e.d.b.a.f;

import android.os.Bundle;
import android.util.SparseArray;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;

import java.util.List;

public final class b_2 implements GoogleSignInOptionsExtension {

    public final FitnessOptions options;
    public final GoogleSignInAccount account;

    private b_2(FitnessOptions options) {
        this.options = options;
        this.account = null;
    }

    public b_2(SparseArray<?> types, GoogleSignInAccount account, Object unused) {
        this.options = FitnessOptions.builder().build();
        this.account = account;
    }

    public static a a() {
        return new a();
    }

    @Override
    public int getExtensionType() {
        return options.getExtensionType();
    }

    @Override
    public Bundle toBundle() {
        return options.toBundle();
    }

    @Override
    public List<Scope> getImpliedScopes() {
        return options.getImpliedScopes();
    }

    public static final class a {
        private final FitnessOptions.Builder builder = FitnessOptions.builder();

        public a a(DataType type, int access) {
            builder.addDataType(type, access);
            return this;
        }

        public b_2 b() {
            return new b_2(builder.build());
        }
    }
}
