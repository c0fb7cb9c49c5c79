/*
 * Shows the given tips as plain text rows, one title each, built in code without a layout file.
 */
package com.talnotec.thaiboxer.muaythai.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.thaiboxer.muaythai.model.Tip;

import java.util.List;

/**
 * The tip list: one row with each tip's title.
 */
public class TipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Tip> tips;

    public TipAdapter(List<Tip> tips) {
        // The caller's list is shown as is, so changes to it need a notify call.
        this.tips = tips;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // Padding and text size are raw numbers: pixels and scaled points.
        view.setPadding(32, 24, 32, 24);
        view.setTextSize(16);
        // An empty anonymous subclass, as RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(tips.get(position).title);
    }

    @Override
    public int getItemCount() {
        return tips.size();
    }
}
