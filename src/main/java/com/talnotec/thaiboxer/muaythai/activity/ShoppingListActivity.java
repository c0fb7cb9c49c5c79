package com.talnotec.thaiboxer.muaythai.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import c.b.c.k;
import c.n.b.r;
import c.n.b.w;
import c.t.j;

import com.google.android.material.tabs.TabLayout;
import com.talnotec.thaiboxer.muaythai.FitnessApplication;
import com.talnotec.thaiboxer.muaythai.R;

import fitness.workout.app.core.data.AppSettings;
import fitness.workout.app.core.data.DataRepository;
import fitness.workout.app.core.fragment.ShoppingListFragment;
import fitness.workout.app.core.listener.ShoppingPageListener;
import fitness.workout.app.core.model.WeeklyProducts;

import java.util.List;
import java.util.Locale;

/**
 * Shows a fixed number of weekly shopping pages. Each page carries both the standard and the
 * vegetarian product list for its week.
 */
public class ShoppingListActivity extends k {

    public DataRepository repository;
    public List<WeeklyProducts> standardProducts;
    public List<WeeklyProducts> vegetarianProducts;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public AppSettings adHelper;

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Everything except uiMode is replaced with the base context's configuration, so the
        // override changes only the UI mode and keeps the locale chosen in attachBaseContext.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        SharedPreferences settings = j.a(newBase);
        String savedLang = settings.getString("ST_LANGUAGE", "");
        // A saved value longer than two characters is cut to its first two, so "pt_BR" gives "pt".
        // An empty value, or one of two characters or fewer, uses the device language.
        String langCat = savedLang.isEmpty() == true ? Locale.getDefault().getLanguage():
                savedLang.length() <= 2 ?  Locale.getDefault().getLanguage():savedLang.substring(0, 2);
        super.attachBaseContext(e.d.b.b.a.Q(newBase, langCat));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_list);
        adHelper = new AppSettings(this);
        repository = ((FitnessApplication)this.getApplicationContext()).dataRepository;
        viewPager = findViewById(R.id.vp_products);
        tabLayout = findViewById(R.id.tab_products);

        standardProducts = repository.getProducts(true);
        vegetarianProducts = repository.getProducts(false);

        viewPager.setAdapter(new ShoppingPagerAdapter(R()));
        tabLayout.setupWithViewPager(viewPager);

        SharedPreferences settings = adHelper.preferences;
        // Opens on the page stored under PAGER_SAVED, or on the first page when nothing is stored.
        int page = settings.getInt("PAGER_SAVED", 0);
        viewPager.x(page, true);
        viewPager.b(new ShoppingPageListener(this));
    }

    public class ShoppingPagerAdapter extends w {

        public ShoppingPagerAdapter(r fm) {
            super(fm);
        }

        @Override
        public Fragment l(int position) {
            // position indexes both lists, so each must hold at least as many weeks as the page
            // count c() returns.
            WeeklyProducts standardWeeklyPlan = standardProducts
                    .get(position);
            WeeklyProducts vegetarianWeeklyPlan = vegetarianProducts
                    .get(position);

            Fragment fragment = new ShoppingListFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("STANDARD_PRODUCT", standardWeeklyPlan);
            bundle.putParcelable("VEGETARIAN_PRODUCT", vegetarianWeeklyPlan);
            fragment.A0(bundle);
            return fragment;
        }

        @Override
        public int c() {
            // The page count is fixed at five, whatever the repository returned.
            return 5;
        }

        @Override
        public CharSequence e(int position) {
            String dayName = getString(R.string.txt_week_count);
            // Pages are zero-based but titles are not: page 0 is shown as week 1.
            return String.format(dayName, position + 1);
        }
    }
}
