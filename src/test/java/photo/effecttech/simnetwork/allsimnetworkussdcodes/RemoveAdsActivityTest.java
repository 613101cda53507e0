/*
 * Robolectric tests of RemoveAdsActivity and InAppPurchaseManager's static billingProcessor and
 * isBillingInitialized. A purchase tap checks, in order, the network, the store's billing service
 * and initialisation, and shows a toast for the first that fails. Otherwise it reaches the
 * processor, which refuses by default, or stores the "inApp" preference and shows a toast once
 * approved.
 */
package photo.effecttech.simnetwork.allsimnetworkussdcodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import photo.effecttech.simnetwork.allsimnetworkussdcodes.billing.InAppPurchaseManager;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsActivityTest {

    @Before
    public void resetBilling() {
        // Static fields keep their values between tests in one JVM, so both are cleared before
        // each test.
        InAppPurchaseManager.billingProcessor = null;
        InAppPurchaseManager.isBillingInitialized = false;
    }

    /** Puts the store's billing service on the device. */
    static void installBillingService() {
        // Registers the store's billing service with its bind action so the activity finds the
        // service available.
        ComponentName service = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForService(service, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
    }

    private RemoveAdsActivity open() {
        return Robolectric.buildActivity(RemoveAdsActivity.class).setup().get();
    }

    private static void tapPurchase(RemoveAdsActivity activity) {
        // Moves the clock 2 s ahead first, so the tap is past the one-second guard against
        // repeated taps.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        activity.findViewById(R.id.sub_year).performClick();
    }

    private static boolean paid() {
        // The flag the app stores once a purchase succeeds; mode 0 is MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("inAppPurchase", 0).getBoolean("inApp", false);
    }

    @Test
    public void openingSetsBillingGoingAndAPurchaseReachesTheProcessorWhichRefusesIt() {
        installBillingService();
        RemoveAdsActivity activity = open();
        // Opening the activity starts billing, so the flag is already set.
        assertTrue(InAppPurchaseManager.isBillingInitialized);
        tapPurchase(activity);
        // A refused purchase is logged as onBillingError under the tag isPurchased and stores
        // nothing.
        assertTrue(ShadowLog.getLogsForTag("isPurchased").stream().anyMatch(log -> log.msg.equals("onBillingError")));
        assertFalse(paid());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anApprovedPurchaseIsStoredAndASecondTapWithinASecondIsIgnored() {
        installBillingService();
        RemoveAdsActivity activity = open();
        // Makes the processor grant the purchases that follow.
        InAppPurchaseManager.billingProcessor.approvePurchases();
        tapPurchase(activity);
        assertTrue(paid());
        assertEquals(activity.getString(R.string.toast_purchasedSuccessful), ShadowToast.getTextOfLatestToast());
        // Tapped again with no clock advance, within the second, so no further toast appears.
        activity.findViewById(R.id.sub_year).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(InAppPurchaseManager.getInstance(activity).isPurchased());
    }

    @Test
    public void purchaseChecksNetworkThenBillingServiceThenInitialisation() {
        RemoveAdsActivity activity = open();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // No active network gives the first toast; the original info is kept to restore it.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tapPurchase(activity);
        assertEquals(activity.getString(R.string.toast_noNetwort), ShadowToast.getTextOfLatestToast());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        tapPurchase(activity);
        // With a network but no billing service installed, the second check fails.
        assertEquals(activity.getString(R.string.toast_billingService_notAvail), ShadowToast.getTextOfLatestToast());

        installBillingService();
        // Forced false to reach the third check once the service exists.
        InAppPurchaseManager.isBillingInitialized = false;
        tapPurchase(activity);
        assertEquals(activity.getString(R.string.toast_billingNot_initialized), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anActivityResultWithNoBillingProcessorIsSwallowed() {
        RemoveAdsActivity activity = open();
        InAppPurchaseManager.billingProcessor = null;
        // The processor is gone; the test passes when onActivityResult returns without throwing.
        activity.onActivityResult(1, 0, new Intent());
    }
}
