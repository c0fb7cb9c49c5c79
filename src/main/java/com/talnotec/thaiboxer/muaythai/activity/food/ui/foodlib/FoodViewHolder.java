/*
 * Holds the views of one food row, looking each up once when the row is inflated so binding can
 * reuse them instead of searching the layout again. The description starts hidden, and
 * FoodAdapter's bind shows it only for picked items.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.thaiboxer.muaythai.R;

public final class FoodViewHolder extends RecyclerView.ViewHolder {

    public final View addButton;
    public final View removeButton;
    public final ProgressBar progress;
    public final TextView nameText;
    public final TextView detailText;
    public final ImageView icon;

    public FoodViewHolder(View itemView) {
        super(itemView);
        this.addButton = itemView.findViewById(R.id.add_btn);
        // Looked up by a literal numeric id rather than an R constant.
        this.removeButton = itemView.findViewById(2131362112);
        this.progress = itemView.findViewById(R.id.progressBar);
        this.nameText = itemView.findViewById(R.id.txtName);
        this.detailText = itemView.findViewById(R.id.txtDescription);
        this.icon = itemView.findViewById(R.id.img);
        this.detailText.setVisibility(View.GONE);
    }
}
