/*
 * Connects CustomLannoVelActivity's list and ad banner to their views. Each view is looked up by
 * id in the source view and cast to its widget type.
 */
package com.talnotec.thaiboxer.muaythai.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.talnotec.thaiboxer.muaythai.R;

import butterknife.internal.Utils;

public class CustomLannoVelActivity_ViewBinding implements Unbinder {
  public CustomLannoVelActivity_ViewBinding(CustomLannoVelActivity target, View source) {
    // findRequiredView throws when the id is absent from source, and castView throws when the view
    // has another type.
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rc_custom_workout, "field 'mRecyclerView'"), R.id.rc_custom_workout, "field 'mRecyclerView'", RecyclerView.class);
    target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
  }

  @Override public void unbind() { }
}
