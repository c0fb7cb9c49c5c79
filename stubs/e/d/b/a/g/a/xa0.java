/* Stand-in for the SDK's UnifiedNativeAd implementation (obfuscated name): c = its icon, c.b the drawable. */
package e.d.b.a.g.a;

import android.graphics.drawable.Drawable;

public abstract class xa0 extends e.d.b.a.a.l.j {
    public Icon c;

    public static class Icon {
        public Drawable b;
    }
}
