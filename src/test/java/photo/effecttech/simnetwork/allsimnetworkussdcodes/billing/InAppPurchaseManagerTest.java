/*
 * Tests InAppPurchaseManager against the processor that getInstance sets up. The static processor
 * and flag are cleared before each test so getInstance builds a fresh one, and "inApp" in the
 * prefs "inAppPurchase" is the stored purchase.
 */
package photo.effecttech.simnetwork.allsimnetworkussdcodes.billing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InAppPurchaseManagerTest {

    private Context context;
    private InAppPurchaseManager manager;

    @Before
    public void freshBilling() {
        context = RuntimeEnvironment.getApplication();
        InAppPurchaseManager.billingProcessor = null;
        InAppPurchaseManager.isBillingInitialized = false;
        manager = InAppPurchaseManager.getInstance(context);
    }

    private boolean paid() {
        return context.getSharedPreferences("inAppPurchase", 0).getBoolean("inApp", false);
    }

    @Test
    public void initialisationSetsTheFlagAndRestoredHistoryStoresThePurchase() {
        assertTrue(manager.isBillingInitialized());
        assertFalse(paid());
        // The test expects the stored flag once u() has run on a processor that owns Remove_Ads.
        InAppPurchaseManager.billingProcessor.own("Remove_Ads");
        InAppPurchaseManager.billingProcessor.u();
        assertTrue(paid());
        assertTrue(manager.isPurchased());
    }

    @Test
    public void onlyTheExactRemoveAdsIdMarksAPurchase() {
        // The id comparison is case-sensitive: REMOVE_ADS marks nothing.
        manager.c("REMOVE_ADS", null);
        assertFalse(paid());
        manager.c(InAppPurchaseManager.removeAdsProductId, null);
        assertTrue(paid());
    }

    @Test
    public void isPurchasedFirstSetsBillingGoingThenAsksForOwnedProducts() {
        // False while nothing is owned, yet the call has started billing.
        assertFalse(manager.isPurchased());
        assertTrue(InAppPurchaseManager.isBillingInitialized);
        // Owning some other product still does not count as purchased.
        InAppPurchaseManager.billingProcessor.own("other_product");
        assertFalse(manager.isPurchased());
    }
}
