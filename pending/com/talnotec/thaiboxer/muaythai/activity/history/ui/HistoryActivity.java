/* TEMPORARY placeholder until its issue brings the real screen into the build. */
package com.talnotec.thaiboxer.muaythai.activity.history.ui;

public class HistoryActivity extends androidx.appcompat.app.AppCompatActivity {
}
