/*
 * Shows one day's food log: a scrollable bar chart of past days, the meals and nutrient totals of
 * the selected day, and a calorie progress bar measured against the user's target. Days are whole
 * UTC day numbers since the epoch. onCreate builds the chart, the lists and the nutrient items,
 * asks the DAO for the last 80 days, then calls showDay for today. Tapping a bar calls showDay
 * again, which relabels the header and attaches observers that fill the views for that day. A back
 * press may first show an interstitial ad, and onResume then finishes the navigation.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.food;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.gms.ads.InterstitialAd;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.customui.StackedView;
import com.talnotec.thaiboxer.muaythai.model.DayKey;
import model.LearnMoreItem;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import com.google.android.gms.ads.AdRequest;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.learnmore.LearnMoreActivity;

import app.food.ui.ChartTooltip;
import app.food.ui.DayAxisFormatter;
import app.food.ui.FoodDataObserver;
import app.food.ui.MealTypeAdapter;
import app.food.ui.NutritionAdapter;
import viewmodel.FoodViewModel;

/**
 * Hosts the food overview screen, and is its own chart listener so that a tapped bar switches the
 * day shown.
 */
@SuppressLint("NonConstantResourceId")
public class FoodActivity extends AppCompatActivity implements OnChartValueSelectedListener {

    /**
     * Header format: abbreviated weekday, a comma, the full month name, a hyphen and the two-digit
     * day of month, in the device's language.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, MMMM-dd", Locale.getDefault());

    {
        // The day number counts UTC days, so it is shown in UTC; in a zone west of UTC its
        // midnight would fall on the evening before.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @BindView(R.id.bar_chart_food) public BarChart mBarChartRecipe;
    @BindView(R.id.bar_chart_actual) public StackedView mChartActual;
    @BindView(R.id.rc_recipes) public RecyclerView mRecipeList;
    @BindView(R.id.rc_nutrition) public RecyclerView mNutritionList;
    @BindView(R.id.txt_day) public TextView mDayTime;
    @BindView(R.id.txt_protein) public TextView mProteinValue;
    @BindView(R.id.txt_fat) public TextView mFatValue;
    @BindView(R.id.txt_carb) public TextView mCarbohydrateValue;
    @BindView(R.id.txt_food_progress) public TextView mFoodTextProgress;
    /**
     * Its maximum is set to the calorie target in onCreate, so progress can be given directly in
     * calories; it starts at 0.
     */
    @BindView(R.id.progress_food_horizontal) public ProgressBar mFoodProgress;

    /**
     * Meal type names from the arr_recipe resource, handed to MealTypeAdapter as its rows.
     */
    @BindArray(R.array.arr_recipe) public String[] recipes;

    public AppSettings settings;
    public AlertDialog.Builder dialogBuilder;
    /**
     * Reassigned each time the target dialog opens, so it holds the picker of the latest dialog;
     * being a field keeps it reachable after onOptionsItemSelected returns.
     */
    public NumberPicker numberPicker;
    public float progressValue = 0f;
    public FoodViewModel viewModel;
    public MealTypeAdapter mealAdapter;
    public NutritionAdapter nutritionAdapter;
    /**
     * One item per entry of nutrition_array, built in onCreate and shown through nutritionAdapter.
     */
    public List<LearnMoreItem> nutrients;
    /**
     * Day number currently shown (days since the epoch, in UTC); it is 0 until onCreate calls
     * showDay, and it is sent to LearnMoreActivity as the DATE extra.
     */
    public long selectedDate = 0;

