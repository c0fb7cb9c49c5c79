/*
 * Adapter, not a stand-in: ButterKnife's DebouncingOnClickListener under the short name that
 * PremiumActivity_ViewBinding (premium code, left as it is) extends; it overrides a (= doClick).
 */
package d.b;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public abstract class b_2 extends DebouncingOnClickListener {

    @Override
    public final void doClick(View v) {
        a(v);
    }

    public abstract void a(View v);
}
