package com.talnotec.thaiboxer.muaythai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.b.c.k;

import com.talnotec.thaiboxer.muaythai.FitnessApplication;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.model.PlanInfo;
import com.talnotec.thaiboxer.muaythai.ui.adapter.ExploreSection;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import e.d.b.a.a.g_2;

import f.a.a.a.c_2;

/**
 * Lists the plan sections. Tapping a plan opens the week overview or a workout preview, depending
 * on the plan type.
 */
public class ExploreActivity extends k implements ExploreSection.OnPlanClickListener {

    @BindView(R.id.rc_explore)
    public RecyclerView mExploreRc;

    public c_2 adapter;
    public g_2 interstitialAd;
    public boolean finishAfterAd = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore);
        ButterKnife.a(this, getWindow().getDecorView());
        ((FitnessApplication) getApplicationContext()).dataManager.load();
        adapter = new c_2();
        mExploreRc.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL,false));
        mExploreRc.setAdapter(adapter);
        // Always created so the readiness check in onBackPressed has an object. It only gets a
        // unit id and loads when ads are enabled and allowed.
        interstitialAd = new g_2(this);
        AppSettings appSettings = AppSettings.getInstance(this);
        if (appSettings.isAdsEnabled())
            if (appSettings.isAdsAllowed()) {
                interstitialAd.d(getString(R.string.ad_interstitial_unit_id));
                e.a.b.a.a.p(interstitialAd);
            }
    }

    @Override
    public void onPlanClick(ExploreSection detailExploreAdapter, int pos) {
        // pos counts across the whole adapter, so it is converted to a position within this
        // section before indexing its plans.
        int actualPos = adapter.j0(pos);
        PlanInfo planInfo = detailExploreAdapter.plans.get(actualPos);
        Intent intent;
        Bundle bundle;
        // 1 opens the week overview, 2 a single workout preview
        switch (planInfo.type){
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
                // A single workout preview starts at day index 0.
                bundle.putInt("DAY", 0);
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
     * Same deferral as the detail screen: show a ready ad, then finish in onResume.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd != null && interstitialAd.a()) {
            finishAfterAd = true;
            interstitialAd.f();
        } else {
            i.b();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (finishAfterAd) {
            finishAfterAd = false;
            i.b();
        }
    }
}
