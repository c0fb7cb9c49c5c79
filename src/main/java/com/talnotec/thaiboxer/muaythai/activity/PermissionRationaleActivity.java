package com.talnotec.thaiboxer.muaythai.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import l9.D_2;

/**
 * Hands the request over to the premium helper and closes right away.
 */
public final class PermissionRationaleActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        D_2.n(this, com.zipoapps.premiumhelper.e_2.a_2.a().i.i(Q8.b_2.z));
        // Finishing inside onCreate means this activity never stays on screen after the handoff.
        finish();
    }
}
