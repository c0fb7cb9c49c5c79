package com.talnotec.thaiboxer.muaythai.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.premium.PremiumHelper;
import config.RemoteConfigKeys;
import util.BrowserHelper;

/**
 * Hands the request over to the premium helper and closes right away.
 */
public final class PermissionRationaleActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BrowserHelper.openUrlInBrowser(this, PremiumHelper.Companion.getInstance().configuration.get(RemoteConfigKeys.PRIVACY_POLICY_URL));
        // Finishing inside onCreate means this activity never stays on screen after the handoff.
        finish();
    }
}
