/*
 * Shows a self-promotion banner built from XML attributes: the constructor reads the name,
 * package, description, icon, sale image and id, inflates my_banner_ads, fills its texts and loads
 * both images from assets/ads with Glide. Tapping the install button sets the flag STATUS_ADS_<id>
 * to false in AppSettings and opens the package's store page. When no app takes market links, it
 * opens a web URL instead. The views are filled only once, in the constructor, so the setters
 * change the fields but not what is shown.
 */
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
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

public class MyViewAds extends FrameLayout implements View.OnClickListener {

    public int appAdsId = 0;
    public String appName = "";
    public String adsPackageName = "";
    public String appDescription = "";
    public String appSale = "";
    public String appIcon = "";

    public MyViewAds(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // A missing attribute yields null, replacing the "" defaults.
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.MyViewAds, 0, 0);
        this.appName = typedArray.getString(R.styleable.MyViewAds_adsName);
        this.adsPackageName = typedArray.getString(R.styleable.MyViewAds_adsPackageName);
        this.appDescription = typedArray.getString(R.styleable.MyViewAds_adsDescription);
        this.appIcon = typedArray.getString(R.styleable.MyViewAds_adsIcon);
        this.appSale = typedArray.getString(R.styleable.MyViewAds_adsSale);
        // The id defaults to 0 when the attribute is absent, which later makes the preference key
        // STATUS_ADS_0.
        this.appAdsId = typedArray.getInt(R.styleable.MyViewAds_adsId, 0);
        // The TypedArray is recycled only after every value has been copied out, since it must not
        // be read once recycled.
        typedArray.recycle();

        // Inflated with no parent, so the root's layout_ attributes are dropped and the addView
        // call at the end gives it this FrameLayout's default params.
        final View banner = inflate(getContext(), R.layout.my_banner_ads, null);
        ImageView imageViewIcon = banner.findViewById(R.id.img_my_ads_icon);
        ImageView imageViewSale = banner.findViewById(R.id.img_my_ads_sale);
        TextView textViewName = banner.findViewById(R.id.txt_my_ads_app_name);
        TextView textViewDescription = banner.findViewById(R.id.txt_my_ads_description);
        banner.findViewById(R.id.btn_my_ads_install).setOnClickListener(this);
        textViewName.setText(getAppName());
        textViewDescription.setText(getAppDescription());
        // The icon is read from assets/ads. If appIcon is null, the text "null" ends the path.
        Glide.with(getContext()).load(Uri.parse("file:///android_asset/ads/" + getAppIcon())).into(imageViewIcon);
        // The sale badge shows only for a non-null, non-empty name; otherwise it is GONE and takes
        // no space.
        if (getAppSale() != null && !getAppSale().isEmpty()){
            imageViewSale.setVisibility(VISIBLE);
            Glide.with(getContext()).load(Uri.parse("file:///android_asset/ads/" + getAppSale())).into(imageViewSale);
        }else{
            imageViewSale.setVisibility(GONE);
        }
        addView(banner);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_my_ads_install) {
               AppSettings adsPrefs = AppSettings.getInstance(getContext());
            int appAdsId = getAppAdsId();
            // This ad's flag is set false and committed before the store is launched; with id 7
            // the key is STATUS_ADS_7.
            adsPrefs.editor.putBoolean("STATUS_ADS_" + appAdsId, false);
            adsPrefs.editor.commit();
            
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getAdsPackageName()));
            // NO_HISTORY drops the store activity from the back stack once the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException unused) {
                // With no app for market: links, the same package page is opened through an http
                // URL instead.
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getAdsPackageName())));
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

    public void setAdsPackageName(String adsPackageName) {
        this.adsPackageName = adsPackageName;
    }

    public void setAppAdsId(int appAdsId) {
        this.appAdsId = appAdsId;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppSale(String appSale) {
        this.appSale = appSale;
    }

}
