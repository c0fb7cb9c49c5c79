package com.talnotec.thaiboxer.muaythai.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.RemoteException;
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
import e.d.b.a.a.l.j;
import e.d.b.a.g.a.c30;
import e.d.b.a.g.a.eb0;
import e.d.b.a.g.a.g20;
import e.d.b.a.g.a.m30;
import e.d.b.a.g.a.o80;
import e.d.b.a.g.a.r20;
import e.d.b.a.g.a.w20;
import e.d.b.a.g.a.wg0;
import e.d.b.a.g.a.xa0;

import java.util.Locale;

@SuppressLint("NonConstantResourceId")
public class ExerciseDetailActivity extends AppCompatActivity {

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

    public ExerciseObject exercise;
    public ExercisePagerAdapter pagerAdapter;
    public AppSettings adSettings;
    public Boolean finishAfterAd = false;
    public InterstitialAd interstitialAd;
    public j nativeAd;

    /**
     * Applies the stored "ST_LANGUAGE" preference to the base context before the activity uses any
     * resources.
     */
    @Override
    public void attachBaseContext(Context context){
        String lang = PreferenceManager.getDefaultSharedPreferences(context).getString("ST_LANGUAGE", "");
        // Only a stored value of two or more characters is used; otherwise the device language
        if (!lang.isEmpty() && lang.length() >= 2)
            lang = lang.substring(0, 2);
        else
            lang = Locale.getDefault().getLanguage();
        context = app.locale.LocaleContext.wrap(context, lang);
        super.attachBaseContext(context);
    }


    /**
     * Copies the base context's configuration, including the language set in attachBaseContext,
     * into the override and keeps only the override's own uiMode. A null override is passed on
     * unchanged.
     */
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            // uiMode is read first because setTo overwrites it.
            final int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * Without intent extras the screen stays empty and no ads load. Any exception while filling it
     * is only logged, and the remaining steps are skipped.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_detail);
        // Binding must come before any @BindView field is touched below.
        ButterKnife.bind(this, getWindow().getDecorView());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        adSettings = AppSettings.getInstance(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            try {
                exercise = bundle.getParcelable("ExerciseObject");
                mExerciseName.setText(exercise.name);
                setTitle(exercise.name);
                mExerciseDescription.setText(exercise.description);
                mFocus.setText(exercise.focus);
                mGroup.setText(exercise.group);
                mLevel.setText("Level " + exercise.level);
                mType.setVisibility(View.GONE);
                // Ads are loaded only on this path, so interstitialAd stays null when there are no
                // extras.
                loadInterstitialAd();
                loadNativeAd();
                pagerAdapter = new ExercisePagerAdapter(getSupportFragmentManager(), exercise.animation, exercise.video);
                mViewPager.setAdapter(pagerAdapter);
                // The tabs take their pages from the pager, so this must follow setAdapter.
                mTabLayout.setupWithViewPager(mViewPager);
                mViewPager.addOnPageChangeListener(new ExercisePageChangeListener(this));
            }
            catch (Exception e) { e.printStackTrace();}
        }
    }

    /**
     * Runs only when ads are both enabled and allowed. Each listener or option registration logs
     * its RemoteException and does not stop the later steps.
     */
    public void loadNativeAd() {
        if (adSettings.isAdEnabled()) {
            if (adSettings.isShowAd()) {
                String ad_id = getString(R.string.ad_native_unit_id);

                e.d.b.a.a.n.a.i(this, "context cannot be null");
                r20 clientFactory = c30.i.b;
                wg0 adapterCreator = new wg0();
                m30 adLoaderBuilder = (m30) new w20(clientFactory, this, ad_id, adapterCreator).b(this, false);

                j.a listNative = new j.a() {
                    @Override
                    public void a(j nativeAdd) {
                        // The previous native ad is released before it is replaced, so only one is
                        // held at a time.
                        if (nativeAd != null) {
                            nativeAd.a();
                        }
                        nativeAd = nativeAdd;
                        frameNativeAds = findViewById(R.id.fl_adplaceholder);
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                                .inflate(R.layout.ad_unified, null);

                        populateUnifiedNativeAdView(nativeAd, adView);
                        frameNativeAds.removeAllViews();
                        frameNativeAds.addView(adView);
                    }
                };
                try {
                    adLoaderBuilder.Q2(new eb0(listNative));
                } catch (RemoteException ex) {
                    e.d.b.a.a.n.a.j1("Failed to add google native ad listener", ex);
                }
                e.d.b.a.a.j.a builder = new e.d.b.a.a.j.a();
                builder.a = true;
                e.d.b.a.a.j adOptions = new e.d.b.a.a.j(builder, null);
                e.d.b.a.a.l.c_2.a optionsBuilder = new e.d.b.a.a.l.c_2.a();
                optionsBuilder.d = adOptions;
                e.d.b.a.a.l.c_2 nativeAdOptions = optionsBuilder.a();
                try {
                    adLoaderBuilder.v1(new o80(nativeAdOptions));
                } catch (RemoteException ex) {
                    e.d.b.a.a.n.a.j1("Failed to specify native ad options", ex);
                }
                e.d.b.a.a.a adListener =  new e.d.b.a.a.a() {
                    @Override
                    public void c(int errorCode) {
                        Log.d("HAHA", "Load ads native fail");
                    }
                };
                try {
                    adLoaderBuilder.Y3(new g20(adListener));
                } catch (RemoteException ex) {
                    e.d.b.a.a.n.a.j1("Failed to set AdListener.", ex);
                }

                e.d.b.a.a.b_2 adLoader = null;
                try {
                    adLoader = new e.d.b.a.a.b_2(this, adLoaderBuilder.k3());
                } catch (RemoteException ex) {
                    e.d.b.a.a.n.a.h1("Failed to build AdLoader.", ex);
                }
                adLoader.a(new AdRequest.Builder().build());
            }
        }
    }
    /**
     * The asset views are registered before they are filled, and setNativeAd comes last, after
     * every view is set. A missing body or call-to-action becomes INVISIBLE and keeps its space;
     * the other missing assets become GONE.
     */
    private void populateUnifiedNativeAdView(j nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        ((TextView)adView.getHeadlineView()).setText(nativeAd.e());
        if (nativeAd.c() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }
        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());
        }
        if (((xa0) nativeAd).c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(((xa0) nativeAd).c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.f() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.GONE);
            ((TextView) adView.getPriceView()).setText(nativeAd.f());
        }
        if (nativeAd.h() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.h());
        }
        if (nativeAd.g() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.g().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }




    /**
     * The interstitial is created and given its unit id even when ads are off, so the readiness
     * check in onBackPressed still has an object. It only loads when ads are enabled and allowed.
     */
    public void loadInterstitialAd(){
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_unit_id));
        if (adSettings.isAdEnabled()){
            if (adSettings.isShowAd()){
                interstitialAd.loadAd(new AdRequest.Builder().build());
                // The listener loads a fresh ad when its callback fires, so another can be ready
                // for a later show.
                interstitialAd.setAdListener(new e.d.b.a.a.a() {
                    @Override
                    public void b() {
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });
            }
        }
    }

    /**
     * Releases the native ad held by this screen.
     */
    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            nativeAd.a();
        }
        super.onDestroy();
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
     * When an ad is ready, finishing is deferred: the ad is shown, and onResume completes the exit
     * once the activity returns.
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
            // Cleared first so a later resume does not repeat the exit.
            finishAfterAd = false;
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
