/*
 * Hosts the app's main screen: a navigation drawer, a plan list fragment and a settings fragment,
 * plus ads, in-app purchases, a Google Fit toggle and a store version check. A plan picked in the
 * list goes through onPlanSelected, which may first show an interstitial ad; openSelectedPlan then
 * starts the matching activity. The pendingAction field carries state across these steps: 1 means
 * a plan should open on the next resume, and 2 means plan stats should refresh on the next resume.
 * Settings state is read from and written to the shared AppSettings instance, which onCreate must
 * set before other callbacks use it.
 */
package com.talnotec.thaiboxer.muaythai;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.material.navigation.NavigationView;
import com.talnotec.thaiboxer.muaythai.activity.PremiumActivity;
import com.talnotec.thaiboxer.muaythai.activity.PreviewActivity;
import com.talnotec.thaiboxer.muaythai.activity.SplashActivity;
import com.talnotec.thaiboxer.muaythai.activity.WeekActivity;
import com.talnotec.thaiboxer.muaythai.fragment.PlanFragment;
import com.talnotec.thaiboxer.muaythai.model.PlanInfo;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import app.boxing.muaythai.core.billing.BillingManager;
import app.boxing.muaythai.core.dialog.InfoDialog;
import app.boxing.muaythai.core.dialog.RateDialog;
import app.boxing.muaythai.core.setting.SettingsFragment;

