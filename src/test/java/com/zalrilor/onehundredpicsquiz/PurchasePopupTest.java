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
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.TestStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PurchasePopupTest {

    private Context app;
    private SharedPreferences prefs;
    private final List<ActivityController<PurchasePopup>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        TestStore.reset();
        // The helper outlives a test: let the screen connect to the emptied store and query it afresh.
        PlatformHelper.getInstance().iapState = -1;
        PlatformHelper.getInstance().availableSkus = null;
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    /** Screens left open would still hear the ads broadcasts of later tests. */
    @After
    public void tearDown() {
        for (ActivityController<PurchasePopup> controller : opened) {
            controller.destroy();
        }
    }

    private PurchasePopup open(int needCoins) {
        Intent intent = new Intent(app, PurchasePopup.class).putExtra("NEEDCOINS", needCoins).putExtra("VIDEOAVAILABLE", 1);
        ActivityController<PurchasePopup> controller = Robolectric.buildActivity(PurchasePopup.class, intent);
        opened.add(controller);
        controller.setup().windowFocusChanged(true);
        idle();
        return controller.get();
    }

    private static void idle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private int coins() {
        return DatabaseHandler.getInstance(app).getPlayer().getCoins();
    }

    private static void addProduct(String sku, String price) throws Exception {
        TestStore.addProduct(new SkuDetails("{\"productId\":\"" + sku + "\",\"price\":\"" + price + "\"}"));
    }

    private String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void opensAndSaysWhenCoinsAreShort() {
        PurchasePopup popup = open(100);

        assertEquals(View.VISIBLE, popup.findViewById(R.id.popupmainlayout).getVisibility());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.notenoughcoins), message(dialog));
    }

    @Test
    public void listsTheCoinPacksBillingPrices() throws Exception {
        addProduct("150coins", "£0.99");
        addProduct("750coins", "£2.99");
        PurchasePopup popup = open(0);

        ListView list = popup.findViewById(R.id.listview);
        shadowOf(list).populateItems();
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getChildAt(1);
        assertEquals("750 Coins", ((TextView) row.findViewById(R.id.iapdescription)).getText().toString());
        assertEquals("£2.99", ((TextView) row.findViewById(R.id.iapprice)).getText().toString());
    }

    @Test
    public void showsTheBillingErrorWhenTheStoreFails() {
        TestStore.failQueries(BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE);
        open(0);

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.iaberrordescription), message(dialog));
    }

    @Test
    public void completedPurchaseAddsCoinsTurnsAdsOffForLargerPacksAndIsConsumed() throws Exception {
        addProduct("150coins", "£0.99");
        addProduct("750coins", "£2.99");
        PurchasePopup popup = open(0);
        ListView list = popup.findViewById(R.id.listview);
        shadowOf(list).populateItems();

        // The row buys its pack; the unpaid store leaves the purchase flow without paying.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertFalse(popup.progress.isShowing());
        assertEquals(0, coins());

        TestStore.completePurchase(new Purchase("{\"productId\":\"150coins\",\"purchaseToken\":\"t150\"}"));
        assertEquals(150, coins());
        assertTrue(prefs.getBoolean("showads", true));
        TestStore.completePurchase(new Purchase("{\"productId\":\"750coins\",\"purchaseToken\":\"t750\"}"));
        assertEquals(900, coins());
        assertFalse(prefs.getBoolean("showads", true));

        List<Purchase> owned = new ArrayList<>();
        BillingClient.newBuilder(app).build().queryPurchasesAsync(null, (result, purchases) -> owned.addAll(purchases));
        assertTrue(owned.isEmpty());
        idle();
        assertTrue(popup.isFinishing());
    }

    @Test
    public void watchRowShowsWhileTheCountAllowsAndAClosedAdRewards() {
        Activity host = Robolectric.buildActivity(Activity.class).get();
        AdsHandler.getInstance().initialiseAds(host, false);
        PurchasePopup popup = open(0);

        assertEquals(View.VISIBLE, popup.findViewById(R.id.watchitemlayout).getVisibility());
        popup.findViewById(R.id.watchbutton).performClick();
        idle();
        assertEquals(App.videoRewardCoins, coins());
        assertEquals(1, prefs.getInt("rewardedvideocount", 0));
        assertTrue(popup.isFinishing());

        prefs.edit().putInt("rewardedvideocount", App.videoRewardAvailableCount).apply();
        assertEquals(View.GONE, open(0).findViewById(R.id.watchitemlayout).getVisibility());
    }

    @Test
    public void rateRowOpensTheStorePageAndPaysOnce() {
        PurchasePopup popup = open(0);
        assertEquals(View.VISIBLE, popup.findViewById(R.id.rateitemlayout).getVisibility());

        popup.findViewById(R.id.ratebutton).performClick();
        Intent market = shadowOf(popup).getNextStartedActivityForResult().intent;
        assertEquals("market://details?id=" + app.getPackageName(), market.getDataString());
        assertEquals(50, coins());
        shadowOf(popup).receiveResult(market, Activity.RESULT_OK, null);
        idle();
        assertTrue(popup.isFinishing());

        assertEquals(View.GONE, open(0).findViewById(R.id.rateitemlayout).getVisibility());
    }

    @Test
    public void closeAndBackCloseTheScreen() {
        PurchasePopup closed = open(0);
        closed.findViewById(R.id.closebutton).performClick();
        idle();
        assertTrue(closed.isFinishing());

        PurchasePopup backed = open(0);
        backed.onBackPressed();
        assertTrue(backed.isFinishing());
    }
}
