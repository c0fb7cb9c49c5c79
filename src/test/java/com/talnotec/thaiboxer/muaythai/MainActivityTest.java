/*
 * Starts the main screen under Robolectric, reads back every row of the plan list, then taps a
 * single-day plan and checks the Intent it sends to PreviewActivity. Rows are told apart by the
 * text view they carry: section headers have a title, plan rows a plan name.
 */
package com.talnotec.thaiboxer.muaythai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.thaiboxer.muaythai.activity.PreviewActivity;
import com.talnotec.thaiboxer.muaythai.model.PlanInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsBothPlanSectionsAndOpensASingleDayPlanInPreview() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.rc_plan);
        // A RecyclerView only creates child views after measure and layout. The 20000 px height is
        // tall enough for all seven rows to become children, so getChildCount covers the whole
        // list.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);

        List<String> rows = new ArrayList<>();
        View singleDayPlan = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.txt_section_title);
            TextView name = row.findViewById(R.id.txt_plan_name);
            // A row with neither view would throw here, so every row type in the adapter must
            // carry one of the two ids.
            rows.add(title != null ? title.getText().toString() : name.getText().toString());
            if (name != null && name.getText().toString().equals("Basic Strikes")) singleDayPlan = row;
        }
        assertEquals(List.of("Challenge", "30-Day Muay Thai Challenge", "30-Day Fighter Challenge",
                "Daily workouts", "Basic Strikes", "Kicks and Knees", "Clinch and Elbows"), rows);

        assertNotNull(singleDayPlan);
        singleDayPlan.performClick();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), started.getComponent().getClassName());
        // The plan travels as a Parcelable under "PLAN". Its id and type are compared, not the
        // object itself.
        PlanInfo plan = started.getParcelableExtra("PLAN");
        assertEquals(3, plan.id);
        assertEquals(2, plan.type);
        // The -1 default makes a missing extra fail, since the expected day index is 0.
        assertEquals(0, started.getIntExtra("DAY_NUMBER", -1));
        assertTrue(activity.findViewById(R.id.nav_view) != null);
    }
}
