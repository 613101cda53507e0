/*
 * Shows the USSD codes of one network operator. The launching intent supplies an id, which names
 * both the asset file id.json and the array key inside it, and a position, which picks the flag
 * image. loadCodes reads that asset through readAssetJson and builds UssdCode items for
 * CodeListAdapter. Tapping a code opens the dialer, either directly or, when the code holds
 * alternatives joined by OR or or, after the user picks one in a dialog. A banner ad loads unless
 * the inApp flag is set in the inAppPurchase preferences.
 */
package photo.effecttech.simnetwork.allsimnetworkussdcodes;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photo.effecttech.simnetwork.allsimnetworkussdcodes.ads.BannerAd;

public class SimNetwork_DetailActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView back, info, flagImage;
    ListView myList;
    /**
     * Indexed by the intent's position extra. The array holds twelve entries, so a position
     * outside 0 to 11 throws ArrayIndexOutOfBoundsException in initViews.
     */
    int flagImgs[] = {R.drawable.airtelr, R.drawable.idear, R.drawable.docomor, R.drawable.vodafoner,
            R.drawable.aircelr, R.drawable.reliancer, R.drawable.bsnlr, R.drawable.telenorr,
            R.drawable.videoconr, R.drawable.mtnlr, R.drawable.loopr, R.drawable.virginr};
    String id;
    private BannerAd bannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simnetwork_activity_detail);
        // The banner is skipped when the purchase flag is true, and bannerAd then stays null.
        if(!isPurchased("inApp")) {
            NativeAdLayout adContainer = findViewById(R.id.banner_container);

            bannerAd = new BannerAd();
            bannerAd.loadAd(getApplicationContext(),adContainer);

        }
        initViews();
    }

    private void initViews() {

        back = findViewById(R.id.back);
        back.setOnClickListener(this);

        info = findViewById(R.id.info_button);
        info.setOnClickListener(this);


        flagImage = findViewById(R.id.img1);
        myList = findViewById(R.id.list);

        id = getIntent().getStringExtra("id");
        // Defaults to 0, the first flag, when the extra is absent.
        int position = getIntent().getIntExtra("position", 0);

        flagImage.setImageResource(flagImgs[position]);

        // loadCodes returns null instead of a list when the JSON cannot be parsed.
        ArrayList<UssdCode> list = loadCodes(id);

        CodeListAdapter codeAdapter = new CodeListAdapter(getApplicationContext(), R.layout.simnetwork_single_list, list);
        myList.setAdapter(codeAdapter);
        myList.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


                String code = codeAdapter.getCode(i);
                String[] splitCodes = null;
                // Checked case-sensitively, uppercase first. For example, "*121# OR *141#" splits
                // into "*121# " and " *141#", keeping the spaces next to each part. A code
                // containing OR never reaches the lowercase check.
                if (code.contains("OR"))
                     splitCodes = code.split("OR");
                else if (code.contains("or"))
                     splitCodes = code.split("or");
                else {
                    // With no alternatives the whole code is dialed. Uri.encode escapes characters
                    // such as # so the tel: URI keeps them. ACTION_DIAL only fills in the number,
                    // and the user still places the call.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri
                            .parse(String.format("tel:%s", Uri.encode(codeAdapter.getCode(i)))));
                    startActivity(Intent.createChooser(callIntent, "Select an app"));
                }

                // splitCodes stays null on the direct-dial path, so this dialog opens only for
                // codes that were split.
                if (splitCodes!= null) {

                    // Each alternative becomes one row of a plain list, shown in an untitled
                    // dialog with a transparent window background.
                    ArrayAdapter<String> codeSplitAdapter=new ArrayAdapter<String>(getApplicationContext(),
                            android.R.layout.simple_list_item_1, splitCodes);
                    final Dialog dialog = new Dialog(SimNetwork_DetailActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.simnetwork_dialog_list);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ListView dlist=dialog.findViewById(R.id.Dlist);
                    dlist.setAdapter(codeSplitAdapter);

                    // Copied to a final local because splitCodes is reassigned above and so cannot
                    // be captured by the inner listener.
                    final String[] finalSplitCodes = splitCodes;
                    dlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // The dialog closes before dialing. The tapped row index picks the
                            // alternative, so row 1 dials the second part.
                            dialog.dismiss();
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri
                                    .parse(String.format("tel:%s", Uri.encode(finalSplitCodes[i]))));
                            startActivity(Intent.createChooser(callIntent, "Select an app"));
                        }
                    });
                    dialog.show();

                }

            }
        });


    }

    /**
     * setCancelable(false) means back presses and outside taps do not close this dialog, which
     * leaves the done button as the only way out.
     */
    private void infoDialog() {
        final Dialog dialog = new Dialog(SimNetwork_DetailActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.simnetwork_info_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button done = dialog.findViewById(R.id.info_done);
        dialog.setCancelable(false);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }


    /**
     * Expects the asset to hold an object with an array under the same id key, each element
     * carrying code and name fields. A missing field becomes an empty string through optString,
     * and a JSONException returns null.
     */
    public ArrayList<UssdCode> loadCodes(String id) {
        ArrayList<UssdCode> codes = new ArrayList<UssdCode>();

        JSONObject json ;

        try {

            json = new JSONObject(readAssetJson(id));
            JSONArray codeArray = json.getJSONArray(id);

            for (int i = 0; i < codeArray.length(); i++) {
                codes.add(new UssdCode(codeArray.getJSONObject(i).optString("code"), codeArray.getJSONObject(i).optString("name")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return codes;
    }
    /**
     * Returns the boolean stored for key in the private inAppPurchase preferences, or false when
     * it is absent, so ads show until a purchase is recorded.
     */
    public boolean isPurchased(String key) {
        SharedPreferences sharedPreferences = getSharedPreferences("inAppPurchase", MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, false);
    }
    /**
     * Reads the whole asset id.json as UTF-8 by sizing a buffer from available() and doing one
     * read. An IOException, such as a missing file, yields null.
     */
    public String readAssetJson(String id) {
        String json = null;
        try {
            InputStream is = getAssets().open(id + ".json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Shared click handler for the back and info icons, which it tells apart by view id.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.back) {
            onBackPressed();
        } else if (viewId == R.id.info_button) {
            infoDialog();
        }
    }
}
