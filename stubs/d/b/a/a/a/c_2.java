/*
 * Stand-in for the in-app billing library, which is not had here, under the names that
 * InAppPurchaseManager calls. There is no store to talk to: it answers unpaid, owning no product,
 * and a purchase ends in a billing error. Only a test's own call (own, approvePurchases) may make
 * it own a product or approve a purchase.
 */
package d.b.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class c_2 {

    /** The handler of the billing events. */
    public interface c_3 {
        /** Billing initialized. */
        void a();

        /** Purchase history restored. */
        void b();

        /** Product purchased. */
        void c(String productId, h details);

        /** Billing error. */
        void d(int code, Throwable error);
    }

    public static final int BILLING_RESPONSE_RESULT_ERROR = 6;

    private final c_3 handler;
    private final List<String> owned = new ArrayList<>();
    private boolean initialized;
    private boolean approvePurchases;

    /**
     * Ignores context and licenseKey, and no store connection is made.
     */
    public c_2(Context context, String licenseKey, c_3 handler) {
        this.handler = handler;
    }

    /** Whether the store's billing service is on this device. */
    public static boolean v(Context context) {
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        return !context.getPackageManager().queryIntentServices(intent, 0).isEmpty();
    }

    /** Whether u() has run. */
    public boolean w() {
        return initialized;
    }

    /** Initializes, then restores the purchase history it holds. */
    public void u() {
        // Calls back synchronously, where a real store binding answers later.
        initialized = true;
        handler.a();
        handler.b();
    }

    /** The ids of the owned products. */
    public List<String> A() {
        return new ArrayList<>(owned);
    }

    /** Purchases a product: refused, unless a test approved purchases. */
    public void D(Activity activity, String productId) {
        // The activity is never used: no purchase screen opens, and the outcome reaches the
        // handler before D returns.
        if (!approvePurchases) {
            handler.d(BILLING_RESPONSE_RESULT_ERROR, null);
            return;
        }
        owned.add(productId);
        handler.c(productId, new h(productId));
    }

    /** Handles an activity result: no purchase screen is started here, so none is claimed. */
    public boolean t(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** For tests only: the store holds this product as owned. */
    public void own(String productId) {
        owned.add(productId);
    }

    /** For tests only: purchases go through. */
    public void approvePurchases() {
        approvePurchases = true;
    }
}
