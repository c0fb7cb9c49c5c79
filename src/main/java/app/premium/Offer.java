/*
 * Value object for a purchasable item, holding its sku, skuType and SkuDetails and comparing them
 * field by field.
 */
package app.premium;

import com.android.billingclient.api.SkuDetails;

import kotlin.jvm.internal.Intrinsics;

public final class Offer {
    public final String sku;
    public final String skuType;
    public final SkuDetails skuDetails;

    public Offer(String sku, String skuType, SkuDetails skuDetails) {
        this.sku = sku;
        this.skuType = skuType;
        this.skuDetails = skuDetails;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Offer)) {
            return false;
        }
        Offer offer = (Offer) obj;
        // Intrinsics.areEqual treats two nulls as equal, so offers with null skuType or skuDetails
        // still compare correctly.
        if (!Intrinsics.areEqual(this.sku, offer.sku) || !Intrinsics.areEqual(this.skuType, offer.skuType) || !Intrinsics.areEqual(this.skuDetails, offer.skuDetails)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // sku must be non-null here or this line throws. With skuType and skuDetails both null,
        // the result is sku.hashCode() * 961.
        int hashCode = this.sku.hashCode() * 31;
        String str = this.skuType;
        int result = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        SkuDetails skuDetails = this.skuDetails;
        // skuDetails is hashed through its a field rather than through its own hashCode.
        return result + (skuDetails != null ? skuDetails.a.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Offer(sku=" + this.sku + ", skuType=" + this.skuType + ", skuDetails=" + this.skuDetails + ")";
    }
}
