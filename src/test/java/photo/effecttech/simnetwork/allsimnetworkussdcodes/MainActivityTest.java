/*
 * Robolectric tests of SimNetwork_MainActivity's operator cards, banner, remove-ads, back and
 * share buttons, run unpaid unless StartActivityTest.setPaid runs first. Unpaid card taps go
 * through the interstitial, whose load fails here yet still starts the detail intent; paid taps
 * start it directly. Sharing copies the operator's asset text to a file and offers that file.
 */
package photo.effecttech.simnetwork.allsimnetworkussdcodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static photo.effecttech.simnetwork.allsimnetworkussdcodes.StartActivityTest.clickAndNext;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private SimNetwork_MainActivity launch() {
        SimNetwork_MainActivity activity = Robolectric.buildActivity(SimNetwork_MainActivity.class).setup().get();
        // Drops intents started during setup, so each getNextStartedActivity sees only what a tap
        // started.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    @Test
    public void unpaidCardOpensItsDetailThroughTheInterstitial() {
        SimNetwork_MainActivity activity = launch();
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildCount());
        // Cards count from one and positions from zero: card3 sends position 2 and card12 sends
        // 11.
        Intent detail = clickAndNext(activity, R.id.card3);
        assertEquals(SimNetwork_DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Tata Docomo", detail.getStringExtra("id"));
        assertEquals(2, detail.getIntExtra("position", -1));
        assertTrue(StartActivityTest.interstitialTried());
        assertEquals(RemoveAdsActivity.class.getName(), clickAndNext(activity, R.id.removeAdd).getComponent().getClassName());
    }

    @Test
    public void paidCardOpensItsDetailDirectlyWithNoBanner() {
        StartActivityTest.setPaid();
        SimNetwork_MainActivity activity = launch();
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildCount());
        Intent detail = clickAndNext(activity, R.id.card12);
        assertEquals("Virgin", detail.getStringExtra("id"));
        assertEquals(11, detail.getIntExtra("position", -1));
        assertFalse(StartActivityTest.interstitialTried());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareCopiesTheOperatorsTextAndOffersTheFile() throws Exception {
        SimNetwork_MainActivity activity = launch();
        Intent chooser = clickAndNext(activity, R.id.bsnlshare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The file travels as EXTRA_STREAM of the intent inside the chooser.
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        File file = new File(stream.getPath());
        // Named after the operator, in outputPath.
        assertEquals(new File(activity.outputPath, "BSNL USSD Code.txt"), file);
        String asset = new String(activity.getAssets().open("bsnldata.txt").readAllBytes());
        // The copy must match the asset byte for byte, bsnldata.txt for BSNL.
        assertEquals(asset, new String(Files.readAllBytes(file.toPath())));
    }

    @Test
    public void shareWithNoSaveFolderOffersNoFileAndKeepsRunning() {
        SimNetwork_MainActivity activity = launch();
        // delete succeeds only on an empty folder; with saveDir gone the copy fails and the tap
        // starts nothing, and the test passes so long as no exception escapes.
        assertTrue(activity.saveDir.delete());
        assertNull(clickAndNext(activity, R.id.airtelshare));
    }
}
