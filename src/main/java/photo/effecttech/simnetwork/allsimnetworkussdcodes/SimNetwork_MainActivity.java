/*
 * Runs the start screen that lists twelve mobile operators as cards, each with its own share
 * button, plus a back button and a remove-ads button. onCreate inflates the layout, asks for
 * runtime permissions, loads a banner unless a stored purchase flag is set, wires the cards, share
 * buttons and back button to this activity's onClick, and creates the output folder. A card tap
 * builds an intent for SimNetwork_DetailActivity carrying the operator name and a zero-based
 * position. It then either starts that intent directly or hands it to the interstitial helper,
 * depending on the same purchase flag. A share tap copies a bundled text asset into the output
 * folder and offers that file through the system share chooser.
 */
package photo.effecttech.simnetwork.allsimnetworkussdcodes;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.NativeAdLayout;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

import photo.effecttech.simnetwork.allsimnetworkussdcodes.ads.BannerAd;
import photo.effecttech.simnetwork.allsimnetworkussdcodes.ads.InterstitialAd;

/**
 * The activity is its own click listener, so a single onClick serves the back button, the twelve
 * cards and the twelve share buttons, telling them apart by view id.
 */
public class SimNetwork_MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Back button plus one share icon per operator; all are null until bindViews runs after
     * setContentView.
     */
    ImageView   backButton,
                airtelShare,
                ideaShare,
                docomoShare,
                vodafoneShare,
                aircelShare,
                relianceShare,
                bsnlShare,
                telenorShare,
                videoconeShare,
                mtnlShare,
                loopShare,
                virginShare;

    /**
     * Operator cards card1 to card12, in the order that onClick maps to positions 0 to 11.
     */
    LinearLayout airtelCard,
                ideaCard,
                docomoCard,
                vodafoneCard,
                aircelCard,
                relianceCard,
                bsnlCard,
                telenorCard,
                videoconCard,
                mtnlCard,
                loopCard,
                virginCard;

    /**
     * Folder that every share case writes into; it is assigned in onCreate, so the share handlers
     * depend on onCreate having run first.
     */
    File saveDir;

    /**
     * Holds the text of the most recently read asset; each share case overwrites it and uses it
     * only inside that same case.
     */
    private String ussdText;

    /**
     * Computed when the activity object is constructed, before onCreate; it names the Allnetwork
     * folder under the external storage root. The share cases rebuild file paths from this string,
     * so it must keep naming the same folder as saveDir.
     */
    public String outputPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Allnetwork";

    /**
     * Stays null when the purchase flag is already true, because onCreate then skips creating the
     * banner.
     */
    private BannerAd bannerAd;
    ImageView removeAdsButton;

    /**
     * Looks up every card, share icon and back button in the inflated layout and registers this
     * activity as their listener. It must run after setContentView, because before that
     * findViewById finds nothing, and the setOnClickListener calls would throw on a null view.
     */
    private void bindViews() {
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(this);

        airtelCard = findViewById(R.id.card1);
        airtelCard.setOnClickListener(this);
        ideaCard = findViewById(R.id.card2);
        ideaCard.setOnClickListener(this);
        docomoCard = findViewById(R.id.card3);
        docomoCard.setOnClickListener(this);
        vodafoneCard = findViewById(R.id.card4);
        vodafoneCard.setOnClickListener(this);
        aircelCard = findViewById(R.id.card5);
        aircelCard.setOnClickListener(this);
        relianceCard = findViewById(R.id.card6);
        relianceCard.setOnClickListener(this);
        bsnlCard = findViewById(R.id.card7);
        bsnlCard.setOnClickListener(this);
        telenorCard = findViewById(R.id.card8);
        telenorCard.setOnClickListener(this);
        videoconCard = findViewById(R.id.card9);
        videoconCard.setOnClickListener(this);
        mtnlCard = findViewById(R.id.card10);
        mtnlCard.setOnClickListener(this);
        loopCard = findViewById(R.id.card11);
        loopCard.setOnClickListener(this);
        virginCard = findViewById(R.id.card12);
        virginCard.setOnClickListener(this);

        // share buttons
        airtelShare = findViewById(R.id.airtelshare);
        airtelShare.setOnClickListener(this);
        ideaShare = findViewById(R.id.ideashare);
        ideaShare.setOnClickListener(this);
        docomoShare = findViewById(R.id.docomoshare);
        docomoShare.setOnClickListener(this);
        vodafoneShare = findViewById(R.id.vodafoneshare);
        vodafoneShare.setOnClickListener(this);
        aircelShare = findViewById(R.id.aircelshare);
        aircelShare.setOnClickListener(this);
        relianceShare = findViewById(R.id.relianceshare);
        relianceShare.setOnClickListener(this);
        bsnlShare = findViewById(R.id.bsnlshare);
        bsnlShare.setOnClickListener(this);
        telenorShare = findViewById(R.id.telenorshare);
        telenorShare.setOnClickListener(this);
        videoconeShare = findViewById(R.id.videoconeshare);
        videoconeShare.setOnClickListener(this);
        mtnlShare = findViewById(R.id.mtnlshare);
        mtnlShare.setOnClickListener(this);
        loopShare = findViewById(R.id.loopshare);
        loopShare.setOnClickListener(this);
        virginShare = findViewById(R.id.virginshare);
        virginShare.setOnClickListener(this);
    }

    /**
     * Hands the target intent to a new InterstitialAd helper together with a listener. Whether and
     * when the intent is started is decided inside the helper; this method only supplies the
     * intent and logging callbacks.
     */
    public void showInterstitialAd(final Intent intent) {
        // A fresh helper is created on every call, so nothing is carried over between taps.
        InterstitialAd interstitialAd=new InterstitialAd();
        // Every callback in this listener only writes to the log under the tag "msg"; none of them
        // changes the activity's state or starts anything itself.
        interstitialAd.show(SimNetwork_MainActivity.this, intent, new InterstitialAd.InterstitialListener() {
            @Override
            public void onAdError(int errorCode) {
                // The helper's numeric error code is appended to the message as it is, without
                // being interpreted here.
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

            @Override
            public void onAdClicked() {
                Log.w("msg", "Interstitial ad clicked!");

            }
        });

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout has to be set before any findViewById call below, including the banner
        // container lookup and bindViews.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simnetwork_activity_main);

        // Runtime permission checks apply only from API 23 on; on older versions these permissions
        // come from the manifest at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The request is made if even one of the five permissions is missing; when all five
            // are already granted nothing is shown.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECEIVE_BOOT_COMPLETED) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // All five are requested together with request code 10, even if only one was
                // missing. The request is asynchronous, so onCreate carries on at once, before the
                // user answers.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECEIVE_BOOT_COMPLETED, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 10);
            }
        }

        // A missing flag counts as not purchased (isPurchased defaults to false), so a fresh
        // install loads the banner into banner_container.
        if(!isPurchased("inApp")) {
            NativeAdLayout nativeAdLayout = findViewById(R.id.banner_container);
            bannerAd = new BannerAd();
            bannerAd.loadAd(getApplicationContext(), nativeAdLayout);
        }


        // Runs after setContentView, as bindViews requires the layout to be inflated.
        bindViews();


        // The File is built from the same outputPath string that the share cases use later,
        // keeping writes and shared paths in one folder.
        saveDir = new File(outputPath);
        // mkdir creates only the last folder level and returns false if the folder already exists
        // or cannot be made; the result is ignored. If the folder is missing, each share case
        // fails when it opens its FileWriter and returns without sharing.
        saveDir.mkdir();

        removeAdsButton=findViewById(R.id.removeAdd);
        // Both branches open RemoveAdsActivity; the flag only decides whether the intent first
        // passes through the interstitial helper.
        removeAdsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read again at click time, so a purchase stored after onCreate
                // changes this button's behaviour without recreating the activity.
                if (!isPurchased("inApp")) {
                    Intent intent = new Intent(SimNetwork_MainActivity.this, RemoveAdsActivity.class);
                    showInterstitialAd(intent);

                } else {
                    Intent intent = new Intent(SimNetwork_MainActivity.this, RemoveAdsActivity.class);
                    startActivity(intent);
                }
            }
        });

    }
    /**
     * Reads a boolean from the private "inAppPurchase" preferences file under the given key. It
     * returns false when the key has never been written, so any id not stored there counts as not
     * purchased.
     */
    public boolean isPurchased(String productId) {
        SharedPreferences sp = getSharedPreferences("inAppPurchase",MODE_PRIVATE);
        return sp.getBoolean(productId, false);
    }

    /**
     * Only delegates to the default handling; the back button in the layout is routed here through
     * onClick.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Built before the switch because every card case fills and uses this one intent; the
        // share and back cases leave it unused.
        Intent i = new Intent(this, SimNetwork_DetailActivity.class);
        File sharedFile;
        Intent share;
        // Card cases end with return and share cases with break; both simply leave onClick, since
        // nothing follows the switch.
        switch (v.getId()) {
            case R.id.card1:
                // The "id" extra carries the operator's display name and "position" its zero-based
                // index. For example, card1 gives position 0 and card5 gives position 4.
                i.putExtra("id", "Airtel");
                i.putExtra("position", 0);
                // Unpurchased users reach the detail screen through the interstitial helper;
                // purchased users get the activity started directly.
                if (!isPurchased("inApp")) {
                    showInterstitialAd(i);
                } else {
                    startActivity(i);
                }
                return;

            case R.id.card2:
                // Same pattern as card1, with position 1; the name string and the index change
                // together from card to card.
                i.putExtra("id", "Idea");
                i.putExtra("position", 1);
                if (!isPurchased("inApp")) {
                    showInterstitialAd(i);
                } else {
                    startActivity(i);
                }
                return;

            case R.id.card3:
                i.putExtra("id", "Tata Docomo");
                i.putExtra("position", 2);
                if (!isPurchased("inApp")) {
                    showInterstitialAd(i);
                } else {
                    startActivity(i);
                }
                return;

            case R.id.card4:
                i.putExtra("id", "Vodafone");
                i.putExtra("position", 3);
                if (!isPurchased("inApp")) {
                    showInterstitialAd(i);
                } else {
                    startActivity(i);
                }
                return;

            case R.id.card5:
                i.putExtra("id", "Aircel");
                i.putExtra("position", 4);
                if (!isPurchased("inApp")) {
                    showInterstitialAd(i);
                } else {
                    startActivity(i);
                }
                return;

            case R.id.card6:
                i.putExtra("id", "Reliance");
                i.putExtra("position", 5);
                if (!isPurchased("inApp")) {
                    showInterstitialAd(i);
                } else {
                    startActivity(i);
                }
                return;

            case R.id.card7:
                // card7 maps to position 6, so the position is always the card number minus one.
                i.putExtra("id", "BSNL");
                i.putExtra("position", 6);
                if (!isPurchased("inApp")) {
                    showInterstitialAd(i);
                } else {
                    startActivity(i);
                }
                return;

            case R.id.card8:
                i.putExtra("id", "Telenor");
                i.putExtra("position", 7);
                if (!isPurchased("inApp")) {
                    showInterstitialAd(i);
                } else {
                    startActivity(i);
                }
                return;

            case R.id.card9:
                i.putExtra("id", "Videocon");
                i.putExtra("position", 8);
                if (!isPurchased("inApp")) {
                    showInterstitialAd(i);
                } else {
                    startActivity(i);
                }
                return;

            case R.id.card10:
                i.putExtra("id", "Mtnl");
                i.putExtra("position", 9);
                if (!isPurchased("inApp")) {
                    showInterstitialAd(i);
                } else {
                    startActivity(i);
                }
                return;

            case R.id.card11:
                i.putExtra("id", "Loop");
                i.putExtra("position", 10);
                if (!isPurchased("inApp")) {
                    showInterstitialAd(i);
                } else {
                    startActivity(i);
                }
                return;

            case R.id.card12:
                // Last card, position 11, so the detail screen receives indices from 0 to 11.
                i.putExtra("id", "Virgin");
                i.putExtra("position", 11);
                if (!isPurchased("inApp")) {
                    showInterstitialAd(i);
                } else {
                    startActivity(i);
                }
                return;

            case R.id.back:
                // Calls the activity's back handling directly, so the on-screen button acts like
                // the system back key.
                onBackPressed();
                return;

            // share ussd codes

            case R.id.airtelshare:

                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                try {
                    // The source text ships inside the APK as an asset, so it is read through the
                    // AssetManager rather than from the file system.
                    InputStream is = this.getAssets().open("airteldata.txt");
                    // available() supplies the buffer size, and the whole asset is then read in a
                    // single read call.
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    is.close();
                    // Bytes are decoded with the platform default charset, which is UTF-8 on
                    // Android.
                    this.ussdText = new String(buffer);
                    File newFile = new File(this.saveDir, "Airtel USSD Code.txt");
                    // createNewFile returns false when the file already exists; the result is
                    // ignored, and the FileWriter below opens the file in either case.
                    newFile.createNewFile();
                    // A FileWriter without an append flag truncates an existing file, so each
                    // share replaces the earlier copy instead of adding to it.
                    FileWriter writer = new FileWriter(newFile);
                    writer.append(this.ussdText);
                    writer.flush();
                    // Closing before the chooser opens makes sure the full text is on disk before
                    // another app can read the file.
                    writer.close();
                } catch (IOException throwable) {
                    // The return leaves onClick entirely, so the intent setup below is skipped.
                    throwable.printStackTrace();
                    return;
                }
                // The string literal is the standard send action, so the chooser lists apps that
                // accept a single shared item.
                share = new Intent("android.intent.action.SEND");
                // The wildcard text type lets any app that accepts some text subtype appear in the
                // chooser.
                share.setType("text/*");
                // With placeholder values appName "App" and playStoreUrl "u", the message reads
                // "App Created By :u", with no space after the colon.
                share.putExtra("android.intent.extra.TEXT", AppInfo.appName + " Created By :" + AppInfo.playStoreUrl);
                // This rebuilds the same path that was written above, from outputPath instead of
                // saveDir, so the file name here must match the name passed to the FileWriter
                // exactly.
                sharedFile = new File(outputPath + "/Airtel USSD Code.txt");
                share.putExtra("android.intent.extra.STREAM", Uri.parse("file://" + sharedFile.getAbsolutePath()));
                // The chooser title is shown above the app list, and the user picks which app
                // receives the file.
                startActivity(Intent.createChooser(share, "share file with"));
                break;


            // Same flow as the Airtel case, except that the FileWriter creates the file itself
            // instead of a separate createNewFile call.
            case R.id.ideashare:

                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                try {
                    // Each case reads its own asset and writes its own output name; here
                    // ideadata.txt becomes "Idea USSD Code.txt".
                    InputStream is = this.getAssets().open("ideadata.txt");
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    is.close();
                    this.ussdText = new String(buffer);
                    FileWriter writer = new FileWriter(new File(this.saveDir, "Idea USSD Code.txt"));
                    writer.append(this.ussdText);
                    writer.flush();
                    writer.close();
                } catch (IOException e) {
                    // The failure is logged and no chooser opens, so no missing or older copy is shared.
                    e.printStackTrace();
                    return;
                }
                share = new Intent("android.intent.action.SEND");
                share.setType("text/*");
                share.putExtra("android.intent.extra.TEXT", AppInfo.appName + " Created By :" + AppInfo.playStoreUrl);
                // Must repeat the file name given to the FileWriter above, or the chooser would
                // offer a different file.
                sharedFile = new File(outputPath + "/Idea USSD Code.txt");
                share.putExtra("android.intent.extra.STREAM", Uri.parse("file://" + sharedFile.getAbsolutePath()));
                startActivity(Intent.createChooser(share, "share file with"));
                break;


            case R.id.docomoshare:

                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                try {
                    // docomodata.txt is copied to "Docomo USSD Code.txt"; the file name differs
                    // from the card's display name.
                    InputStream is = this.getAssets().open("docomodata.txt");
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    is.close();
                    this.ussdText = new String(buffer);
                    FileWriter writer = new FileWriter(new File(this.saveDir, "Docomo USSD Code.txt"));
                    writer.append(this.ussdText);
                    writer.flush();
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                share = new Intent("android.intent.action.SEND");
                share.setType("text/*");
                share.putExtra("android.intent.extra.TEXT", AppInfo.appName + " Created By :" + AppInfo.playStoreUrl);
                // The shared path is the one written a few lines earlier in this case.
                sharedFile = new File(outputPath + "/Docomo USSD Code.txt");
                share.putExtra("android.intent.extra.STREAM", Uri.parse("file://" + sharedFile.getAbsolutePath()));
                startActivity(Intent.createChooser(share, "share file with"));
                break;


            case R.id.vodafoneshare:

                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                try {
                    // vodafonedata.txt is copied to "Vodafone USSD Code.txt" in the same folder.
                    InputStream is = this.getAssets().open("vodafonedata.txt");
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    is.close();
                    this.ussdText = new String(buffer);
                    FileWriter writer = new FileWriter(new File(this.saveDir, "Vodafone USSD Code.txt"));
                    writer.append(this.ussdText);
                    writer.flush();
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                share = new Intent("android.intent.action.SEND");
                share.setType("text/*");
                share.putExtra("android.intent.extra.TEXT", AppInfo.appName + " Created By :" + AppInfo.playStoreUrl);
                // As in the other cases, the path comes from outputPath, which names the same
                // folder as saveDir.
                sharedFile = new File(outputPath + "/Vodafone USSD Code.txt");
                share.putExtra("android.intent.extra.STREAM", Uri.parse("file://" + sharedFile.getAbsolutePath()));
                startActivity(Intent.createChooser(share, "share file with"));
                break;


            case R.id.aircelshare:

                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                try {
                    // airceldata.txt is copied to "Aircel USSD Code.txt".
                    InputStream is = this.getAssets().open("airceldata.txt");
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    is.close();
                    this.ussdText = new String(buffer);
                    FileWriter writer = new FileWriter(new File(this.saveDir, "Aircel USSD Code.txt"));
                    // write(String) is used here instead of append; for a single string written to
                    // a newly truncated file the resulting file content is the same.
                    writer.write(this.ussdText);
                    writer.flush();
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                share = new Intent("android.intent.action.SEND");
                share.setType("text/*");
                share.putExtra("android.intent.extra.TEXT", AppInfo.appName + " Created By :" + AppInfo.playStoreUrl);
                sharedFile = new File(outputPath + "/Aircel USSD Code.txt");
                share.putExtra("android.intent.extra.STREAM", Uri.parse("file://" + sharedFile.getAbsolutePath()));
                startActivity(Intent.createChooser(share, "share file with"));
                break;


            case R.id.relianceshare:

                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

                try {
                    // reliancedata.txt is copied to "Reliance USSD Code.txt".
                    InputStream is = this.getAssets().open("reliancedata.txt");
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    is.close();
                    this.ussdText = new String(buffer);
                    FileWriter writer = new FileWriter(new File(this.saveDir, "Reliance USSD Code.txt"));
                    writer.append(this.ussdText);
                    writer.flush();
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                share = new Intent("android.intent.action.SEND");
                share.setType("text/*");
                share.putExtra("android.intent.extra.TEXT", AppInfo.appName + " Created By :" + AppInfo.playStoreUrl);
                // The shared name matches the file written above for this operator.
                sharedFile = new File(outputPath + "/Reliance USSD Code.txt");
                share.putExtra("android.intent.extra.STREAM", Uri.parse("file://" + sharedFile.getAbsolutePath()));
                startActivity(Intent.createChooser(share, "share file with"));
                break;


            case R.id.bsnlshare:

                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                try {
                    // bsnldata.txt is copied to "BSNL USSD Code.txt".
                    InputStream is = this.getAssets().open("bsnldata.txt");
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    is.close();
                    this.ussdText = new String(buffer);
                    FileWriter writer = new FileWriter(new File(this.saveDir, "BSNL USSD Code.txt"));
                    writer.append(this.ussdText);
                    writer.flush();
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                share = new Intent("android.intent.action.SEND");
                share.setType("text/*");
                share.putExtra("android.intent.extra.TEXT", AppInfo.appName + " Created By :" + AppInfo.playStoreUrl);
                // The shared path matches the name used for the FileWriter in this case.
                sharedFile = new File(outputPath + "/BSNL USSD Code.txt");
                share.putExtra("android.intent.extra.STREAM", Uri.parse("file://" + sharedFile.getAbsolutePath()));
                startActivity(Intent.createChooser(share, "share file with"));
                break;


            case R.id.telenorshare:

                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

                try {
                    // telenordata.txt is copied to "Telenor USSD Code.txt".
                    InputStream is = this.getAssets().open("telenordata.txt");
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    is.close();
                    this.ussdText = new String(buffer);
                    FileWriter writer = new FileWriter(new File(this.saveDir, "Telenor USSD Code.txt"));
                    writer.append(this.ussdText);
                    writer.flush();
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                share = new Intent("android.intent.action.SEND");
                share.setType("text/*");
                share.putExtra("android.intent.extra.TEXT", AppInfo.appName + " Created By :" + AppInfo.playStoreUrl);
                // The shared path matches the name used for the FileWriter in this case.
                sharedFile = new File(outputPath + "/Telenor USSD Code.txt");
                share.putExtra("android.intent.extra.STREAM", Uri.parse("file://" + sharedFile.getAbsolutePath()));
                startActivity(Intent.createChooser(share, "share file with"));
                break;


            case R.id.videoconeshare:

                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

                try {
                    // The asset and output names use the same spelling as the share view id,
                    // "videocone", rather than the card's display name "Videocon".
                    InputStream is = this.getAssets().open("videoconedata.txt");
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    is.close();
                    this.ussdText = new String(buffer);
                    FileWriter writer = new FileWriter(new File(this.saveDir, "Videocone USSD Code.txt"));
                    writer.append(this.ussdText);
                    writer.flush();
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                share = new Intent("android.intent.action.SEND");
                share.setType("text/*");
                share.putExtra("android.intent.extra.TEXT", AppInfo.appName + " Created By :" + AppInfo.playStoreUrl);
                // Must keep the "Videocone" spelling used for the written file, or the Uri would
                // point at a file that was never created.
                sharedFile = new File(outputPath + "/Videocone USSD Code.txt");
                share.putExtra("android.intent.extra.STREAM", Uri.parse("file://" + sharedFile.getAbsolutePath()));
                startActivity(Intent.createChooser(share, "share file with"));
                break;


            case R.id.mtnlshare:

                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

                try {
                    // mtnldata.txt is copied to "Mtnl USSD Code.txt".
                    InputStream is = this.getAssets().open("mtnldata.txt");
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    is.close();
                    this.ussdText = new String(buffer);
                    FileWriter writer = new FileWriter(new File(this.saveDir, "Mtnl USSD Code.txt"));
                    writer.append(this.ussdText);
                    writer.flush();
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                share = new Intent("android.intent.action.SEND");
                share.setType("text/*");
                share.putExtra("android.intent.extra.TEXT", AppInfo.appName + " Created By :" + AppInfo.playStoreUrl);
                // The shared path matches the name used for the FileWriter in this case.
                sharedFile = new File(outputPath + "/Mtnl USSD Code.txt");
                share.putExtra("android.intent.extra.STREAM", Uri.parse("file://" + sharedFile.getAbsolutePath()));
                startActivity(Intent.createChooser(share, "share file with"));
                break;


            case R.id.loopshare:

                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

                try {
                    // loopdata.txt is copied to "Loop USSD Code.txt".
                    InputStream is = this.getAssets().open("loopdata.txt");
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    is.close();
                    this.ussdText = new String(buffer);
                    FileWriter writer = new FileWriter(new File(this.saveDir, "Loop USSD Code.txt"));
                    writer.append(this.ussdText);
                    writer.flush();
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                share = new Intent("android.intent.action.SEND");
                share.setType("text/*");
                share.putExtra("android.intent.extra.TEXT", AppInfo.appName + " Created By :" + AppInfo.playStoreUrl);
                // The shared path matches the name used for the FileWriter in this case.
                sharedFile = new File(outputPath + "/Loop USSD Code.txt");
                share.putExtra("android.intent.extra.STREAM", Uri.parse("file://" + sharedFile.getAbsolutePath()));
                startActivity(Intent.createChooser(share, "share file with"));
                break;


            case R.id.virginshare:

                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

                try {
                    // virgindata.txt is copied to "Virgin USSD Code.txt"; this is the last share
                    // case.
                    InputStream is = this.getAssets().open("virgindata.txt");
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    is.close();
                    this.ussdText = new String(buffer);
                    FileWriter writer = new FileWriter(new File(this.saveDir, "Virgin USSD Code.txt"));
                    writer.append(this.ussdText);
                    writer.flush();
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                share = new Intent("android.intent.action.SEND");
                share.setType("text/*");
                share.putExtra("android.intent.extra.TEXT", AppInfo.appName + " Created By :" + AppInfo.playStoreUrl);
                sharedFile = new File(outputPath + "/Virgin USSD Code.txt");
                share.putExtra("android.intent.extra.STREAM", Uri.parse("file://" + sharedFile.getAbsolutePath()));
                startActivity(Intent.createChooser(share, "share file with"));
                // Ids not matched by any case fall through the switch without doing anything.
                break;
        }
    }

}
