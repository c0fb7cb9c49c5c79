/* TEMPORARY placeholder until the food search issue brings the real screen into the build. */
package com.talnotec.thaiboxer.muaythai.activity.ui.food;

public class FoodSearchActivity extends androidx.appcompat.app.AppCompatActivity {
}
