/*
 * Exposes R.styleable.stackedView through a static field; the private constructor keeps the holder
 * from being instantiated.
 */
package res;

import com.talnotec.thaiboxer.muaythai.R;

/** The attribute sets the custom views read (R.styleable under the name the views use). */
public final class Styleable {
    private Styleable() {
    }

    public static final int[] stackedView = R.styleable.stackedView;
}
