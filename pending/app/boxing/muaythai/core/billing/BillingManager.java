/* TEMPORARY placeholder until its issue brings the real class into the build. */
package app.boxing.muaythai.core.billing;

public class BillingManager {
    public BillingManager(android.app.Activity activity, BillingListener listener, boolean removedAds) {
    }

    public void startSetup() {
    }

    public boolean isReady() {
        return false;
    }

    public void purchase(String sku) {
    }

    public void destroy() {
    }

    public interface BillingListener {
        void onBillingReady();

        void onBillingError();

        void acknowledgedPurchasePremium(boolean acknowledged);

        void acknowledgedPurchaseRemoveAd(boolean acknowledged);
    }
}
