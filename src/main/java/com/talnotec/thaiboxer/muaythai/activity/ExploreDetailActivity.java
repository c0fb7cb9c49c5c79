package com.talnotec.thaiboxer.muaythai.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.b.c.k;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.model.PlanInfo;
import com.talnotec.thaiboxer.muaythai.ui.adapter.DetailExploreSection;

import f.a.a.a.c_2;

import java.util.ArrayList;

public class ExploreDetailActivity extends k implements DetailExploreSection.OnPlanClickListener {

    @BindView(R.id.rc_detail_explore)
    public RecyclerView mDetailExploreRc;
    public c_2 adapter;
    public ArrayList<PlanInfo> plans;

    /**
     * Without extras, no adapter is attached and the list stays empty.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore_detail);
        ButterKnife.a(this, getWindow().getDecorView());
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            plans = bundle.getParcelableArrayList("PLAN_MORE");
            setTitle(bundle.getString("PLAN_LIST_NAME"));
            adapter = new c_2();
            // All plans from "PLAN_MORE" go into one section, and this activity handles its plan
            // clicks.
            DetailExploreSection detailExploreAdapter = new DetailExploreSection("d", plans, this);
            adapter.i0(detailExploreAdapter);
            mDetailExploreRc.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL,false));
            mDetailExploreRc.setAdapter(adapter);
        }
    }

}
