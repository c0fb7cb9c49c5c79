/*
 * Shows the premium offers and sells them through BillingManager. Once billing is ready, the
 * prices are filled in and the yearly saving is worked out from the monthly price; clicks start a
 * purchase or a restore once the client is ready. Purchase results update the stored premium and
 * ad flags, and the manager is released when the screen is destroyed.
 */
package com.talnotec.thaiboxer.muaythai.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import java.text.NumberFormat;
import java.util.Currency;

import app.boxing.muaythai.core.billing.BillingManager;
import butterknife.ButterKnife;

/**
 * The premium offers: monthly, yearly (with its saving against twelve months) and lifetime, bought
 * through Google Play billing; the button restores earlier purchases. A premium purchase returns
 * PREMIUM_MEMBER to the caller.
 */
public class PremiumActivity extends AppCompatActivity implements BillingManager.BillingListener {

    /**
     * The view fields are filled by ButterKnife.bind in onCreate, so they are null before that
     * call.
     */
    public FloatingActionButton fabPremium;
    public ImageView mBanner;
    public ImageView mPlatinumIntro;
    public TextView mMonthlyPrice;
    public TextView mYearlyPrice;
    public TextView mYearlyDiscount;
    public TextView mLeftTimePrice;
    public ProgressBar mPremiumProgress;
    public TextView mPremiumPrgText;
    public TextView mYearlyDiscountDelta;

    public BillingManager billingManager;
    public AppSettings prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        // Binding must come before any field is used, including the listener set on fabPremium
        // just below.
        ButterKnife.bind(this);
        prefs = AppSettings.getInstance(this);
        fabPremium.setOnClickListener(this::onClick);
        // Billing setup starts asynchronously; its result arrives later through onBillingReady or
        // onBillingError.
        billingManager = new BillingManager(this, this, false);
        billingManager.startSetup();
    }

    public void onClick(View view) {
        // Clicks made before setup finishes only show a toast, and nothing is bought.
        if (!billingManager.isReady()) {
            Toast.makeText(this, "BillingClient not ready!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each view id maps to one product; an id not listed here does nothing.
        int id = view.getId();
        if (id == R.id.ln_premium_monthly) billingManager.purchase(BillingManager.SKU_PREMIUM_MONTHLY);
        else if (id == R.id.ln_premium_yearly) billingManager.purchase(BillingManager.SKU_PREMIUM_YEARLY);
        else if (id == R.id.ln_premium_left_time) billingManager.purchase(BillingManager.SKU_PREMIUM_LIFETIME);
        else if (id == R.id.fab_restore) billingManager.restorePurchases();
    }

    @Override
    public void onBillingReady() {
        // The progress views are hidden once billing is ready, before any price is known.
        mPremiumProgress.setVisibility(View.GONE);
        mPremiumPrgText.setVisibility(View.GONE);
        SkuDetails monthly = billingManager.getSkuDetails(BillingManager.SKU_PREMIUM_MONTHLY);
        SkuDetails yearly = billingManager.getSkuDetails(BillingManager.SKU_PREMIUM_YEARLY);
        SkuDetails lifetime = billingManager.getSkuDetails(BillingManager.SKU_PREMIUM_LIFETIME);
        // A product whose details are missing keeps whatever text the layout gives its price.
        if (monthly != null) mMonthlyPrice.setText(monthly.getPrice());
        if (lifetime != null) mLeftTimePrice.setText(lifetime.getPrice());
        if (yearly != null) {
            mYearlyPrice.setText(yearly.getPrice());
            if (monthly != null) {
                // Prices are in micros (millionths of the currency), and long arithmetic keeps the
                // ×100 from overflowing.
                long twelveMonths = monthly.getPriceAmountMicros() * 12;
                // Example: monthly 9,990,000 gives twelve months of 119,880,000; yearly 59,990,000
                // ×100 / 119,880,000 = 50 after integer division, so the saving shown is 50.
                // Because the quotient is truncated, the percentage shown is rounded up.
                long saving = 100 - yearly.getPriceAmountMicros() * 100 / twelveMonths;
                mYearlyDiscount.setText(getString(R.string.txt_save_percent, saving));
                NumberFormat format = NumberFormat.getCurrencyInstance();
                // The crossed-out total uses the monthly product's currency, so it matches the
                // prices shown.
                format.setCurrency(Currency.getInstance(monthly.getPriceCurrencyCode()));
                // Dividing by 1e6 turns micros back into currency units: 119,880,000 becomes
                // 119.88.
                mYearlyDiscountDelta.setText(format.format(twelveMonths / 1e6));
                mYearlyDiscountDelta.setPaintFlags(mYearlyDiscountDelta.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }

    @Override
    public void onBillingError() {
        mPremiumProgress.setVisibility(View.GONE);
        // On a billing error, the status text replaces the progress spinner.
        mPremiumPrgText.setVisibility(View.VISIBLE);
        mPremiumPrgText.setText(R.string.txt_payment_unavailable);
    }

    @Override
    public void acknowledgedPurchasePremium(boolean acknowledged) {
        // The flag is stored even when false, so a failed acknowledgement clears premium.
        prefs.setPremium(acknowledged);
        if (acknowledged) {
            // Only an acknowledged purchase returns PREMIUM_MEMBER and closes the screen.
            setResult(RESULT_OK, new Intent().putExtra("PREMIUM_MEMBER", true));
            finish();
        } else {
            mPremiumPrgText.setVisibility(View.VISIBLE);
            mPremiumPrgText.setText(R.string.txt_no_purchase);
        }
    }

    @Override
    public void acknowledgedPurchaseRemoveAd(boolean acknowledged) {
        // Inverted: an acknowledged ad-removal turns ads off, and a failed one turns them back on.
        prefs.setShowAd(!acknowledged);
    }

    @Override
    protected void onDestroy() {
        // The billing manager is released before super.onDestroy, while the activity is still
        // alive.
        billingManager.destroy();
        super.onDestroy();
    }
}
