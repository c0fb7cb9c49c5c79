/*
 * Supplies one section of a sectioned RecyclerView: a header with the title and one row per plan
 * name. Row taps go to the listener with the adapter position. The header's "More" button is wired
 * only when the listener also implements Listener; otherwise it is hidden.
 */
package com.talnotec.thaiboxer.muaythai.adapter.section;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.model.PlanInfo;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;

import java.util.List;

/**
 * A titled list of plans; its header has a "More" button when the listener asks for plan details.
 */
public class PlanSection extends Section {

    public final String title;
    public final List<PlanInfo> planList;
    public final OnPlanClickListener listener;

    public PlanSection(String title, List<PlanInfo> planList, OnPlanClickListener listener) {
        // Row layout first, then header layout.
        super(R.layout.item_plan, R.layout.header_plan_section);
        this.title = title;
        this.planList = planList;
        this.listener = listener;
    }

    @Override
    public int getContentItemsTotal() {
        return planList.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        // Views are found again on every bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlanInfo plan = planList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.txt_plan_name)).setText(plan.name);
        // The position is read at tap time, so it stays right after rows move.
        holder.itemView.setOnClickListener(v ->
                listener.onPlanItemSelected(this, holder.getAdapterPosition()));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        ((TextView) holder.itemView.findViewById(R.id.txt_section_title)).setText(title);
        View more = holder.itemView.findViewById(R.id.btn_more);
        // The listener's type alone decides whether "More" works or is hidden.
        if (listener instanceof Listener) {
            more.setOnClickListener(v -> ((Listener) listener).onPlanDetailRequested(this, holder.getAdapterPosition()));
        } else {
            more.setVisibility(View.GONE);
        }
    }

    public interface OnPlanClickListener {

        /** itemRelativePosition is the adapter position; the host maps it into the section. */
        void onPlanItemSelected(PlanSection planSection, int itemRelativePosition);
    }

    public interface Listener extends OnPlanClickListener {

        void onPlanDetailRequested(PlanSection planSection, int itemRelativePosition);
    }
}
