/*
 * Drives the main screen and the screens it opens under Robolectric: premium purchase, remove-ads,
 * settings, the rate prompt, the store update check, reset, and the in-house ad view. Each test
 * starts from a reset AppSettings singleton. Each ends by emptying PlayBillingStandIn.owned and
 * restoring the default locale, so purchases and language choices made in one test never reach the
 * next. Billing answers only after the main looper has run for a while, which connectBilling
 * provides, so tests that buy or restore call it before clicking.
 */
package com.talnotec.thaiboxer.muaythai;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.SwitchPreference;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.android.vending.StorePageServer;
import com.android.vending.billing.PlayBillingStandIn;
import com.google.android.material.navigation.NavigationView;
import com.talnotec.thaiboxer.muaythai.activity.PermissionRationaleActivity;
import com.talnotec.thaiboxer.muaythai.activity.PremiumActivity;
import com.talnotec.thaiboxer.muaythai.activity.SplashActivity;
import com.talnotec.thaiboxer.muaythai.customui.MyViewAds;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.boxing.muaythai.core.dialog.RateDialog;
import app.premium.PremiumHelper;
import config.RemoteConfigKeys;
import app.boxing.muaythai.core.setting.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Captured when the test object is built, before any test changes it, so tearDown can put it
     * back after the language test.
     */
    private final Locale locale = Locale.getDefault();
    private AppSettings prefs;

    @Before
    public void setUp() throws Exception {
        // Keeps the store version check from running on start; checkStoreVersion turns it on only
        // for its own runs.
        MainActivity.firstRun = false;
        // AppSettings keeps one instance per process; each test has a fresh application.
        java.lang.reflect.Field instance = AppSettings.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // ButterKnife's debounce flag is turned on again by a main-looper task that an earlier
        // test's looper reset may have dropped.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // Read after the reflective reset, so this is the same instance the activities under test
        // will get.
        prefs = AppSettings.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // The owned set is static and outlives each test. Without clearing it, a purchase added in
        // one test would make later tests premium.
        PlayBillingStandIn.owned.clear();
        Locale.setDefault(locale);
    }

    private static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    private static void connectBilling() {
        // Advances the main looper by one second of fake time so delayed billing setup tasks run.
        // Until then, the remove-ads test sees the not-ready toast.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static PremiumActivity openPremium(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.action_premium);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), intent.getComponent().getClassName());
        // The PremiumActivity is built from the very Intent the menu started, so its extras arrive
        // as they would in the app.
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, intent).setup().get();
        connectBilling();
        return premium;
    }

    @Test
    public void premiumScreenShowsTheOffersAndBuyingOrRestoringLeavesTheUserUnpaid() {
        PremiumActivity premium = openPremium(startMain());
        // These prices and the 50% label come from the billing answers received in connectBilling,
        // and are checked before any click.
        assertEquals("$2.99", premium.mMonthlyPrice.getText().toString());
        assertEquals("$17.99", premium.mYearlyPrice.getText().toString());
        assertEquals("Save 50%", premium.mYearlyDiscount.getText().toString());
        assertEquals("$29.99", premium.mLeftTimePrice.getText().toString());
        assertEquals(View.GONE, premium.mPremiumProgress.getVisibility());

        premium.findViewById(R.id.ln_premium_yearly).performClick();
        // Purchase results are delivered through the main looper, so the message text is only set
        // after idle.
        shadowOf(getMainLooper()).idle();
        assertEquals("Payment is not available, nothing was bought.", premium.mPremiumPrgText.getText().toString());
        premium.fabPremium.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("No purchase to restore.", premium.mPremiumPrgText.getText().toString());
        assertFalse(prefs.isPremium());
        assertFalse(premium.isFinishing());
    }

    @Test
    public void aPaidPurchaseUnlocksPremiumAndReturnsPremiumMember() {
        // Marking the lifetime product owned before the screen connects makes the purchase come
        // back paid.
        PlayBillingStandIn.owned.add("hazard.premium.lifetime");
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        connectBilling();
        premium.findViewById(R.id.ln_premium_left_time).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(prefs.isPremium());
        assertTrue(premium.isFinishing());
        // The caller reads the outcome through RESULT_OK and the PREMIUM_MEMBER extra.
        assertEquals(Activity.RESULT_OK, shadowOf(premium).getResultCode());
        assertTrue(shadowOf(premium).getResultIntent().getBooleanExtra("PREMIUM_MEMBER", false));
    }

    @Test
    public void removeAdsWaitsForBillingAndIsAnsweredUnpaid() {
        MainActivity main = startMain();
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.action_remove_ads).isVisible());
        shadowOf(main).clickMenuItem(R.id.action_remove_ads);
        // Clicked before connectBilling, so the client is not ready yet and the toast is the only
        // response.
        assertEquals("BillingClient not ready!", ShadowToast.getTextOfLatestToast());

        connectBilling();
        ShadowToast.reset();
        shadowOf(main).clickMenuItem(R.id.action_remove_ads);
        shadowOf(getMainLooper()).idle();
        // After connecting, a click that buys nothing shows no toast and leaves ads switched on.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.isShowAd());

        // Once the store answers paid (a test's own call), ads go and the item with them.
        PlayBillingStandIn.owned.add("hazard.remove.ads");
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.m_premium_remove_ad, 0);
        shadowOf(getMainLooper()).idle();
        assertFalse(prefs.isShowAd());
        // The toolbar menu is only rebuilt on invalidateOptionsMenu, so the hidden item is checked
        // after that call and an idle.
        main.invalidateOptionsMenu();
        shadowOf(getMainLooper()).idle();
        assertFalse(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_remove_ads).isVisible());
    }

    private static SettingsFragment openSettings(MainActivity main) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.m_setting, 0);
        shadowOf(getMainLooper()).idle();
        // SettingsFragment is a platform Fragment, so it is looked up under its tag through
        // getFragmentManager, not the support manager.
        SettingsFragment settings = (SettingsFragment) main.getFragmentManager().findFragmentByTag("SETTING_FRAGMENT");
        // Checks that the fragment was placed inside content_main_layout.
        assertEquals(R.id.content_main_layout, ((View) settings.getView().getParent()).getId());
        return settings;
    }

    private static void clickPreference(SettingsFragment settings, String key) {
        ListView list = settings.getView().findViewById(android.R.id.list);
        list.measure(0, 0);
        // The preference ListView creates rows only after layout. The 2000 px height has to fit
        // the row of every key looked up, or getChildAt returns null.
        list.layout(0, 0, 1080, 2000);
        for (int i = 0; i < list.getCount(); i++) {
            // Items are Preference objects. The row is matched by key, not by title, so the lookup
            // works in any language.
            if (key.equals(((android.preference.Preference) list.getItemAtPosition(i)).getKey())) {
                list.performItemClick(list.getChildAt(i), i, i);
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        // A key missing from the list fails the test, with the key as the message.
        throw new AssertionError(key);
    }

    @Test
    public void settingsRateOpensRateDialogAndLanguageRestartsIntoTheChosenLanguage() {
        MainActivity main = startMain();
        SettingsFragment settings = openSettings(main);

        clickPreference(settings, "ST_RATE");
        // The rate preference opens a RateDialog tagged "rate"; the back-press prompt below uses
        // the tag "Rate" instead.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("rate") instanceof RateDialog);

        clickPreference(settings, "ST_LANGUAGE");
        // Picks the third item of the language list; the assertions below expect it to store
        // es_ES.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        shadowOf(getMainLooper()).idle();
        assertEquals("es_ES", prefs.preferences.getString("ST_LANGUAGE", ""));
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // The restart must clear the task, so both flags are compared as one exact value.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());

        // Running the splash with the restart Intent, and then the MainActivity it starts, shows
        // that the stored language is applied on the way back.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("es", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void googleFitSwitchTurnsOffWhenThePermissionRequestIsNotGranted() {
        MainActivity main = startMain();
        SettingsFragment settings = openSettings(main);
        // Clicking the switch checks it at once and asks for the permission through
        // startActivityForResult.
        clickPreference(settings, "SYNC_GOOGLE_FIT");
        SwitchPreference fit = (SwitchPreference) settings.findPreference("SYNC_GOOGLE_FIT");
        assertTrue(fit.isChecked());

        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(888, request.requestCode);
        // Answering the request as cancelled must undo both the switch and the stored setting.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertFalse(fit.isChecked());
        assertFalse(prefs.isSyncGoogleFit());
    }

    @Test
    public void backOnThePlanListShowsTheRatePromptOnceAndRatingIsStored() {
        // With OPEN_COUNT at 1 before start, the first back press shows the rate prompt instead of
        // finishing.
        prefs.editor.putInt("OPEN_COUNT", 1).commit();
        MainActivity main = startMain();
        main.onBackPressed();
        shadowOf(getMainLooper()).idle();
        DialogFragment rate = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Rate");
        assertNotNull(rate);
        assertFalse(main.isFinishing());

        ((AlertDialog) rate.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(prefs.preferences.getBoolean("IS_RATED", false));
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());

        // With the rating stored, a second back press finishes without prompting.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Serves a store page with the given version and points the update check at it through the
     * store.page.url system property. It then starts the main screen and returns the dialog it
     * showed, or null if none appeared.
     */
    private static Dialog checkStoreVersion(String version) throws Exception {
        StorePageServer page = new StorePageServer(version);
        String before = System.setProperty("store.page.url", page.url());
        try {
            MainActivity.firstRun = true;
            MainActivity main = startMain();
            // versionTask runs off the main thread. Waiting up to ten seconds for it and then
            // idling lets the posted dialog appear before it is read.
            main.versionTask.get(10, TimeUnit.SECONDS);
            shadowOf(getMainLooper()).idle();
            return ShadowDialog.getLatestDialog();
        } finally {
            // setProperty returned the earlier value. Putting it back, or clearing the property
            // when there was none, keeps later tests away from the stopped server.
            if (before == null) System.clearProperty("store.page.url");
            else System.setProperty("store.page.url", before);
            page.stop();
        }
    }

    @Test
    public void updateCheckOffersANewerStoreVersionOnly() throws Exception {
        // A version that is not newer and a non-numeric version both show nothing; only 2.1.5
        // brings up the update dialog.
        assertNull(checkStoreVersion("1.0.3"));
        assertNull(checkStoreVersion("Varies with device"));
        AlertDialog dialog = (AlertDialog) checkStoreVersion("2.1.5");
        assertTrue(dialog.isShowing());
        assertEquals("Update New Version!", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void updateCheckComparesVersionsOfThreeAndMoreParts() throws Exception {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // Sets the installed versionName so the comparisons below run against known parts.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0.2";
        assertNull(checkStoreVersion("1.0.3"));
        // The store version has four parts against the installed three, and the dialog still
        // appears.
        assertNotNull(checkStoreVersion("2.1.5.3"));
    }

    @Test
    public void resetAndRestartClearsPlanProgressAndRestartsThroughSplash() {
        prefs.setPlanProgress(1, 12);
        prefs.setPlanProgress(9, 3);
        MainActivity main = startMain();
        // resetAndRestart is called directly, with a null argument and 0, not through a menu.
        main.resetAndRestart(null, 0);
        // Plans 1 and 9 both go back to 0, so the reset covers every plan rather than a single
        // one.
        assertEquals(0, prefs.getPlanProgress(1));
        assertEquals(0, prefs.getPlanProgress(9));
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash hands over to MainActivity and finishes, so it does not stay in the back
        // stack.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void permissionRationaleOpensThePrivacyPolicyAndCloses() {
        PermissionRationaleActivity rationale = Robolectric.buildActivity(PermissionRationaleActivity.class).setup().get();
        Intent page = shadowOf(rationale).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The page opened is whatever the PremiumHelper configuration holds for the privacy key,
        // so the test holds whatever that value is.
        assertEquals(PremiumHelper.Companion.getInstance().configuration.get(RemoteConfigKeys.PRIVACY_POLICY_URL), page.getDataString());
        assertTrue(rationale.isFinishing());
    }

    @Test
    public void myViewAdsShowsItsAppAndInstallOpensTheStore() {
        MainActivity main = startMain();
        // The view takes its id, name, description, icon, sale image and package from XML
        // attributes. Id 7 is the one the STATUS_ADS_7 key below refers to.
        MyViewAds ad = new MyViewAds(main, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adsId, "7").addAttribute(R.attr.adsName, "Kick Timer")
                .addAttribute(R.attr.adsDescription, "Rounds and rests").addAttribute(R.attr.adsIcon, "kick.png")
                .addAttribute(R.attr.adsSale, "sale.png").addAttribute(R.attr.adsPackageName, "com.example.kick").build());
        assertEquals("Kick Timer", ((TextView) ad.findViewById(R.id.txt_my_ads_app_name)).getText().toString());
        assertEquals("Rounds and rests", ((TextView) ad.findViewById(R.id.txt_my_ads_description)).getText().toString());
        assertEquals(View.VISIBLE, ad.findViewById(R.id.img_my_ads_sale).getVisibility());

        prefs.editor.putBoolean("STATUS_ADS_7", true).commit();
        ad.findViewById(R.id.btn_my_ads_install).performClick();
        // Install clears the flag, then opens the store for the given package. The flag is read
        // with a default of true, so a removed key would also fail.
        assertFalse(prefs.preferences.getBoolean("STATUS_ADS_7", true));
        assertEquals("market://details?id=com.example.kick", shadowOf(main).getNextStartedActivity().getDataString());
    }
}
