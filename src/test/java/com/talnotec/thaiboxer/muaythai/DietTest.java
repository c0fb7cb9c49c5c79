/*
 * Robolectric tests for the 30-day diet: the day grid and its progress, a day's meals and marking
 * it done, the reset once all days are done, and the weekly shopping list. Done days, shopping
 * choices and the last shopping page live in AppSettings preferences, under keys such as
 * IS_DONE_DIET followed by a day number, and PAGER_SAVED. Each test starts from cleared settings
 * and seeds only the keys it needs before building activities.
 */
package com.talnotec.thaiboxer.muaythai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talnotec.thaiboxer.muaythai.activity.DietActivity;
import com.talnotec.thaiboxer.muaythai.activity.MealDetailActivity;
import com.talnotec.thaiboxer.muaythai.activity.ShoppingListActivity;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DietTest {

    private final AppSettings settings = AppSettings.getInstance(RuntimeEnvironment.getApplication());

    /**
     * Without this, days marked done in one test would change the counts that another test
     * expects.
     */
    @Before
    public void clearSettings() {
        settings.editor.clear().commit();
    }

    /**
     * Measures at exactly 1080 px wide with an unspecified height, then lays out 20000 px tall so
     * every row of these lists gets a child view; the grid needs all 30.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /**
     * Idling after the click lets the button's work finish before the test checks its effect.
     */
    private static void clickDialogButton(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gridShowsDoneDaysAndProgressAndOpensADaysMeals() {
        // Day keys start at 1; three done days give progress 3 and 30 - 3 = 27 days left.
        for (int day = 1; day <= 3; day++) settings.editor.putBoolean("IS_DONE_DIET" + day, true).commit();
        DietActivity diet = Robolectric.buildActivity(DietActivity.class).setup().visible().get();

        assertEquals(3, ((ProgressBar) diet.findViewById(R.id.plan_progressBar)).getProgress());
        assertEquals("27 days left", ((TextView) diet.findViewById(R.id.txt_plan_progress)).getText().toString());
        RecyclerView grid = laidOut(diet.findViewById(R.id.rc_diet));
        assertEquals(30, grid.getChildCount());
        // The child index is the day number minus 1: index 2 is Day 3 (done, tick visible) and
        // index 3 is Day 4 (tick invisible, not gone).
        View day3 = grid.getChildAt(2), day4 = grid.getChildAt(3);
        assertEquals("Day 3", ((TextView) day3.findViewById(R.id.txt_diet_day)).getText().toString());
        assertEquals(View.VISIBLE, day3.findViewById(R.id.img_diet_done).getVisibility());
        assertEquals(View.INVISIBLE, day4.findViewById(R.id.img_diet_done).getVisibility());

        day4.performClick();
        Intent meals = shadowOf(diet).getNextStartedActivity();
        assertEquals(MealDetailActivity.class.getName(), meals.getComponent().getClassName());
        // Built from the intent the grid started, so the day it shows comes from the grid's click;
        // it must list four meals, breakfast first.
        MealDetailActivity detail = Robolectric.buildActivity(MealDetailActivity.class, meals).setup().get();
        assertEquals("Day 4", detail.getTitle().toString());
        LinearLayout rows = detail.findViewById(R.id.ln_meals);
        assertEquals(4, rows.getChildCount());
        assertTrue(((TextView) rows.getChildAt(0)).getText().toString().startsWith("Breakfast\n"));
    }

    @Test
    public void confirmingDay30MarksItDoneThenTheGridOffersTheResetWhichClearsAllDays() {
        // Days 1 to 29 are done, so confirming day 30 completes the plan.
        for (int day = 1; day <= 29; day++) settings.editor.putBoolean("IS_DONE_DIET" + day, true).commit();
        // Kept as a controller so the grid can be paused, stopped and restarted after day 30 is
        // confirmed.
        ActivityController<DietActivity> grid = Robolectric.buildActivity(DietActivity.class).setup();
        MealDetailActivity detail = Robolectric.buildActivity(MealDetailActivity.class,
                new Intent().putExtra("DAY", 30)).setup().get();

        Button complete = detail.findViewById(R.id.btn_complete_day);
        // Completing asks for confirmation first; only the positive button marks day 30 done and
        // then disables and relabels the button.
        complete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(settings.isDietDayDone(30));
        assertFalse(complete.isEnabled());
        assertEquals("Day completed", complete.getText().toString());

        // Coming back to the grid restarts it; with all 30 days done it asks to reset.
        grid.pause().stop().restart();
        // On restart the grid finishes itself and starts a new DietActivity, which shows 0 days
        // left and opens the reset dialog.
        Intent again = shadowOf(grid.get()).getNextStartedActivity();
        assertTrue(grid.get().isFinishing());
        DietActivity fresh = Robolectric.buildActivity(DietActivity.class, again).setup().get();
        assertEquals("0 days left", ((TextView) fresh.findViewById(R.id.txt_plan_progress)).getText().toString());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The loop starts at 0, so a flag one below the first day is checked too, and no done flag
        // may survive the reset.
        for (int day = 0; day <= 30; day++) assertFalse(settings.isDietDayDone(day));
        // After the reset the screen starts DietActivity again.
        assertEquals(DietActivity.class.getName(), shadowOf(fresh).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shoppingListShowsWeeksStandardOrVegetarianAndKeepsTickedItems() {
        DietActivity diet = Robolectric.buildActivity(DietActivity.class).setup().get();
        diet.findViewById(R.id.btn_shopping_list).performClick();
        Intent shopping = shadowOf(diet).getNextStartedActivity();
        assertEquals(ShoppingListActivity.class.getName(), shopping.getComponent().getClassName());

        ShoppingListActivity list = Robolectric.buildActivity(ShoppingListActivity.class, shopping).setup().visible().get();
        TabLayout tabs = list.findViewById(R.id.tab_products);
        // One tab per week, five in all; index 1 reads "Week 2".
        assertEquals(5, tabs.getTabCount());
        assertEquals("Week 2", tabs.getTabAt(1).getText().toString());

        View page = list.getSupportFragmentManager().getFragments().get(0).requireView();
        RecyclerView items = laidOut(page.findViewById(R.id.rc_products));
        assertEquals("Chicken breast", ((CheckBox) items.getChildAt(0)).getText().toString());
        ((RadioButton) page.findViewById(R.id.rb_vegetarian)).setChecked(true);
        laidOut(items);
        CheckBox tofu = (CheckBox) items.getChildAt(0);
        assertEquals("Tofu", tofu.getText().toString());
        tofu.performClick();
        // Ticking Tofu stores item 600 as checked. The standard choice is kept per week index, so
        // week index 0 is no longer standard while index 1 still is.
        assertTrue(settings.isShoppingItemChecked(600));
        assertFalse(settings.isStandardSelected(0));
        assertTrue(settings.isStandardSelected(1));

        ((ViewPager) list.findViewById(R.id.vp_products)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, settings.preferences.getInt("PAGER_SAVED", -1));

        // Opened again: the last week, and week 1 still vegetarian with Tofu ticked off.
        ShoppingListActivity reopened = Robolectric.buildActivity(ShoppingListActivity.class, shopping).setup().visible().get();
        assertEquals(2, ((ViewPager) reopened.findViewById(R.id.vp_products)).getCurrentItem());
        ((ViewPager) reopened.findViewById(R.id.vp_products)).setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment week1 = null;
        for (Fragment f : reopened.getSupportFragmentManager().getFragments()) {
            // Pages are matched by their SHOPPING_LIST_WEEK_NO argument, not by position in the
            // fragment manager's list.
            if (f.getArguments().getInt("SHOPPING_LIST_WEEK_NO") == 0) week1 = f;
        }
        CheckBox first = (CheckBox) laidOut(week1.requireView().findViewById(R.id.rc_products)).getChildAt(0);
        assertEquals("Tofu", first.getText().toString());
        assertTrue(first.isChecked());
    }
}
