/*
 * Opens MainActivity straight away and closes itself, without showing any content.
 */
package com.talnotec.thaiboxer.muaythai.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talnotec.thaiboxer.muaythai.MainActivity;

/**
 * The screen the app restarts into: it leads straight back to the main screen.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        // Finishing means Back from the main screen leaves the app instead of coming back here.
        finish();
    }
}
