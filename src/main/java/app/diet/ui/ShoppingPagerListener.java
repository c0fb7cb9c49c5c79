package app.diet.ui;

import android.content.SharedPreferences;

import androidx.viewpager.widget.ViewPager;

import app.util.ActivityHelper;

import com.talnotec.thaiboxer.muaythai.activity.diet.view.ShoppingListActivity;

public final class ShoppingPagerListener implements ViewPager.OnPageChangeListener {
    public final ShoppingListActivity activity;

    public ShoppingPagerListener(ShoppingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void c(int i) {
    }

    @Override
    public final void a(float f, int i) {
    }

    /**
     * Stores the page index passed in under "PAGER_SAVED", committing on every call, so the last
     * value wins. The other two callbacks do nothing.
     */
    @Override
    public final void b(int i) {
        ActivityHelper helper = this.activity.activityHelper;
        SharedPreferences.Editor edit = helper.editor;
        edit.putInt("PAGER_SAVED", i);
        edit.commit();
    }
}
