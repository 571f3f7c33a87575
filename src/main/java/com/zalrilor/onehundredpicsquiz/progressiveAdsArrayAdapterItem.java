/*
 * Binds a list of progressive-ad config objects to list rows, one row per object. The constructor
 * captures the device language once. getView reads the item at the given position and fills its
 * title, caption and icon in that language. It then puts the row into one of three states: locked,
 * completed or open. In the locked and open states the button icon is dimmed when the ads handler
 * reports no rewarded ad ready, so each row reflects ad readiness at the moment it is drawn.
 */
package com.zalrilor.onehundredpicsquiz;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.List;
import java.util.Locale;

import me.grantland.widget.AutofitTextView;

public class progressiveAdsArrayAdapterItem extends ArrayAdapter<progressiveAdsConfigObject> {

    static String TAG = "progressiveAdsArrayAdapterItem";
    Context mContext;
    int layoutResourceId;
    List<progressiveAdsConfigObject> data;
    Typeface boldTF, regularTF;
    /**
     * Replaced in the constructor by the device language code; items fall back to English when
     * that code has no text.
     */
    String langId = "en";

    public progressiveAdsArrayAdapterItem(Context context, int layoutResourceId, List<progressiveAdsConfigObject> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.mContext = context;
        this.data = data;
        // Read only once here, so a locale change after the adapter is built leaves the row texts
        // unchanged.
        this.langId = Locale.getDefault().getLanguage();
    }

    @Override
    public View getView(int position, View layout, ViewGroup parent) {


        boldTF = Typeface.createFromAsset(com.zalrilor.onehundredpicsquiz.App.getContext().getAssets(), "fonts/OpenSans-Bold.ttf");
        regularTF = Typeface.createFromAsset(com.zalrilor.onehundredpicsquiz.App.getContext().getAssets(), "fonts/OpenSans-Regular.ttf");


        // A recycled row is reused as is. Only when none is passed is a new one inflated, and that
        // needs mContext to be an Activity or the cast throws ClassCastException.
        if (layout == null) {
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();

            layout = inflater.inflate(layoutResourceId, parent, false);
        }

        progressiveAdsConfigObject item = data.get(position);

        Log.d(TAG,
                "getView | Progressive Ads Item Config Object | " +
                        "Title: " + item.getTitle(this.langId) +
                        " | Caption: " + item.getCaption(this.langId) +
                        " | RewardType: " + item.getItem()
        );

        AutofitTextView adstitle = (AutofitTextView) layout.findViewById(R.id.adsitemtitle);
        adstitle.setTypeface(com.zalrilor.onehundredpicsquiz.App.boldTF);
        adstitle.setText(item.getTitle(this.langId));

        AutofitTextView adscaption = (AutofitTextView) layout.findViewById(R.id.adsitemcaption);
        adscaption.setTypeface(com.zalrilor.onehundredpicsquiz.App.boldTF);
        adscaption.setText(item.getCaption(this.langId));

        AutofitTextView adslockedcaption = (AutofitTextView) layout.findViewById(R.id.adsitemlockedcaption);
        adslockedcaption.setTypeface(com.zalrilor.onehundredpicsquiz.App.boldTF);

        ImageView adsitemicon = (ImageView) layout.findViewById(R.id.adsitemicon);
        // Resolves the item's icon name to a drawable id at run time; getIdentifier returns 0 when
        // no drawable has that name.
        adsitemicon.setImageResource(mContext.getResources().getIdentifier(
                item.getIconResource(),
                "drawable",
                mContext.getPackageName()));

        RelativeLayout adsitemlockedlayout = (RelativeLayout) layout.findViewById(R.id.adsitemlockedlayout);

        ImageView adsitembuttonicon = (ImageView) layout.findViewById(R.id.adsitembuttonicon);
        ImageView adsitemsbuttonitemicon = (ImageView) layout.findViewById(R.id.adsitemsbuttonitemicon);

        AutofitTextView adsitembuttontext = (AutofitTextView) layout.findViewById(R.id.adsitembuttontext);
        adsitembuttontext.setTypeface(com.zalrilor.onehundredpicsquiz.App.boldTF);



        // Every branch sets all three visibilities, the image and the alpha, because a recycled
        // row keeps whatever the previous item left. Locked is tested first, so a locked item
        // shows the locked overlay even if it is also marked completed.
        if (item.getLocked()) {
            adsitemlockedlayout.setVisibility(View.VISIBLE);
            adsitembuttontext.setVisibility(View.VISIBLE);
            adsitemsbuttonitemicon.setVisibility(View.VISIBLE);
            adsitembuttonicon.setImageDrawable(mContext.getDrawable(R.drawable.iapstore_itembutton));
            // A result of 0 means no rewarded ad is ready, so the button is drawn at half opacity;
            // any other value draws it fully opaque.
            if (AdsHandler.getInstance().isRewardedAdReady() == 0) {
                adsitembuttonicon.setAlpha(0.5f);
            } else {
                adsitembuttonicon.setAlpha(1f);
            }
        } else {
            // Completed rows show a tick at full opacity whatever the ad readiness, with the
            // overlay, button text and reward icon hidden.
            if (item.getCompleted()) {
                adsitemlockedlayout.setVisibility(View.INVISIBLE);
                adsitembuttontext.setVisibility(View.INVISIBLE);
                adsitemsbuttonitemicon.setVisibility(View.INVISIBLE);
                adsitembuttonicon.setImageDrawable(mContext.getDrawable(R.drawable.rank_tick));
                adsitembuttonicon.setAlpha(1f);

            } else {
                // An open row hides the overlay but keeps the button, with the same ad-readiness
                // dimming as the locked case.
                adsitemlockedlayout.setVisibility(View.INVISIBLE);
                adsitembuttontext.setVisibility(View.VISIBLE);
                adsitemsbuttonitemicon.setVisibility(View.VISIBLE);
                adsitembuttonicon.setImageDrawable(mContext.getDrawable(R.drawable.iapstore_itembutton));
                if (AdsHandler.getInstance().isRewardedAdReady() == 0) {
                    adsitembuttonicon.setAlpha(0.5f);
                } else {
                    adsitembuttonicon.setAlpha(1f);
                }
            }
        }

        return layout;
    }
}
