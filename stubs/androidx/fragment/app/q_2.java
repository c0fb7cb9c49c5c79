/*
 * Adapter, not a stand-in: the newest build's FragmentActivity short name, an AppCompatActivity
 * with getDefaultViewModelCreationExtras() (lifecycle 2.5+; empty extras here).
 */
package androidx.fragment.app;

import androidx.appcompat.app.AppCompatActivity;

public class q_2 extends AppCompatActivity {

    public l0.a_2 getDefaultViewModelCreationExtras() {
        return new l0.a_2();
    }
}
