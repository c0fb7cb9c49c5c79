/*
 * Stand-in (play-services-fitness is not served): the ui build's short name of the sign-in
 * extension that the inlined sessions client is made with, from an account; it asks for no data
 * type (an empty FitnessOptions stand-in).
 */
package e.d.b.a.f;

import android.os.Bundle;
import android.util.SparseArray;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.FitnessOptions;

import java.util.List;

public final class b_2 implements GoogleSignInOptionsExtension {

    public final FitnessOptions options;
    public final GoogleSignInAccount account;

    public b_2(SparseArray<?> types, GoogleSignInAccount account, Object unused) {
        this.options = FitnessOptions.builder().build();
        this.account = account;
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
}
