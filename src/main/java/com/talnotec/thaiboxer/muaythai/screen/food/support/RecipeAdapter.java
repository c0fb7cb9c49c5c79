/*
 * Binds each found recipe into the food-row layout, showing its name and description. On a tap it
 * shows that row's spinner and calls the listener's loadRecipe with the recipe id. Whether a tap
 * does anything depends on checked, which the owner of the adapter sets.
 */
package com.talnotec.thaiboxer.muaythai.screen.food.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib.FoodViewHolder;

import java.util.ArrayList;
import java.util.List;

import model.Recipe;

/**
 * The recipes found, name and description; tapping a row not yet checked shows its spinner and
 * asks the listener to fetch that recipe.
 */
public class RecipeAdapter extends RecyclerView.Adapter<FoodViewHolder> {
    public final RecipeSearchListener listener;
    public final List<Recipe> items = new ArrayList<>();
    /**
     * Indexed by row position. It must be at least as long as items before any row is tapped,
     * because the click handler reads checked[position].
     */
    public boolean[] checked = new boolean[0];

    public RecipeAdapter(RecipeSearchListener listener) {
        this.listener = listener;
    }

    @Override
    public FoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FoodViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(FoodViewHolder holder, int position) {
        Recipe recipe = items.get(position);
        holder.nameText.setText(recipe.name);
        holder.detailText.setText(recipe.description);
        holder.detailText.setVisibility(View.VISIBLE);
        // Rows are recycled, so each bind hides any spinner a tap on the row's earlier recipe left
        // showing.
        holder.progress.setVisibility(View.GONE);
        // The lambda keeps the position from bind time, so a row moved without being rebound still
        // reports its old index.
        holder.itemView.setOnClickListener(v -> {
            if (!checked[position]) {
                holder.progress.setVisibility(View.VISIBLE);
                listener.loadRecipe(recipe.id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
