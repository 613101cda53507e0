/*
 * Full-screen entry screen. Unless the inApp flag is set in the inAppPurchase preferences, it
 * loads a banner and a native ad, and the start and remove-ads buttons open their screens through
 * launchWithInterstitial rather than directly. On Android M and later it asks for storage
 * permissions during creation. The share, rate and more buttons hand off to other apps through
 * intents. Back shows an exit dialog with its own native ad and quit, stay and rate choices.
 */
package photo.effecttech.simnetwork.allsimnetworkussdcodes;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;
import java.util.List;

import photo.effecttech.simnetwork.allsimnetworkussdcodes.ads.BannerAd;
import photo.effecttech.simnetwork.allsimnetworkussdcodes.ads.InterstitialAd;
import photo.effecttech.simnetwork.allsimnetworkussdcodes.ads.NativeAd;

public class SimNetwork_StartActivity extends AppCompatActivity {
    ImageView startButton, shareButton, rateButton, moreButton;
    /**
     * Reassigned by onBackPressed each time the exit dialog opens, so it holds the most recent
     * native ad.
     */
    private NativeAd facebookAd;
    private BannerAd bannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.simnetwork_activity_starting);

        if(!isPurchased("inApp")) {
            NativeAdLayout adContainer = findViewById(R.id.banner_container);

            bannerAd = new BannerAd();
            bannerAd.loadAd(getApplicationContext(), adContainer);


            NativeAdLayout adContainerNat = findViewById(R.id.facebook_native_lay);

            facebookAd = new NativeAd();
            facebookAd.loadAd(SimNetwork_StartActivity.this, adContainerNat);

        }

        startButton = findViewById(R.id.ivStart);
        // Runtime permission requests exist only from M on. The screen does not wait for the
        // user's answer and carries on either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            requestStoragePermissions();

        }

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // The flag is read again on each tap, so a purchase recorded while this screen is
              // open takes effect on the next tap.
              if (!isPurchased("inApp")) {
                launchWithInterstitial(new Intent(SimNetwork_StartActivity.this, SimNetwork_MainActivity.class));
            } else {
                startActivity(new Intent(SimNetwork_StartActivity.this, SimNetwork_MainActivity.class));
            }

            }
        });
        Button imgpro = findViewById(R.id.imgpro);
        imgpro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isPurchased("inApp")) {
                    launchWithInterstitial(new Intent(SimNetwork_StartActivity.this, RemoveAdsActivity.class));
                } else {
                    startActivity(new Intent(SimNetwork_StartActivity.this, RemoveAdsActivity.class));
                }

            }
        });

        // Visibility is decided once in onCreate, so the button stays visible after a purchase
        // until the activity is created again.
        if (isPurchased("inApp")) {
            imgpro.setVisibility(View.GONE);
        } else {
            imgpro.setVisibility(View.VISIBLE);
        }

        shareButton = findViewById(R.id.share);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // The message is a title line, a download prompt and this package's store
                    // listing link, built from getPackageName().
                    String shareMessage = "\n All SIM Network USSD Codes \n";
                    shareMessage = shareMessage + ", Please Download It Now :\n\n";
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getPackageName();
                    intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    // Any exception from building or starting the share chooser is swallowed, so a
                    // failed share does nothing.
                    startActivity(Intent.createChooser(intent, "Choose One"));
                } catch (Exception e) {
                }
            }
        });
        rateButton = findViewById(R.id.rate);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                // Opens the store listing for this package's id as a web link and lets the system
                // pick the app that handles it.
                i.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(i);
            }
        });
        moreButton = findViewById(R.id.more);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the store app's launch intent and points it at the developer page. When
                // that app is not installed the intent is null and the tap does nothing.
                Intent storeIntent = getPackageManager().getLaunchIntentForPackage("com.android.vending");
                if (storeIntent != null) {
                    storeIntent.setAction(Intent.ACTION_VIEW);
                    storeIntent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                    startActivity(storeIntent);
                }

            }
        });
    }

    /**
     * Returns true when both storage permissions are granted. Otherwise it requests the missing
     * ones with request code 1 and returns false.
     */
    private boolean requestStoragePermissions() {
        // check which permissions are granted
        int readPermission = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        int writePermission = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);


        // Write is added before read. With both missing the request holds two permissions. With
        // both granted the list is empty, and the method returns true without prompting.
        List<String> listPermissionsRequest = new ArrayList<>();
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsRequest.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        // request whichever permissions are still missing
        if (!listPermissionsRequest.isEmpty()) {
            // The request is asynchronous, and the user's answer arrives later under request code
            // 1.
            ActivityCompat.requestPermissions(
                    this,
                    listPermissionsRequest.toArray(
                            new String[listPermissionsRequest.size()]),
                    1);
            return false;

        }
        return true;
    }
    /**
     * Creates a new InterstitialAd on each call and hands it the target intent. How that intent is
     * started around the ad is left to InterstitialAd.show, and this listener only logs ad events.
     */
    public void launchWithInterstitial(Intent intent) {

        InterstitialAd interstitialAd = new InterstitialAd();
        interstitialAd.show(SimNetwork_StartActivity.this, intent, new InterstitialAd.InterstitialListener() {
            @Override
            public void onAdClicked() {
                Log.w("msg", "Interstitial ad clicked!");
            }

            @Override
            public void onAdError(int errorCode) {
                Log.e("msg", "Interstitial ad failed to load: " + errorCode);
            }



            @Override
            public void onAdFailed() {
                Log.e("msg", "Interstitial ad failed to load!");
            }

            @Override
            public void onAdImpression() {
                Log.w("msg", "Interstitial ad impression logged!");
            }

            @Override
            public void onAdDismissed() {
                Log.w("msg", "Interstitial ad dismissed.");
            }

            @Override
            public void onAdsLoaded() {
                Log.w("msg", "Interstitial ad displayed.");
            }
        });
    }

    /**
     * Same lookup as in SimNetwork_DetailActivity: the boolean stored for key in the private
     * inAppPurchase preferences, or false when it is absent.
     */
    public boolean isPurchased(String key) {
        SharedPreferences sharedPreferences = getSharedPreferences("inAppPurchase", MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * Replaces the default back action. Instead of closing, it shows an exit dialog inflated from
     * exitdialog with a transparent style, and the app leaves only through the yes choice.
     */
    @Override
    public void onBackPressed() {


        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.traparentdialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        final View view =
                inflater.inflate(R.layout.exitdialog, null);
        // View.setForegroundGravity is available only from M on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setForegroundGravity(Gravity.CENTER);
        }

        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();

        // Each back press loads a fresh native ad into the dialog's container, unless the purchase
        // flag is set.
        if(!isPurchased("inApp")) {
            NativeAdLayout adContainerNat = view.findViewById(R.id.native_ad_container22);

            facebookAd = new NativeAd();
            facebookAd.loadAd(SimNetwork_StartActivity.this, adContainerNat);
        }
        TextView ok = view.findViewById(R.id.yes);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // finishAffinity closes this activity and the activities below it in the task that
                // share its affinity. The dialog is then dismissed.
                finishAffinity();
                dialog.dismiss();
            }
        });

        TextView no = view.findViewById(R.id.no);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView rate = view.findViewById(R.id.rate);
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the store page opens, so it is not showing when the
                // user returns.
                dialog.dismiss();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(i);
            }
        });
    }

}
