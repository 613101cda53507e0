/*
 * Robolectric tests of SimNetwork_DetailActivity, opened with an operator name under "id" and an
 * optional flag index under "position". They check the flag image, the banner shown only to unpaid
 * users and the code rows. They also check dialling through a chooser that wraps an ACTION_DIAL
 * tel: intent, the dialog that splits a code with alternatives, and the info and back buttons.
 */
package photo.effecttech.simnetwork.allsimnetworkussdcodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    /**
     * setup runs create, start and resume, so the list, flag and banner exist when the activity is
     * returned.
     */
    private SimNetwork_DetailActivity open(String id, Integer position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimNetwork_DetailActivity.class).putExtra("id", id);
        // A null position leaves the extra out, to reach the activity's default.
        if (position != null) {
            intent.putExtra("position", position);
        }
        return Robolectric.buildActivity(SimNetwork_DetailActivity.class, intent).setup().get();
    }

    /** Taps a row and answers the number that the dial chooser offers. */
    private static String dialled(SimNetwork_DetailActivity activity, ListView list, int row) {
        shadowOf(list).performItemClick(row);
        // The tap starts a chooser; the dial intent is its EXTRA_INTENT, and
        // getNextStartedActivity also takes the chooser off the queue.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent dial = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        // The decoded number, e.g. *111# for Vodafone's first row.
        return dial.getData().getSchemeSpecificPart();
    }

    @Test
    public void listsTheOperatorsCodesAndDialsAPlainOne() {
        // Position 3 picks the vodafoner flag and the id Vodafone its five codes; without setPaid
        // the user is unpaid, so one banner is added.
        SimNetwork_DetailActivity activity = open("Vodafone", 3);
        assertEquals(R.drawable.vodafoner, shadowOf(((ImageView) activity.findViewById(R.id.img1)).getDrawable()).getCreatedFromResId());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildCount());
        ListView list = activity.findViewById(R.id.list);
        assertEquals(5, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Main balance", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("*111#", ((TextView) row.findViewById(R.id.code)).getText().toString());
        assertEquals("*111#", dialled(activity, list, 0));
    }

    @Test
    public void aCodeWithAlternativesIsSplitInADialogAndThePickedOneDialled() {
        // Robolectric gives each test a fresh application, so the paid flag set here holds only
        // for this test and no banner is added.
        StartActivityTest.setPaid();
        SimNetwork_DetailActivity activity = open("Airtel", 0);
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildCount());
        shadowOf((ListView) activity.findViewById(R.id.list)).performItemClick(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView parts = dialog.findViewById(R.id.Dlist);
        assertEquals(2, parts.getAdapter().getCount());
        // Parts keep their spaces as split: the second of Airtel's two parts is " *282#".
        assertEquals(" *282#", dialled(activity, parts, 1));
        // Picking a part also dismisses the dialog.
        assertFalse(dialog.isShowing());

        activity = open("Vodafone", 3);
        shadowOf((ListView) activity.findViewById(R.id.list)).performItemClick(1);
        // Vodafone's second code splits too, and its first part keeps a trailing space.
        assertEquals("*111*2# ", ShadowDialog.getLatestDialog().<ListView>findViewById(R.id.Dlist).getAdapter().getItem(0));
    }

    @Test
    public void aMissingPositionShowsTheFirstFlag() {
        // Without position the first flag, airtelr, is shown, while the codes still follow the id:
        // BSNL has four.
        SimNetwork_DetailActivity activity = open("BSNL", null);
        assertEquals(R.drawable.airtelr, shadowOf(((ImageView) activity.findViewById(R.id.img1)).getDrawable()).getCreatedFromResId());
        assertEquals(4, ((ListView) activity.findViewById(R.id.list)).getAdapter().getCount());
    }

    @Test
    public void infoDialogClosesOnlyByDoneAndBackCloses() {
        SimNetwork_DetailActivity activity = open("Loop", 10);
        activity.findViewById(R.id.info_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Back leaves the info dialog open; only its done button closes it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.info_done).performClick();
        assertFalse(dialog.isShowing());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
