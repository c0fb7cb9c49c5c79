/*
 * Builds one day of the diet from diet/meals.json. Each key of the day's object becomes a row
 * showing the meal's name and its text, and the complete button shows and guards whether the day
 * is done.
 */
package com.talnotec.thaiboxer.muaythai.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talnotec.thaiboxer.muaythai.FitnessApplication;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import app.diet.ui.MealConfirmClickListener;

/**
 * The meals of one day of the 30-day diet (extra DAY, 1 to 30, from diet/meals.json); the button
 * marks the day done after a confirmation.
 */
public class MealDetailActivity extends AppCompatActivity {

    public int day;
    public AppSettings settings;
    public Button completeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_detail);
        settings = AppSettings.getInstance(this);
        // A missing extra falls back to day 1.
        day = getIntent().getIntExtra("DAY", 1);
        setTitle(getString(R.string.txt_day) + " " + day);

        LinearLayout meals = findViewById(R.id.ln_meals);
        try {
            JSONObject dayMeals = new JSONArray(FitnessApplication.get(this).dataRepository
                    .readAsset("diet/meals.json")).getJSONObject(day - 1);
            // Rows follow the key order of the JSON object, one row per key.
            for (Iterator<String> it = dayMeals.keys(); it.hasNext(); ) {
                String meal = it.next();
                // attachToRoot is false, so each row is added exactly once by the addView below.
                TextView row = (TextView) LayoutInflater.from(this).inflate(R.layout.item_meal_detail, meals, false);
                row.setText(meal + "\n" + dayMeals.getString(meal));
                meals.addView(row);
            }
        } catch (JSONException e) {
            // A parse failure keeps any rows already added and still sets up the button, so the
            // screen opens either way.
            e.printStackTrace();
        }

        completeButton = findViewById(R.id.btn_complete_day);
        completeButton.setOnClickListener(new MealConfirmClickListener(this));
        // This is called at the end of onCreate, so the button shows the stored state from the
        // start.
        refreshView();
    }

    /** Shows whether the day is done; a done day can't be confirmed again. */
    public void refreshView() {
        boolean done = settings.isDietDayDone(day);
        completeButton.setEnabled(!done);
        // Enabled and label always change together, so a disabled button always reads as
        // completed.
        completeButton.setText(done ? R.string.txt_day_completed : R.string.txt_complete_day);
    }
}
