/*
 * Turns a list of purchase-offer configs into shop list rows, choosing one of four sub-layouts in
 * each row from the item's type string: single coin-style items, game items, bundles,
 * special-offer bundles, or a "more" button. getView reads the item at the requested position,
 * shows exactly one sub-layout, hides the other three, and fills that sub-layout from the config's
 * amounts, price, icon names, highlight text and localized descriptions. Rows may be recycled, so
 * each branch resets visibility and alpha that an earlier binding may have changed. Special-offer
 * rows also start a countdown held in the adapter's single shared timer field.
 */
package com.zalrilor.onehundredpicsquiz;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Binds iapConfigObject entries to rows built from one layout resource that contains all four
 * sub-layouts.
 */
public class iapArrayAdapterItemV2 extends ArrayAdapter<iapConfigObject> {

    static String TAG = "iapArrayAdapterItemV2";
    /**
     * One countdown shared by the whole adapter; each special-offer binding cancels the previous
     * one before starting its own, so only the last bound special-offer row keeps ticking.
     */
    CountDownTimer timer;
    Typeface regularTF;
    Typeface boldTF;

    /**
     * Must be an Activity, because getView casts it to obtain a LayoutInflater.
     */
    Context mContext;
    int layoutResourceId;
    /**
     * The same list handed to the superclass; getView reads items from this reference by position.
     */
    List<iapConfigObject> data = null;

    String langId = "en"; // Display in English as default

