/*
 * Shows one food's details and lets the user scale its serving with a seek bar. onCreate reads the
 * food as JSON from the FOOD_ITEM extra and a mode from OPTION, and shows the delete action only
 * in edit mode. It fills the unit spinner from the food's serving descriptions and starts
 * observing the food's favourite state. Each seek bar move recomputes the quantity through
 * servingFactor and updates the serving and calorie labels, with calorieFactor scaling the
 * calories. A back press may first show an interstitial ad, finished later in onResume.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.food;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.customui.StackedView;
import model.FoodItem;
import model.ServingInfo;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.fooddetail.FoodDetailMode;
import viewmodel.FoodViewModel;

@SuppressLint("NonConstantResourceId")
public class FoodDetailActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.txt_food_name) public TextView mFoodName;
    @BindView(R.id.txt_delete) public TextView mDelete;
    @BindView(R.id.txt_serving_size) public TextView mServingSize;
    @BindView(R.id.txt_calorie_scaled) public TextView mCalorieScale;
    @BindView(R.id.img_favorite) public ImageView mFavorite;
    @BindView(R.id.bar_chart_food_detail) public StackedView mBarChartNutrition;
    @BindView(R.id.power_fat) public TextView mPowerFat;
    @BindView(R.id.txt_calories) public TextView mCalories;
    @BindView(R.id.total_fat_value) public TextView mTotalFatValue;
    @BindView(R.id.total_fat_percent) public TextView mTotalFatPercent;
    @BindView(R.id.saturated_fat_value) public TextView mSaturatedFatValue;
    @BindView(R.id.saturated_fat_percent) public TextView mSaturatedFatPercent;
    @BindView(R.id.trans_fat_percent) public TextView mTransPercent;
    @BindView(R.id.todal_carbohydrate_value) public TextView mTotalCarbohydrateValue;
    @BindView(R.id.total_carbohydrate_percent) public TextView mTotalCarbohydratePercent;
    @BindView(R.id.fiber_value) public TextView mFiberValue;
    @BindView(R.id.fiber_percent) public TextView mFiberPercent;
    @BindView(R.id.txt_sugar_value) public TextView mSugarValue;
    @BindView(R.id.txt_cholesterol_value) public TextView mCholesterolValue;
    @BindView(R.id.cholesterol_percent) public TextView mCholesterolPercent;
    @BindView(R.id.txt_sodium_value) public TextView mSodiumValue;
    @BindView(R.id.sodium_percent) public TextView mSodiumPercent;
    @BindView(R.id.txt_potassium_value) public TextView mPotassiumValue;
    @BindView(R.id.potassium_percent) public TextView mPotassiumPercent;
    @BindView(R.id.txt_protein_value) public TextView mTotalProteinValue;
    @BindView(R.id.txt_vitamin_a_value) public TextView mVitaminAValue;
    @BindView(R.id.vitamin_a_percent) public TextView mVitaminAPercent;
    @BindView(R.id.txt_vitamin_c_value) public TextView mVitaminCValue;
    @BindView(R.id.vitamin_c_percent) public TextView mVitaminCPercent;
    @BindView(R.id.txt_calcium_value) public TextView mCalciumValue;
    @BindView(R.id.calcium_percent) public TextView mCalciumPercent;
    @BindView(R.id.txt_iron_value) public TextView mIronValue;
    @BindView(R.id.iron_percent) public TextView mIronPercent;
    @BindView(R.id.seek_bar_serving) public SeekBar mServingBar;
    @BindView(R.id.txt_serving_value) public TextView mServingValue;
    @BindView(R.id.spinner_unit_name) public Spinner mSpinnerUnit;

    public AppSettings settings;
    public List<String> unitNames = new ArrayList<>();
    public boolean edited = false;

    public FoodViewModel viewModel;
    public ArrayAdapter unitAdapter;

    /**
     * Parsed from the FOOD_ITEM extra; onProgressChanged overwrites its quantity as the seek bar
     * moves.
     */
    public FoodItem foodItem;

    /**
     * Multipliers used in onProgressChanged: the calories shown are quantity × calorieFactor and
     * the serving shown is quantity × servingFactor; both start at 1.0.
     */
    public float calorieFactor = 1.0f;
    public float servingFactor = 1.0f;

    /**
     * Set when a back press shows an ad instead; onResume clears it and completes the navigation.
     */
    public Boolean adPending = false;
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        if(interstitialAd !=null && interstitialAd.isLoaded()) {
            adPending = true;
            interstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_detail);
        ButterKnife.bind(this, getWindow().getDecorView());
        viewModel = new ViewModelProvider(this).get(FoodViewModel.class);
        settings = AppSettings.getInstance(this);

        Bundle extras = getIntent().getExtras();
        // OPTION defaults to 0 when absent; only a value equal to FoodDetailMode.EDIT.value makes
        // the delete action visible.
        int option = extras.getInt("OPTION", 0);
        String item = extras.getString("FOOD_ITEM");
        // Gson builds the FoodItem from the JSON string in FOOD_ITEM.
        foodItem = new Gson().fromJson(item, FoodItem.class);

        unitNames = new ArrayList<>();
        if(option == FoodDetailMode.EDIT.value) mDelete.setVisibility(View.VISIBLE);
        else mDelete.setVisibility(View.GONE);

        // The initial progress of 10 is set before the listener is attached, so it does not
        // overwrite foodItem.quantity; the label shows the stored quantity with one decimal
        // instead.
        mServingBar.setProgress(10);
        mServingBar.setMax(100);
        // setMin exists only from API 26; on older devices the minimum stays 0, so progress 0
        // there gives a quantity of 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mServingBar.setMin(1);
        }
        mServingValue.setText(String.format("%.1f", foodItem.quantity));
        mServingBar.setOnSeekBarChangeListener(this);

        unitNames = new ArrayList<>();
        // Spinner rows follow foodItem.servings in order, one description each, so a row's
        // position equals the index of its serving.
        for(ServingInfo unit : foodItem.servings) {
            unitNames.add(unit.description);
        }

        // preparing Unit Adapter and Listener

        unitAdapter = new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, unitNames);

        mSpinnerUnit.setAdapter(unitAdapter);
        mSpinnerUnit.setOnItemSelectedListener(new UnitSelectedListener(this));

        // Observed with this activity as lifecycle owner, so updates stop once it is destroyed;
        // ServingObserver receives each favourite state for the food's id.
        viewModel.repository.dao.getFavoriteState(foodItem.getId())
                .observe(this, new ServingObserver(this));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_unit_id));
        if(settings.isAdEnabled() && settings.isShowAd()) interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onResume(){
        super.onResume();
        // Completes a back press that was deferred while the ad showed; calling super bypasses the
        // override, so the ad is not offered again.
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
        // A stored language shorter than two characters falls back to the device language;
        // otherwise its first two characters are used, so "en_US" gives "en".
        if(lang.isEmpty() || lang.length() < 2) lang = Locale.getDefault().getLanguage();
        else lang = lang.substring(0,2);
        super.attachBaseContext(app.locale.LocaleContext.wrap(newBase, lang));
    }

    /**
     * Maps progress to servings at 20 steps per unit and stores the result as quantity relative to
     * servingFactor, so the serving shown equals progress / 20 whatever the unit. For example,
     * progress 30 gives 1.5; with servingFactor 2 the quantity is 0.75 and the label reads 1.5,
     * and with calorieFactor 200 the calories read 150.0 Cal. The maximum progress of 100 gives
     * 5.0. It also runs for programmatic changes, since fromUser is not checked.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser){
        float value = progress / 20.0f;

        foodItem.quantity = value / servingFactor;
        Log.d("HAHA", "serving scale =" + foodItem.quantity + " progress =" + progress);
        mServingValue.setText(String.format("%.1f", foodItem.quantity * servingFactor));
        mCalorieScale.setText(String.format("%.1f Cal", foodItem.quantity * calorieFactor));

    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar){}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar){}

    /** Whether the shown food is a stored favourite (ServingObserver keeps it). */
    public boolean isFavorite;
}
