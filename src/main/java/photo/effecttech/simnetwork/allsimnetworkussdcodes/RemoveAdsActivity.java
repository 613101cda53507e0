/*
 * Full-screen ad-removal screen. onCreate fetches the shared InAppPurchaseManager, the back
 * control closes the screen, and tapping the yearly option starts a purchase of
 * removeAdsProductId. Purchase results arrive in onActivityResult and go to
 * InAppPurchaseManager.ActivityResultHandler. onResume calls isBillingInitialized on adsHelper,
 * which relies on onCreate having set it first.
 */
package photo.effecttech.simnetwork.allsimnetworkussdcodes;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import photo.effecttech.simnetwork.allsimnetworkussdcodes.billing.InAppPurchaseManager;

public class RemoveAdsActivity extends AppCompatActivity {

    /**
     * Time of the last accepted purchase tap, taken from elapsedRealtime. The starting value 0
     * lets the first tap through unless the device booted less than a second ago.
     */
    public long lastClickTime = 0;
    InAppPurchaseManager adsHelper;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent i) {
        super.onActivityResult(requestCode, resultCode, i);
        try {
            // handleResult returns false when the billing handler did not consume the result. A
            // NullPointerException thrown from it is swallowed.
            if (!InAppPurchaseManager.ActivityResultHandler.handleResult(requestCode, resultCode, i)) {
                super.onActivityResult(requestCode, resultCode, i);
            }
        } catch (NullPointerException e) {
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_remove_ads);

        adsHelper = InAppPurchaseManager.getInstance(getApplicationContext());


        FrameLayout back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        RelativeLayout sub_year = findViewById(R.id.sub_year);
        sub_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                // Recorded before purchasing, so taps within the next 1000 ms are dropped. For
                // example, a tap accepted at 5000 ms blocks further taps until 6000 ms.
                lastClickTime = SystemClock.elapsedRealtime();
                try {
                    // Any Exception or UnsatisfiedLinkError raised while starting the purchase is
                    // discarded, so a failure leaves the screen unchanged.
                    adsHelper.purchase(RemoveAdsActivity.this, InAppPurchaseManager.removeAdsProductId);
                } catch (Exception | UnsatisfiedLinkError e) {
                }

            }
        });
    }

    @Override
    protected void onResume() {
        adsHelper.isBillingInitialized();
        super.onResume();
    }


}
