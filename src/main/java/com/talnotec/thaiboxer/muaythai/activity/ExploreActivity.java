/*
 * Lists workout plans in two sections, challenge then daily. Each section is built from a resource
 * array of plan ids looked up in the application repository's plan map. Tapping a plan opens its
 * week overview or a single-day preview, depending on its type. Back navigation shows a loaded
 * interstitial first and finishes the back press in onResume after the ad closes.
 */
package com.talnotec.thaiboxer.muaythai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.appcompat.app.AppCompatActivity;

import com.talnotec.thaiboxer.muaythai.FitnessApplication;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.model.PlanInfo;
import com.talnotec.thaiboxer.muaythai.ui.adapter.ExploreSection;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExploreActivity extends AppCompatActivity implements ExploreSection.OnPlanClickListener {

    @BindView(R.id.rc_explore)
    public RecyclerView mExploreRc;

    public SectionedRecyclerViewAdapter adapter;
    public InterstitialAd interstitialAd;
    /**
     * Set when the interstitial is shown on back; onResume clears it and completes the back press.
     */
    public boolean finishAfterAd = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore);
        ButterKnife.bind(this, getWindow().getDecorView());
        // The map is keyed by plan id, and addSection uses it to turn resource id arrays into
        // plans.
        HashMap<Integer, PlanInfo> planMap = FitnessApplication.get(this).dataRepository.getPlanMap();
        adapter = new SectionedRecyclerViewAdapter();
        // Sections appear in the order they are added, so the challenge plans come before the
        // daily plans.
        addSection(R.string.txt_challenge, R.array.arr_challenge, planMap);
        addSection(R.string.txt_daily, R.array.arr_daily, planMap);
        mExploreRc.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        mExploreRc.setAdapter(adapter);
        // The ad object always exists, but it gets a unit id and a load only when both settings
        // allow ads. Otherwise isLoaded stays false and back leaves directly.
        interstitialAd = new InterstitialAd(this);
        AppSettings appSettings = AppSettings.getInstance(this);
        if (appSettings.isAdEnabled())
            if (appSettings.isShowAd()) {
                interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_unit_id));
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
    }

    @Override
    public void onPlanClick(ExploreSection section, int pos) {
        // pos counts every row in the whole adapter, including section headers;
        // getPositionInSection turns it into an index inside this section. For example, row 1 in
        // the first section, just under its header, becomes 0.
        int actualPos = adapter.getPositionInSection(pos);
        PlanInfo planInfo = section.plans.get(actualPos);
        Intent intent;
        Bundle bundle;
        // 1 opens the week overview, 2 a single workout preview
        switch (planInfo.type){
            // Plan types other than 1 and 2 fall through the switch, and the tap does nothing.
            case 1:
                intent = new Intent(this, WeekActivity.class);
                bundle = new Bundle();
                bundle.putParcelable("PLAN", planInfo);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case 2:
                intent = new Intent(this, PreviewActivity.class);
                bundle = new Bundle();
                bundle.putParcelable("PLAN", planInfo);
                // The preview always starts at day 0.
                bundle.putInt("DAY_NUMBER", 0);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * While the ad is visible, the activity stays open; onResume completes the back press once the
     * user returns.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            finishAfterAd = true;
            interstitialAd.show();
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (finishAfterAd) {
            finishAfterAd = false;
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /** One section of the plans whose ids the array lists, in its order. */
    public void addSection(int title, int planIds, HashMap<Integer, PlanInfo> planMap) {
        List<PlanInfo> plans = new ArrayList<>();
        for (int id : getResources().getIntArray(planIds)) {
            // Ids missing from the map are skipped, so an array {3, 7, 9} with no plan 7 yields
            // plans 3 and 9, and a section can end up empty. A repeated id adds the same plan
            // twice.
            if (planMap.containsKey(id)) plans.add(planMap.get(id));
        }
        adapter.addSection(new ExploreSection(getString(title), plans, this));
    }
}