    /**
     * Set when a back press is turned into an ad display; onResume completes the back navigation
     * once the ad closes and this activity resumes.
     */
    public Boolean adPending = false;
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // Only an ad that has already loaded is shown; otherwise, including when no load was
        // requested in onCreate, back acts at once.
        if(interstitialAd !=null && interstitialAd.isLoaded()) {
            adPending = true;
            interstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Switches the screen to a day number: stores it, formats that day's midnight for the header,
     * and attaches new observers for the day's foods and nutrition with this activity as lifecycle
     * owner. For example, day 3 becomes 3 × 86,400,000 = 259,200,000 ms, which is midnight of the
     * third day after the epoch in UTC.
     */
    @SuppressLint("DefaultLocale")
    public void showDay(long day){
        selectedDate = day;
        long millis = TimeUnit.DAYS.toMillis(day);
        mDayTime.setText(dateFormat.format(new Date(millis)));
        viewModel.getFoodByDate(day).observe(this, new FoodDataObserver(this));
        viewModel.getNutritionByDate(day).observe(this, new DayNutritionObserver(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food);
        // Binding must follow setContentView because the views it looks up exist only once the
        // layout is inflated; every view field used below depends on it.
        ButterKnife.bind(this, getWindow().getDecorView());
        settings = AppSettings.getInstance(this);
        viewModel = new ViewModelProvider(this).get(FoodViewModel.class);
        mNutritionList.setNestedScrollingEnabled(false);
        mRecipeList.setNestedScrollingEnabled(false);
        mNutritionList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mFoodProgress.setMax(settings.getCalorieTarget());
        mFoodProgress.setProgress(0);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_unit_id));
        // An ad is requested only when both settings allow it; without a request no ad loads, so
        // onBackPressed goes back directly.
        if(settings.isAdEnabled() && settings.isShowAd()) interstitialAd.loadAd(new AdRequest.Builder().build());

        mBarChartRecipe.setOnChartValueSelectedListener(this);
        mBarChartRecipe.setDrawBarShadow(false);
        mBarChartRecipe.setDrawValueAboveBar(true);
        mBarChartRecipe.getDescription().setEnabled(false);
        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        mBarChartRecipe.setMaxVisibleValueCount(60);
        // scaling can now only be done on x- and y-axis separately
        mBarChartRecipe.setPinchZoom(false);
        mBarChartRecipe.setDrawGridBackground(false);
        mBarChartRecipe.setDragEnabled(true);
        mBarChartRecipe.setScaleEnabled(false);
        mBarChartRecipe.setDrawGridBackground(false);

        XAxis xAxis = mBarChartRecipe.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setGranularity(1f); // only intervals of 1 day
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(new DayAxisFormatter());
        xAxis.setTextColor(getResources().getColor(R.color.colorText));

        YAxis leftAxis = mBarChartRecipe.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        // Forces exactly five labels, spaced evenly from the axis minimum to its maximum.
        leftAxis.setLabelCount(5, true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // Pins the left axis to 0 so bars rise from zero rather than from the smallest value; the
        // right axis is pinned the same way below.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(getResources().getColor(R.color.colorText));

        YAxis rightAxis = mBarChartRecipe.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(5, true);
        rightAxis.setTextColor(getResources().getColor(R.color.colorText));
        rightAxis.setAxisMinimum(0f);

        Legend legend = mBarChartRecipe.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(9f);
        legend.setTextSize(14f);
        legend.setXEntrySpace(4f);
        legend.setTextColor(getResources().getColor(R.color.colorText));

        // The tooltip is given the chart so it can place itself inside the chart's bounds, then it
        // is installed as the marker drawn for a highlighted bar.
        ChartTooltip tooltip = new ChartTooltip(this);
        tooltip.setChartView(mBarChartRecipe);
        MarkerView marker = tooltip;
        mBarChartRecipe.setMarker(marker);

        // At most 10 x values are visible at once; with dragging on and scaling off, older days
        // are reached by dragging.
        mBarChartRecipe.setVisibleXRangeMaximum(10);
        mBarChartRecipe.invalidate();

        nutrients = new ArrayList<>();

        // Each element of nutrition_array is the id of another typed array that describes one
        // nutrient: indices 0, 1, 2, 6, 7 and 8 are read as strings, and 3, 4 and 5 as floats that
        // default to 0.0.
        TypedArray nutritionArray = getResources().obtainTypedArray(R.array.nutrition_array);
        for (int i = 0; i < nutritionArray.length(); i++){
            int id = nutritionArray.getResourceId(i, 0);
            TypedArray entry = getResources().obtainTypedArray(id);
            @SuppressLint("ResourceType") LearnMoreItem item = new LearnMoreItem(
                    entry.getString(0),
                    entry.getString(1),
                    entry.getString(2),
                    entry.getString(6),
                    entry.getString(7),
                    entry.getString(8),
                    entry.getFloat(3,0.0f),
                    entry.getFloat(4,0.0f),
                    entry.getFloat(5,0.0f));
            // thirdValue is forced to 0.0 for every nutrient, whatever the constructor left in it.
            item.thirdValue = 0.0f;
            nutrients.add(item);
        }

        nutritionAdapter = new NutritionAdapter(nutrients);
        mNutritionList.setAdapter(nutritionAdapter);

        mealAdapter = new MealTypeAdapter(recipes, this);
        mRecipeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Index -1 appends the divider after any decorations already present.
        mRecipeList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL), -1);
        mRecipeList.setAdapter(mealAdapter);

