/*
 * Keeps one shared manager that wraps a c_2 processor for the "remove_ads" product and stores a
 * purchase flag in SharedPreferences. The processor is made lazily: isPurchased() and
 * isBillingInitialized() call initBillingProcessor() when none exists, and the a() callback then
 * sets the static flag that purchase() checks before calling D(). The callbacks b() and c() write
 * the "inApp" preference when the product id matches. All state is static, and
 * ActivityResultHandler forwards result arguments to the same processor.
 */
package photo.effecttech.simnetwork.allsimnetworkussdcodes.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import d.b.a.a.a.c_2;
import d.b.a.a.a.h;

import photo.effecttech.simnetwork.allsimnetworkussdcodes.R;

public class InAppPurchaseManager implements c_2.c_3  {

    /**
     * Overwritten by every getInstance() call, then used for preferences, toasts and building the
     * processor, so the last caller's context wins.
     */
    public static Context appContext;

    public static c_2 billingProcessor;
    public static String removeAdsProductId = "remove_ads";
    public static String publicKey = "YOUR_BASE64_LICENSE_KEY";

    /**
     * Set to true only in a() and never reset here, so it stays true for the rest of the process.
     */
    public static boolean isBillingInitialized = false;

    private static InAppPurchaseManager instance = null;

    private InAppPurchaseManager() {
    }

    /**
     * The class lock keeps concurrent first calls from creating two instances; the context is
     * replaced even when the instance already exists.
     */
    public static InAppPurchaseManager getInstance(Context context) {
        synchronized (InAppPurchaseManager.class) {
            if (instance == null) {
                instance = new InAppPurchaseManager();
            }
            appContext = context;
            return instance;
        }
    }

    private void setPurchased(boolean purchase) {
        // Mode 0 is Context.MODE_PRIVATE; commit() writes synchronously on the calling thread.
        SharedPreferences prefs = appContext.getSharedPreferences("inAppPurchase", 0);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("inApp", purchase);
        edit.commit();

    }

    public boolean isPurchased() {
        // With no processor, this call only starts creating one and answers false without
        // checking, so the first call always returns false even for a buyer.
        if (billingProcessor == null) {
            initBillingProcessor();
            return false;
        }
        // Only the owned remove-ads product counts as purchased
        for (String sku : billingProcessor.A()) {
            // Case-insensitive, so "REMOVE_ADS" also counts as a match.
            if (sku.equalsIgnoreCase(removeAdsProductId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void a() {
        Log.e("isPurchased", "onBillingInitialized");
        isBillingInitialized = true;
    }

    @Override
    public void b() {
        Log.e("isPurchased", "onPurchaseHistoryRestored");
        // Writes true on a case-insensitive match but never writes false, so a stored true
        // survives a later restore without the product.
        for (String sku : billingProcessor.A()) {
            Log.e("isPurchased", "onPurchaseHistoryRestored 2");
            if (sku.equalsIgnoreCase(removeAdsProductId)) {
                Log.e("isPurchased", "onPurchaseHistoryRestored 3");
                setPurchased(true);
                Log.e("isPurchased", "2nd onPurchaseHistoryRestored 2");
                setPurchased(true);
            }
        }
    }


    @Override
    public void c(String productId, h detail) {
        Log.e("isPurchased", "onProductPurchased Successfully");
        Toast.makeText(appContext, R.string.toast_purchasedSuccessful, Toast.LENGTH_LONG).show();
        Log.e("isPurchased", "productId = " + productId);
        // Case-sensitive, unlike the loops in isPurchased() and b().
        if (productId.equals(removeAdsProductId)) {
            setPurchased(true);
        }
    }

    @Override
    public void d(int i, Throwable throwable) {
        Log.e("isPurchased", "onBillingError");
    }

    /**
     * Only Wi-Fi or mobile count; any other active network type, such as Ethernet, gives false.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            return false;
        } else
            return activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI || activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * Checks run in order: network, c_2.v(), then the initialized flag; the first failure shows
     * its toast and returns before D() is reached.
     */
    public void purchase(Activity appActivity, String productID) {
        if (!isNetworkAvailable(appActivity)) {
            Toast.makeText(appContext, R.string.toast_noNetwort, Toast.LENGTH_LONG).show();
            return;
        }
        if (!c_2.v(appActivity)) {
            Toast.makeText(appContext, R.string.toast_billingService_notAvail, Toast.LENGTH_LONG).show();
            return;
        }

        if (isBillingInitialized) {
            billingProcessor.D(appActivity, productID);
        } else {
            Toast.makeText(appContext, R.string.toast_billingNot_initialized, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sets billing going when there is no processor yet, as isPurchased() does, and answers the
     * flag.
     */
    public boolean isBillingInitialized() {
        if (billingProcessor == null) {
            initBillingProcessor();
        }
        return isBillingInitialized;
    }

    public void initBillingProcessor() {
        // Replaces any existing processor; u() is called only when w() returns false.
        billingProcessor = new c_2(appContext, publicKey, this);
        if (!billingProcessor.w()) {
            billingProcessor.u();
        }
    }

    /**
     * Hands activity results to the billing processor; throws NullPointerException while there is
     * none.
     */
    public static class ActivityResultHandler {
        public static boolean handleResult(int requestCode, int resultCode, Intent data) {
            return billingProcessor.t(requestCode, resultCode, data);
        }
    }

}
