package com.talnotec.thaiboxer.muaythai.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.model.Tip;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import e.b.a.l.w.c.y;
import e.b.a.p.e_2;
import e.d.b.a.a.c_2;
import e.d.b.a.a.g_2;

import java.util.Locale;

/**
 * Shows one Tip passed in the launching intent, with a banner and a deferred back action tied to
 * interstitialAd.
 */
public class TipDetailActivity extends AppCompatActivity {
    @BindView(R.id.img_tip) public ImageView mTipDemo;

    @BindView(R.id.txt_tip_title) public TextView mTipTitle;
    @BindView(R.id.txt_tip_content) public TextView mTipContent;
    @BindView(R.id.adView) public com.google.android.gms.ads.AdView mAdBanner;

    public Tip tip;
    public AppSettings adConfig;
    public g_2 interstitialAd;
    public boolean pendingFinish = false;

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if(overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context context) {
       String localeName = PreferenceManager.getDefaultSharedPreferences(context).getString("ST_LANGUAGE", "");
       // Only values longer than two characters are cut to their first two, so "pt_BR" gives "pt".
       // An empty or two-letter value such as "en" falls back to the device language.
       String lang = localeName.isEmpty() || localeName.length() <= 2? Locale.getDefault().getLanguage() : localeName.substring(0, 2);
       super.attachBaseContext(e.d.b.b.a.Q(context, lang));
    }

    @Override
    public void onBackPressed() {
        // When this check passes, back is not handled now: pendingFinish is set and the back
        // action runs later in onResume.
        if (interstitialAd != null && interstitialAd.a()) {
            pendingFinish = true;
            interstitialAd.f();
            return;
        }
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip_detail);
        ButterKnife.bind(this, getWindow().getDecorView());

        adConfig = new AppSettings(this);

        // Without extras or a "TIP_OBJECT" parcelable, the title, text and image keep their layout
        // defaults.
        Bundle bd = getIntent().getExtras();
        if (bd != null) {
            tip = bd.getParcelable("TIP_OBJECT");
            if(tip != null) {
                mTipContent.setText(tip.content);
                mTipTitle.setText(tip.title);
                this.setTitle(tip.title);

                e_2 options = new e_2();
                options.b().o(new y(20), true);

                e.b.a.b_2.g(this)
                        .j(Uri.parse("file:///android_asset/food_image/t" + tip.image + ".webp"))
                        .a(options)
                        .v(mTipDemo);
            }
        }

        // The banner stays GONE unless both settings allow ads.
        mAdBanner.setVisibility(View.GONE);
        if (adConfig.canShowAds() && adConfig.isAdsEnabled()) {
            c_2 adRequest = e.a.b.a.a.w();
            mAdBanner.a(adRequest);
            mAdBanner.setAdListener(new TipBannerAdListener(this));
        }

        // Always constructed so onBackPressed can query it, while the unit id and request are set
        // only when ads are allowed.
        interstitialAd = new g_2(this);
        if (adConfig.canShowAds() && adConfig.isAdsEnabled()) {
            interstitialAd.d(getString(R.string.ad_interstitial_unit_id));
            e.a.b.a.a.p(interstitialAd);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            // Up navigation goes through onBackPressed so it also takes the deferred path.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before dispatching so the back action runs once per deferral.
        if (pendingFinish) {
            pendingFinish = false;
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
