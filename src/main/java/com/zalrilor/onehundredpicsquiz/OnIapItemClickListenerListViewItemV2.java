package com.zalrilor.onehundredpicsquiz;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a row of the V2 store list: hands the row's position to the store screen.
 */
public class OnIapItemClickListenerListViewItemV2 implements AdapterView.OnItemClickListener {

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((PurchasePopupV2) parent.getContext()).processItemClick(position);
    }
}
