/* TEMPORARY placeholder until its issue (preview) brings the real dialog into the build. */
package com.talnotec.thaiboxer.muaythai.customui;

public class DialogDemoWorkout extends androidx.fragment.app.DialogFragment {
}
