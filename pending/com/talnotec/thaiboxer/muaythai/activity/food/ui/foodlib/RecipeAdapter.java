/* TEMPORARY placeholder until the food search issue brings foodlib/RecipeAdapter into the build. */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class RecipeAdapter extends RecyclerView.Adapter {
    public Object fragment;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
