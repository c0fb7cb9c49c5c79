/*
 * Hosts three tabs in a ViewPager: food search, the food library and custom meals. The activity
 * owns the FoodViewModel, whose foods LiveData holds the foods chosen so far, and fragments that
 * ask their activity for the view model share it. When FoodDetailActivity returns a SAVE result,
 * the matching food in that list gets the returned quantity and serving. Leaving by back, the Up
 * arrow or the next action returns the whole list as JSON under "FOOD_LIST". The display language
 * comes from the "ST_LANGUAGE" preference and is applied as the base context is attached.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.food;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import model.FoodItem;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.fooddetail.FoodDetailMode;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib.AddedItemsObserver;
import viewmodel.FoodViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnotec.thaiboxer.muaythai.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib.FoodSearchFragment;

import java.util.List;
import java.util.Locale;

public class FoodSearchActivity extends AppCompatActivity {

    public ActionBar actionBar;

    @BindView(R.id.tab_food)
    public TabLayout tabFood;

    // Class variable
    public FoodViewModel viewModel;

    /**
     * Creates the fragment for each tab and supplies the titles that the TabLayout shows.
     */
    public class FoodTabAdapter extends FragmentPagerAdapter {
        public FoodTabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // This count must match the positions handled by getPageTitle and getItem.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            FoodSearchActivity foodSearchActivity;
            int titleRes;
            // Position 0 is the search tab, 1 the recent foods tab, and any other position falls
            // to custom meals, which with a count of 3 means position 2.
            if (position == 0) {
                foodSearchActivity = FoodSearchActivity.this;
                titleRes = R.string.txt_search_food;
            } else if (position != 1) {
                foodSearchActivity = FoodSearchActivity.this;
                titleRes = R.string.txt_custom_meal;
            } else {
                foodSearchActivity = FoodSearchActivity.this;
                titleRes = R.string.txt_food_recent;
            }
            return foodSearchActivity.getString(titleRes);
        }

        /** The tab under each title: search, recent foods (the food library), custom meals. */
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new FoodSearchFragment();
            } else if (position != 1) {
                return new MealFavoriteFragment();
            }
            return new FoodLibraryFragment();
        }
    }

    @BindView(R.id.vp_food)
    public ViewPager vpFood;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.d("HAHA", "onActivityResult= request code " + requestCode);
        // Only an OK result for request 1222, the code the library fragment uses, is handled; a
        // DELETE result also arrives as OK but is skipped by the mode check below.
        if (resultCode == Activity.RESULT_OK && requestCode == 1222) {
            Bundle extras = intent.getExtras();
            if (extras.getInt("OPTION") == FoodDetailMode.SAVE.value) {
                String foodJson = extras.getString("FOOD_ITEM");
                // The TypeToken supplies the full FoodItem type for Gson to rebuild the object.
                FoodItem foodItem = new Gson().fromJson(foodJson, new TypeToken<FoodItem>() {
                }.getType());
                FoodViewModel foodViewModel = this.viewModel;
                List<FoodItem> value = foodViewModel.foods.getValue();
                // Items are matched by id using equals, and only the first match is updated; when
                // nothing matches, the list is left as it was.
                for (FoodItem listedItem : value) {
                    if (listedItem.getId().equals(foodItem.getId())) {
                        listedItem.quantity = foodItem.quantity;
                        listedItem.selectedServing = foodItem.selectedServing;
                        break;
                    }
                }
                // Setting the same list object again still notifies the foods observers, which is
                // how the edited quantity reaches the screen.
                foodViewModel.foods.setValue(value);
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        // The list is serialized with an explicit List<FoodItem> type, and the result must be set
        // before super.onBackPressed finishes the activity.
        bundle.putString("FOOD_LIST", new Gson().toJson(this.viewModel.foods.getValue(), new TypeToken<List<FoodItem>>() {
        }.getType()));
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_food_search);
        ButterKnife.bind(this, getWindow().getDecorView());

        this.actionBar = getSupportActionBar();
        // This provider is scoped to the activity, so the fragments that ask it for FoodViewModel
        // get this same instance.
        this.viewModel = new ViewModelProvider(this).get(FoodViewModel.class);
        getIntent().getExtras();

        // Bind data to viewpager...
        this.vpFood.setAdapter(new FoodTabAdapter(getSupportFragmentManager()));
        // Tab titles and their order come from FoodTabAdapter.getPageTitle.
        this.tabFood.setupWithViewPager(this.vpFood);

        // AddedItemsObserver receives the activity and is notified of every change to the foods
        // list while the activity's lifecycle is active.
        this.viewModel.foods.observe(this, new AddedItemsObserver(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // The Up arrow follows the same path as the back button, so it also returns the list.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (itemId != R.id.action_next) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            // The next action returns the same "FOOD_LIST" extra as back, then finishes the
            // activity directly.
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            bundle.putString("FOOD_LIST", new Gson().toJson(this.viewModel.foods.getValue()));
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
            return true;
        }
    }

    @Override
    public void applyOverrideConfiguration(Configuration override) {
        // Every setting except uiMode is replaced by the base context's current configuration, so
        // the override can change only the UI mode.
        if (override != null) {
            int uiMode = override.uiMode;
            override.setTo(getBaseContext().getResources().getConfiguration());
            override.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(override);
    }

    @Override
    public void attachBaseContext(Context context) {
        String language = PreferenceManager.getDefaultSharedPreferences(context).getString("ST_LANGUAGE", "");
        // The stored value is cut to its first two characters, for example "en_US" becomes "en".
        // An empty value, or one of fewer than two characters, falls back to the device
        // language.
        if (language.isEmpty() || language.length() < 2) {
            language = Locale.getDefault().getLanguage();
        } else {
            language = language.substring(0, 2);
        }
        // The chosen language code is passed to LocaleContext.wrap, and the context it returns
        // becomes the activity's base context.
        super.attachBaseContext(app.locale.LocaleContext.wrap(context, language));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The food_search menu supplies the action_next item that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.food_search, menu);
        return true;
    }
}
