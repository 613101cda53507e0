/*
 * Adapts a list of UssdCode to list rows: getView reuses the recycled row or inflates the
 * constructor's layout, then sets its name and code text views, and getCode hands a click handler
 * the dial string at a position.
 */
package photo.effecttech.simnetwork.allsimnetworkussdcodes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each code's name and code in the given row layout.
 */
public class CodeListAdapter extends ArrayAdapter<UssdCode> {

    /**
     * Layout inflated for new rows; it must contain views with ids name and code, or findViewById
     * returns null and setText throws.
     */
    private final int resource;

    public CodeListAdapter(Context context, int resource, List<UssdCode> codes) {
        super(context, resource, codes);
        this.resource = resource;
    }

    public String getCode(int position) {
        return getItem(position).getCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        UssdCode ussdCode = getItem(position);
        ((TextView) row.findViewById(R.id.name)).setText(ussdCode.getName());
        ((TextView) row.findViewById(R.id.code)).setText(ussdCode.getCode());
        return row;
    }
}
