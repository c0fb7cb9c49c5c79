/* TEMPORARY placeholder until its issue brings the real screen into the build. */
package com.talnotec.thaiboxer.muaythai.activity.ui.report;

public class ReportActivity extends androidx.appcompat.app.AppCompatActivity {
}
