/* TEMPORARY placeholder until its issue brings the real screen into the build. */
package com.talnotec.thaiboxer.muaythai.activity;

public class CustomLannoVelActivity extends androidx.appcompat.app.AppCompatActivity {
}