import java.util.Locale;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, PlanFragment.OnPlanFragmentInteractionListener,
        SettingsFragment.SettingsListener, BillingManager.BillingListener {

    /**
     * Static, so it outlives this activity instance: the version check runs only on the first
     * onCreate in the process, not on rotation or recreation.
     */
    public static boolean firstRun = true;
    public PlanInfo selectedPlan;
    public InterstitialAd interstitialAd;
    /**
     * Static flag read by onBackPressed. While false, a back press reloads the plan list instead
     * of running the exit checks.
     */
    public static boolean exitPending;
    /**
     * 0 means nothing is pending; 1 and 2 are set by onPlanSelected and openSelectedPlan and are
     * consumed by onResume.
     */
    public int pendingAction;
    /**
     * Counts only the back presses that reload the plan list. It is used to show the interstitial
     * on every second such press.
     */
    public int backPressCount = 0;

    public BillingManager billingManager;
    public MainActivity.VersionCheckTask versionTask;
    public AppSettings prefs;

    @Override
    public void attachBaseContext(Context base) {
        // The stored language is used only when it has two or more characters, cut to its first
        // two (e.g. "pt_BR" becomes "pt"); an empty or shorter value falls back to the device
        // language.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(base);
        String code = prefs.getString("ST_LANGUAGE", "");
        if (!code.isEmpty() && code.length() >= 2)
            code = code.substring(0, 2);
        else
            code = Locale.getDefault().getLanguage();

        super.attachBaseContext(app.locale.LocaleContext.wrap(base, code));
    }


    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            // Keeps only the incoming uiMode and copies everything else from the base context,
            // whose configuration carries the locale applied in attachBaseContext. This way the
            // override does not reset the chosen language.
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setItemIconTintList(null);

        pendingAction = 0;
        prefs = AppSettings.getInstance(this);

        // Add open count
        prefs.editor.putInt("OPEN_COUNT", prefs.getOpenCount() + 1);
        // commit writes synchronously, so the new count is already stored before the back-press
        // rate checks read it. Recreating the activity also counts as an open.
        prefs.editor.commit();

        // Re-armed on every creation, so a back press on a fresh screen goes straight to the rate
        // and exit checks.
        exitPending = true;

        // Add main plan fragment
        PlanFragment mainFragment = new PlanFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_main_layout, mainFragment, "MAIN_FRAGMENT")
                .commit();

        // Once firstRun is cleared, a version task cancelled in onPause is not started again while
        // the process lives.
        if (firstRun) {
            firstRun = false;

            // Show update dialog if new version
            if (versionTask != null && versionTask.getStatus() == AsyncTask.Status.RUNNING) {
                versionTask.cancel(true);
                versionTask = null;
            }
            versionTask = new MainActivity.VersionCheckTask();
            versionTask.execute();
        }

        new InfoDialog();

        // Ads are set up only when both settings allow them. The interstitial object is still
        // created below, so later code can test isLoaded without a null check on the ad.
        if (prefs.isShowAd() && prefs.isAdEnabled()) {
            MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        }

        interstitialAd = new InterstitialAd(this);
        if (prefs.isShowAd() && prefs.isAdEnabled()) {
            interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_unit_id));
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // This is the second half of onPlanSelected's ad path: the plan opens after
                    // the ad is dismissed, and the next ad is requested right away so it can be
                    // shown on a later selection.
                    openSelectedPlan();
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
        }

        billingManager = new BillingManager(this, this, !prefs.isShowAd());
        billingManager.startSetup();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Pressing back while exitPending is false only reloads the plan list and re-arms the
        // flag. The interstitial shows on even counts if it is loaded, for example on the second
        // and fourth such press.
        if (!MainActivity.exitPending) {
            MainActivity.exitPending = true;
            backPressCount++;

            if (interstitialAd != null) {
                if (interstitialAd.isLoaded()) {
                    if (backPressCount % 2 == 0)
                        interstitialAd.show();
                }
            }

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_main_layout, new PlanFragment(), "MAIN_FRAGMENT")
                    .commit();
            return;
        }

        // The rate dialog replaces exiting once showRate is set: from the second open if the app
        // is not rated, or at exactly twenty opens regardless of IS_RATED. Clearing showRate first
        // keeps each prompt from repeating until that setting is turned on again.
        if (prefs.getOpenCount() >= 2) {
            if (!prefs.preferences.getBoolean("IS_RATED", false)) {
                if (prefs.isShowRate()) {
                    prefs.setShowRate(false);
                    new RateDialog().show(getSupportFragmentManager(), "Rate");
                    return;
                }
            }
        }

        if (prefs.getOpenCount() == 20) {
            if (prefs.isShowRate()) {
                prefs.setShowRate(false);
                new RateDialog().show(getSupportFragmentManager(), "Rate");
                return;
            }
        }

        // This is reached only when no rate dialog was shown. An open drawer is closed first, and
        // the activity finishes only when the drawer is already closed.
        if (drawer.isDrawerOpen(GravityCompat.START))
            drawer.closeDrawer(GravityCompat.START);
        else
            super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // The remove-ads item is visible only while ads are still shown, so it disappears once
        // acknowledgedPurchaseRemoveAd has turned ads off.
        if (prefs != null && prefs.isShowAd()) {
            MenuItem noAd = menu.findItem(R.id.action_remove_ads);
            noAd.setVisible(true);
        } else {
            MenuItem noAd = menu.findItem(R.id.action_remove_ads);
            noAd.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        if (id == R.id.action_remove_ads) {
            if (billingManager.isReady()) {
                // The purchase result arrives later through the BillingListener callbacks, not as
                // a return value here.
                billingManager.purchase("hazard.remove.ads");
            } else {
                Toast.makeText(this, "BillingClient not ready!", Toast.LENGTH_SHORT).show();
            }
        }

        if (id == R.id.action_premium) {
            Intent intent = new Intent(MainActivity.this, PremiumActivity.class);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling here means leaving the screen before the store page loads drops the update
        // prompt for this process.
        if (versionTask != null && versionTask.getStatus() == AsyncTask.Status.RUNNING) {
            versionTask.cancel(true);
            versionTask = null;
        }
    }

    @Override
    public void onDestroy() {
        if (versionTask != null && versionTask.getStatus() == AsyncTask.Status.RUNNING) {
            versionTask.cancel(true);
            versionTask = null;
        }

        // The billing client is released only if setup has finished.
        if (billingManager.isReady()) {
            billingManager.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Value 2 is left by openSelectedPlan, so returning from a plan screen refreshes the week
        // stats shown in the list. The check runs before the value-1 check, so a plan opened below
        // leaves 2 for the next resume.
        if (pendingAction == 2) {
            pendingAction = 0;
            // Update Current Week if have any data changes
            try {
                PlanFragment mainFragment = (PlanFragment) getSupportFragmentManager().findFragmentByTag("MAIN_FRAGMENT");
                if (mainFragment != null) {
                    mainFragment.updateStats();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Value 1 is set when an interstitial was shown for a plan selection. Resuming after the
        // ad then opens that plan.
        if (pendingAction == 1) {
            pendingAction = 0;
            openSelectedPlan();
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.m_premium_remove_ad) {
            if (billingManager.isReady()) {
                billingManager.purchase("hazard.remove.ads");
            } else {
                Toast.makeText(this, "BillingClient not ready!", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.m_premium_menu) {
            Intent intent = new Intent(MainActivity.this, PremiumActivity.class);
            startActivity(intent);
        } else if (id == R.id.m_setting) {
            SettingsFragment setting = new SettingsFragment();
            // The settings screen uses the framework fragment manager, not the support one, so the
            // SETTING_FRAGMENT lookups in onActivityResult and onFitConnected must use
            // getFragmentManager as well.
            getFragmentManager().beginTransaction()
                    .replace(R.id.content_main_layout, setting, "SETTING_FRAGMENT")
                    .commit();

            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
        }

        return true;
    }

    @Override
    public void onPlanSelected(PlanInfo plan) {
        selectedPlan = plan;
        // The ad path is taken only when ads are enabled and an ad has finished loading; otherwise
        // the plan opens right away. selectedPlan is stored first because the ad callbacks open it
        // later.
        if (prefs.isShowAd() && interstitialAd != null && interstitialAd.isLoaded()) {
            pendingAction = 1;
            interstitialAd.show();
        } else {
            openSelectedPlan();
        }
    }

    public void openSelectedPlan() {
        // Set before the checks, so even a null plan or an unknown type makes the next onResume
        // refresh stats.
        pendingAction = 2;
        if (selectedPlan == null)
            return;

        Intent intent = null;
        Bundle bundle = null;
        // Type 1 opens the week view. Type 2 opens the preview at day 0. Any other type returns
        // without starting anything.
        if (selectedPlan.type == 1) {
            intent = new Intent(this, WeekActivity.class);
            bundle = new Bundle();
            bundle.putParcelable("PLAN", selectedPlan);
        } else if (selectedPlan.type == 2) {
            intent = new Intent(this, PreviewActivity.class);
            bundle = new Bundle();
            bundle.putParcelable("PLAN", selectedPlan);
            bundle.putInt("DAY_NUMBER", 0);
        } else {
            return;
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onBillingReady() {
    }

    @Override
    public void onRateApp() {
        RateDialog fragment = new RateDialog();
        fragment.show(getSupportFragmentManager(), "rate");
    }

    @Override
    public void onBillingError() {
    }

    @Override
    public void acknowledgedPurchasePremium(boolean acknowledged) {
        Log.d("HAHA", "acknowledgedPurchasePremium " + acknowledged);
        prefs.setPremium(acknowledged);
    }

    @Override
    public void acknowledgedPurchaseRemoveAd(boolean acknowledged) {
        Log.d("HAHA", "acknowledgedPurchaseRemoveAd " + acknowledged);
        // An acknowledged remove-ads purchase turns ads off (showAd false); an unacknowledged one
        // turns them back on.
        prefs.setShowAd(!acknowledged);
    }

    @Override
    public void onRestartRequired() {
        Intent intent = new Intent(MainActivity.this, SplashActivity.class);
        // Clearing the task makes the splash screen the new root, so the app starts fresh, for
        // example after a language change.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onSyncGoogleFitChanged() {
        // Connect Google Fit service
        if (prefs.isSyncGoogleFit()) {
            FitnessOptions fitnessOptions = FitnessOptions.builder()
                    .addDataType(DataType.TYPE_STEP_COUNT_CUMULATIVE, 1)
                    .addDataType(DataType.TYPE_STEP_COUNT_CUMULATIVE, 0)
                    .addDataType(DataType.TYPE_HEART_RATE_BPM, 1)
                    .build();

            // While permission is being requested the flag stays false. It becomes true only when
            // onActivityResult receives request code 888 with RESULT_OK and calls onFitConnected.
            if (!GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(this), fitnessOptions)) {
                prefs.setSyncGoogleFit(false);
                GoogleSignIn.requestPermissions(
                        this, 888, GoogleSignIn.getLastSignedInAccount(this), fitnessOptions);
            } else {
                onFitConnected();
            }
        } else {
            Toast.makeText(this, "Disconnected to Google Fit successfully!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 888:
                // On refusal or cancel, the stored flag and the visible switch are both turned off
                // so they stay in step.
                if (resultCode == Activity.RESULT_OK) {
                    onFitConnected();
                } else {
                    prefs.setSyncGoogleFit(false);
                    SettingsFragment settingsFragment = (SettingsFragment) getFragmentManager().findFragmentByTag("SETTING_FRAGMENT");
                    if (settingsFragment != null) {
                        SwitchPreference fitSwitch = (SwitchPreference) settingsFragment.findPreference("SYNC_GOOGLE_FIT");
                        fitSwitch.setChecked(false);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called both directly, when permission already exists, and from onActivityResult. It marks
     * sync on and checks the settings switch if that screen is showing.
     */
    public final void onFitConnected() {
        Toast.makeText(this, "Connected to Google Fit successfully!", Toast.LENGTH_SHORT).show();
        prefs.setSyncGoogleFit(true);
        SettingsFragment settingsFragment = (SettingsFragment) getFragmentManager().findFragmentByTag("SETTING_FRAGMENT");
        if (settingsFragment != null) {
            SwitchPreference fitSwitch = (SwitchPreference) settingsFragment.findPreference("SYNC_GOOGLE_FIT");
            fitSwitch.setChecked(true);
        }
    }

    /**
     * The signature matches DialogInterface.OnClickListener.onClick, so it can serve as a dialog
     * button handler. It resets progress for plan indices 0 through 9 and then restarts from the
     * splash screen with a cleared task.
     */
    public void resetAndRestart(DialogInterface dialog, int which) {
        for (int i = 0; i < 10; i++) {
            prefs.setPlanProgress(i, 0);
        }
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    // Fetches the version published on the Play Store.
    @SuppressLint("StaticFieldLeak")
    public class VersionCheckTask extends AsyncTask<Void, Void, Object> {


        /**
         * Any failure, such as a timeout, a page change, or fewer than eight matched elements
         * making get(7) throw, is swallowed, and null is returned, which means no update prompt.
         */
        @Override
        protected Object doInBackground(Void... voids) {
            String newVersionString = null;
            try {
                Connection connection = Jsoup.connect(System.getProperty("store.page.url", "https://play.google.com/store/apps/details?id=") + getPackageName() + "&hl=it");
                // The timeout is thirty seconds, given in milliseconds.
                connection.timeout(30 * 1000);
                Document document = connection.userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();

                Elements ver = document.select("." + "hAyfc" + " ." + "htlgb");
                Element elementVer = ver.get(7);
                if (elementVer != null) {
                    newVersionString = elementVer.ownText();
                }
            } catch (Exception e) {
            }

            return newVersionString;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            String newVersion = (String) result;
            if (newVersion != null && !newVersion.isEmpty()) {
                // With two or more dots the version can't be parsed as a float,
                // so the parts after the second are dropped
                int countDots = 0;
                for (int i = 0; i < newVersion.length(); i++) {
                    if (newVersion.charAt(i) == '.') {
                        countDots++;
                    }
                }
                // For example, "3.4.1" has two dots: the second dot is at index 3, so substring(0,
                // 3) gives "3.4".
                if (countDots >= 2) {
                    newVersion = newVersion.substring(0, newVersion.indexOf('.', newVersion.indexOf('.') + 1));
                }

                try {
                    // If either version doesn't parse as a float, the exception is swallowed and
                    // no dialog is shown.
                    // The installed version is cut the same way as the store's.
                    String appVersion = getAppVersion(MainActivity.this);
                    // Different first and last dot positions mean two or more dots, the same
                    // condition as countDots >= 2 above.
                    if (appVersion.indexOf('.') != appVersion.lastIndexOf('.')) {
                        appVersion = appVersion.substring(0, appVersion.indexOf('.', appVersion.indexOf('.') + 1));
                    }
                    // The comparison is numeric: a store version of "2.1" against an installed
                    // "2.0.5", cut to "2.0", gives 2.1 > 2.0 and shows the dialog. Equal or lower
                    // store versions show nothing.
                    if (Float.valueOf(newVersion) > Float.valueOf(appVersion)) {
                        new AlertDialog.Builder(MainActivity.this)
                                .setTitle("Update New Version!")
                                .setNegativeButton(getString(android.R.string.cancel), null)
                                .setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        final String appPackageName = getPackageName();
                                        try {
                                            // A market URI opens the store app. If no activity
                                            // handles it, the https store page opens in a browser
                                            // instead.
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                        } catch (android.content.ActivityNotFoundException anfe) {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                        }
                                    }
                                })
                                .show();
                    }
                } catch (Exception e) {
                }
            }

            // This runs even when the fetch failed, in which case it logs a null store version.
            Log.d("HAHA", "Current version " + getAppVersion(MainActivity.this) + "play store version " + newVersion);
        }
    }

    /**
     * Returns the installed versionName, or "1.0" if the package lookup throws
     * NameNotFoundException.
     */
    public static String getAppVersion(MainActivity activity) {
        String result = "1.0";
        try {
            PackageManager pm = activity.getPackageManager();
            result = pm.getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }
}
