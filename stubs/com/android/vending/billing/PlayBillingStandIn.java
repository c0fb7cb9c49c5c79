/*
 * Stand-in for the Google Play billing service (the Play Store app can't be had here), behind the
 * real BillingClient API of billing 4.0.0: it connects a moment after startConnection, as a service
 * binding does, offers the app's products at fixed prices and holds no purchases, so every purchase
 * is answered unpaid (BILLING_UNAVAILABLE). Only a test's own call (owned.add(sku)) makes one paid.
 */
package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PlayBillingStandIn extends BillingClient {

    /** The skus the user owns: none, unless a test adds one. */
    public static final Set<String> owned = new HashSet<>();

    /** sku, type, price, price in micros. */
    private static final String[][] PRODUCTS = {
            {"hazard.remove.ads", SkuType.INAPP, "$1.99", "1990000"},
            {"hazard.premium.lifetime", SkuType.INAPP, "$29.99", "29990000"},
            {"hazard.premium.monthly", SkuType.SUBS, "$2.99", "2990000"},
            {"hazard.premium.yearly", SkuType.SUBS, "$17.99", "17990000"},
    };

    private final Context context;
    private final PurchasesUpdatedListener purchasesListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int state = ConnectionState.DISCONNECTED;

    public PlayBillingStandIn(Context context, PurchasesUpdatedListener purchasesListener) {
        this.context = context;
        this.purchasesListener = purchasesListener;
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    private static String typeOf(String sku) {
        for (String[] product : PRODUCTS) if (product[0].equals(sku)) return product[1];
        return null;
    }

    private Purchase purchase(String sku, boolean acknowledged) {
        try {
            return new Purchase(new JSONObject().put("productId", sku).put("packageName", context.getPackageName())
                    .put("purchaseToken", "token." + sku).put("purchaseState", 0)
                    .put("purchaseTime", System.currentTimeMillis()).put("acknowledged", acknowledged).toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        state = ConnectionState.CONNECTING;
        // Always succeeds after 100 ms, where the real client can fail to bind or report an error.
        handler.postDelayed(() -> {
            state = ConnectionState.CONNECTED;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK));
        }, 100);
    }

    @Override
    public void endConnection() {
        state = ConnectionState.CLOSED;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean isReady() {
        return state == ConnectionState.CONNECTED;
    }

    @Override
    public int getConnectionState() {
        return state;
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> list = new ArrayList<>();
        try {
            for (String[] product : PRODUCTS) {
                if (product[1].equals(params.getSkuType()) && params.getSkusList().contains(product[0])) {
                    // Fixed USD prices whatever the user's country; the title is the sku and there
                    // is no description.
                    list.add(new SkuDetails(new JSONObject().put("productId", product[0]).put("type", product[1])
                            .put("price", product[2]).put("price_amount_micros", Long.parseLong(product[3]))
                            .put("price_currency_code", "USD").put("title", product[0]).toString()));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        handler.post(() -> listener.onSkuDetailsResponse(result(isReady() ? BillingResponseCode.OK
                : BillingResponseCode.SERVICE_DISCONNECTED), list));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) return result(BillingResponseCode.SERVICE_DISCONNECTED);
        String sku = params.zzj().get(0).getSku();
        handler.post(() -> {
            if (owned.contains(sku)) {
                List<Purchase> purchases = new ArrayList<>();
                // The purchase carries an empty signature and a fresh purchase time; buying again
                // while owned succeeds, where Play answers ITEM_ALREADY_OWNED.
                purchases.add(purchase(sku, false));
                purchasesListener.onPurchasesUpdated(result(BillingResponseCode.OK), purchases);
            } else {
                // Play would show its purchase screen instead of failing at once.
                purchasesListener.onPurchasesUpdated(result(BillingResponseCode.BILLING_UNAVAILABLE), null);
            }
        });
        return result(BillingResponseCode.OK);
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>();
        for (String sku : owned) if (skuType.equals(typeOf(sku))) purchases.add(purchase(sku, true));
        handler.post(() -> listener.onQueryPurchasesResponse(result(isReady() ? BillingResponseCode.OK
                : BillingResponseCode.SERVICE_DISCONNECTED), purchases));
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        // Billing 4.0.0 still answers this call, deprecated; here it throws.
        throw new UnsupportedOperationException("use queryPurchasesAsync");
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        // Always OK, even when disconnected or for an unknown token, and nothing is marked
        // acknowledged.
        handler.post(() -> listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK)));
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        // Always ITEM_NOT_OWNED, even for an owned sku, and owned never shrinks.
        handler.post(() -> listener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED), params.getPurchaseToken()));
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        // Every feature is reported unsupported, whatever the device supports.
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
        // Always an empty history with OK, even when disconnected.
        handler.post(() -> listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), new ArrayList<>()));
    }

    @Override
    public void launchPriceChangeConfirmationFlow(Activity activity, PriceChangeFlowParams params,
                                                  PriceChangeConfirmationListener listener) {
        handler.post(() -> listener.onPriceChangeConfirmationResult(result(BillingResponseCode.FEATURE_NOT_SUPPORTED)));
    }
}
