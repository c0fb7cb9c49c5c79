/*
 * Runs under Robolectric on a 360x640dp xhdpi screen with native graphics, so real measuring and
 * drawing take place. It resolves whichever activity the manifest marks as launcher and starts it
 * through setup and visible. It then prints the visible text depth-first to standard output and
 * renders the window into a bitmap that is written as PNG.
 */
package com.talnotec.thaiboxer.muaythai;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): launches the launcher activity as Android would, prints the text on
 * screen and saves a PNG of it to target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // Setting the package restricts matching to this app. Only the first match is used, so
        // with several launcher entries the first one returned wins, and with none get(0) throws.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        // This generic cast is unchecked, which the method's warning suppression covers.
        Class<? extends AppCompatActivity> cls = (Class<? extends AppCompatActivity>) Class.forName(info.activityInfo.name);
        // The intent gets the resolved component, so the activity receives the same launcher
        // intent Android would deliver.
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // visible() attaches the window, so the decor view is laid out and has a real width and
        // height for the bitmap below.
        View root = Robolectric.buildActivity(cls, launcher).setup().visible().get().getWindow().getDecorView();
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/screen.png");
    }

    private static void print(View view) {
        // A view that is not visible is skipped together with all of its children, and empty
        // TextViews print nothing.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
