/* TEMPORARY placeholder until its issue brings the real screen into the build. */
package com.talnotec.thaiboxer.muaythai.activity.preview;

public class PreviewActivity extends androidx.appcompat.app.AppCompatActivity {
}
