/*
 * Shows the privacy policy by loading the URL from a string resource into a WebView that fills the
 * screen.
 */
package com.talnotec.thaiboxer.muaythai.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.talnotec.thaiboxer.muaythai.R;

/**
 * The privacy policy, shown from its web page.
 */
public class PolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView page = new WebView(this);
        // The WebView is created in code and used as the whole content view, with no layout file.
        setContentView(page);
        page.loadUrl(getString(R.string.privacy_policy_url));
    }
}
