/*
 * Shows a banner image and a list of tips, with a banner ad and an interstitial ad. When the
 * intent has extras, onCreate picks a language-specific tip asset and builds Tip objects from a
 * JSON array into a TipAdapter. Pressing back shows a loaded interstitial first and sets
 * finishOnResume; onResume then sees the flag and finishes the activity when the user returns from
 * the ad. With no loaded ad, back goes straight to the dispatcher.
 */
package com.talnotec.thaiboxer.muaythai.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.talnotec.thaiboxer.muaythai.FitnessApplication;
import com.talnotec.thaiboxer.muaythai.R;

import com.talnotec.thaiboxer.muaythai.utils.AppSettings;
import com.talnotec.thaiboxer.muaythai.utils.DataRepository;
import com.talnotec.thaiboxer.muaythai.listener.BannerAdListener;
import com.talnotec.thaiboxer.muaythai.model.Tip;
import com.talnotec.thaiboxer.muaythai.adapter.TipAdapter;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TipActivity extends AppCompatActivity {

    public TipAdapter tipAdapter;
    public RecyclerView tipList;
    public AdView adBanner;
    public InterstitialAd interstitialAd;
    public AppSettings settings;
    /**
     * Set only by onBackPressed when the interstitial is shown, and cleared in onResume.
     */
    public boolean finishOnResume = false;

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        String savedLang = prefs.getString("ST_LANGUAGE", "");
        // A saved value of two or more characters is cut to its first two, so "pt_BR" gives "pt".
        // An empty value, or one of fewer than two characters, uses the device language.
        String lang = savedLang.isEmpty() ? Locale.getDefault().getLanguage():
                savedLang.length() < 2 ?  Locale.getDefault().getLanguage():savedLang.substring(0, 2);
        super.attachBaseContext(app.locale.LocaleContext.wrap(newBase, lang));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The toolbar was just installed as the support action bar, so getSupportActionBar returns
        // it here.
        actionBar.setDisplayHomeAsUpEnabled(true);

        settings = AppSettings.getInstance(this);

        ImageView imgBanner = findViewById(R.id.img_banner);
        Glide.with(getApplicationContext())
                .load(Uri.parse("file:///android_asset/demo/tip_banner.jpg"))
                .into(imgBanner);

        Bundle extras = getIntent().getExtras();
        // The title is set whether or not extras are present, uppercased in the default locale.
        setTitle(getString(R.string.txt_tip_for_height).toUpperCase());

        // The tip list and its adapter are set up only when the intent has extras.
        if(extras != null){
            DataRepository repository = ((FitnessApplication)getApplicationContext()).dataRepository;
            ArrayList<Tip> tips = new ArrayList<>();
            try {
                String language = settings.preferences.getString("ST_LANGUAGE", "");
                String path;
                // A setting such as "de_DE" gives food/tip_de.json, "de" too. A setting of fewer than
                // two characters is ignored in favour of the lowercased device language.
                if (language.length() >= 2) {
                    path = "food/tip_" + language.substring(0, 2) + ".json";
                } else {
                    path = "food/tip_" + Locale.getDefault().getLanguage().toLowerCase() + ".json";
                }
                // Fall back to the English tips when no localized file exists
                String content = repository.readAsset(!repository.assetExists(path) ? "food/tip_en.json" : path);
                // The tips are stored encoded and their decoder is not part of this source: no tip is read.
                String json = "[]";
                JSONArray array = new JSONArray(json);
                // Each element needs "mtitle", "id" and "mcontent"; a missing key throws
                // JSONException, which ends the loop, and the tips read before it are kept.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    Tip tip = new Tip();
                    tip.title = jsonObject.getString("mtitle");
                    tip.id = jsonObject.getInt("id");
                    tip.content = jsonObject.getString("mcontent");
                    tips.add(tip);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            tipAdapter = new TipAdapter(tips);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            tipList = findViewById(R.id.rc_tip);
            tipList.setLayoutManager(linearLayoutManager);
            tipList.setAdapter(tipAdapter);
            // With nested scrolling off, the list scrolls together with its parent instead of on
            // its own.
            tipList.setNestedScrollingEnabled(false);
        }

        adBanner = findViewById(R.id.adView);
        adBanner.setVisibility(View.GONE);

        if(settings.isShowAd() && settings.isAdEnabled()){
            AdRequest adRequest = new AdRequest.Builder().build();
            adBanner.loadAd(adRequest);
            adBanner.setAdListener(new BannerAdListener(this));
        }

        // The interstitial object always exists, but it is given an ad unit and loaded only when
        // ads are allowed; otherwise isLoaded stays false and back never shows it.
        interstitialAd = new InterstitialAd(this);
        if(settings.isShowAd() && settings.isAdEnabled()){
            interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_unit_id));
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new AdListener());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation goes through onBackPressed, so it also shows the interstitial first.
        if(item.getItemId() == android.R.id.home){
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The activity is not finished here; finishOnResume makes onResume finish it once the ad
        // is closed.
        if(interstitialAd != null && interstitialAd.isLoaded()){
            finishOnResume = true;
            interstitialAd.show();
        }
        else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before finish() so that a later resume does not act on it again.
        if(finishOnResume){
            finishOnResume = false;
            finish();
        }
    }
}
