/*
 * Exercises the store screen PurchasePopupV2, and the ItemRewardPopup it starts, under
 * Robolectric. setUp empties the billing store and clears the PlatformHelper singleton's billing
 * state. It then starts MPGameActivity and installs the eight CONFIG rows as App.iapConfigList, so
 * each test opens the screen on a known row set and may change that static state first. Helpers
 * read the list's row ids, tap a row by id and drain the main looper. A tap's effects can then be
 * asserted at once: balances in DatabaseHandler's stored player, dialogs, and reward screens
 * started for result with request codes 60001 to 60003.
 */
package com.zalrilor.onehundredpicsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.TestStore;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PurchasePopupV2Test {

    // One row of each kind: the tutorial gift and a special offer (both expire), an "iap" coin pack and
    // bundle, a "coins" game item, a "video" row, the more button, and a pack shown only once expanded.
    private static final String CONFIG = "["
            + "{id:tutorial,type:specialofferbundle,purchasetype:free,offerseconds:-1,initialshow:true,active:true}"
            + ",{id:'150coins',type:coins,purchasetype:iap,coins:150,iconresource:coins1,initialshow:true,active:true,captions:{}}"
            + ",{id:coinsbundle_1,type:bundle,purchasetype:iap,coins:500,hint:5,skip:2,noads:1,initialshow:true,active:true}"
            + ",{id:coinsbundle_2,type:specialofferbundle,purchasetype:iap,coins:900,offerseconds:3600,initialshow:true,active:true}"
            + ",{id:letterhint,type:gameitem,purchasetype:coins,coins:50,iconresource:store_hint,buttoniconresource:store_coin,description:letterhint,initialshow:true,active:true}"
            + ",{id:video,type:coins,purchasetype:video,coins:20,iconresource:video,initialshow:true,active:true,captions:{}}"
            + ",{id:more,type:morebutton,purchasetype:more,initialshow:true,active:true}"
            + ",{id:'2000coins',type:coins,purchasetype:iap,coins:2000,iconresource:coins2,initialshow:false,active:true,captions:{}}]";

    /**
     * Application context, used for strings, files, the player database and billing clients.
     */
    private Context app;
    /**
     * Default shared preferences, which tests seed (first ad time, tutorial step) before opening
     * the screen and read back (rewarded video count).
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // BillingClient keeps products and owned purchases in static fields, so without this a
        // product added by an earlier test would still be answered.
        TestStore.reset();
        // The helper outlives a test: let the screen connect to the emptied store and query it afresh.
        PlatformHelper.getInstance().iapState = -1;
        PlatformHelper.getInstance().availableSkus = null;
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Start-up runs through the game activity, and its posted work is drained before the rows
        // are replaced.
        Robolectric.buildActivity(MPGameActivity.class).setup();
        idle();
        // Set last, after start-up has drained, so every test opens the screen with exactly these
        // eight rows.
        App.iapConfigList = new Gson().fromJson(CONFIG, new TypeToken<ArrayList<iapConfigObject>>() {}.getType());
    }

    private static void idle() {
        // Advances the paused main looper by one second and runs what comes due, so callbacks and
        // dialogs posted with short delays happen before the next assertion.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private PurchasePopupV2 open(Intent intent) {
        // setup runs create through resume; window focus is delivered as well, since setup alone
        // does not give it.
        PurchasePopupV2 popup = Robolectric.buildActivity(PurchasePopupV2.class, intent).setup().windowFocusChanged(true).get();
        idle();
        return popup;
    }

    private PurchasePopupV2 open() {
        return open(new Intent(app, PurchasePopupV2.class));
    }

    private static List<String> rowIds(PurchasePopupV2 popup) {
        ListView list = popup.findViewById(R.id.listview);
        // Lays out the list's children, which tap needs for getChildAt to return a row view.
        shadowOf(list).populateItems();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each adapter item is an iapConfigObject, and its id is the key tests use to name
            // rows.
            ids.add(((iapConfigObject) list.getAdapter().getItem(i)).getId());
        }
        return ids;
    }

    private static View tap(PurchasePopupV2 popup, String id) {
        ListView list = popup.findViewById(R.id.listview);
        // Gives -1 when the id is not among the shown rows.
        int position = rowIds(popup).indexOf(id);
        // Children exist only for visible rows, so the adapter position is shifted by the first
        // visible one; for example, position 3 with first visible 0 is child 3.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        list.performItemClick(row, position, position);
        idle();
        // Returned so a test can inspect what the tap changed inside the row, such as the bundle's
        // expanded layout.
        return row;
    }

    @Test
    public void opensWithTheShippedRemoteConfigRows() {
        // Swaps CONFIG for the rows the remote config holds under IAPBundleMapping_GP; with those
        // values the screen lists four rows.
        App.iapConfigList = new Gson().fromJson(FirebaseRemoteConfig.getInstance().getString("IAPBundleMapping_GP"),
                new TypeToken<ArrayList<iapConfigObject>>() {}.getType());
        assertEquals(4, rowIds(open()).size());
    }

    private Player player() {
        return DatabaseHandler.getInstance(app).getPlayer();
    }

    /**
     * Hints map to AddFirstHints, skips to PackTokens and packs to PackSlots; call this before
     * open, because the screen shows the stored player.
     */
    private void setPlayer(int coins, int hints, int skips, int packs) {
        Player player = player();
        player.setCoins(coins);
        player.setAddFirstHints(hints);
        player.setPackTokens(skips);
        player.setPackSlots(packs);
        DatabaseHandler.getInstance(app).updatePlayer(player);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String latestDialogMessage() {
        // The dialog must still be showing; its message is read from the standard message view of
        // its window.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return text(dialog.getWindow().getDecorView(), android.R.id.message);
    }

    private static void addProduct(String sku) throws Exception {
        // querySkuDetailsAsync answers only for products added like this, so an IAP row can be
        // bought only after this call.
        TestStore.addProduct(new SkuDetails("{productId:'" + sku + "',price:'£0.99'}"));
    }

    private static Purchase purchase(String sku) throws Exception {
        // consumeAsync finds the owned purchase by purchaseToken, so "token-" plus the sku is what
        // a consume matches.
        return new Purchase("{productId:'" + sku + "',purchaseToken:'token-" + sku + "',developerPayload:'payload',orderId:'order-1'}");
    }

    private List<Purchase> ownedPurchases() {
        List<Purchase> owned = new ArrayList<>();
        // Every client shares the static owned list and answers on the caller's thread, so owned
        // is already filled when it is returned.
        BillingClient.newBuilder(app).setListener((result, purchases) -> {}).build()
                .queryPurchasesAsync(QueryPurchasesParams.newBuilder().build(), (result, purchases) -> owned.addAll(purchases));
        return owned;
    }

    private static Intent rewardScreen(PurchasePopupV2 popup, int requestCode) {
        // Pops the next activity started for result; a second call no longer sees it, and it gives
        // null when none was started.
        ShadowActivity.IntentForResult started = shadowOf(popup).getNextStartedActivityForResult();
        assertEquals(ItemRewardPopup.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        return started.intent;
    }

    @Test
    public void opensWithItsExtrasAndSaysWhenCoinsAreShort() {
        // NEEDCOINS makes the screen open with the not-enough-coins dialog, and PRODUCTPACKID is
        // logged with the store-open event.
        Intent intent = new Intent(app, PurchasePopupV2.class).putExtra("NEEDCOINS", 100)
                .putExtra("VIDEOAVAILABLE", 1).putExtra("PRODUCTPACKID", 7);
        PurchasePopupV2 popup = open(intent);

        assertEquals(View.VISIBLE, popup.findViewById(R.id.popupmainlayout).getVisibility());
        assertEquals(app.getString(R.string.notenoughcoins), latestDialogMessage());
        List<Bundle> opens = FirebaseAnalytics.getInstance(app).getLoggedEvents("Open_Store");
        // The newest Open_Store event is the one logged by this open.
        Bundle open = opens.get(opens.size() - 1);
        assertEquals("product", open.getString("trigger"));
        assertEquals(7, open.getInt("PackID"));
    }

    @Test
    public void theWalletShowsCoinsHintsSkipsAndPacks() {
        // Four distinct values, so each wallet field proves which player field it shows.
        setPlayer(120, 3, 2, 1);
        PurchasePopupV2 popup = open();

        assertEquals("120", text(popup, R.id.walletcoinstext));
        assertEquals("3", text(popup, R.id.wallethintstext));
        assertEquals("2", text(popup, R.id.walletskipstext));
        assertEquals("1", text(popup, R.id.walletpackstext));
    }

    @Test
    public void rowsShowFromTheConfigAndTheMoreButtonExpandsThem() {
        PurchasePopupV2 popup = open();

        // The special offer has expired (no first ad time), the tutorial gift is claimed, 2000coins waits for "more"
        assertEquals(List.of("150coins", "coinsbundle_1", "letterhint", "video", "more"), rowIds(popup));
        // Tapping a bundle row expands its detail: five hints and, because noads is 1, the no-ads
        // highlight.
        View bundle = tap(popup, "coinsbundle_1").findViewById(R.id.bundleitemlayout);
        assertEquals(View.VISIBLE, bundle.getVisibility());
        assertEquals("5 " + app.getString(R.string.currency_hints), text(bundle, R.id.bundleitemtophintsvalue));
        assertEquals(View.VISIBLE, bundle.findViewById(R.id.bundleitemnoadshighlightlayout).getVisibility());

        // Tapping more appends the row with initialshow false after the more button.
        tap(popup, "more");
        assertEquals(List.of("150coins", "coinsbundle_1", "letterhint", "video", "more", "2000coins"), rowIds(popup));

        // Within two days of the first ad the special offer shows, counting down
        prefs.edit().putLong("firstadloadtimestamp", System.currentTimeMillis() / 1000).commit();
        // Rows are chosen when the screen opens, so the first-ad time only counts after reopening.
        popup = open();
        assertTrue(rowIds(popup).contains("coinsbundle_2"));
    }

    @Test
    public void anIapRowBuysThroughBillingAndACompletedPurchaseRewardsAndIsConsumed() throws Exception {
        PurchasePopupV2 popup = open();
        // No product has been added, so the product query finds nothing and the tap shows the
        // billing error dialog.
        tap(popup, "150coins");
        assertEquals(app.getString(R.string.iaberrordescription), latestDialogMessage());

        addProduct("150coins");
        // As in setUp: the next screen reconnects and queries again, this time finding the added
        // product.
        PlatformHelper.getInstance().iapState = -1;
        PlatformHelper.getInstance().availableSkus = null;
        popup = open();
        tap(popup, "150coins");
        // launchBillingFlow reports USER_CANCELED immediately, so the progress dialog is gone and
        // no coins are given.
        assertFalse(popup.progress.isShowing());
        assertEquals(0, player().getCoins());

        // Completing the purchase grants 150 coins and consumes the purchase, leaving nothing
        // owned. It also stores 150 in the user's Firestore document and starts the reward screen
        // with COINSREWARD 150 and COINSREWARDPRE 0, the balance before the reward.
        TestStore.completePurchase(purchase("150coins"));
        idle();
        assertEquals(150, player().getCoins());
        assertTrue(ownedPurchases().isEmpty());
        String uid = BackendHandler.getInstance().getUserID();
        assertEquals(Long.valueOf(150), FirebaseFirestore.getInstance().collection("users").document(uid).get().getResult().getLong("coins"));
        Intent reward = rewardScreen(popup, 60001);
        assertEquals(150, reward.getIntExtra("COINSREWARD", -1));
        assertEquals(0, reward.getIntExtra("COINSREWARDPRE", -1));
    }

    @Test
    public void anOpenTagBuysItsSkuWithTheBoost() throws Exception {
        addProduct("150coins");
        // The boost multiplies the pack, so 150 coins × 3 gives the 450 asserted below.
        PurchasePopupV2 popup = open(new Intent(app, PurchasePopupV2.class).putExtra("opentag", "purchase:150coins:boost=3"));

        TestStore.completePurchase(purchase("150coins"));
        idle();
        assertEquals(450, player().getCoins());
        rewardScreen(popup, 60001);
    }

    @Test
    public void aCoinsRowBuysAHintWithCoinsOrAsksForMoreCoins() {
        // letterhint costs 50: the first tap leaves 60 − 50 = 10 coins and one hint, and the
        // wallet updates without reopening.
        setPlayer(60, 0, 0, 0);
        PurchasePopupV2 popup = open();

        tap(popup, "letterhint");
        assertEquals(10, player().getCoins());
        assertEquals(1, player().getAddFirstHints());
        assertEquals("1", text(popup, R.id.wallethintstext));

        // The balance of 10 is under 50, so the dialog shows and the coins stay at 10.
        tap(popup, "letterhint");
        assertEquals(app.getString(R.string.notenoughcoins), latestDialogMessage());
        assertEquals(10, player().getCoins());
    }

    @Test
    public void aVideoRowPlaysARewardedAdAndItsCloseRewards() {
        // The video row adds 20 coins: 5 + 20 = 25. The reward screen's COINSREWARDPRE is 5, the
        // balance before the reward.
        setPlayer(5, 0, 0, 0);
        PurchasePopupV2 popup = open();

        tap(popup, "video");
        assertEquals(25, player().getCoins());
        assertEquals(1, prefs.getInt("rewardedvideocount", 0));
        Intent reward = rewardScreen(popup, 60003);
        assertEquals(20, reward.getIntExtra("COINSREWARD", -1));
        assertEquals(5, reward.getIntExtra("COINSREWARDPRE", -1));
    }

    @Test
    public void theFreeTutorialGiftRewardsAndKeepsAScreenshot() {
        // With the intro not yet shown, tutorial step 5 and a recent first-ad time, the tutorial
        // gift row is active. initialCurrencyConfig sets its 100 coins and 3 hints.
        prefs.edit().putBoolean("showsstopintro", false).putInt("tutorialstep", 5)
                .putLong("firstadloadtimestamp", System.currentTimeMillis() / 1000).commit();
        App.initialCurrencyConfig = new HashMap<>();
        App.initialCurrencyConfig.put("coins", 100.0);
        App.initialCurrencyConfig.put("hints", 3.0);
        PurchasePopupV2 popup = open();

        // Until the gift is claimed every other row is disabled
        tap(popup, "150coins");
        // No screen was started, so the tap on 150coins did nothing.
        assertEquals(null, shadowOf(popup).getNextStartedActivityForResult());
        // The gift grants its coins and hints and marks the intro shown. It writes a non-empty
        // screenshot.png and opens the reward screen with request code 60002; clearScreenshot
        // deletes that file again.
        tap(popup, "tutorial");
        assertEquals(100, player().getCoins());
        assertEquals(3, player().getAddFirstHints());
        assertTrue(prefs.getBoolean("showsstopintro", false));
        assertTrue(new File(app.getFilesDir(), "screenshot.png").length() > 0);
        assertEquals(3, rewardScreen(popup, 60002).getIntExtra("HINTSREWARD", -1));

        BackendHandler.getInstance().clearScreenshot();
        assertFalse(new File(app.getFilesDir(), "screenshot.png").exists());
    }

    @Test
    public void closeLeavesTheStoreWithNoResult() {
        PurchasePopupV2 popup = open();

        // Closing finishes the screen without setting a result, so it stays RESULT_CANCELED.
        popup.findViewById(R.id.closebutton).performClick();
        idle();
        assertTrue(popup.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(popup).getResultCode());
    }

    @Test
    public void theItemRewardScreenShowsEachRewardWithTheBalancesAndClosesWithAResult() {
        // With 20 coins before and a reward of 150, the balance line is formatted with 20 and 170.
        // A hints reward of 0 hides the hints row.
        Intent intent = new Intent(app, ItemRewardPopup.class).putExtra("COINSREWARD", 150).putExtra("COINSREWARDPRE", 20)
                .putExtra("HINTSREWARD", 0).putExtra("HINTSREWARDPRE", 4);
        ItemRewardPopup popup = Robolectric.buildActivity(ItemRewardPopup.class, intent).setup().get();

        assertEquals("+150", text(popup, R.id.coinsrewardtext));
        assertEquals(app.getString(R.string.itemreward_balance, 20, 170), text(popup, R.id.coinsbalancetext));
        assertEquals(View.GONE, popup.findViewById(R.id.hintsrewardlayout).getVisibility());

        // Collect finishes the screen with RESULT_OK.
        popup.findViewById(R.id.collectbutton).performClick();
        assertTrue(popup.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(popup).getResultCode());
    }

    /**
     * Same as the View overload at the top, but for views found in an activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
