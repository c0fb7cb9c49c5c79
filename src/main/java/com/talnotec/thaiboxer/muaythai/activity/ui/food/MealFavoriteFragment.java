package com.talnotec.thaiboxer.muaythai.activity.ui.food;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.api.model.FoodItem;
import com.talnotec.thaiboxer.muaythai.entity.MealLogEntry;
import com.talnotec.thaiboxer.muaythai.screen.food.support.FavoriteFoodObserver;
import com.talnotec.thaiboxer.muaythai.screen.food.support.FoodActionListener;
import com.talnotec.thaiboxer.muaythai.screen.food.support.FoodAdapter;
import com.talnotec.thaiboxer.muaythai.screen.food.support.FoodOption;
import com.talnotec.thaiboxer.muaythai.screen.food.support.FoodViewModel;
import com.talnotec.thaiboxer.muaythai.screen.food.support.IconClickListener;
import com.talnotec.thaiboxer.muaythai.screen.food.support.MyFoodObserver;
import com.talnotec.thaiboxer.muaythai.screen.food.support.RowClickListener;
import com.talnotec.thaiboxer.muaythai.screen.food.support.SearchFoodViewHolder;

import e.o.c.m_2;
import e.r.y;
import e.w.b.i_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the favourite meals and the user's own foods. As FoodActionListener, it handles actions
 * from rows of the own-food list.
 */
public class MealFavoriteFragment extends m_2 implements FoodActionListener {

    @BindView
    public RecyclerView mMealFavList;
    @BindView
    public RecyclerView mMyFoodList;

    public FavoriteAdapter favoriteAdapter;
    public FoodAdapter myFoodAdapter;
    public FoodViewModel foodViewModel;

    @NonNull
    @Override
    public View p0(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_meal_favorite, container, false);
        ButterKnife.a(this, view);
        return view;
    }

    @Override
    public void G0(@NonNull View view, @Nullable Bundle savedInstanceState) {

        favoriteAdapter = new FavoriteAdapter();
        mMealFavList.setLayoutManager(new LinearLayoutManager(D()));
        mMealFavList.setNestedScrollingEnabled(false);
        mMealFavList.g(new i_2(D(), 1), -1);
        mMealFavList.setAdapter(favoriteAdapter);

        myFoodAdapter = new FoodAdapter(this);
        mMyFoodList.setLayoutManager(new LinearLayoutManager(D()));
        mMyFoodList.setAdapter(myFoodAdapter);
        mMyFoodList.setNestedScrollingEnabled(false);
        mMyFoodList.g(new i_2(D(), 1), -1);

        // Both lists are filled by observers of the DAO results, not at setup. Each observer
        // receives this fragment.
        foodViewModel.repository.mealDao.getFavorites().e(z(), new FavoriteFoodObserver(this));
        foodViewModel.repository.mealDao.getMyFoods().e(z(), new MyFoodObserver(this));
    }

    @Override
    public void m0(final Bundle savedInstanceState) {
        super.m0(savedInstanceState);
        Bundle bundle = this.s_2;
        if(bundle != null)
        {
            bundle.getLong("DATE");
            this.s_2.getInt("RECIPE");
        }
        // G0 reads foodViewModel.repository, so this assignment must have run before G0.
        foodViewModel = new y(z()).a(FoodViewModel.class);

    }

    /**
     * Adapter for favourite meals. checked holds one flag per adapter position.
     */
    public class FavoriteAdapter extends RecyclerView.e_2 {

        public List<MealLogEntry> items = new ArrayList<>();
        /**
         * Fixed at 100 flags, indexed by row position, independent of the size of items.
         */
        public boolean[] checked = new boolean[100];

        @NonNull
        @Override
        public RecyclerView.b0 c0(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.food_search_item, parent, false);
            return new SearchFoodViewHolder(view);
        }

        @Override
        public void a0(@NonNull RecyclerView.b0 holder, int position) {
            SearchFoodViewHolder viewHolder = (SearchFoodViewHolder) holder;
            MealLogEntry item = items.get(position);

            viewHolder.nameView.setText(item.name);
            viewHolder.detailView.setText("" + item.calories + " Cal | " + item.nutrition);
            viewHolder.detailView.setVisibility(View.VISIBLE);
            // Unchecked rows show ic_verified. Checked rows show ic_done and hide doneIcon.
            if(!checked[position])
                viewHolder.iconView.setImageResource(R.drawable.ic_verified);
            else {
                viewHolder.doneIcon.setVisibility(View.GONE);
                viewHolder.iconView.setImageResource(R.drawable.ic_done);
            }

            // Both listeners capture the position and item at bind time.
            viewHolder.m.setOnClickListener(new RowClickListener(this, position, item));
            viewHolder.iconView.setOnClickListener(new IconClickListener(this, position, item));
        }

        @Override
        public int P() {
            return items.size();
        }
    }

    @Override
    public void openFoodDetail(FoodItem item) {
        Intent intent = new Intent(z(), FoodDetailActivity.class);
        Bundle bundle = new Bundle();
        // The food travels to FoodDetailActivity as a string under "FOOD_ITEM", with the ADD
        // option. 1222 is the request code.
        bundle.putString("FOOD_ITEM", new c.f.d.i_2().f(item));
        bundle.putInt("OPTION", FoodOption.ADD.value);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1222);
    }

    @Override
    public void addFoodToLog(FoodItem item) {
        foodViewModel.addFood(item, 1.0F);
    }

    @Override
    public void removeFood(FoodItem item) {
        foodViewModel.removeFood(item);
    }

    // Removes the foods of the given meal from the current food list
    public void removeFavorites(MealLogEntry item)
    {
        List<FoodItem> foods = item.foods;
        List<FoodItem> currentFoods = foodViewModel.foodItems.d();
        // For each food in the meal, only the first current entry with the same food id is
        // removed. For example, meal [A] with current [A, A, B] leaves [A, B]. Foods not present
        // in the current list are skipped.
        for (int i = 0; i < foods.size(); i++) {
            FoodItem food = foods.get(i);
            for (int j = 0; j < currentFoods.size(); j++) {
                if (food.getFoodId().equals(currentFoods.get(j).getFoodId())) {
                    currentFoods.remove(j);
                    break;
                }
            }
        }
        // The same list object, now modified in place, is set back on foodItems.
        foodViewModel.foodItems.j(currentFoods);
    }
}
