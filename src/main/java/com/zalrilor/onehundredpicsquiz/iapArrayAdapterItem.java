/*
 * Adapts an array of iapObject to a list. getView reuses the recycled row when there is one and
 * otherwise inflates layoutResourceId. It then fills the iapdescription and iapprice views from
 * the array entry at that position.
 */
package com.zalrilor.onehundredpicsquiz;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Shows each iapObject of the store V1 list as a row of R.layout.purchase_popup_list: its
 * description and its price.
 */
public class iapArrayAdapterItem extends ArrayAdapter<iapObject> {

    /**
     * This context must be an Activity, because getView casts it to reach the layout inflater.
     */
    Context mContext;
    int layoutResourceId;
    iapObject[] data;

    public iapArrayAdapterItem(Context mContext, int layoutResourceId, iapObject[] data) {
        super(mContext, layoutResourceId, data);
        this.mContext = mContext;
        this.layoutResourceId = layoutResourceId;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            // attachToRoot is false because the ListView adds the row itself; passing the parent
            // still applies the row's layout params.
            row = ((Activity) mContext).getLayoutInflater().inflate(layoutResourceId, parent, false);
        }

        // Reads the field rather than getItem, so this array must be the same one given to super.
        iapObject iap = data[position];

        TextView description = (TextView) row.findViewById(R.id.iapdescription);
        description.setTypeface(App.boldTF);
        description.setText(iap.getDescription());

        TextView price = (TextView) row.findViewById(R.id.iapprice);
        price.setTypeface(App.boldTF);
        price.setText(iap.getPrice());

        return row;
    }
}
