/*
 * Robolectric tests of SimNetwork_StartActivity, plus helpers the other activity tests share:
 * setPaid stores the purchase flag, interstitialTried reads the log the failed interstitial
 * leaves, and clickAndNext taps a view and takes the started intent. Unpaid launches go full
 * screen, add a banner, show the upgrade button and ask for storage; paid ones add no banner, hide
 * that button and skip the interstitial. The share, rate, more and exit-dialog buttons are checked
 * too.
 */
package photo.effecttech.simnetwork.allsimnetworkussdcodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * This rate page uses http, while the shared link checked below uses https.
     */
    static final String STORE_PAGE = "http://play.google.com/store/apps/details?id=photo.effecttech.simnetwork.allsimnetworkussdcodes";

    static void setPaid() {
        // commit writes synchronously, so an activity built afterwards reads the flag; call it
        // before building one.
        RuntimeEnvironment.getApplication().getSharedPreferences("inAppPurchase", 0).edit().putBoolean("inApp", true).commit();
    }

    /** Whether the unpaid path went through the interstitial, whose failed load is logged. */
    static boolean interstitialTried() {
        // The interstitial's load fails here with 1001, the no-fill code, and the message logged
        // under tag msg is the only trace that the unpaid path tried it.
        return ShadowLog.getLogsForTag("msg").stream().anyMatch(log -> log.msg.contains("failed to load: 1001"));
    }

    private SimNetwork_StartActivity launch() {
        return Robolectric.buildActivity(SimNetwork_StartActivity.class).setup().get();
    }

    /** Taps a view and answers the activity that the tap started, or null. */
    static Intent clickAndNext(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Null when the tap started nothing; each call also takes the intent off the queue.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launchUnpaidIsFullScreenLoadsAdsAndAsksForStorage() {
        SimNetwork_StartActivity activity = launch();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgpro).getVisibility());
        // Both storage permissions are asked for in one request, write first.
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void startAndUpgradeUnpaidGoThroughTheInterstitial() {
        SimNetwork_StartActivity activity = launch();
        // Though the ad fails to load, the interstitial still starts the main activity, then the
        // remove-ads one.
        assertEquals(SimNetwork_MainActivity.class.getName(), clickAndNext(activity, R.id.ivStart).getComponent().getClassName());
        assertEquals(RemoveAdsActivity.class.getName(), clickAndNext(activity, R.id.imgpro).getComponent().getClassName());
        assertTrue(interstitialTried());
    }

    @Test
    public void paidLaunchLoadsNoAdsHidesUpgradeAndStartsDirectly() {
        setPaid();
        SimNetwork_StartActivity activity = launch();
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.imgpro).getVisibility());
        assertEquals(SimNetwork_MainActivity.class.getName(), clickAndNext(activity, R.id.ivStart).getComponent().getClassName());
        // Paid users skip the interstitial, so no failed load is logged.
        assertFalse(interstitialTried());
    }

    @Test
    public void shareOffersTheStoreLinkAndRateOpensTheStorePage() {
        SimNetwork_StartActivity activity = launch();
        Intent chooser = clickAndNext(activity, R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text ends with the https store link built from the package name.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        Intent rate = clickAndNext(activity, R.id.rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE_PAGE, rate.getDataString());
    }

    @Test
    public void moreOpensTheDeveloperPageOnlyWithTheStoreInstalled() {
        SimNetwork_StartActivity activity = launch();
        // Clears intents from setup so the first tap's result is checked alone.
        shadowOf(activity).clearNextStartedActivities();
        // Without the store's launcher activity installed, more starts nothing.
        assertNull(clickAndNext(activity, R.id.more));

        // Registers a MAIN/LAUNCHER activity of the store package, so the store counts as
        // installed.
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(store, filter);
        Intent more = clickAndNext(activity, R.id.more);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // The intent opens the developer's page in the store.
        assertTrue(more.getDataString().contains("/store/apps/developer?id="));
    }

    @Test
    public void backShowsTheExitDialogWhoseButtonsCloseRateAndExit() {
        SimNetwork_StartActivity activity = launch();
        // Back opens the exit dialog instead of finishing.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());

        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        // The dialog's rate button closes it and opens the same store page as the start screen's
        // rate button.
        dialog.findViewById(R.id.rate).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());

        activity.onBackPressed();
        // Yes finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(activity.isFinishing());
    }
}
