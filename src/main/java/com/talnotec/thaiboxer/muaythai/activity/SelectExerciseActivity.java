/*
 * Lists exercises from the application's data repository so the user can tick some, then returns
 * the ticked ids to the caller. onCreate loads the exercises and calls filterExercises(7) to show
 * them all. Menu items narrow the list by an index into categories, and the search view replaces
 * it with name matches; both rewrite the adapter's items in place. onExerciseChecked collects ids
 * in addedActions, and onBackPressed returns them under "ADD_ACTIONS" with RESULT_OK. The UI
 * language comes from the saved setting in attachBaseContext.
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
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.gms.ads.AdView;
import com.talnotec.thaiboxer.muaythai.FitnessApplication;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.common.adapter.SelectAdapter;

import com.google.android.gms.ads.AdRequest;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;
import com.talnotec.thaiboxer.muaythai.utils.DataRepository;
import fitness.workout.app.core.listener.SelectExerciseBannerListener;
import com.talnotec.thaiboxer.muaythai.activity.exercise.ExerciseObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class SelectExerciseActivity extends AppCompatActivity implements SelectAdapter.Listener, SearchView.OnQueryTextListener
{
    public RecyclerView exerciseList;
    public SelectAdapter exerciseAdapter;
    public AdView adBanner;
    public AppSettings settings;
    public List<ExerciseObject> exercises;
    public ArrayList<Integer> addedActions;
    public Bundle extras;
    public DataRepository repository;
    public Menu optionsMenu;
    public androidx.appcompat.app.ActionBar actionBar;

    /**
     * Indexes 0 to 6 match the seven category menu items, and filterExercises treats any index
     * above 6 as all categories.
     */
    public String[] categories = {"Kick", "Punch", "Move", "Block", "Evasion", "Warm up", "Stretch"};

    /**
     * Takes the base context's current configuration, which carries the wrapped locale, and keeps
     * only the incoming uiMode, so day or night mode is applied without undoing the chosen
     * language.
     */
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
        setContentView(R.layout.activity_select_exercise);

        settings = AppSettings.getInstance(this);
        actionBar = getSupportActionBar();

        addedActions = new ArrayList<>();
        exerciseList =  findViewById(R.id.rc_select_exercise);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this,  RecyclerView.VERTICAL);
        exerciseList.addItemDecoration(itemDecoration);
        exerciseList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL , false));

        extras = getIntent().getExtras();
        // The repository, exercise list and adapter are set up only when the intent has extras,
        // and filterExercises and the search callback both read them.
        if(extras != null){
            int parent = extras.getInt("PARENT");
            // A PARENT of 0, which is also what getInt returns when the key is absent, gives the
            // select title; any other value gives the plain exercise title.
            int titleId = parent == 0 ? R.string.txt_select_exercise : R.string.txt_exercise;
            setTitle(getString(titleId));

            repository = ((FitnessApplication)getApplicationContext()).dataRepository;
            exercises = repository.getExercises();

            exerciseAdapter = new SelectAdapter(this, this);
            exerciseList.setAdapter(exerciseAdapter);

            // 7 is above the last category index, so the screen opens with every exercise shown.
            filterExercises(7);
        }

        adBanner = findViewById(R.id.adView);
        adBanner.setVisibility(View.GONE);
        // The banner is hidden first, and an ad is requested only when both settings allow it; the
        // listener is handed this activity.
        if(settings.isShowAd() && settings.isAdEnabled()){
            AdRequest adRequest = new AdRequest.Builder().build();
            adBanner.loadAd(adRequest);
            adBanner.setAdListener(new SelectExerciseBannerListener(this));
        }
    }

    /**
     * Matching is a substring test on the category text, so an exercise appears under every
     * category name its text contains.
     */
    public void filterExercises(int category){
        ArrayList<ExerciseObject> filtered = new ArrayList<>();
        if(category > 6){
            filtered.addAll(exercises);
        } else {
            String categoryName = categories[category];
            for (ExerciseObject exercise : exercises){
                if(exercise.category.contains(categoryName))
                    filtered.add(exercise);
            }
        }
        // Orders by category descending, because the compareTo result is negated, then by
        // sortGroup ascending, then by sortIndex ascending. Example: "Punch".compareTo("Kick") is
        // positive, so negated it is negative and Punch items come before Kick items.
        Collections.sort(filtered, new Comparator<ExerciseObject>() {
            @Override
            public int compare(ExerciseObject o1, ExerciseObject o2) {
                int categoryCmp = o1.category.compareTo(o2.category);
                // The differences serve as comparison results, which holds while the values stay
                // far from the int limits.
                int groupCmp = o1.sortGroup - o2.sortGroup;
                return categoryCmp != 0 ? -categoryCmp : groupCmp == 0 ? (o1.sortIndex - o2.sortIndex) : groupCmp;
            }
        });
        // The adapter's own list is cleared and refilled, then every row is redrawn.
        exerciseAdapter.items.clear();
        exerciseAdapter.items.addAll(filtered);
        exerciseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if(resultCode == RESULT_OK){
            // Request code 1111 with PREMIUM_MEMBER true shows category 6, Stretch; any other
            // result leaves the list as it is.
            if(requestCode == 1111) {
                if(intent.getExtras().getBoolean("PREMIUM_MEMBER", false)) {
                    filterExercises(6);
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select_exercise, menu);
        optionsMenu = menu;
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        String queryHint = getString(R.string.txt_search_hint);
        searchView.setQueryHint(queryHint);
        searchView.setOnQueryTextListener(this);
        return true;
    }

    /**
     * Searches the whole exercise list, not the current category, case-insensitively by substring;
     * empty text matches every exercise.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        ArrayList<ExerciseObject> list = new ArrayList<>();
        for (ExerciseObject exercise : exercises){
            if(exercise.name.toLowerCase().contains(newText.toLowerCase()))
                list.add(exercise);
        }
        exerciseAdapter.items.clear();
        exerciseAdapter.items.addAll(list);
        exerciseAdapter.notifyDataSetChanged();
        // Returning false leaves the SearchView's own handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Up navigation returns true at once; each category item calls filterExercises with its index
     * and then falls through to the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                this.onBackPressed();
                return true;
            case R.id.mn_kick:
                filterExercises(0);
                break;
            case R.id.mn_punch:
                filterExercises(1);
                break;
            case R.id.mn_move:
                filterExercises(2);
                break;
            case R.id.mn_block:
                filterExercises(3);
                break;
            case R.id.mn_evasion:
                filterExercises(4);
                break;
            case R.id.mn_warm:
                filterExercises(5);
                break;
            case R.id.mn_stretch:
                filterExercises(6);
                break;
            case R.id.mn_all_exercise:
                filterExercises(7);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The ticked ids are put on the launching intent and set as the result before finish(), so the
     * caller receives them.
     */
    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("ADD_ACTIONS", addedActions);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
        getOnBackPressedDispatcher().onBackPressed();
    }

    /** A pick or unpick in the list: the exercise is added to or taken from the result. */
    @Override
    public void onExerciseChecked(ExerciseObject exercise, boolean checked) {
        // remove(Integer) deletes by value; remove(int) would treat the id as a position. A
        // duplicate tick adds the id twice, and each untick removes one copy.
        if (checked) addedActions.add(exercise.id);
        else addedActions.remove(Integer.valueOf(exercise.id));
    }
}
