/*
 * Hosts the drawer navigation and handles what its fragments report: plan selection, settings
 * changes, language changes and Google Fit sync, plus billing callbacks. A plan tap stores the
 * plan in selectedPlan. If an interstitial ad is loaded, pendingNavigation is set to 1, the ad is
 * shown, and onResume opens the plan screen when the activity comes back; otherwise openPlanScreen
 * runs at once. onCreate must run first, because it sets prefs, which many handlers read. It also
 * starts billing and ad loading, and on the first create it starts a background check of the store
 * page for a newer version. A back press may show a rate dialog instead of going back.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.preference.SwitchPreference;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.Navigation;
import androidx.customview.widget.Openable;
import androidx.navigation.ui.DestinationMatcher;
import androidx.navigation.NavDestination;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.preference.PreferenceManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.material.navigation.NavigationView;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.PremiumActivity;
import com.talnotec.thaiboxer.muaythai.activity.PreviewActivity;
import com.talnotec.thaiboxer.muaythai.activity.SplashActivity;
import com.talnotec.thaiboxer.muaythai.activity.WeekActivity;
import com.talnotec.thaiboxer.muaythai.activity.ui.home.HomeFragment;
import com.talnotec.thaiboxer.muaythai.activity.ui.settings.SettingFragment;


import app.boxing.muaythai.core.billing.BillingManager;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;
import com.talnotec.thaiboxer.muaythai.model.PlanInfo;
import app.boxing.muaythai.core.dialog.RateDialog;

import in.LunaDev.Vennela;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Locale;
import java.util.Set;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.helper.HttpConnection;
import org.jsoup.helper.Validate;
import org.jsoup.nodes.Element;

public class FitnessActivity extends AppCompatActivity
        implements HomeFragment.OnHomeFragmentInteractionListener,
        SettingFragment.SettingsListener, BillingManager.BillingListener {

    /**
     * Static, so it survives activity recreation within the same process; onCreate clears it the
     * first time it reads it.
     */
    public static boolean sFirstCreate = true;
    public AppBarConfiguration appBarConfiguration;
    /**
     * Plan chosen on the home screen; openPlanScreen reads it, possibly after an ad has been
     * shown.
     */
    public PlanInfo selectedPlan;
    public BillingManager billingManager;
    public InterstitialAd interstitialAd;
    /**
     * 0 means nothing is pending, 1 means a plan screen is waiting for the interstitial to close
     * (handled in onResume), and 2 is written whenever openPlanScreen runs.
     */
    public int pendingNavigation;
    public AppSettings prefs;

    public void onSettingChanged() {
    }

    @Override
    public void onRateRequested() {
        new RateDialog().show(getSupportFragmentManager(), "rate");
    }

    public void onSettingClosed() {
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // A null configuration is passed on unchanged.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            // So, we take the context's configuration and keep the uiMode value of the input parameter.
            // NOW the UI Night Flag is preserved even if we change the language
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context base) {
        // Only a stored value of two or more characters is used, cut to two: "en_US" gives "en".
        // An empty or one-character value falls back to the device language.
        String lang = PreferenceManager.getDefaultSharedPreferences(base).getString("ST_LANGUAGE", "");
        if (!lang.isEmpty() && lang.length() >= 2)
            lang = lang.substring(0, 2);
        else
            lang = Locale.getDefault().getLanguage();
        // Runs before onCreate, so prefs is not yet set, and the language is read directly from
        // the base context's default preferences.
        super.attachBaseContext(app.locale.LocaleContext.wrap(base, lang));
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        AppBarConfiguration configuration = this.appBarConfiguration;
        Openable openable = configuration.getOpenableLayout();
        NavDestination currentDestination = navController.getCurrentDestination();
        Set<Integer> topLevelDestinations = configuration.getTopLevelDestinations();
        boolean navigatedUp;
        // On a top-level destination with a drawer, Up opens the drawer instead of navigating;
        // elsewhere it pops the back stack, and if neither handles it, the superclass decides.
        if (openable != null && currentDestination != null && DestinationMatcher.matchDestinations(currentDestination, topLevelDestinations)) {
            openable.open();
            navigatedUp = true;
        } else {
            navigatedUp = navController.navigateUp();
        }
        return navigatedUp || super.onSupportNavigateUp();
    }

    public final void onGoogleFitConnected() {
        Toast.makeText(this, "Connected to Google Fit successfully!", Toast.LENGTH_SHORT).show();
        // The flag is stored first, so it holds even when the settings screen is not shown.
        prefs.setSyncGoogleFit(true);
        // The switch is updated only while the settings fragment is the screen shown.
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        if (shown instanceof SettingFragment) {
            SwitchPreference syncGoogleFit = (SwitchPreference) ((SettingFragment) shown).findPreference("SYNC_GOOGLE_FIT");
            syncGoogleFit.setChecked(true);
        }
    }

    public void openPlanScreen() {

        // Written before the null and type checks, so every call moves the state past 1 and
        // onResume will not open the plan again.
        pendingNavigation = 2;

        if (null == selectedPlan)
            return;

        Intent intent;
        Bundle bundle;
        // Type 1 opens the week view with the plan, type 2 opens the preview at day 0, and any
        // other type returns without starting anything.
        switch (selectedPlan.type) {
            case 1:
                intent = new Intent(this, WeekActivity.class);
                bundle = new Bundle();
                bundle.putParcelable("PLAN", selectedPlan);
                break;

            case 2:
                intent = new Intent(this, PreviewActivity.class);
                bundle = new Bundle();
                bundle.putParcelable("PLAN", selectedPlan);
                bundle.putInt("DAY_NUMBER", 0);
                break;

            default:
                return;
        }

        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onLanguageChanged() {
        Intent intent = new Intent(this, SplashActivity.class);
        // A fresh task started from the splash screen recreates every activity, so each one goes
        // through attachBaseContext with the new language.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void acknowledgedPurchasePremium(boolean acknowledged) {
        Log.d("HAHA", "acknowledgedPurchasePremium " + acknowledged);
        // The acknowledgement result, true or false, becomes the stored premium flag.
        prefs.setPremium(acknowledged);
    }

    /**
     * Result of the Google Fit permission request (request code 888).
     * If it was not granted, the sync setting is switched off again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // 888 is the request code passed to GoogleSignIn.requestPermissions in
        // onGoogleFitSyncChanged.
        if (requestCode == 888) {
            if (resultCode == RESULT_OK)
                onGoogleFitConnected();
            else {
                prefs.setSyncGoogleFit(false);
                Fragment shown = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
                if (shown instanceof SettingFragment) {
                    SwitchPreference syncGoogleFit = (SwitchPreference) ((SettingFragment) shown).findPreference("SYNC_GOOGLE_FIT");
                    syncGoogleFit.setChecked(false);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        boolean show = false;
        // Example: on the third open, with no IS_RATED entry and showRate still on, the dialog
        // opens and showRate is cleared, so the next back press goes back. The second branch is
        // reached only when the first one fails while showRate is on, so at an open count of
        // exactly 20 it fires when IS_RATED is true.
        if (prefs.getOpenCount() >= 2 && !prefs.preferences.getBoolean("IS_RATED", false) && prefs.isShowRate()) {
            prefs.setShowRate(false);
            show = true;
        } else if (prefs.getOpenCount() == 20 && prefs.isShowRate()) {
            prefs.setShowRate(false);
            show = true;
        }

        // Showing the dialog uses up this back press; otherwise the dispatcher performs the normal
        // back action.
        if (show)
            new RateDialog().show(getSupportFragmentManager(), "Rate");
        else
            getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Vennela.Luna(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fitness);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        AppBarConfiguration.Builder builder = new AppBarConfiguration.Builder(R.id.nav_home, R.id.nav_setting, R.id.nav_reminder, R.id.nav_history, R.id.nav_report);
        // This drawer, set as the openable layout, is what onSupportNavigateUp opens on top-level
        // screens.
        builder.setOpenableLayout(drawer);
        appBarConfiguration = builder.build();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);

        // Drawer menu items navigate through the same controller by their ids.
        NavigationUI.setupWithNavController(navigationView, navController);

        pendingNavigation = 0;
        prefs = AppSettings.getInstance(this);
        // OPEN_COUNT goes up by one on every onCreate, recreations included. commit writes
        // synchronously, so onBackPressed reads the current count.
        prefs.editor.putInt("OPEN_COUNT", (prefs.getOpenCount() + 1));
        prefs.editor.commit();

        // check the store for a newer version once per process
        if (sFirstCreate) {
            sFirstCreate = false;
            if (this.versionCheckTask != null && versionCheckTask.getStatus() == AsyncTask.Status.RUNNING) {
                this.versionCheckTask.cancel(true);
                this.versionCheckTask = null;
            }
            this.versionCheckTask = new VersionCheckTask();
            this.versionCheckTask.execute();
        }

        // The ads SDK is initialised only while ads are both wanted and enabled.
        if (prefs.isShowAd() && prefs.isAdEnabled())
            MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        loadInterstitialAd();

        // init play billing
        boolean listenPurchase = !prefs.isShowAd();
        // The third argument is true exactly when ads are already turned off.
        billingManager = new BillingManager(this, this, listenPurchase);
        billingManager.startSetup();

        loadInterstitialAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // The null check keeps the remove-ads item hidden whenever prefs is not set.
        if (prefs != null && prefs.isShowAd())
            menu.findItem(R.id.action_remove_ads).setVisible(true);
        else
            menu.findItem(R.id.action_remove_ads).setVisible(false);
        return true;
    }

    @Override
    public void onDestroy() {
        // Cancelling a check that is still running keeps its onPostExecute from showing a dialog
        // on a destroyed activity.
        if (this.versionCheckTask != null && versionCheckTask.getStatus() == AsyncTask.Status.RUNNING) {
            this.versionCheckTask.cancel(true);
            this.versionCheckTask = null;
        }
        // Billing is torn down only when its client reports that it is ready.
        if (billingManager.isReady())
            billingManager.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        if (id == R.id.action_remove_ads) {

            // The product id is fixed; if billing is not ready, the user sees a toast and no
            // purchase starts.
            if (billingManager.isReady())
                billingManager.purchase("hazard.remove.ads");
            else Toast.makeText(this, "BillingClient not ready!", Toast.LENGTH_SHORT).show();
        }

        if (id == R.id.action_premium)
            startActivity(new Intent(this, PremiumActivity.class));

        // Every item, handled here or not, is also passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A check still running when the activity pauses is dropped. Since sFirstCreate is already
        // false, it is not started again in this process.
        if (this.versionCheckTask != null && versionCheckTask.getStatus() == AsyncTask.Status.RUNNING) {
            this.versionCheckTask.cancel(true);
            this.versionCheckTask = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Showing the interstitial pauses this activity, and returning from the ad resumes it
        // here, where the stored plan then opens. Resetting to 0 first keeps a later resume from
        // opening the plan again.
        if (pendingNavigation == 1) {
            pendingNavigation = 0;
            openPlanScreen();
        }
    }

    @Override
    public void onPlanSelected(PlanInfo planInfo) {

        selectedPlan = planInfo;

        // If ads are off or no ad is loaded, the plan opens at once.
        if (prefs.isShowAd() && interstitialAd != null && interstitialAd.isLoaded()) {
            pendingNavigation = 1;
            interstitialAd.show();
            return;
        }
        openPlanScreen();
    }

    @Override
    public void acknowledgedPurchaseRemoveAd(boolean acknowledged) {
        Log.d("HAHA", "acknowledgedPurchaseRemoveAd " + acknowledged);
        // An acknowledged remove-ads purchase turns ads off; false turns them back on.
        prefs.setShowAd(!acknowledged);
    }


    @Override
    public void onGoogleFitSyncChanged() {

        if (prefs.isSyncGoogleFit()) {
            // Asks for write (1) and read (0) access to activity segments and write access to
            // calories expended, using the FitnessOptions access constants.
            FitnessOptions.Builder builder = FitnessOptions.builder();
            DataType dataType = DataType.TYPE_ACTIVITY_SEGMENT;
            builder.addDataType(dataType, 1);
            builder.addDataType(dataType, 0);
            builder.addDataType(DataType.TYPE_CALORIES_EXPENDED, 1);
            FitnessOptions fitnessOptions = builder.build();

            if (!GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(this), fitnessOptions)) {
                // The flag stays cleared until permission comes back; if it is granted,
                // onActivityResult with code 888 sets it again through onGoogleFitConnected.
                prefs.setSyncGoogleFit(false);
                GoogleSignIn.requestPermissions(
                        this,
                        888, GoogleSignIn.getLastSignedInAccount(this), fitnessOptions);
            } else onGoogleFitConnected();

        } else
            Toast.makeText(this, "Disconnected to Google Fit successfully!", Toast.LENGTH_SHORT).show();
    }

    public void loadInterstitialAd() {
        // A new ad object is made on every call, but it is loaded only while ads are wanted and
        // enabled, so otherwise onPlanSelected sees isLoaded as false.
        interstitialAd = new InterstitialAd(this);
        if (prefs.isShowAd() && prefs.isAdEnabled()) {
            interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_unit_id));
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(
                    new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // Loading the next ad as soon as one is closed keeps an ad ready for
                            // the next plan tap.
                            FitnessActivity.this.interstitialAd.loadAd(new AdRequest.Builder().build());
                        }
                    }
            );
        }
    }

    /**
     * Reads the version shown on the app's store page on a background thread. Then, on the main
     * thread, it offers an update when that text sorts after the installed version name.
     */
    public class VersionCheckTask extends AsyncTask<Void, Void, String> {
        @Override
        public String doInBackground(Void... params) {

            String version = null;
            try {
                // The base store URL can be replaced through the store.page.url system property;
                // the package name is appended, and the page is requested with hl=it.
                String url = System.getProperty("store.page.url", "https://play.google.com/store/apps/details?id=") + FitnessActivity.this.getPackageName() + "&hl=it";
                HttpConnection connection = (HttpConnection) Jsoup.connect(url);
                connection.timeout(30000);
                Validate.notNull("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6",
                        "User agent must not be null");
                connection.header("User-Agent",
                        "Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6");
                Validate.notNull("http://www.google.com", "Referrer must not be null");
                connection.header("Referer", "http://www.google.com");
                connection.method(Connection.Method.GET);
                Connection.Response response = connection.execute();
                // The version is the own text of the eighth match (index 7) of the selector. If
                // there are fewer matches, get throws, and the catch turns that into a null
                // result.
                Element element = response.parse().select(".hAyfc .htlgb").get(7);
                if (element != null) {
                    version = element.ownText();
                }
            } catch (Exception ex) {
            }
            // Null means the page could not be fetched or parsed, and onPostExecute then shows
            // nothing.
            return version;
        }

        @Override
        public void onPostExecute(String version) {
            super.onPostExecute(version);
            if (version != null && !version.isEmpty()) {
                try {
                    // String.compareTo compares the two strings character by character: store
                    // "2.1" against installed "2.0" gives a positive result and the dialog
                    // appears, while equal strings give 0 and nothing is shown.
                    if (version.compareTo(getAppVersionName(FitnessActivity.this)) > 0) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(FitnessActivity.this);
                        builder.setTitle("Update New Version!");
                        builder.setNegativeButton(getString(android.R.string.cancel), null);
                        builder.setPositiveButton(getString(android.R.string.ok), new UpdateClickListener(FitnessActivity.this));
                        builder.show();
                    }
                } catch (Exception ex) {
                }
            }

            // Logged for every result, null included.
            Log.d("HAHA", "Current version " + getAppVersionName(FitnessActivity.this) + "play store version " + version);
        }
    }

    /**
     * Set on the first create in the process; onPause and onDestroy cancel and clear it while it
     * is running.
     */
    public VersionCheckTask versionCheckTask;

    /**
     * Returns the installed version name, or "1.0" when the package cannot be found.
     */
    public static String getAppVersionName(FitnessActivity activity) {
        String result;
        try {
            result = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
            result = "1.0";
        }
        return result;
    }
}
