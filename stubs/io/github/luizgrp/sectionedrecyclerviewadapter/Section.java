/*
 * Stand-in for the sectioned RecyclerView adapter library (not served): a section of items with an
 * optional header row, laid out by SectionedRecyclerViewAdapter. Only what the app's sections use.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Section {

    final int itemResourceId;
    final int headerResourceId;

    /** headerResourceId 0 means the section has no header row. */
    protected Section(int itemResourceId, int headerResourceId) {
        this.itemResourceId = itemResourceId;
        this.headerResourceId = headerResourceId;
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }

    final boolean hasHeader() {
        return headerResourceId != 0;
    }

    final int getSectionItemsTotal() {
        return getContentItemsTotal() + (hasHeader() ? 1 : 0);
    }
}
