/*
 * Lists LearnMoreItem entries, each shown as a title and a ProgressStackedView that draws from the
 * whole item. setItemProgress changes one item's thirdValue and redraws only that row.
 */
package app.food.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.customui.ProgressStackedView;

import model.LearnMoreItem;

import java.util.ArrayList;

public final class NutritionAdapter extends RecyclerView.Adapter {
    public ArrayList items;

    public final void setItemProgress(float progress, int i) {
        ArrayList items = this.items;
        // Positions at or past the end are ignored instead of throwing.
        if (i < items.size()) {
            ((LearnMoreItem) items.get(i)).thirdValue = progress;
            // Rebinds just this row, which passes the changed item to setNutritionData again.
            notifyItemChanged(i);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NutritionViewHolder holder = (NutritionViewHolder) viewHolder;
        LearnMoreItem learnMoreItem = (LearnMoreItem) this.items.get(i);
        holder.titleView.setText(learnMoreItem.title);
        holder.progressView.setNutritionData(learnMoreItem);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_nutrition, viewGroup, false);
        NutritionViewHolder holder = new NutritionViewHolder(inflate);
        holder.titleView = inflate.findViewById(R.id.tvNutritionTitle);
        holder.progressView = inflate.findViewById(R.id.pgStackedView);
        return holder;
    }

    public final class NutritionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ProgressStackedView progressView;

        public NutritionViewHolder(View view) {
            super(view);
        }
    }

    public NutritionAdapter(java.util.List items) {
        // The list is kept rather than copied and must be an ArrayList, or the cast throws
        // ClassCastException; later changes to it only appear after a notify call.
        this.items = (ArrayList) items;
    }
}
