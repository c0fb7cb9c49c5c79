package com.talnotec.thaiboxer.muaythai.customui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

/**
 * Banner for one promoted app, configured from XML attributes. Tapping install records a flag for
 * this ad's id and then opens the store page.
 */
public class MyViewAds extends FrameLayout implements View.OnClickListener {

    public int appAdsId = 0;
    public String appName = "";
    public String adsPackageName = "";
    public String appDescription = "";
    public String appSale = "";
    public String appIcon = "";

    public MyViewAds(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The indices are positions in R.styleable.MyViewAds. Reordering that styleable changes
        // which field gets which value. A missing attribute yields null, replacing the ""
        // defaults.
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.MyViewAds, 0, 0);
        this.appName = typedArray.getString(3);
        this.adsPackageName = typedArray.getString(5);
        this.appDescription = typedArray.getString(1);
        this.appIcon = typedArray.getString(2);
        this.appSale = typedArray.getString(4);
        this.appAdsId = typedArray.getInt(0, 0);
        // Recycle only after the last read from typedArray.
        typedArray.recycle();

        // Inflated without a parent, so it only appears after addView at the end.
        final View inflate = inflate(getContext(), R.layout.my_banner_ads, null);
        ImageView imageViewIcon = inflate.findViewById(R.id.img_my_ads_icon);
        ImageView imageViewSale = inflate.findViewById(R.id.img_my_ads_sale);
        TextView textViewName = inflate.findViewById(R.id.txt_my_ads_app_name);
        TextView textViewDescription = inflate.findViewById(R.id.txt_my_ads_description);
        inflate.findViewById(R.id.btn_my_ads_install).setOnClickListener(this);
        textViewName.setText(getAppName());
        textViewDescription.setText(getAppDescription());
        RequestManager with = Glide.with(getContext());
        // The icon is read from assets/ads. If appIcon is null, StringBuilder appends the text
        // "null" to the path.
        StringBuilder start = new StringBuilder("file:///android_asset/ads/");
        start.append(getAppIcon());
        with.load(Uri.parse(start.toString())).into(imageViewIcon);
        // The sale badge is shown only for a non-empty name. GONE, not INVISIBLE, so it takes no
        // space.
        if (getAppSale() != null && !getAppSale().isEmpty()){
            imageViewSale.setVisibility(VISIBLE);
            RequestManager with2 = Glide.with(getContext());
            StringBuilder start2 = new StringBuilder("file:///android_asset/ads/");
            start2.append(getAppSale());
            with2.load(Uri.parse(start2.toString())).into(imageViewSale);
        }else{
            imageViewSale.setVisibility(GONE);
        }
        addView(inflate);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_my_ads_install) {
               AppSettings adsPrefs = AppSettings.getInstance(getContext());
            int appAdsId = getAppAdsId();
            // The key is "STATUS_ADS_" plus the id, e.g. STATUS_ADS_3. commit() writes
            // synchronously, so the flag is stored before leaving for the store.
            adsPrefs.editor.putBoolean("STATUS_ADS_" + appAdsId, false);
            adsPrefs.editor.commit();
            
            // The market: scheme needs a store app. Without one, ActivityNotFoundException sends
            // the user to the web URL below.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getAdsPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException unused) {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder("http://play.google.com/store/apps/details?id=").append(getAdsPackageName()).toString())));
            }
        }
    }

    public String getAdsPackageName() {
        return this.adsPackageName;
    }

    public int getAppAdsId() {
        return this.appAdsId;
    }

    public String getAppDescription() {
        return this.appDescription;
    }

    public String getAppIcon() {
        return this.appIcon;
    }

    public String getAppName() {
        return this.appName;
    }

    public String getAppSale() {
        return this.appSale;
    }

    public void setAdsPackageName(String str) {
        this.adsPackageName = str;
    }

    public void setAppAdsId(int i) {
        this.appAdsId = i;
    }

    public void setAppDescription(String str) {
        this.appDescription = str;
    }

    public void setAppIcon(String str) {
        this.appIcon = str;
    }

    public void setAppName(String str) {
        this.appName = str;
    }

    public void setAppSale(String str) {
        this.appSale = str;
    }

}
