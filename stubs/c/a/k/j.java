/*
 * Adapter, not a stand-in: androidx AppCompatActivity under the short name the flat build's
 * activities extend, with Y() = its fragment manager (as the flat build's c.l.a.k).
 */
package c.a.k;

import androidx.appcompat.app.AppCompatActivity;

public class j extends AppCompatActivity {

    public c.l.a.k Y() {
        return new c.l.a.k(getSupportFragmentManager());
    }
}
