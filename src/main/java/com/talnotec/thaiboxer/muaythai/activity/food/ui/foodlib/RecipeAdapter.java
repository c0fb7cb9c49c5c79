/*
 * Shows recipe search results in a RecyclerView with a picked flag per row, kept in the parallel
 * array selected. The owner sets that array along with recipes and fragment. Rows use the food row
 * layout, and the inner holder gets its views filled in by onCreateViewHolder rather than by its
 * own constructor. Tapping a row's icon starts a recipe lookup through RecipeClickListener, and
 * the add button gets a DialogClickListener for the recipe.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.thaiboxer.muaythai.R;

import java.util.ArrayList;

public final class RecipeAdapter extends RecyclerView.Adapter {
    public RecipeSearchFragment fragment;
    /**
     * Must be at least as long as recipes; binding reads selected[i] for each shown position.
     */
    public boolean[] selected;
    public ArrayList recipes;
    public RecipeAdapter() {
    }


    @Override
    public int getItemCount() {
        return this.recipes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        RecipeAdapter.RecipeViewHolder recipeViewHolder = (RecipeAdapter.RecipeViewHolder) holder;
        // The position is used directly, so one outside recipes or selected throws out of binding.
        model.Recipe recipe = (model.Recipe) this.recipes.get(i);
        TextView nameText = recipeViewHolder.nameText;
        TextView detailText = recipeViewHolder.detailText;
        ImageView iconImage = recipeViewHolder.icon;
        nameText.setText(recipe.name);
        String calories = recipe.description;
        detailText.setText(calories);
        iconImage.setOnClickListener(new RecipeClickListener(this, i, recipe, recipeViewHolder));

        View progress = recipeViewHolder.progress;
        // Picked rows show the check and the description, others the grey plus on its background
        // with the description hidden. The spinner a tap may have shown is hidden in both cases.
        if (this.selected[i]) {
            progress.setVisibility(View.GONE);
            iconImage.setImageResource(R.drawable.ic_check);
            detailText.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
            iconImage.setBackgroundResource(R.drawable.bg_food_icon);
            iconImage.setImageResource(R.drawable.ic_plus_grey);
            detailText.setVisibility(View.GONE);
        }

        View addButton = recipeViewHolder.addButton;
        addButton.setOnClickListener(new listeners.DialogClickListener(this, recipe, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        viewGroup.getContext();
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_food_layout, viewGroup, false);
        RecipeViewHolder mealViewHolder = new RecipeViewHolder(itemView);
        // RecipeViewHolder's constructor only calls super, so every view field must be looked up
        // here before the holder is returned.
        mealViewHolder.addButton = itemView.findViewById(R.id.add_btn);
        mealViewHolder.progress = itemView.findViewById(R.id.progressBar);
        mealViewHolder.nameText = itemView.findViewById(R.id.txtName);
        mealViewHolder.detailText = itemView.findViewById(R.id.txtDescription);
        mealViewHolder.icon = itemView.findViewById(R.id.img);
        mealViewHolder.detailText.setVisibility(View.GONE);
        return mealViewHolder;
    }

    /**
     * Not static, so each holder keeps a reference to the adapter that created it.
     */
    public final class RecipeViewHolder extends RecyclerView.ViewHolder {

        public View addButton;
        public ProgressBar progress;
        public TextView nameText;
        public TextView detailText;
        public ImageView icon;

        public RecipeViewHolder(View itemView) {
            super(itemView);
        }
    }
}
