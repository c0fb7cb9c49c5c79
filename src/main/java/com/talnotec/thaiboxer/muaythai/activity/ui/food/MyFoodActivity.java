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
import com.talnotec.thaiboxer.muaythai.api.model.FoodItem;
import com.talnotec.thaiboxer.muaythai.entity.MealLogEntry;
import com.talnotec.thaiboxer.muaythai.screen.food.support.CustomFoodActionClickListener;
import com.talnotec.thaiboxer.muaythai.screen.food.support.CustomFoodItemClickListener;
import com.talnotec.thaiboxer.muaythai.screen.food.support.CustomFoodListObserver;
import com.talnotec.thaiboxer.muaythai.screen.food.support.FoodItemActionClickListener;
import com.talnotec.thaiboxer.muaythai.screen.food.support.FoodItemClickListener;
import com.talnotec.thaiboxer.muaythai.screen.food.support.FoodItemViewHolder;
import com.talnotec.thaiboxer.muaythai.screen.food.support.FoodViewModel;
import com.talnotec.thaiboxer.muaythai.screen.food.support.MyFoodListObserver;

import e.b.c.k_2;
import e.r.y;
import e.v.j_2;
import e.w.b.i_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shows favourite meals in mMealFavList and the user's own foods in mMyFoodList. The language
 * comes from the stored preference.
 */
public class MyFoodActivity extends k_2 {
    public static final int DEFAULT_VALUE = 0;

    @BindView
    public RecyclerView mMealFavList;

    @BindView
    public RecyclerView mMyFoodList;

    public FoodViewModel foodViewModel;
    public FoodItemAdapter foodItemAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_food);
        ButterKnife.a(this, getWindow().getDecorView());
        foodViewModel = new y(this).a(FoodViewModel.class);

        // A grid with one column, so it lays out as a single vertical list.
        mMealFavList.setLayoutManager(new GridLayoutManager(this, 1));
        mMealFavList.g(new i_2(this, 1), -1);
        mMealFavList.setNestedScrollingEnabled(false);
        CustomFoodAdapter foodAdapter = new CustomFoodAdapter();
        mMealFavList.setAdapter(foodAdapter);

        foodItemAdapter = new FoodItemAdapter();
        mMyFoodList.setLayoutManager(new GridLayoutManager(this, 1));
        mMyFoodList.g(new i_2(this, 1), -1);
        mMyFoodList.setNestedScrollingEnabled(false);
        mMyFoodList.setAdapter(foodItemAdapter);

        // The own-food observer receives the activity. The favourites observer receives its
        // adapter directly.
        foodViewModel.repository.mealDao.getMyFoods().e(this, new MyFoodListObserver(this));
        foodViewModel.repository.mealDao.getFavorites().e(this, new CustomFoodListObserver(foodAdapter));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {

        // Keeps only the requested uiMode and takes every other setting from the base context's
        // current configuration. This way the locale applied in attachBaseContext is not replaced.
        // A null override is passed on unchanged.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }

        super.applyOverrideConfiguration(overrideConfiguration);

    }

    @Override
    public void attachBaseContext(Context base) {
        SharedPreferences utilsShared = j_2.a(base);
        // A stored value longer than two characters is cut to its first two, e.g. "en_US" becomes
        // "en". An empty or two-character value falls back to the device language, so a stored
        // "fr" is not used as is.
        String lang = utilsShared.getString("ST_LANGUAGE", "");
        if(!lang.isEmpty() && (lang.length() > 2))
            lang = lang.substring(0, 2);
        else
            lang = Locale.getDefault().getLanguage();
        super.attachBaseContext(c.f.b.d.b.b.g1(base, lang));
    }

    public class FoodItemAdapter extends RecyclerView.e_2 {

        public List<FoodItem> items = new ArrayList<>();

        @SuppressLint("DefaultLocale")
        @Override
        public void a0(@NonNull RecyclerView.b0 holder, int position) {

            FoodItemViewHolder foodHolder = (FoodItemViewHolder) holder;
            FoodItem item = items.get(position);
            // Calories and unit name come from the first unit only. An item with no units throws
            // here.
            float kcal = item.units.get(0).calories.floatValue();

            foodHolder.nameView.setText(item.getName());
            // %.0f rounds to whole calories, e.g. 152.6 with unit "cup" shows "153 Cal / cup".
            foodHolder.detailView.setText(String.format("%.0f Cal / %s", kcal, item.units.get(0).unitName));

            foodHolder.deleteButton.setOnClickListener(new FoodItemClickListener(this, item));
            foodHolder.editButton.setOnClickListener(new FoodItemActionClickListener(this, item));
        }

        @Override
        public int P() {
            return items.size();
        }

        @NonNull
        @Override
        public RecyclerView.b0 c0(@NonNull ViewGroup parent, int viewType) {
            // Inflated without a parent, so layout parameters on the item's root element are not
            // applied.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_food_item, null);
            return new FoodItemViewHolder(view);
        }
    }

    public class CustomFoodAdapter extends RecyclerView.e_2 {

        public List<MealLogEntry> items = new ArrayList<>();

        @SuppressLint("DefaultLocale")
        @Override
        public void a0(@NonNull RecyclerView.b0 holder, int position) {
            FoodItemViewHolder foodHolder = (FoodItemViewHolder) holder;
            MealLogEntry item = items.get(position);

            foodHolder.nameView.setText(item.name);
            // Calories are shown rounded to a whole number, followed by the meal's nutrition text.
            foodHolder.detailView.setText(String.format("%.0f Cal / %s", item.calories, item.nutrition));

            foodHolder.deleteButton.setOnClickListener(new CustomFoodItemClickListener(this, item));
            foodHolder.editButton.setOnClickListener(new CustomFoodActionClickListener(this, item));
        }

        @Override
        public int P() {
            return items.size();
        }

        @NonNull
        @Override
        public RecyclerView.b0 c0(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_food_item, null);
            return new FoodItemViewHolder(view);
        }
    }
}
