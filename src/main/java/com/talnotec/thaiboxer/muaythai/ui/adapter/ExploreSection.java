/*
 * Supplies one block of rows to a SectionedRecyclerViewAdapter: a header row showing the title,
 * then one row per plan showing its name. A click passes the whole adapter's position to the
 * listener. The host must subtract this section's header and the rows of earlier sections to find
 * the plan in plans.
 */
package com.talnotec.thaiboxer.muaythai.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.model.PlanInfo;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;

import java.util.List;

/**
 * A titled list of plans; a tap reports the plan's adapter position to the listener.
 */
public class ExploreSection extends Section {

    public final String title;
    public final List<PlanInfo> plans;
    public final OnPlanClickListener listener;

    public ExploreSection(String title, List<PlanInfo> plans, OnPlanClickListener listener) {
        // Public sections use header_plan_section; subclasses can pass another layout, or 0,
        // through the protected constructor.
        this(title, plans, listener, R.layout.header_plan_section);
    }

    protected ExploreSection(String title, List<PlanInfo> plans, OnPlanClickListener listener, int headerLayout) {
        super(R.layout.item_plan, headerLayout);
        this.title = title;
        this.plans = plans;
        this.listener = listener;
    }

    @Override
    public int getContentItemsTotal() {
        return plans.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        // A bare holder, so binding looks views up by id each time instead of caching them.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.txt_plan_name)).setText(plans.get(position).name);
        // getAdapterPosition is read at click time, so it follows moves made after binding. It can
        // be NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener(v -> listener.onPlanClick(this, holder.getAdapterPosition()));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        ((TextView) holder.itemView.findViewById(R.id.txt_section_title)).setText(title);
        // The header's more button is always hidden here.
        holder.itemView.findViewById(R.id.btn_more).setVisibility(View.GONE);
    }

    public interface OnPlanClickListener {

        /** pos is the adapter position; the host maps it into the section. */
        void onPlanClick(ExploreSection section, int pos);
    }
}
