/*
 * Shows one exercise that arrives as a parcelable extra, fills its text views, and sets up a
 * tabbed pager for its animation and video. Native and interstitial ads load when AppSettings
 * allows them. The language is chosen in attachBaseContext before the activity is created, and
 * applyOverrideConfiguration keeps that base configuration. Back navigation first shows a loaded
 * interstitial and sets finishAfterAd. When the activity resumes after the ad closes, onResume
 * performs the back press. The current native ad is destroyed when a new one replaces it and again
 * in onDestroy.
 */
package com.talnotec.thaiboxer.muaythai.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import androidx.preference.PreferenceManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.tabs.TabLayout;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.listener.ExercisePageChangeListener;
import com.talnotec.thaiboxer.muaythai.activity.exercise.ExerciseObject;
import com.talnotec.thaiboxer.muaythai.ui.adapter.ExercisePagerAdapter;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.VideoOptions;

import java.util.Locale;

@SuppressLint("NonConstantResourceId")
public class ExerciseDetailActivity extends AppCompatActivity {

    /**
     * The bound fields are filled by ButterKnife.bind in onCreate and are null before it.
     */
    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;
    @BindView(R.id.fl_adplaceholder)
    public FrameLayout frameNativeAds;
    @BindView(R.id.txt_my_workout_name)
    public TextView mExerciseName;
    @BindView(R.id.txt_exercise_description)
    public TextView mExerciseDescription;
    @BindView(R.id.txt_focus)
    public TextView mFocus;
    @BindView(R.id.txt_group)
    public TextView mGroup;
    @BindView(R.id.txt_level)
    public TextView mLevel;
    @BindView(R.id.txt_type)
    public TextView mType;

    /**
     * Stays null when the intent has no extras or no "ExerciseObject" parcel.
     */
    public ExerciseObject exercise;
    public ExercisePagerAdapter pagerAdapter;
    public AppSettings adSettings;
    /**
     * Set just before the interstitial is shown and cleared in onResume, which then completes the
     * pending back press.
     */
    public Boolean finishAfterAd = false;
    /**
     * Created on every loadInterstitialAd call, even with ads off; it is then never loaded, so
     * isLoaded stays false and back works normally.
     */
    public InterstitialAd interstitialAd;
    public UnifiedNativeAd nativeAd;

    @Override
    public void attachBaseContext(Context context){
        // An empty default means that, with no stored language, the device language is used.
        String lang = PreferenceManager.getDefaultSharedPreferences(context).getString("ST_LANGUAGE", "");
        // Only a stored value of two or more characters is used; otherwise the device language
        if (!lang.isEmpty() && lang.length() >= 2)
            lang = lang.substring(0, 2);
        else
            lang = Locale.getDefault().getLanguage();
        // The wrapped context is handed to super in place of the original, so this activity's
        // resources come from it.
        context = app.locale.LocaleContext.wrap(context, lang);
        super.attachBaseContext(context);
    }


    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Overwrites every override field with the base context's configuration except uiMode. The
        // override therefore cannot undo what attachBaseContext set up, while the day/night mode
        // still passes through.
        if (overrideConfiguration != null) {
            final int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_detail);
        // Must follow setContentView, since the generated binding requires every bound view to
        // exist in the inflated layout.
        ButterKnife.bind(this, getWindow().getDecorView());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar is non-null here because the toolbar was installed on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        adSettings = AppSettings.getInstance(this);
        // Without extras the screen keeps its layout defaults, and no ads or pager are set up.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            // Any failure stops the remaining steps. For example, a missing parcel leaves exercise
            // null, so the first setText throws and neither the ads nor the pager are set up.
            try {
                exercise = bundle.getParcelable("ExerciseObject");
                mExerciseName.setText(exercise.name);
                setTitle(exercise.name);
                mExerciseDescription.setText(exercise.description);
                mFocus.setText(exercise.focus);
                mGroup.setText(exercise.group);
                // A level of 3 shows as "Level 3".
                mLevel.setText("Level " + exercise.level);
                mType.setVisibility(View.GONE);
                loadInterstitialAd();
                loadNativeAd();
                // The pager gets the exercise's animation and video, and the tab layout takes its
                // tabs from this adapter.
                pagerAdapter = new ExercisePagerAdapter(getSupportFragmentManager(), exercise.animation, exercise.video);
                mViewPager.setAdapter(pagerAdapter);
                mTabLayout.setupWithViewPager(mViewPager);
                mViewPager.addOnPageChangeListener(new ExercisePageChangeListener(this));
            }
            catch (Exception e) { e.printStackTrace();}
        }
    }

    /**
     * Loads only when both isAdEnabled and isShowAd are true; otherwise the placeholder frame
     * keeps its layout content.
     */
    public void loadNativeAd() {
        if (adSettings.isAdEnabled()) {
            if (adSettings.isShowAd()) {
                String adUnitId = getString(R.string.ad_native_unit_id);

                AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, adUnitId);

                UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd loadedAd) {
                        // Releases the previous native ad before its reference is replaced.
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        nativeAd = loadedAd;
                        frameNativeAds = findViewById(R.id.fl_adplaceholder);
                        // Inflated without a parent because it is added to the frame right after
                        // being filled.
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                                .inflate(R.layout.ad_unified, null);

                        populateUnifiedNativeAdView(nativeAd, adView);
                        // Clears the frame first so only the newest ad view is shown.
                        frameNativeAds.removeAllViews();
                        frameNativeAds.addView(adView);
                    }
                };
                adLoaderBuilder.forUnifiedNativeAd(nativeAdListener);
                VideoOptions.Builder builder = new VideoOptions.Builder();
                // Video in native ads starts muted.
                builder.setStartMuted(true);
                VideoOptions adOptions = builder.build();
                NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
                optionsBuilder.setVideoOptions(adOptions);
                NativeAdOptions nativeAdOptions = optionsBuilder.build();
                adLoaderBuilder.withNativeAdOptions(nativeAdOptions);
                AdListener adListener =  new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.d("HAHA", "Load ads native fail");
                    }
                };
                adLoaderBuilder.withAdListener(adListener);

                AdLoader adLoader = adLoaderBuilder.build();
                adLoader.loadAd(new AdRequest.Builder().build());
            }
        }
    }
    /**
     * Registers each asset view on the ad view, then fills it from the ad. Body and call-to-action
     * are made INVISIBLE when absent, so they keep their space. Icon, store, star rating and
     * advertiser are made GONE when absent. The headline is set unconditionally.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.GONE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Comes after every asset view is registered and filled, so the ad view is tied to the ad
        // with its final contents.
        adView.setNativeAd(nativeAd);
    }




    /**
     * Sets the unit id every time but requests an ad only when both ad settings allow it.
     */
    public void loadInterstitialAd(){
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_unit_id));
        if (adSettings.isAdEnabled()){
            if (adSettings.isShowAd()){
                interstitialAd.loadAd(new AdRequest.Builder().build());
                // Reloads once the ad closes, so a later back press can show a fresh ad.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases the native ad held by the field; a load that has not yet returned is not
        // covered here.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow goes through onBackPressed, so it gets the same ad-before-leaving
        // behaviour.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // While the ad is showing, the activity stays open; finishAfterAd makes onResume finish
        // the back press once the ad is dismissed.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            finishAfterAd = true;
            interstitialAd.show();
        } else {
            // With no registered callbacks, the dispatcher falls back to the activity's default
            // back handling rather than this override, so there is no loop.
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reached when the user returns from the interstitial. The flag is cleared first so a
        // later resume does not navigate back again.
        if (finishAfterAd) {
            finishAfterAd = false;
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
