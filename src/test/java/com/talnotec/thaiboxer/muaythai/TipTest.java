/*
 * Launches the tip list and the tip detail screen under Robolectric and checks what each displays.
 * The list gets an intent whose extras bundle is present but empty, and it must show its title
 * with an adapter of zero items. The detail screen is handed a Tip under "TIP_OBJECT" and must
 * show that tip's title both as the window title and in its title view, with the content in the
 * content view.
 */
package com.talnotec.thaiboxer.muaythai;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.thaiboxer.muaythai.activity.TipActivity;
import com.talnotec.thaiboxer.muaythai.activity.TipDetailActivity;
import com.talnotec.thaiboxer.muaythai.model.Tip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TipTest {

    @Test
    public void tipListOpensWithItsTitleAndNoTips() {
        // setup() drives the activity through create, start and resume, and visible() attaches its
        // window, so the views are in place before they are looked up.
        TipActivity tips = Robolectric.buildActivity(TipActivity.class, new Intent().putExtras(new Bundle()))
                .setup().visible().get();
        assertEquals("TIPS", tips.getTitle().toString());
        RecyclerView list = tips.findViewById(R.id.rc_tip);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void tipDetailShowsTheTipHandedToIt() {
        // Only title and content are set on the tip, so these are the only fields the detail
        // screen is expected to show.
        Tip tip = new Tip();
        tip.title = "Warm up";
        tip.content = "Skip rope for five minutes.";
        // The tip travels as an Intent extra, so it goes through the same putExtra path a real
        // launch would use, under the key the detail screen reads.
        TipDetailActivity detail = Robolectric.buildActivity(TipDetailActivity.class,
                new Intent().putExtra("TIP_OBJECT", tip)).setup().visible().get();
        assertEquals("Warm up", detail.getTitle().toString());
        assertEquals("Warm up", ((TextView) detail.findViewById(R.id.txt_tip_title)).getText().toString());
        assertEquals("Skip rope for five minutes.", ((TextView) detail.findViewById(R.id.txt_tip_content)).getText().toString());
    }
}
