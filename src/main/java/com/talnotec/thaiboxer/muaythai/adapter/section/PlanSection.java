package com.talnotec.thaiboxer.muaythai.adapter.section;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.model.PlanInfo;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;

import java.util.List;

/**
 * A titled list of plans with a "More" button in its header.
 */
public class PlanSection extends Section {

    public final String title;
    public final List<PlanInfo> planList;
    public final Listener listener;

    public PlanSection(String title, List<PlanInfo> planList, Listener listener) {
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
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlanInfo plan = planList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.txt_plan_name)).setText(plan.name);
        holder.itemView.setOnClickListener(v ->
                listener.onPlanItemSelected(this, holder.getAdapterPosition()));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        ((TextView) holder.itemView.findViewById(R.id.txt_section_title)).setText(title);
        holder.itemView.findViewById(R.id.btn_more).setOnClickListener(v ->
                listener.onPlanDetailRequested(this, holder.getAdapterPosition()));
    }

    public interface Listener {

        void onPlanDetailRequested(PlanSection planSection, int itemRelativePosition);

        /** itemRelativePosition is the adapter position; the host maps it into the section. */
        void onPlanItemSelected(PlanSection planSection, int itemRelativePosition);
    }
}
