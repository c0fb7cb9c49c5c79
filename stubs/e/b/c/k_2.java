/*
 * Adapter, not a stand-in: androidx AppCompatActivity under the short name the "ui" build's food
 * activities extend.
 */
package e.b.c;

import androidx.appcompat.app.AppCompatActivity;

public class k_2 extends AppCompatActivity {
}
