/*
 * Saves a new custom workout when the dialog's add button is pressed. It rebuilds the activity's
 * shared planHolder with one day per picked day and a fixed set of actions on the first day,
 * checks the name, then inserts a my_workout row, rewrites its plan key from the new row id, saves
 * the plan under that key and opens CustomLannoVelActivity for the id. An empty name leaves the
 * dialog open with an error on the field.
 */
package app.lannovel.dialogs;

import util.Strings;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.model.PlanInfo;
import com.talnotec.thaiboxer.muaythai.activity.CustomLannoVelActivity;
import com.talnotec.thaiboxer.muaythai.activity.LannoVelActivity;
import com.talnotec.thaiboxer.muaythai.activity.plan.PlanObject;

import helper.AdsHelper;
import com.talnotec.thaiboxer.muaythai.utils.WorkoutDatabase;

import plan.PlanHolder;

import java.util.ArrayList;
import java.util.Calendar;

public final class SaveCustomWorkoutClickListener implements View.OnClickListener {
    public final LannoVelActivity activity;
    public final AlertDialog dialog;
    public final NumberPicker picker;
    public final EditText text;

    public SaveCustomWorkoutClickListener(EditText editText, NumberPicker numberPicker, AlertDialog alertDialog, LannoVelActivity activity) {
        this.activity = activity;
        this.picker = numberPicker;
        this.text = editText;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LannoVelActivity activity = this.activity;
        PlanHolder planHolder = activity.planHolder;
        NumberPicker numberPicker = this.picker;
        int value = numberPicker.getValue();
        planHolder.getClass();
        // A new list on every click means a retry after the empty-name error does not pile days
        // onto the previous attempt.
        planHolder.days = new ArrayList<>();
        for (int i = 0; i < value; i++) {
            PlanObject planObject = new PlanObject();
            planObject.name = "Custom";
            planHolder.days.add(planObject);
        }
        // The picker's minimum of 1 makes this true for every value it can produce; the check only
        // keeps get(0) from running on an empty list.
        if (value > 0) {
            ((PlanObject) planHolder.days.get(0)).addAction(new PlanObject.ActionObject(86, 30));
            ((PlanObject) planHolder.days.get(0)).addAction(new PlanObject.ActionObject(54, 30));
            ((PlanObject) planHolder.days.get(0)).addAction(new PlanObject.ActionObject(2, 30));
            ((PlanObject) planHolder.days.get(0)).addAction(new PlanObject.ActionObject(63, 30));
            ((PlanObject) planHolder.days.get(0)).addAction(new PlanObject.ActionObject(124, 30));
            ((PlanObject) planHolder.days.get(0)).addAction(new PlanObject.ActionObject(125, 30));
            ((PlanObject) planHolder.days.get(0)).addAction(new PlanObject.ActionObject(13, 30));
            ((PlanObject) planHolder.days.get(0)).addAction(new PlanObject.ActionObject(14, 30));
            ((PlanObject) planHolder.days.get(0)).addAction(new PlanObject.ActionObject(24, 30));
            ((PlanObject) planHolder.days.get(0)).addAction(new PlanObject.ActionObject(33, 30));
            ((PlanObject) planHolder.days.get(0)).addAction(new PlanObject.ActionObject(32, 30));
            ((PlanObject) planHolder.days.get(0)).addAction(new PlanObject.ActionObject(53, 30));
            ((PlanObject) planHolder.days.get(0)).addAction(new PlanObject.ActionObject(27, 30));
            ((PlanObject) planHolder.days.get(0)).addAction(new PlanObject.ActionObject(65, 30));
            ((PlanObject) planHolder.days.get(0)).addAction(new PlanObject.ActionObject(119, 30));
            ((PlanObject) planHolder.days.get(0)).addAction(new PlanObject.ActionObject(121, 30));
        }
        EditText editText = this.text;
        // Only length is checked, so a name of spaces passes. The plan days above are already
        // rebuilt when this returns.
        if (editText.getText().toString().isEmpty()) {
            editText.setError(activity.getString(R.string.name_empty));
            return;
        }
        AdsHelper.prepare(activity);
        PlanInfo planInfo = new PlanInfo();
        planInfo.name = this.text.getText().toString();
        // Current time as epoch milliseconds, stored as text.
        planInfo.time = String.valueOf(Calendar.getInstance().getTimeInMillis());
        // Placeholder key; the real one needs the row id, which exists only after the insert.
        planInfo.planKey = "custom_plan_1.json";
        planInfo.dayCount = numberPicker.getValue();
        planInfo.image = "custom_workout.jpg";
        WorkoutDatabase store = activity.database;
        store.getClass();
        ContentValues contentValues = new ContentValues();
        contentValues.put("time", planInfo.time);
        contentValues.put("name", planInfo.name);
        contentValues.put("plan", planInfo.planKey);
        contentValues.put("total", Integer.valueOf(planInfo.dayCount));
        contentValues.put("image", planInfo.image);
        contentValues.put("type", 3);
        contentValues.put("level", 0);
        // The id returned by the insert drives the plan key, the progress entry and the extra
        // passed to the next screen.
        int workoutId = (int) store.db.insert("my_workout", null, contentValues);
        // The plan file is named after the id of the new row.
        planInfo.planKey = Strings.surround(workoutId, "custom_plan_", ".json");
        planInfo.id = workoutId;
        WorkoutDatabase store2 = activity.database;
        store2.getClass();
        // The follow-up update writes only time and plan, leaving name, total, image, type and
        // level as inserted.
        ContentValues contentValues2 = new ContentValues();
        contentValues2.put("time", planInfo.time);
        contentValues2.put("plan", planInfo.planKey);
        store2.db.update("my_workout", contentValues2, "id = " + planInfo.id, null);
        // The plan is built from planHolder after its days were set up above, and stored under the
        // id-based key written to the row.
        activity.repository.savePlan(planInfo.planKey, activity.planHolder.build());
        activity.hasChanges = true;
        Intent intent = new Intent(activity, CustomLannoVelActivity.class);
        // Progress for the new id starts at 0 before the screen that shows it opens.
        activity.settings.setPlanProgress(workoutId, 0);
        Bundle bundle = new Bundle();
        // The receiving screen finds the new workout by this id.
        bundle.putInt("CUSTOM_ID", workoutId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.afterWorkoutCreated();
        // Dismissing here is required because this handler replaced the button's default one,
        // which would otherwise have closed the dialog.
        this.dialog.dismiss();
    }
}
