/*
 * Shows a list of plans passed as a parcelable list in the intent extras, titled with the list
 * name from the same extras, in one section. A tap opens the chosen plan's week overview or day
 * preview, depending on its type.
 */
package com.talnotec.thaiboxer.muaythai.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.appcompat.app.AppCompatActivity;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.model.PlanInfo;
import com.talnotec.thaiboxer.muaythai.ui.adapter.DetailExploreSection;
import com.talnotec.thaiboxer.muaythai.ui.adapter.ExploreSection;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;

public class ExploreDetailActivity extends AppCompatActivity implements DetailExploreSection.OnPlanClickListener {

    @BindView(R.id.rc_detail_explore)
    public RecyclerView mDetailExploreRc;
    public SectionedRecyclerViewAdapter adapter;
    /**
     * Null when the extras carry no "PLAN_MORE" list.
     */
    public ArrayList<PlanInfo> plans;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore_detail);
        ButterKnife.bind(this, getWindow().getDecorView());
        Bundle bundle = getIntent().getExtras();
        // Without extras no adapter is set, so the list shows nothing and no tap can reach
        // onPlanClick.
        if (bundle != null){
            plans = bundle.getParcelableArrayList("PLAN_MORE");
            setTitle(bundle.getString("PLAN_LIST_NAME"));
            adapter = new SectionedRecyclerViewAdapter();
            // "d" is passed as the section's title.
            DetailExploreSection section = new DetailExploreSection("d", plans, this);
            adapter.addSection(section);
            mDetailExploreRc.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
            mDetailExploreRc.setAdapter(adapter);
        }
    }

    /** Opens the plan as the main list does: type 1 its weeks, type 2 its day's preview. */
    @Override
    public void onPlanClick(ExploreSection section, int pos) {
        PlanInfo plan = section.plans.get(adapter.getPositionInSection(pos));
        // Only type 1 opens the weeks screen; any other type opens the preview.
        Intent intent = new Intent(this, plan.type == 1 ? WeekActivity.class : PreviewActivity.class);
        intent.putExtra("PLAN", plan);
        // Only type 2 gets DAY_NUMBER 0, so any other type that is not 1 reaches the preview
        // without it.
        if (plan.type == 2) intent.putExtra("DAY_NUMBER", 0);
        startActivity(intent);
    }
}
