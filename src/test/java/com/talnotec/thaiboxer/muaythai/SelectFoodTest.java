/*
 * Opens the food picker with one food preselected, reads its list rows, hides a category through
 * the options menu, changes the picks and checks the boolean array returned on back. The list has
 * 46 rows for 42 foods, so four category header rows. Calcium and Protein hold 14 foods each,
 * which fixes the row positions used below.
 */
package com.talnotec.thaiboxer.muaythai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.thaiboxer.muaythai.activity.SelectFoodActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectFoodTest {

    private static List<View> rows(RecyclerView list) {
        // Gives the list an exact width, an unspecified height and a 20000-pixel-tall layout, so
        // every row is created at once and the child count equals the item count.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    @Test
    public void foodsShowByCategoryFilterAndReturnThePicks() {
        // One flag per food index. Index 0, the first Calcium food, starts ticked and appears in
        // row 1.
        boolean[] selected = new boolean[42];
        selected[0] = true;
        SelectFoodActivity picker = Robolectric.buildActivity(SelectFoodActivity.class,
                new Intent().putExtra("SELECTED", selected)).setup().visible().get();
        RecyclerView list = picker.findViewById(R.id.rc_select_food);

        List<View> rows = rows(list);
        assertEquals(46, rows.size());
        assertEquals("Calcium", ((TextView) rows.get(0)).getText().toString());
        assertTrue(((CheckBox) rows.get(1)).isChecked());
        assertEquals("Protein", ((TextView) rows.get(15)).getText().toString());

        // Unticking "Protein" in the menu hides that category's header and foods.
        picker.onOptionsItemSelected(picker.optionsMenu.findItem(R.id.mn_protein));
        rows = rows(list);
        // Hiding Protein removes its header and 14 foods, 15 rows, so the Vitamins header moves up
        // to row 15.
        assertEquals(46 - 15, rows.size());
        assertEquals("Vitamins", ((TextView) rows.get(15)).getText().toString());

        ((CheckBox) rows.get(16)).performClick();
        ((CheckBox) rows.get(1)).performClick();
        picker.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        boolean[] picks = shadowOf(picker).getResultIntent().getBooleanArrayExtra("CUSTOM_SELECTS");
        // Row 16 is the first food under Vitamins, food index 28 (14 Calcium + 14 Protein).
        // Clicking row 1 unticked food 0, so index 28 is the only pick.
        assertTrue(picks[28]);
        assertFalse(picks[0]);
        assertEquals(1, countTrue(picks));
    }

    private static int countTrue(boolean[] values) {
        int n = 0;
        for (boolean v : values) if (v) n++;
        return n;
    }
}