        Calendar now = Calendar.getInstance();
        // Today's day number is milliseconds since the epoch divided down to whole days, so it
        // counts UTC days; for example, 172,800,000 ms gives day 2.
        long today = TimeUnit.MILLISECONDS.toDays(now.getTimeInMillis());
        ArrayList<DayKey> days = new ArrayList<>();
        // Builds keys for the 80 most recent days, from today at index 0 back to 79 days ago. Each
        // step goes back one calendar day in local time, then converts to a UTC day number in the
        // same way as today.
        for(int i = 0; i < 80; i++){
            Calendar past = Calendar.getInstance();
            past.add(Calendar.DATE, -i);
            long date = TimeUnit.MILLISECONDS.toDays(past.getTimeInMillis());
            days.add(new DayKey(date));
        }
        // runs on a background thread, the completion callback on the main thread
        viewModel.repository.dao.getNutrition(days).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new DayFoodSource(this, today));
        // The header and lists for today are filled by the observers that showDay attaches,
        // whenever the chart query finishes.
        showDay(today);
    }

    /**
     * Handles the toolbar. Home goes through onBackPressed so the ad logic applies, action_my_food
     * opens MyFoodActivity, and action_set_target opens a calorie target picker. Handled items
     * return true; others go to the superclass.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                break;
            case R.id.action_my_food:
                Intent intent = new Intent(this, MyFoodActivity.class);
                startActivity(intent);
                break;
            case R.id.action_set_target:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                final LayoutInflater layoutInflater = LayoutInflater.from(this);
                final View dialogView = layoutInflater.inflate(R.layout.number_picker_layout,null);
                numberPicker = dialogView.findViewById(R.id.npk_target);
                // Targets range from 100 to 9000; the picker starts at the stored target, or at
                // 1850 when settings is null.
                numberPicker.setMinValue(100);
                numberPicker.setMaxValue(9000);
                numberPicker.setValue(settings == null ? 1850 : settings.getCalorieTarget());
                builder.setTitle(getString(R.string.txt_set_target));
                builder.setView(dialogView);
                builder.setNegativeButton("Cancel", null);
                // Cancel only closes the dialog; OK hands the choice to SetTargetListener, built
                // with this activity.
                builder.setPositiveButton(getString(R.string.txt_ok), new SetTargetListener(this));
                builder.show();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onResume(){
        super.onResume();
        // After an ad shown from onBackPressed closes, this activity resumes and the pending back
        // press is finished here; calling super skips the override, so the ad is not shown a
        // second time.
        if(adPending){
            adPending = false;
            super.onBackPressed();
        }
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            // keep only the override's uiMode, everything else comes from the base configuration
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        SharedPreferences customPrefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        String lang =  customPrefs.getString("ST_LANGUAGE", "");
        // An empty or one-character preference falls back to the device's language; anything
        // longer is cut to its first two characters, so "pt_BR" gives "pt".
        if(lang.isEmpty() || lang.length() < 2) lang = Locale.getDefault().getLanguage();
        else lang = lang.substring(0,2);
        // The superclass receives the context that LocaleContext.wrap returns for that language
        // code, not newBase itself.
        super.attachBaseContext(app.locale.LocaleContext.wrap(newBase, lang));
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Bar x values are day numbers, so the float is cast back to a day and any fraction is
        // dropped; 18.0 gives day 18.
        long day = (long) e.getX();
        showDay(day);
    }

    /**
     * The Learn more link opens LearnMoreActivity for the day now shown, passed as the DATE extra.
     */
    @OnClick({R.id.txt_learn_more})
    public void onClick(){
        Intent intent = new Intent(this, LearnMoreActivity.class);
        intent.putExtra("DATE", selectedDate);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_food, menu);
        return true;
    }

    /**
     * Clearing the highlight leaves the last selected day on screen.
     */
    @Override
    public void onNothingSelected() {

    }

    /** Read by the meal observers; not otherwise used. */
    public static int mode;
}
