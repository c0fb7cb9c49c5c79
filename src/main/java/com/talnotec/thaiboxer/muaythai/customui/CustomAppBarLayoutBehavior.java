/*
 * Gates the app bar's response to nested scrolls behind a public flag. While scrollEnabled is
 * false, onStartNestedScroll declines every scroll, so the bar stays where it is; otherwise the
 * stock AppBarLayout behaviour decides.
 */
package com.talnotec.thaiboxer.muaythai.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The preview's app bar behaviour: the list scrolls the app bar only while scrollEnabled is set.
 */
public class CustomAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public boolean scrollEnabled = true;

    public CustomAppBarLayoutBehavior() {
    }

    /**
     * The (Context, AttributeSet) form is the one CoordinatorLayout uses when a behavior is named
     * in a layout.
     */
    public CustomAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild,
                                       View target, int nestedScrollAxes, int type) {
        // The flag is checked only when a scroll starts, so changing it mid-gesture takes effect
        // on the next gesture.
        return scrollEnabled && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }
}
