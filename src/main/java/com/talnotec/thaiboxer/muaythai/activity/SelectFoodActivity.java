/*
 * Shows the food list so the user can tick foods, carrying the tick state in from the caller and
 * back out as a boolean array. onCreate marks foods from the "SELECTED" array, adds four section
 * header items, sorts with FoodSortComparator and fills the adapter. The four category menu items
 * toggle bits in filterFlags, and filterFoods applies that mask to the list. onItemChecked writes
 * into selectedFlags, and onBackPressed returns that array as "CUSTOM_SELECTS".
 */
package com.talnotec.thaiboxer.muaythai.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talnotec.thaiboxer.muaythai.FitnessApplication;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.common.adapter.NutritionFoodAdapter;

import com.talnotec.thaiboxer.muaythai.utils.AppSettings;
import com.talnotec.thaiboxer.muaythai.utils.WorkoutDatabase;
import com.talnotec.thaiboxer.muaythai.listener.FoodSortComparator;
import com.talnotec.thaiboxer.muaythai.listener.BannerAdListener;
import com.talnotec.thaiboxer.muaythai.common.model.FoodItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SelectFoodActivity extends AppCompatActivity
        implements NutritionFoodAdapter.Listener
{

    public AppSettings settings;
    public AdView adBanner;
    public NutritionFoodAdapter foodAdapter;
    public RecyclerView foodList;
    public List<FoodItem> foods;
    public Bundle extras;
    /**
     * Bits 1, 2, 4 and 8 stand for categories 1 to 4; 15 shows all four, matching the four items
     * checked in onCreateOptionsMenu.
     */
    public int filterFlags = 15;
    public Menu optionsMenu;
    /**
     * Comes from the "SELECTED" extra and is sent back whole on back press.
     */
    public boolean[] selectedFlags;

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        String savedLang = prefs.getString("ST_LANGUAGE", "");
        // A saved value of two or more characters is cut to its first two, so "pt_BR" gives "pt".
        // An empty value, or one of fewer than two characters, uses the device language.
        String lang = savedLang.isEmpty() ? Locale.getDefault().getLanguage():
                savedLang.length() < 2 ?  Locale.getDefault().getLanguage():savedLang.substring(0, 2);
        super.attachBaseContext(app.locale.LocaleContext.wrap(newBase, lang));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_food);

        foodList = findViewById(R.id.rc_select_food);
        settings = AppSettings.getInstance(this);
        WorkoutDatabase.getInstance(this, "workout.db");
        extras = getIntent().getExtras();
        foods = ((FitnessApplication)getApplicationContext()).dataRepository.getFoods();
        // selectedFlags is set only here, and the loop below reads it unconditionally.
        if(extras != null){
            selectedFlags = extras.getBooleanArray("SELECTED");
        }

        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(this, LinearLayoutManager.VERTICAL , false);
        foodAdapter = new NutritionFoodAdapter(this, 2);
        foodList.setLayoutManager(linearLayoutManager);
        foodList.setAdapter(foodAdapter);

        // Runs before the headers are added and before sorting, so index i is the i-th food as the
        // repository returned it. The array and the food list must each hold at least 42 entries.
        for (int i = 0; i < 42; i++){
            if(selectedFlags[i])
                foods.get(i).selected = true;
        }
        // Section headers for the four food categories
        foods.add(new FoodItem(0, 1));
        foods.add(new FoodItem(14, 2));
        foods.add(new FoodItem(28, 3));
        foods.add(new FoodItem(40, 4));

        // Sorting happens after the headers are added, so they take their places among the foods
        // by the comparator's order.
        Collections.sort(foods, FoodSortComparator.INSTANCE);
        foodAdapter.setItems(foods);

        adBanner = findViewById(R.id.adView);
        adBanner.setVisibility(View.GONE);
        if(settings.isShowAd() && settings.isAdEnabled()){
            AdRequest adRequest = new AdRequest.Builder().build();
            adBanner.loadAd(adRequest);
            adBanner.setAdListener(new BannerAdListener(this));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select_food, menu);
        optionsMenu = menu;
        menu.findItem(R.id.mn_calcium).setChecked(true);
        menu.findItem(R.id.mn_protein).setChecked(true);
        menu.findItem(R.id.mn_vitamin).setChecked(true);
        menu.findItem(R.id.mn_additional).setChecked(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the four category items reach filterFoods; every other item returns through the
        // default case.
        int categoryBit = 0;
        switch (item.getItemId()){
            case android.R.id.home:
                this.onBackPressed();
                return true;
            case R.id.mn_calcium:
                categoryBit = 1;
                break;
            case R.id.mn_protein:
                categoryBit = 2;
                break;
            case R.id.mn_vitamin:
                categoryBit = 4;
                break;
            case R.id.mn_additional:
                categoryBit = 8;
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // filterFoods reads the check state from before this tap, and only afterwards is the
        // checkmark flipped.
        filterFoods(item, categoryBit);
        item.setChecked(!item.isChecked());
        return super.onOptionsItemSelected(item);
    }

    private void filterFoods(MenuItem item, int categoryBit){
        // An unchecked item turns its bit on, and a checked one clears it. Example: unchecking
        // protein (categoryBit 2) from 15 gives 15 & ~2 = 13.
        filterFlags = !item.isChecked() ? (filterFlags | categoryBit): (filterFlags & ~categoryBit);
        ArrayList<FoodItem> filtered = new ArrayList<>();
        for (FoodItem food: foods){
            // Category c maps to bit c - 1. With a mask of 13, a category 3 food gives (13 >> 2) &
            // 1 = 1 and is shown, while a category 2 food gives (13 >> 1) & 1 = 0 and is hidden.
            int shown = (filterFlags >> (food.category - 1)) & 1;
            if(shown == 1)
                filtered.add(food);
        }
        // Refills the adapter's own list from foods, so hidden categories come back when their bit
        // is set again.
        this.foodAdapter.items.clear();
        this.foodAdapter.items.addAll(filtered);
        this.foodAdapter.notifyDataSetChanged();
    }

    /**
     * The array is placed on the launching intent and set as the result before finish() so the
     * caller sees the current ticks.
     */
    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putBooleanArray("CUSTOM_SELECTS", selectedFlags);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onItemClick(int pos) {

    }

    @Override
    public void onItemChecked(int pos, boolean isChecked) {
        // Stores the new state at pos in selectedFlags, the array onBackPressed returns.
        selectedFlags[pos] = isChecked;
    }

    @Override
    public void onItemLongClick(int pos) {

    }
}
