/*
 * Shows a list of reference entries read from nested string-array resources, with the app's saved
 * language applied before the screen is built. onCreate binds the views, gets the shared
 * FoodViewModel, and reads the "DATE" extra. It then builds one LearnMoreItem per resource entry,
 * hands the list to a LearnMoreAdapter, and observes that date's day-meal record through a
 * LearnMoreObserver that is given this activity. The public needsRefresh flag is read in onResume:
 * when it is true, it is cleared and handleBack runs once.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.learnmore;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnotec.thaiboxer.muaythai.R;

import base.BaseActivity;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import learn.LearnMoreAdapter;
import learn.LearnMoreObserver;
import model.LearnMoreItem;
import utils.LocaleHelper;
import viewmodel.FoodViewModel;

import java.util.ArrayList;
import java.util.Locale;

public class LearnMoreActivity extends BaseActivity {

    /**
     * Set when ButterKnife.bind runs in onCreate, through LearnMoreActivity_ViewBinding, so it is
     * null before that call.
     */
    RecyclerView mLearnMoreList;

    public FoodViewModel viewModel;
    public long date;
    /**
     * Boxed flag that onResume unboxes. Setting it to true from outside makes the next resume call
     * handleBack once.
     */
    public Boolean needsRefresh = false;

    public ArrayList<LearnMoreItem> items;
    public LearnMoreAdapter adapter;

    public static final int DEFAULT_INDEX = 0;

    /**
     * Copies the base context's current configuration into the override but keeps the override's
     * own uiMode. This way the locale set in attachBaseContext stays in force while the requested
     * day/night mode still applies. A null override is passed on unchanged.
     */
    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {

        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The saved language is read before the base context is attached, so every resource this
        // activity loads later uses that locale.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(newBase);
        String lang = preferences.getString("ST_LANGUAGE", "");
        // An empty or one-character stored value falls back to the device language; a longer one is cut to
        // its first two characters, e.g. "en_US" becomes "en".
        if (lang.isEmpty() || lang.length() < 2)
            lang = Locale.getDefault().getLanguage();
        else
            lang = lang.substring(0, 2);
        // This must run before super.attachBaseContext, because the context handed to the
        // superclass has to carry the chosen locale.
        LocaleHelper.setLocale(newBase, lang);
        super.attachBaseContext(newBase);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_learn_more);

        ButterKnife.bind(this);
        initActivity();

        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore,
                defaultViewModelProviderFactory);
        // These lines build the same key that ViewModelProvider.get(Class) uses by default
        // ("DefaultKey:" plus the qualified class name). As a result, the instance kept in this
        // activity's ViewModelStore is reused across configuration changes.
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(FoodViewModel.class);
        String qualifiedName = viewModelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name, so no key can be built for them.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName),
                FoodViewModel.class);

        // A missing extra gives 0, and that 0 is still passed on to the day-meal query below.
        date = getIntent().getLongExtra("DATE", 0);

        mLearnMoreList.setLayoutManager(new LinearLayoutManager(this));
        items = new ArrayList<>();
        // Each element of learn_more is the id of another typed array. That array is read by fixed
        // position: 0 title, 1 diet, 2 description, 3 to 5 minimum, maximum and default protein (0
        // when absent), 6 reference, 7 reference link, 8 credit.
        TypedArray entries = getResources().obtainTypedArray(R.array.learn_more);
        for (int i = 0; i < entries.length(); i++) {
            // An element that is not a resource reference yields 0 here, and the obtainTypedArray
            // call on the next line then throws.
            int id = entries.getResourceId(i, 0);
            TypedArray entry = getResources().obtainTypedArray(id);
            String title = entry.getString(0);
            String diet = entry.getString(1);
            String description = entry.getString(2);
            String reference = entry.getString(6);
            String referenceLink = entry.getString(7);
            String credit = entry.getString(8);
            float minProtein = entry.getFloat(3, 0);
            float maxProtein = entry.getFloat(4, 0);
            float defaultProtein = entry.getFloat(5, 0);
            LearnMoreItem item = new LearnMoreItem(title, diet, description, reference,
                    referenceLink, credit, minProtein, maxProtein, defaultProtein);
            item.thirdValue = 0;
            items.add(item);
        }

        adapter = new LearnMoreAdapter();
        // The adapter holds this same list object, so it shows whatever the items field contains.
        adapter.items = items;
        mLearnMoreList.setAdapter(adapter);

        mLearnMoreList.addItemDecoration(
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Scrolling is left to an enclosing scrolling parent instead of the list itself.
        mLearnMoreList.setNestedScrollingEnabled(false);

        // Because this activity is the lifecycle owner, updates arrive only while it is started,
        // and the observer is removed when it is destroyed.
        viewModel.repository.dao.getDayMealLiveByDate(date).observe(this, new LearnMoreObserver(this));

    }

    @Override
    public final void onResume() {
        super.onResume();
        if (needsRefresh) {
            needsRefresh = false;
            handleBack();
        }
    }
}
