/*
 * Remembers the shopping list pager's current page: every page selection writes its index under
 * PAGER_SAVED in the activity's settings, and the scroll callbacks do nothing.
 */
package app.diet.ui;

import android.content.SharedPreferences;

import androidx.viewpager.widget.ViewPager;

import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import com.talnotec.thaiboxer.muaythai.activity.ShoppingListActivity;

public final class ShoppingPagerListener implements ViewPager.OnPageChangeListener {
    public final ShoppingListActivity activity;

    public ShoppingPagerListener(ShoppingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        AppSettings helper = this.activity.settings;
        SharedPreferences.Editor edit = helper.editor;
        edit.putInt("PAGER_SAVED", position);
        // commit writes synchronously, so the index is stored even if the activity closes right
        // after the swipe.
        edit.commit();
    }
}
