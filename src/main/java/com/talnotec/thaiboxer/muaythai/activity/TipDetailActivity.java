/*
 * Shows one tip passed in the launching intent: its title, text and an asset image, with an
 * optional banner ad and an interstitial ad. onCreate reads the tip, fills the bound views and
 * requests both ads only when both ad settings are on. Back presses, including the toolbar Up
 * item, go through onBackPressed. It shows a loaded interstitial first and sets pendingFinish, and
 * onResume then completes the back navigation when the activity is in front again.
 */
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.talnotec.thaiboxer.muaythai.listener.BannerAdListener;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.model.Tip;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import java.util.Locale;

public class TipDetailActivity extends AppCompatActivity {
    @BindView(R.id.img_tip) public ImageView mTipDemo;

    @BindView(R.id.txt_tip_title) public TextView mTipTitle;
    @BindView(R.id.txt_tip_content) public TextView mTipContent;
    @BindView(R.id.adView) public AdView mAdBanner;

    public Tip tip;
    public AppSettings settings;
    public InterstitialAd interstitialAd;
    public boolean pendingFinish = false;

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Copies the whole base configuration into the override and then restores only its uiMode,
        // so the override differs from the base configuration in uiMode alone.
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
       // Only values of two or more characters are used, cut to their first two, so "pt_BR" gives "pt".
       // An empty or one-letter value falls back to the device language.
       String lang = localeName.isEmpty() || localeName.length() < 2? Locale.getDefault().getLanguage() : localeName.substring(0, 2);
       super.attachBaseContext(app.locale.LocaleContext.wrap(context, lang));
    }

    @Override
    public void onBackPressed() {
        // With ads off the interstitial is never loaded, so isLoaded is false and back goes
        // straight through; otherwise the ad is shown and the finish waits for onResume.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            pendingFinish = true;
            interstitialAd.show();
            return;
        }
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip_detail);
        ButterKnife.bind(this, getWindow().getDecorView());

        settings = AppSettings.getInstance(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The tip comes as a parcelable under TIP_OBJECT; with no extras or no tip, the views
            // keep their layout contents.
            tip = extras.getParcelable("TIP_OBJECT");
            if(tip != null) {
                mTipContent.setText(tip.content);
                mTipTitle.setText(tip.title);
                this.setTitle(tip.title);

                RequestOptions options = new RequestOptions();
                // Crops the image to fill the view and rounds its corners with a 20-pixel radius.
                options.centerCrop().transform(new RoundedCorners(20));

                // Builds an asset path from the tip's image value, so a value of 7 loads
                // food_image/t7.webp from the app's assets.
                Glide.with(this)
                        .load(Uri.parse("file:///android_asset/food_image/t" + tip.image + ".webp"))
                        .apply(options)
                        .into(mTipDemo);
            }
        }

        // The banner starts hidden; a request and a BannerAdListener are added only when both
        // settings flags are true.
        mAdBanner.setVisibility(View.GONE);
        if (settings.isShowAd() && settings.isAdEnabled()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdBanner.loadAd(adRequest);
            mAdBanner.setAdListener(new BannerAdListener(this));
        }

        // Created even with ads off so onBackPressed can always test it; it gets an ad unit and a
        // load only when ads are on.
        interstitialAd = new InterstitialAd(this);
        if (settings.isShowAd() && settings.isAdEnabled()) {
            interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_unit_id));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            // Routes the toolbar Up item through onBackPressed so it also passes the interstitial.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before navigating so a later resume does not go back a second time.
        if (pendingFinish) {
            pendingFinish = false;
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