    public iapArrayAdapterItemV2(Context mContext, int layoutResourceId, List<iapConfigObject> data) {
        // Language code of the default locale, such as "de", used to pick the description and
        // caption for coin-type rows.
        super(mContext, layoutResourceId, data);

        // Get current language
        langId = Locale.getDefault().getLanguage();

        this.layoutResourceId = layoutResourceId;
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // These two fields are reassigned on every getView call, while the text views below take
        // their fonts from App.boldTF and App.regularTF.
        boldTF = Typeface.createFromAsset(App.getContext().getAssets(), "fonts/OpenSans-Bold.ttf");
        regularTF = Typeface.createFromAsset(App.getContext().getAssets(), "fonts/OpenSans-Regular.ttf");

        // Reuses the recycled row when the list supplies one, and inflates a new row only when
        // convertView is null.
        View row = convertView;
        if (row == null) {
            // Throws ClassCastException if the adapter was built with a non-Activity context.
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
        }

        // Get data
        iapConfigObject iap = data.get(position);
        // The log always uses the English description, whatever the current language.
        Log.d(TAG,"getView | IAP Config Object: " + iap.getId() + " | Description: " + iap.getDescription("en") + " | Type: " + iap.getType() + " | Disabled: " + iap.getDisabled() + " | Icon: " + iap.getIconresource());

        // Get layouts
        RelativeLayout iapItemLayout = (RelativeLayout) row.findViewById(R.id.iapitemlayout);
        RelativeLayout bundleLayout = (RelativeLayout) row.findViewById(R.id.bundleitemlayout);
        RelativeLayout specialofferbundleLayout = (RelativeLayout) row.findViewById(R.id.specialbundleitemlayout);
        RelativeLayout moreButtonLayout = (RelativeLayout) row.findViewById(R.id.moreitemlayout);

        // Show correct layout according to type
        if(iap.getType().equals("coins")) { // Single Coin

            // Every branch sets all four sub-layouts, since a recycled row may still show the
            // layout of a different item type.
            iapItemLayout.setVisibility(View.VISIBLE);
            bundleLayout.setVisibility(View.GONE);
            specialofferbundleLayout.setVisibility(View.GONE);
            moreButtonLayout.setVisibility(View.GONE);

            // If disabled
            if(iap.getDisabled()) {
                // Both branches are needed: without the reset to 1.0, a recycled row that once
                // showed a disabled item would stay faded.
                iapItemLayout.setAlpha(0.5f);
            } else {
                iapItemLayout.setAlpha(1.0f);
            }

            ImageView imgIcon = row.findViewById(R.id.icon);
            // getIdentifier returns 0 when no drawable has this name; the icon name is used as
            // given here, unlike the game-item branch, which lower-cases it.
            int resId = mContext.getResources().getIdentifier(iap.getIconresource(), "drawable", mContext.getPackageName());
            Log.d(TAG,"getView | Icon Resource ID: " + resId);
            imgIcon.setImageResource(resId);

            me.grantland.widget.AutofitTextView txtDescription = row.findViewById(R.id.iapdescription);
            txtDescription.setTypeface(App.boldTF);
            // Uses langId, so getDescription falls back to English and then to the plain
            // description field when no translation exists.
            txtDescription.setText(iap.getDescription(langId));

            me.grantland.widget.AutofitTextView txtCaption = row.findViewById(R.id.iapcaption);
            txtCaption.setTypeface(App.regularTF);
            // getCaption returns an empty string when neither the current language nor English has
            // a caption, and the caption view is then hidden.
            if (!iap.getCaption(langId).equals("")) {
                txtCaption.setText(iap.getCaption(langId));
                txtCaption.setVisibility(View.VISIBLE);
            } else {
                txtCaption.setVisibility(View.GONE);
            }

            me.grantland.widget.AutofitTextView txtButtonText = row.findViewById(R.id.iapbuttontext);
            txtButtonText.setTypeface(App.boldTF);
            // Two ids replace the store price: "video" shows a watch label and the coin amount,
            // for example "50 " plus the coins string, and "share" shows a share label with the
            // hint string as its description.
            if(iap.getId().equals("video")) {
                txtButtonText.setText(mContext.getString(R.string.watchbutton));
                txtDescription.setText(iap.getCoins() + " " + mContext.getString(R.string.coins));
            } else if(iap.getId().equals("share")) {
                txtButtonText.setText(mContext.getString(R.string.share));
                txtDescription.setText(mContext.getString(R.string.hint));
            } else {
                txtButtonText.setText(iap.getPrice());
            }
            txtButtonText.setVisibility(View.VISIBLE);

            ImageView imgButtonIcon = row.findViewById(R.id.iapbuttonitemicon);
            // The small button icon is only used by game items; INVISIBLE keeps its space in the
            // layout.
            imgButtonIcon.setVisibility(View.INVISIBLE);

            // Discount Layout and label
            RelativeLayout iapdiscountlayout = (RelativeLayout) row.findViewById(R.id.iapitemdiscountlayout);
            // A non-null highlight shows the discount badge with that text; null hides it.
            if(iap.getHighlight() != null) {
                iapdiscountlayout.setVisibility(View.VISIBLE);
                TextView iapdiscountlabel = (TextView) row.findViewById(R.id.iapitemdiscountlabel);
                iapdiscountlabel.setTypeface(App.boldTF);
                iapdiscountlabel.setText(iap.getHighlight());
            } else {
                iapdiscountlayout.setVisibility(View.GONE);
            }

            // Hidden again for coin items because a recycled game-item row may have made it
            // visible.
            TextView txtButtonCount = row.findViewById(R.id.iapbuttonitemcount);
            txtButtonCount.setVisibility(View.INVISIBLE);

        } else if(iap.getType().equals("gameitem")) {

            iapItemLayout.setVisibility(View.VISIBLE);
            bundleLayout.setVisibility(View.GONE);
            specialofferbundleLayout.setVisibility(View.GONE);
            moreButtonLayout.setVisibility(View.GONE);

            // If disabled
            if(iap.getDisabled()) {
                // Same reset logic as the coin branch, so recycled rows don't keep a faded alpha.
                iapItemLayout.setAlpha(0.5f);
            } else {
                iapItemLayout.setAlpha(1.0f);
            }

            ImageView imgIcon = row.findViewById(R.id.icon);
            // The drawable name is lower-cased before lookup, so a mixed-case config value still
            // matches a lower-case resource name.
            int resId = mContext.getResources().getIdentifier(iap.getIconresource().toLowerCase(), "drawable", mContext.getPackageName());
            imgIcon.setImageResource(resId);

            me.grantland.widget.AutofitTextView txtDescription = row.findViewById(R.id.iapdescription);
            txtDescription.setTypeface(App.boldTF);
            // Look up a localized string resource named after the English description
            int resDesc = mContext.getResources().getIdentifier(iap.getDescription("en").toLowerCase(), "string", mContext.getPackageName());
            // The description is localized by looking up a string resource whose name is the
            // lower-cased English description; the resource system then picks the device language.
            Log.d(TAG,"getView | GameItem | Description: " + iap.getDescription("en") + " | Res: " + resDesc);
            // When getIdentifier finds no string resource it returns 0, and the raw English
            // description is shown instead.
            if(resDesc == 0) {
                txtDescription.setText(iap.getDescription("en"));
            } else {
                txtDescription.setText(mContext.getResources().getString(resDesc));
            }
            txtDescription.setTypeface(App.boldTF);

            // For game items the coins value is shown as a count on the button, such as "3",
            // instead of a price.
            TextView txtButtonCount = (TextView) row.findViewById(R.id.iapbuttonitemcount);
            txtButtonCount.setTypeface(App.boldTF);
            txtButtonCount.setVisibility(View.VISIBLE);
            txtButtonCount.setText(String.valueOf(iap.getCoins()));

            me.grantland.widget.AutofitTextView txtButtonText = row.findViewById(R.id.iapbuttontext);
            // The text is cleared and hidden so the count and button icon occupy the button.
            txtButtonText.setText("");
            txtButtonText.setVisibility(View.INVISIBLE);

            ImageView imgButtonIcon = row.findViewById(R.id.iapbuttonitemicon);
            // Lower-cased for the same reason as the main icon; a name with no matching drawable
            // yields 0.
            int resButtonId = mContext.getResources().getIdentifier(iap.getButtoniconresource().toLowerCase(), "drawable", mContext.getPackageName());
            imgButtonIcon.setImageResource(resButtonId);
            imgButtonIcon.setVisibility(View.VISIBLE);

            // No Discounts for Gameitems
            RelativeLayout iapdiscountlayout = (RelativeLayout) row.findViewById(R.id.iapitemdiscountlayout);
            // Always hidden for game items, even when a highlight is set.
            iapdiscountlayout.setVisibility(View.GONE);

        } else if(iap.getType().equals("bundle")) { // Bundle

            // Bundles use the separate bundle sub-layout and leave the single-item views
            // untouched.
            iapItemLayout.setVisibility(View.GONE);
            bundleLayout.setVisibility(View.VISIBLE);
            specialofferbundleLayout.setVisibility(View.GONE);
            moreButtonLayout.setVisibility(View.GONE);

            // If disabled
            if(iap.getDisabled()) {
                bundleLayout.setAlpha(0.5f);
            } else {
                bundleLayout.setAlpha(1.0f);
            }

            // Hide all plus icons first
            ImageView imgPlusIcon1 = row.findViewById(R.id.bundleitemtopplusicon1);
            // All three separators start hidden and are shown again further down only between
            // visible amounts, so a recycled row never keeps a stale plus sign.
            ImageView imgPlusIcon2 = row.findViewById(R.id.bundleitemtopplusicon2);
            ImageView imgPlusIcon3 = row.findViewById(R.id.bundleitemtopplusicon3);
            imgPlusIcon1.setVisibility(View.GONE);
            imgPlusIcon2.setVisibility(View.GONE);
            imgPlusIcon3.setVisibility(View.GONE);

            // Each of the four amounts (hints, skips, packs, coins) gets its own block, shown with
            // a count and unit label only when the amount is above zero.
            RelativeLayout bundleitemtophintslayout = (RelativeLayout) row.findViewById(R.id.bundleitemtophintslayout);
            me.grantland.widget.AutofitTextView txtBundleItemTopHintsValue = row.findViewById(R.id.bundleitemtophintsvalue);
            txtBundleItemTopHintsValue.setTypeface(App.boldTF);
            if(iap.getHint() > 0) {
                txtBundleItemTopHintsValue.setText(String.valueOf(iap.getHint()) + " " + mContext.getString(R.string.currency_hints));
                bundleitemtophintslayout.setVisibility(View.VISIBLE);
            } else {
                bundleitemtophintslayout.setVisibility(View.GONE);
            }

            RelativeLayout bundleitemtopskipslayout = (RelativeLayout) row.findViewById(R.id.bundleitemtopskipslayout);
            me.grantland.widget.AutofitTextView txtBundleItemTopSkipsValue = row.findViewById(R.id.bundleitemtopskipsvalue);
            txtBundleItemTopSkipsValue.setTypeface(App.boldTF);
            if(iap.getSkip() > 0) {
                txtBundleItemTopSkipsValue.setText(String.valueOf(iap.getSkip()) + " " + mContext.getString(R.string.currency_skips));
                bundleitemtopskipslayout.setVisibility(View.VISIBLE);
            } else {
                bundleitemtopskipslayout.setVisibility(View.GONE);
            }

            RelativeLayout bundleitemtoppackslayout = (RelativeLayout) row.findViewById(R.id.bundleitemtoppackslayout);
            me.grantland.widget.AutofitTextView txtBundleItemTopPacksValue = row.findViewById(R.id.bundleitemtoppacksvalue);
            txtBundleItemTopPacksValue.setTypeface(App.boldTF);
            if(iap.getPack() > 0) {
                txtBundleItemTopPacksValue.setText(String.valueOf(iap.getPack()) + " " + mContext.getString(R.string.currency_packs));
                bundleitemtoppackslayout.setVisibility(View.VISIBLE);
            } else {
                bundleitemtoppackslayout.setVisibility(View.GONE);
            }

            RelativeLayout bundleitemtopcoinslayout = (RelativeLayout) row.findViewById(R.id.bundleitemtopcoinslayout);
            me.grantland.widget.AutofitTextView txtBundleItemTopCoinsValue = row.findViewById(R.id.bundleitemtopcoinsvalue);
            txtBundleItemTopCoinsValue.setTypeface(App.boldTF);
            if(iap.getCoins() > 0) {
                txtBundleItemTopCoinsValue.setText(String.valueOf(iap.getCoins()) + " " + mContext.getString(R.string.currency_coins));
                bundleitemtopcoinslayout.setVisibility(View.VISIBLE);
            } else {
                bundleitemtopcoinslayout.setVisibility(View.GONE);
            }

            // Each plus sign shows only when the amount before it and at least one amount after it
            // are positive; for example pack 0, skip 2, hint 0, coins 50 shows only the second
            // plus sign, between skips and coins.
            if(iap.getPack() > 0 && (iap.getSkip() > 0 || iap.getHint() > 0 || iap.getCoins() > 0)) imgPlusIcon1.setVisibility(View.VISIBLE);
            if(iap.getSkip() > 0 && (iap.getHint() > 0 || iap.getCoins() > 0)) imgPlusIcon2.setVisibility(View.VISIBLE);
            if(iap.getHint() > 0 && iap.getCoins() > 0) imgPlusIcon3.setVisibility(View.VISIBLE);

            // Text below icons
            me.grantland.widget.AutofitTextView txtBundleItemBottomCaption = row.findViewById(R.id.bundleitembottomcaption);
            txtBundleItemBottomCaption.setTypeface(App.boldTF);
            // The bundle caption is always the English description, not the langId translation
            // used by coin rows.
            txtBundleItemBottomCaption.setText(iap.getDescription("en"));

            me.grantland.widget.AutofitTextView btnBundleItemButton = row.findViewById(R.id.bundleitembutton);
            btnBundleItemButton.setTypeface(App.boldTF);
            // The price string is shown exactly as stored in the config.
            btnBundleItemButton.setText(iap.getPrice());

            // Discount Layout and label
            RelativeLayout bundleitemdiscountlayout = (RelativeLayout) row.findViewById(R.id.bundleitemdiscountlayout);
            // Same highlight rule as the coin branch: null hides the discount badge.
            if(iap.getHighlight() != null) {
                bundleitemdiscountlayout.setVisibility(View.VISIBLE);
                TextView bundleitemdiscountlabel = (TextView) row.findViewById(R.id.bundleitemdiscountlabel);
                bundleitemdiscountlabel.setTypeface(App.boldTF);
                bundleitemdiscountlabel.setText(iap.getHighlight());
            } else {
                bundleitemdiscountlayout.setVisibility(View.GONE);
            }

            // No Ads Highlight
            RelativeLayout noadshighlightlayout = (RelativeLayout) row.findViewById(R.id.bundleitemnoadshighlightlayout);
            // Any positive noads value shows the no-ads badge; only its font is set here, so its
            // text comes from the layout.
            if(iap.getNoads() > 0) {
                noadshighlightlayout.setVisibility(View.VISIBLE);
                TextView noadshighlightlabel = (TextView) row.findViewById(R.id.bundleitemnoadshighlightlabel);
                noadshighlightlabel.setTypeface(App.boldTF);
            } else {
                noadshighlightlayout.setVisibility(View.GONE);
            }

        } else if(iap.getType().equals("specialofferbundle")) { // Special Offer Bundle

            // Special-offer bundles repeat the bundle rendering with their own view ids, then add
            // a countdown and the tutorial animation.
            iapItemLayout.setVisibility(View.GONE);
            bundleLayout.setVisibility(View.GONE);
            specialofferbundleLayout.setVisibility(View.VISIBLE);
            moreButtonLayout.setVisibility(View.GONE);

            // If disabled
            if(iap.getDisabled()) {
                specialofferbundleLayout.setAlpha(0.5f);
            } else {
                specialofferbundleLayout.setAlpha(1.0f);
            }

            // Hide all plus icons first
            ImageView imgPlusIcon1 = row.findViewById(R.id.specialbundleitemtopplusicon1);
            // Separators are reset to hidden before the same amount rules decide which reappear.
            ImageView imgPlusIcon2 = row.findViewById(R.id.specialbundleitemtopplusicon2);
            ImageView imgPlusIcon3 = row.findViewById(R.id.specialbundleitemtopplusicon3);
            imgPlusIcon1.setVisibility(View.GONE);
            imgPlusIcon2.setVisibility(View.GONE);
            imgPlusIcon3.setVisibility(View.GONE);

            RelativeLayout bundleitemtophintslayout = (RelativeLayout) row.findViewById(R.id.specialbundleitemtophintslayout);
            me.grantland.widget.AutofitTextView txtBundleItemTopHintsValue = row.findViewById(R.id.specialbundleitemtophintsvalue);
            txtBundleItemTopHintsValue.setTypeface(App.boldTF);
            if(iap.getHint() > 0) {
                txtBundleItemTopHintsValue.setText(String.valueOf(iap.getHint()) + " " + mContext.getString(R.string.currency_hints));
                bundleitemtophintslayout.setVisibility(View.VISIBLE);
            } else {
                bundleitemtophintslayout.setVisibility(View.GONE);
            }

            RelativeLayout bundleitemtopskipslayout = (RelativeLayout) row.findViewById(R.id.specialbundleitemtopskipslayout);
            me.grantland.widget.AutofitTextView txtBundleItemTopSkipsValue = row.findViewById(R.id.specialbundleitemtopskipsvalue);
            txtBundleItemTopSkipsValue.setTypeface(App.boldTF);
            if(iap.getSkip() > 0) {
                txtBundleItemTopSkipsValue.setText(String.valueOf(iap.getSkip()) + " " + mContext.getString(R.string.currency_skips));
                bundleitemtopskipslayout.setVisibility(View.VISIBLE);
            } else {
                bundleitemtopskipslayout.setVisibility(View.GONE);
            }

            RelativeLayout bundleitemtoppackslayout = (RelativeLayout) row.findViewById(R.id.specialbundleitemtoppackslayout);
            me.grantland.widget.AutofitTextView txtBundleItemTopPacksValue = row.findViewById(R.id.specialbundleitemtoppacksvalue);
            txtBundleItemTopPacksValue.setTypeface(App.boldTF);
            if(iap.getPack() > 0) {
                txtBundleItemTopPacksValue.setText(String.valueOf(iap.getPack()) + " " + mContext.getString(R.string.currency_packs));
                bundleitemtoppackslayout.setVisibility(View.VISIBLE);
            } else {
                bundleitemtoppackslayout.setVisibility(View.GONE);
            }

            RelativeLayout bundleitemtopcoinslayout = (RelativeLayout) row.findViewById(R.id.specialbundleitemtopcoinslayout);
            me.grantland.widget.AutofitTextView txtBundleItemTopCoinsValue = row.findViewById(R.id.specialbundleitemtopcoinsvalue);
            txtBundleItemTopCoinsValue.setTypeface(App.boldTF);
            if(iap.getCoins() > 0) {
                txtBundleItemTopCoinsValue.setText(String.valueOf(iap.getCoins()) + " " + mContext.getString(R.string.currency_coins));
                bundleitemtopcoinslayout.setVisibility(View.VISIBLE);
            } else {
                bundleitemtopcoinslayout.setVisibility(View.GONE);
            }

            // Same separator rules as the plain bundle: a plus sign appears only between two
            // positive amounts.
            if(iap.getPack() > 0 && (iap.getSkip() > 0 || iap.getHint() > 0 || iap.getCoins() > 0)) imgPlusIcon1.setVisibility(View.VISIBLE);
            if(iap.getSkip() > 0 && (iap.getHint() > 0 || iap.getCoins() > 0)) imgPlusIcon2.setVisibility(View.VISIBLE);
            if(iap.getHint() > 0 && iap.getCoins() > 0) imgPlusIcon3.setVisibility(View.VISIBLE);

            // Text below icons
            me.grantland.widget.AutofitTextView txtBundleItemBottomCaption = row.findViewById(R.id.specialbundleitembottomcaption);
            txtBundleItemBottomCaption.setTypeface(App.boldTF);
            // English description again, as in the plain bundle.
            txtBundleItemBottomCaption.setText(iap.getDescription("en"));

            me.grantland.widget.AutofitTextView btnBundleItemButton = row.findViewById(R.id.specialbundleitembutton);
            btnBundleItemButton.setTypeface(App.boldTF);
            btnBundleItemButton.setText(iap.getPrice());

            me.grantland.widget.AutofitTextView txtBundleItemCaptionLabel = row.findViewById(R.id.specialbundleitemcaptionlabel);
            txtBundleItemCaptionLabel.setTypeface(App.boldTF);

            TextView specialbundleitemtimerlabel = (TextView) row.findViewById(R.id.specialbundleitemtimerlabel);
            specialbundleitemtimerlabel.setTypeface(App.boldTF);
            // offerseconds is the offer length in seconds; any value of -1 or below hides the
            // timer label entirely.
            int globaloffertimer = iap.getOfferseconds();
            if(globaloffertimer > -1) {
                // Timer for special offer
                if(timer != null) timer.cancel();
                // With readAgain false, defaults from the preferences XML are only written if they
                // were never applied, so the read below sees a populated default store.
                PreferenceManager.setDefaultValues(App.getContext(), R.xml.preferences, false);
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getContext());
                // Stored in seconds, since it is compared with the current time divided by 1000; a
                // missing key yields 0.
                long mLong = prefs.getLong("firstadloadtimestamp", 0);
                long div = (System.currentTimeMillis() / 1000);
                // Seconds elapsed since the stored timestamp; with a stored value of 0 this is the
                // full epoch seconds, which makes the remaining time negative.
                long timestamp = (div - mLong);
                // Remaining offer time, e.g. offerseconds 3600 and 1000 seconds elapsed gives 2600
                // seconds left.
                long specialoffertimer = globaloffertimer - timestamp;
                // A zero or negative remainder starts no timer and shows 00:00:00.
                if(specialoffertimer > 0) {
                    // Converts the remaining seconds to milliseconds and ticks once per second.
                    timer = new CountDownTimer(specialoffertimer * 1000, 1000) {
                        public void onTick(long millisUntilFinished) {
                            long millis = millisUntilFinished;
                            // Splits the remaining milliseconds into hours, minutes and seconds by
                            // subtracting each whole unit in turn; 2,600,000 ms gives 0 h, 43 min
                            // and 20 s.
                            long hh = TimeUnit.MILLISECONDS.toHours(millis);
                            millis -= TimeUnit.HOURS.toMillis(hh);
                            long mm = TimeUnit.MILLISECONDS.toMinutes(millis);
                            millis -= TimeUnit.MINUTES.toMillis(mm);
                            long ss = TimeUnit.MILLISECONDS.toSeconds(millis);
                            // Formats as two-digit fields, so the example shows "00:43:20"; hours
                            // are not capped at 24, so longer offers show 25 or more hours.
                            String timer = (String.format("%02d:%02d:%02d", hh, mm , ss));
                            specialbundleitemtimerlabel.setText(timer);
                        }
                        // The last onTick may come just above zero, so onFinish sets the final
                        // zero display explicitly.
                        public void onFinish() {
                            specialbundleitemtimerlabel.setText("00:00:00");
                        }
                    }.start();
                } else {
                    specialbundleitemtimerlabel.setText("00:00:00");
                }
            } else {
                specialbundleitemtimerlabel.setVisibility(View.GONE);
            }

            // Discount Layout and label
            RelativeLayout specialbundleitemdiscountlayout = (RelativeLayout) row.findViewById(R.id.specialbundleitemdiscountlayout);
            // Same highlight rule as the other branches; the tutorial case below may hide this
            // badge again.
            if(iap.getHighlight() != null) {
                specialbundleitemdiscountlayout.setVisibility(View.VISIBLE);
                TextView specialbundleitemdiscountlabel = (TextView) row.findViewById(R.id.specialbundleitemdiscountlabel);
                specialbundleitemdiscountlabel.setTypeface(App.boldTF);
                specialbundleitemdiscountlabel.setText(iap.getHighlight());
            } else {
                specialbundleitemdiscountlayout.setVisibility(View.GONE);
            }

            // No Ads Highlight
            RelativeLayout noadshighlightlayout = (RelativeLayout) row.findViewById(R.id.specialbundleitemnoadshighlightlayout);
            // Same no-ads rule as the plain bundle.
            if(iap.getNoads() > 0) {
                noadshighlightlayout.setVisibility(View.VISIBLE);
                TextView noadshighlightlabel = (TextView) row.findViewById(R.id.specialbundleitemnoadshighlightlabel);
                noadshighlightlabel.setTypeface(App.boldTF);
            } else {
                noadshighlightlayout.setVisibility(View.GONE);
            }

            // Buy button animation, if first tutorial
            if(iap.getId().equals("tutorial")) {
                // The tutorial offer hides its caption label and discount badge, overriding the
                // highlight check above.
                txtBundleItemCaptionLabel.setVisibility(View.GONE);
                specialbundleitemdiscountlayout.setVisibility(View.GONE);
                // Scales the buy button from 100% to 110% around its centre.
                ScaleAnimation animation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
                animation.setFillAfter(false);
                animation.setDuration(500);
                // Infinite repeats with REVERSE mode grow and shrink the button every 500 ms, so
                // it pulses for as long as the view is shown.
                animation.setRepeatCount(Animation.INFINITE);
                animation.setRepeatMode(Animation.REVERSE);
                btnBundleItemButton.startAnimation(animation);
            }

        } else if(iap.getType().equals("morebutton")) {

            // The "more" row only shows its own sub-layout and sets the label font; its text comes
            // from the layout.
            iapItemLayout.setVisibility(View.GONE);
            bundleLayout.setVisibility(View.GONE);
            specialofferbundleLayout.setVisibility(View.GONE);
            moreButtonLayout.setVisibility(View.VISIBLE);

            TextView txtMoreButtonLabel = row.findViewById(R.id.moreitemlabel);
            txtMoreButtonLabel.setTypeface(App.boldTF);

        }

        // A type matching none of the branches returns the row with whatever sub-layout visibility
        // it already had.
        return row;

    }
}
