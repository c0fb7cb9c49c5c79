/*
 * Adapter, not a stand-in: androidx AppCompatActivity under the short name that the "ui" build's
 * activities extend, with the short names they call (c0 = setSupportActionBar,
 * W = getSupportActionBar, R = getSupportFragmentManager, b0 = onSupportNavigateUp, i.b() = getOnBackPressedDispatcher().onBackPressed()).
 */
package c.b.c;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

public class k extends AppCompatActivity {

    public void c0(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public ActionBar W() {
        return getSupportActionBar();
    }

    public FragmentManager R() {
        return getSupportFragmentManager();
    }

    @Override
    public boolean onSupportNavigateUp() {
        return b0();
    }

    public boolean b0() {
        return super.onSupportNavigateUp();
    }

    public final BackDispatcher i = new BackDispatcher();

    public final class BackDispatcher {
        public void b() {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
