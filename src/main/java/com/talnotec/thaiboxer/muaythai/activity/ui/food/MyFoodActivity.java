/*
 * Lists the user's custom foods and favorite meals in two single-column lists, and each row offers
 * edit and delete. onCreate binds the views, gets a FoodViewModel scoped to this activity, and
 * observes the DAO's custom foods and favorite meals, passing updates to ActivityStateObserver and
 * SpeechInitObserver. attachBaseContext wraps the context in the language stored under
 * ST_LANGUAGE. applyOverrideConfiguration keeps that configuration while passing on the requested
 * UI mode. Row clicks are handled by listener objects that get the adapter and the item.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.food;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnotec.thaiboxer.muaythai.R;
import model.FoodItem;
import model.MealFavorite;
import listeners.EditMealClickListener;
import listeners.ConfirmDeleteClickListener;
import listeners.SpeechInitObserver;
import listeners.EditFoodClickListener;
import listeners.DialogClickListener;
import listeners.FoodViewHolder;
import viewmodel.FoodViewModel;
import listeners.ActivityStateObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyFoodActivity extends AppCompatActivity {

    public RecyclerView mMealFavList;

    public RecyclerView mMyFoodList;

    public FoodViewModel viewModel;
    public FoodAdapter foodAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_food);
        // Binding must follow setContentView, since required views are looked up in the decor view
        // and binding throws if they are not there yet.
        ButterKnife.bind(this, getWindow().getDecorView());
        viewModel = new ViewModelProvider(this).get(FoodViewModel.class);

        // A span count of 1 makes the grid a single column.
        mMealFavList.setLayoutManager(new GridLayoutManager(this, 1));
        mMealFavList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL), -1);
        mMealFavList.setNestedScrollingEnabled(false);
        MealAdapter mealAdapter = new MealAdapter();
        mMealFavList.setAdapter(mealAdapter);

        foodAdapter = new FoodAdapter();
        mMyFoodList.setLayoutManager(new GridLayoutManager(this, 1));
        mMyFoodList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL), -1);
        mMyFoodList.setNestedScrollingEnabled(false);
        mMyFoodList.setAdapter(foodAdapter);

        // mealAdapter lives only in this method, so its observer is given it directly; the food
        // observer gets the activity, whose foodAdapter field is kept.
        viewModel.repository.dao.getCustomFoods().observe(this, new ActivityStateObserver(this, 0));
        viewModel.repository.dao.getAllFavoriteMeals().observe(this, new SpeechInitObserver(mealAdapter, 0));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {

        // The incoming override is overwritten with the base context's current configuration,
        // keeping only its uiMode, so a night-mode request survives while locale and other
        // settings come from the base context; a null override is passed on untouched.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }

        super.applyOverrideConfiguration(overrideConfiguration);

    }

    @Override
    public void attachBaseContext(Context base) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(base);
        // A stored value of two or more characters is cut to its first two, e.g. "en_US" becomes
        // "en", and a stored "fr" is used as is. An empty or one-character value falls back to
        // the device language.
        String lang = preferences.getString("ST_LANGUAGE", "");
        if(!lang.isEmpty() && (lang.length() >= 2))
            lang = lang.substring(0, 2);
        else
            lang = Locale.getDefault().getLanguage();
        // Wrapping happens before super so the activity's resources resolve in lang.
        super.attachBaseContext(app.locale.LocaleContext.wrap(base, lang));
    }

    public class FoodAdapter extends RecyclerView.Adapter {
        public MyFoodActivity activity = MyFoodActivity.this;

        public List<FoodItem> items = new ArrayList<>();

        @SuppressLint("DefaultLocale")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            FoodViewHolder foodHolder = (FoodViewHolder) holder;
            FoodItem item = items.get(position);
            // Each item needs at least one serving; only the first serving's calories and
            // description are shown.
            float kcal = item.servings.get(0).calories.floatValue();

            foodHolder.nameView.setText(item.getName());
            // %.0f rounds to whole calories, e.g. 152.6 with serving "1 cup" shows "153 Cal / 1
            // cup".
            foodHolder.calorieView.setText(String.format("%.0f Cal / %s", kcal, item.servings.get(0).description));

            // Delete goes through DialogClickListener with a 0 argument, and a tap on the row goes
            // through EditFoodClickListener.
            foodHolder.deleteButton.setOnClickListener(new DialogClickListener(this, item, 0));
            foodHolder.root.setOnClickListener(new EditFoodClickListener(this, item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the row's root layout attributes are not turned into
            // RecyclerView layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_food_item, null);
            return new FoodViewHolder(view);
        }
    }

    public class MealAdapter extends RecyclerView.Adapter {
        public MyFoodActivity activity = MyFoodActivity.this;

        public List<MealFavorite> items = new ArrayList<>();

        @SuppressLint("DefaultLocale")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FoodViewHolder foodHolder = (FoodViewHolder) holder;
            MealFavorite item = items.get(position);

            foodHolder.nameView.setText(item.name);
            // item.calories is formatted with %.0f, so it must be a floating-point number or
            // formatting throws.
            foodHolder.calorieView.setText(String.format("%.0f Cal / %s", item.calories, item.description));

            // Delete uses ConfirmDeleteClickListener, and a tap on the row goes to
            // EditMealClickListener.
            foodHolder.deleteButton.setOnClickListener(new ConfirmDeleteClickListener(this, item));
            foodHolder.root.setOnClickListener(new EditMealClickListener(this, item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_food_item, null);
            return new FoodViewHolder(view);
        }
    }
}
