package com.zalrilor.onehundredpicsquiz;

import android.view.View;
import android.widget.AdapterView;

/** A tap on a row of the store V1 list buys that row's item through PurchasePopup.buyItem. */
public class OnIapItemClickListenerListViewItem implements AdapterView.OnItemClickListener {

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        iapObject item = (iapObject) parent.getItemAtPosition(position);
        ((PurchasePopup) view.getContext()).buyItem(item.getId());
    }
}
