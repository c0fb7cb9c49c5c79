/*
 * Shows a five-week shopping list as tabbed pages, each a ShoppingListFragment given one week's
 * standard and vegetarian products. onCreate loads both product lists from the application's
 * repository, then sets the pager adapter and links the tabs to it. It then opens the page saved
 * under "PAGER_SAVED" and only after that attaches a ShoppingPagerListener built on this activity.
 */
package com.talnotec.thaiboxer.muaythai.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.google.android.material.tabs.TabLayout;
import com.talnotec.thaiboxer.muaythai.FitnessApplication;
import com.talnotec.thaiboxer.muaythai.R;

import com.talnotec.thaiboxer.muaythai.utils.AppSettings;
import com.talnotec.thaiboxer.muaythai.utils.DataRepository;
import app.diet.ui.ShoppingListFragment;
import app.diet.ui.ShoppingPagerListener;
import com.talnotec.thaiboxer.muaythai.activity.diet.model.ProductObject;

import java.util.List;
import java.util.Locale;

public class ShoppingListActivity extends AppCompatActivity {

    public DataRepository repository;
    public List<ProductObject> standardProducts;
    public List<ProductObject> vegetarianProducts;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public AppSettings settings;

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
        setContentView(R.layout.activity_shopping_list);
        settings = AppSettings.getInstance(this);
        repository = ((FitnessApplication)this.getApplicationContext()).dataRepository;
        viewPager = findViewById(R.id.vp_products);
        tabLayout = findViewById(R.id.tab_products);

        // Both lists must be loaded before the adapter is set, because getItem reads them by page
        // position.
        standardProducts = repository.getProducts(true);
        vegetarianProducts = repository.getProducts(false);

        viewPager.setAdapter(new ShoppingPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);

        SharedPreferences prefs = settings.preferences;
        // With nothing saved the pager opens on page 0, the first week.
        int page = prefs.getInt("PAGER_SAVED", 0);
        viewPager.setCurrentItem(page, true);
        // Added after setCurrentItem, so restoring the saved page does not reach this listener.
        viewPager.addOnPageChangeListener(new ShoppingPagerListener(this));
    }

    /**
     * FragmentStatePagerAdapter builds each page through getItem and may destroy and rebuild pages
     * as they scroll out of range, keeping only their saved state.
     */
    public class ShoppingPagerAdapter extends FragmentStatePagerAdapter {

        public ShoppingPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // position indexes both lists, so each must hold at least as many weeks as the page
            // count getCount() returns.
            ProductObject standardWeeklyPlan = standardProducts
                    .get(position);
            ProductObject vegetarianWeeklyPlan = vegetarianProducts
                    .get(position);

            Fragment fragment = new ShoppingListFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("STANDARD_PRODUCT", standardWeeklyPlan);
            bundle.putParcelable("VEGETARIAN_PRODUCT", vegetarianWeeklyPlan);
            // The week number is zero-based here, while the tab title adds one.
            bundle.putInt("SHOPPING_LIST_WEEK_NO", position);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            // A fixed five pages.
            return 5;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String titleFormat = getString(R.string.txt_week_count);
            // Position 0 is formatted with the value 1 through txt_week_count, so the tabs read as
            // weeks 1 to 5.
            return String.format(titleFormat, position + 1);
        }
    }
}
