/*
 * Looks up the four views of TipDetailActivity in the given root view by id, casts each to its
 * widget type and stores it in the matching field; ButterKnife.bind finds this class by its name.
 * findRequiredView throws when an id is missing, naming the field in the message. unbind does
 * nothing, so the fields stay set.
 */
package com.talnotec.thaiboxer.muaythai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.talnotec.thaiboxer.muaythai.R;

public class TipDetailActivity_ViewBinding implements Unbinder {
    public TipDetailActivity_ViewBinding(TipDetailActivity target, View source) {
        target.mTipDemo = Utils.castView(Utils.findRequiredView(source, R.id.img_tip, "field 'mTipDemo'"), R.id.img_tip, "field 'mTipDemo'", ImageView.class);
        target.mTipTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_tip_title, "field 'mTipTitle'"), R.id.txt_tip_title, "field 'mTipTitle'", TextView.class);
        target.mTipContent = Utils.castView(Utils.findRequiredView(source, R.id.txt_tip_content, "field 'mTipContent'"), R.id.txt_tip_content, "field 'mTipContent'", TextView.class);
        target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    }

    @Override
    public void unbind() {
    }
}
