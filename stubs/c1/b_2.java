/*
 * Adapter, not a stand-in: ButterKnife's DebouncingOnClickListener under the short name that the
 * obfuscated _ViewBinding files extend; they override a (= doClick).
 */
package c1;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public abstract class b_2 extends DebouncingOnClickListener {

    @Override
    public final void doClick(View v) {
        a(v);
    }

    public abstract void a(View v);
}
