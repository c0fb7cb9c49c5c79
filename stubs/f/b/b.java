/*
 * Adapter, not a stand-in: ButterKnife's DebouncingOnClickListener under the short name the "ui"
 * build's food _ViewBinding files extend; they override a (= doClick).
 */
package f.b;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public abstract class b extends DebouncingOnClickListener {

    @Override
    public final void doClick(View v) {
        a(v);
    }

    public abstract void a(View v);
}
