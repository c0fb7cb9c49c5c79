/*
 * Drives one Play billing connection for an activity. startSetup connects, then
 * onBillingSetupFinished loads the details of the one-time products and the subscriptions in two
 * chained queries, and the manager becomes ready and tells the listener only when both succeed.
 * purchase launches the store flow for a product whose details are loaded, and onPurchasesUpdated
 * acknowledges and reports new purchases. restorePurchases re-reads everything owned. Any failed
 * step calls onBillingError and stops its chain there; destroy closes the connection.
 */
package app.boxing.muaythai.core.billing;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.vending.billing.PlayBillingStandIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Google Play billing for the app's products: remove ads (one-time) and premium (monthly and yearly
 * subscriptions, or lifetime). Reports owned purchases to its listener.
 */
public class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {

    public static final String SKU_REMOVE_ADS = "hazard.remove.ads";
    public static final String SKU_PREMIUM_MONTHLY = "hazard.premium.monthly";
    public static final String SKU_PREMIUM_YEARLY = "hazard.premium.yearly";
    public static final String SKU_PREMIUM_LIFETIME = "hazard.premium.lifetime";

    /**
     * The products are split by type because each details query or purchases query covers a single
     * type.
     */
    private static final List<String> INAPP_SKUS = Arrays.asList(SKU_REMOVE_ADS, SKU_PREMIUM_LIFETIME);
    private static final List<String> SUBS_SKUS = Arrays.asList(SKU_PREMIUM_MONTHLY, SKU_PREMIUM_YEARLY);

    private final Activity activity;
    private final BillingListener listener;
    private final boolean verifyPurchases;
    private final BillingClient billingClient;
    /**
     * Filled by loadSkuDetails and keyed by product id; a product missing here cannot be bought.
     */
    private final Map<String, SkuDetails> skuDetails = new HashMap<>();
    /**
     * Set only after both detail queries succeed, and cleared on disconnect and in destroy.
     */
    private boolean ready;

    /**
     * @param verifyPurchases when true, the owned purchases are checked once billing is ready (for a
     *                        user who has already removed ads)
     */
    public BillingManager(Activity activity, BillingListener listener, boolean verifyPurchases) {
        this.activity = activity;
        this.listener = listener;
        this.verifyPurchases = verifyPurchases;
        // The Play billing service can't be had here: its stand-in in stubs/ takes the client's place.
        billingClient = new PlayBillingStandIn(activity, this);
    }

    public void startSetup() {
        billingClient.startConnection(this);
    }

    /** True once connected and the products' details are loaded. */
    public boolean isReady() {
        return ready && billingClient.isReady();
    }

    /**
     * Needs the product's details from setup, so before setup finishes, or for an unknown id, it
     * reports an error instead of launching a flow.
     */
    public void purchase(String sku) {
        SkuDetails details = skuDetails.get(sku);
        if (details == null) {
            listener.onBillingError();
            return;
        }
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(details).build();
        billingClient.launchBillingFlow(activity, params);
    }

    /** The product's price as the store shows it, or null before billing is ready. */
    public SkuDetails getSkuDetails(String sku) {
        return skuDetails.get(sku);
    }

    /** Asks the store for the owned purchases and reports premium and remove-ads to the listener. */
    public void restorePurchases() {
        // Queries the one-time products first, then the subscriptions inside the first callback,
        // and judges both results only once the second arrives. Both flags are always reported,
        // including false, so the listener also learns what is not owned. A purchase counts only
        // in the purchased state, so a pending one reads as not owned.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (inappResult, inapp) ->
                billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (subsResult, subs) -> {
                    if (inappResult.getResponseCode() != BillingClient.BillingResponseCode.OK
                            || subsResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        listener.onBillingError();
                        return;
                    }
                    List<String> owned = new ArrayList<>();
                    for (Purchase purchase : inapp) addOwned(purchase, owned);
                    for (Purchase purchase : subs) addOwned(purchase, owned);
                    listener.acknowledgedPurchasePremium(owned.contains(SKU_PREMIUM_MONTHLY)
                            || owned.contains(SKU_PREMIUM_YEARLY) || owned.contains(SKU_PREMIUM_LIFETIME));
                    listener.acknowledgedPurchaseRemoveAd(owned.contains(SKU_REMOVE_ADS));
                }));
    }

    public void destroy() {
        ready = false;
        billingClient.endConnection();
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            listener.onBillingError();
            return;
        }
        // The two detail queries run one after the other; if the first fails, the second never
        // starts and ready stays false.
        loadSkuDetails(BillingClient.SkuType.INAPP, INAPP_SKUS, () ->
                loadSkuDetails(BillingClient.SkuType.SUBS, SUBS_SKUS, () -> {
                    ready = true;
                    listener.onBillingReady();
                    // Owned purchases are checked only at this point, after the details are
                    // loaded, and only when the constructor asked for it.
                    if (verifyPurchases) restorePurchases();
                }));
    }

    @Override
    public void onBillingServiceDisconnected() {
        ready = false;
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // A cancelled or failed flow, or a null list, reaches the listener as an error.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            listener.onBillingError();
            return;
        }
        for (Purchase purchase : purchases) {
            // Pending purchases are skipped and get no report.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) continue;
            if (purchase.isAcknowledged()) {
                notifyPurchase(purchase);
            } else {
                // A new purchase is reported only after the store accepts its acknowledgement; a
                // failed acknowledgement reports nothing.
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build();
                billingClient.acknowledgePurchase(params, ackResult -> {
                    if (ackResult.getResponseCode() == BillingClient.BillingResponseCode.OK) notifyPurchase(purchase);
                });
            }
        }
    }

    private void notifyPurchase(Purchase purchase) {
        // Every product other than remove-ads counts as premium, so the monthly, yearly and
        // lifetime products all raise the same flag. A purchase that holds several products
        // reports once per product.
        for (String sku : purchase.getSkus()) {
            if (sku.equals(SKU_REMOVE_ADS)) listener.acknowledgedPurchaseRemoveAd(true);
            else listener.acknowledgedPurchasePremium(true);
        }
    }

    private static void addOwned(Purchase purchase, List<String> owned) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) owned.addAll(purchase.getSkus());
    }

    /**
     * Stores every returned detail and then runs the next step; on a failed query it reports the
     * error and skips that step.
     */
    private void loadSkuDetails(String type, List<String> skus, Runnable then) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setType(type).setSkusList(skus).build();
        billingClient.querySkuDetailsAsync(params, (result, list) -> {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || list == null) {
                listener.onBillingError();
                return;
            }
            for (SkuDetails details : list) skuDetails.put(details.getSku(), details);
            then.run();
        });
    }

    /**
     * The ready and error notices are optional, but the two purchase reports must be handled, and
     * restorePurchases sends both of them with true or false.
     */
    public interface BillingListener {
        default void onBillingReady() {
        }

        default void onBillingError() {
        }

        void acknowledgedPurchasePremium(boolean acknowledged);

        void acknowledgedPurchaseRemoveAd(boolean acknowledged);
    }
}
