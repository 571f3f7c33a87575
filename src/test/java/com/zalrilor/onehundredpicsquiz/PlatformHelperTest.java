/*
 * Drives the PlatformHelper singleton through analytics, billing, Play Games, profile editing,
 * push, advertising ID and thumbnail-ad calls, then checks what reached each library. Each test
 * starts from a new helper and a reset TestStore, and registers an IAP listener that writes every
 * callback as one string into iap, so tests can assert the order of billing callbacks. Analytics
 * checks read the bundles logged per event name from FirebaseAnalytics.getLoggedEvents. Work that
 * the helper posts to the main looper is run with idle() before its results are read.
 */
package com.zalrilor.onehundredpicsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.TestStore;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.Games;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.UserProfileChangeRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PlatformHelperTest {

    private PlatformHelper ph;
    private Activity activity;
    /**
     * Each entry is one listener callback, e.g. "SUCCESSFUL [150coins]" for product data or
     * "SUCCESSFUL 150coins t1" for a purchase.
     */
    private final List<String> iap = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Sets the private static sInstance to null so that getInstance builds a new helper for
        // this test instead of returning the one an earlier test configured.
        Field f = PlatformHelper.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        f.set(null, null);
        ph = PlatformHelper.getInstance();
        TestStore.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ph.setIAPListener(new PlatformHelper.IAPListener() {
            public void onIAPProductDataRequest(String status, Map<String, IAPProduct> skus) {
                // Writes the status and a copied list of the SKU keys, or "null" when no map is
                // given.
                iap.add(status + " " + (skus == null ? null : new ArrayList<>(skus.keySet())));
            }

            public void onIAPProductPurchase(String status, String sku, String token, String payload, String orderId) {
                iap.add(status + " " + sku + " " + token);
            }
        });
    }

    /**
     * Returns the newest bundle logged under the event name; the list's get(-1) throws if nothing
     * was logged under that name.
     */
    private static Bundle last(String event) {
        List<Bundle> events = FirebaseAnalytics.getInstance(null).getLoggedEvents(event);
        return events.get(events.size() - 1);
    }

    /**
     * Builds a Purchase from JSON that holds only the product id, token and state, e.g.
     * ("150coins", "t1", PURCHASED).
     */
    private static Purchase purchase(String sku, String token, int state) throws Exception {
        return new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token + "\",\"purchaseState\":" + state + "}");
    }

    /**
     * Runs the tasks already queued on the main looper, so callbacks that the helper posted have
     * run before the test asserts on them.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void analyticsEventsAndUserProperties() {
        Bundle params = new Bundle();
        params.putString("pack", "7");
        ph.sendEvents("PackDone", params);
        ph.sendEvents("Opened");
        ph.setUserProperty("Payer", "yes");

        assertEquals("7", last("PackDone").getString("pack"));
        // An event sent without parameters is still logged, with an empty bundle.
        assertTrue(last("Opened").isEmpty());
        assertEquals("yes", FirebaseAnalytics.getInstance(null).getUserProperty("Payer"));
    }

    @Test
    public void adRevenueCarriesUnsentCentsAndNamesTheAd() {
        // Counts the earlier impressions first because the analytics instance is shared, so only
        // the increase of one is asserted.
        int impressions = FirebaseAnalytics.getInstance(null).getLoggedEvents("ad_impression").size();
        ph.sendAdViewEventV2("ironSource", "Rewarded", "unit1", "net", 0.05, "exact"); // before any other analytics call
        assertEquals(impressions + 1, FirebaseAnalytics.getInstance(null).getLoggedEvents("ad_impression").size());

        // As asserted: 1500 logs RevGenerated_Dollars with value 0.015 and leaves 0.5 in
        // app_unsentcents; the next 300 raises that stored carry to 0.8.
        ph.sendRevValueEvent(1500, "video");
        assertEquals(0.015, last("RevGenerated_Dollars").getDouble("value"), 1e-9);
        assertEquals(0.5f, ph.appPreferences.getFloat("app_unsentcents", -1), 1e-6);
        ph.sendRevValueEvent(300, "video");
        assertEquals(0.8f, ph.appPreferences.getFloat("app_unsentcents", -1), 1e-6);

        // The seven-argument overload logs no campaign_id; the longer overload adds the extras it
        // is given and leaves out the null ones, so advertiser_domain stays absent.
        ph.sendAdViewEvent("unit1", "net", "place", "rewarded", 0.02, "USD", "exact");
        assertEquals("net", last("AdView").getString("network_name"));
        assertFalse(last("AdView").containsKey("campaign_id"));
        ph.sendAdViewEvent("unit1", "net", "place", "rewarded", 0.02, "USD", "exact", null, "c9", null, null, null, null);
        assertEquals("c9", last("AdView").getString("campaign_id"));
        assertFalse(last("AdView").containsKey("advertiser_domain"));
    }

    @Test
    public void iapListsBuysAndConsumesStoreProducts() throws Exception {
        // 990000 price micros is 0.99 USD, the amount later logged with IAP_Purchase.
        TestStore.addProduct(new SkuDetails("{\"productId\":\"150coins\",\"price_amount_micros\":990000,\"price_currency_code\":\"USD\"}"));
        ph.setupIAP(activity);
        // Setup connects and queries the store, then reports one successful product-data callback
        // listing the single product.
        assertEquals("[SUCCESSFUL [150coins]]", iap.toString());

        // A SKU that the store does not list is refused at once with false; getSkuMapping turns
        // the game's product name into the SKU the store knows.
        assertFalse(ph.purchaseIAP(activity, "350coins"));
        assertTrue(ph.purchaseIAP(activity, ph.getSkuMapping("150coins")));
        assertEquals(0.99, last("IAP_Purchase").getDouble("amount"), 1e-9);
        // The flow itself first reports USER_CANCELED with null sku and token (entry 1); only the
        // completed purchase then reports SUCCESSFUL with its sku and token (entry 2).
        TestStore.completePurchase(purchase("150coins", "t1", Purchase.PurchaseState.PURCHASED));
        assertEquals("USER_CANCELED null null", iap.get(1));
        assertEquals("SUCCESSFUL 150coins t1", iap.get(2));

        // Consuming token t1 logs IAP_ConsumeComplete with response code "0", the billing OK code;
        // buying again then ends as USER_CANCELED, not as an already-owned item.
        ph.consumeIAP("t1", null);
        assertEquals("0", last("IAP_ConsumeComplete").getString("ResponseCode"));
        ph.purchaseIAP(activity, "150coins");
        assertEquals("USER_CANCELED null null", iap.get(3));
    }

    @Test
    public void onlyCompletedPurchasesAreFulfilled() throws Exception {
        TestStore.addProduct(new SkuDetails("{\"productId\":\"skipword\"}"));
        ph.setupIAP(activity);
        // Drops the setup callback so that only callbacks caused by the pending purchase are
        // checked.
        iap.clear();
        TestStore.completePurchase(purchase("skipword", "p1", Purchase.PurchaseState.PENDING));
        assertTrue(iap.isEmpty());

        // Still owned: the purchase flow answers ITEM_ALREADY_OWNED and the owned completed purchase is handed on
        TestStore.addOwnedPurchase(purchase("skipword", "t2", Purchase.PurchaseState.PURCHASED));
        ph.purchaseIAP(activity, "skipword");
        assertEquals("[SUCCESSFUL skipword t2]", iap.toString());

        iap.clear();
        // checkForPurchases reports the owned, completed purchase again through the same listener.
        ph.checkForPurchases();
        assertEquals("[SUCCESSFUL skipword t2]", iap.toString());
    }

    @Test
    public void playGamesSignInAndOut() {
        // Play Games is initialised before sign-in; sign-in starts an activity for result with
        // request code 9001 and asks for the games-lite scope.
        ph.intialiseGPGS();
        ph.signinGPGS(activity);
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9001, signIn.requestCode);
        assertTrue(signIn.intent.getStringArrayListExtra("scopes").contains(Games.SCOPE_GAMES_LITE.getScopeUri()));

        // An OK result whose intent carries an id leaves that account signed in; after
        // signoutGPGS, a cancelled result leaves no account.
        ph.handleGPGSSigninActivityResult(activity, 9001, Activity.RESULT_OK, new Intent().putExtra("id", "g1"));
        assertEquals("g1", GoogleSignIn.getLastSignedInAccount(activity).getId());
        ph.signoutGPGS();
        ph.handleGPGSSigninActivityResult(activity, 9001, Activity.RESULT_CANCELED, null);
        assertNull(GoogleSignIn.getLastSignedInAccount(activity));
    }

    @Test
    public void leaderboardAndAchievementsOfTheSignedInGooglePlayer() {
        ph.intialiseGPGS();
        // Signs in with id g2, then idles so that work queued by the sign-in has finished before
        // the local player is read and updated.
        ph.handleGPGSSigninActivityResult(activity, 9001, Activity.RESULT_OK, new Intent().putExtra("id", "g2"));
        idle();
        Player player = ph.db.getPlayer();
        player.setScore(420);
        ph.db.updatePlayer(player);
        // Pack progress is given as "pack:value" pairs separated by commas; with this progress the
        // first achievement id ends up unlocked and the second does not.
        ph.db.updatePlayerPacksFromString(player.getId(), "5:100,6:40");

        // The leaderboard receives the player's stored score of 420.
        ph.updateLeaderboard();
        ph.updateAchievements();
        assertEquals(Long.valueOf(420), Games.getLeaderboardsClient(activity, GoogleSignIn.getLastSignedInAccount(activity))
                .getSubmittedScore("CgkInt3skNkOEAIQBg"));
        assertTrue(Games.getAchievementsClient(activity, GoogleSignIn.getLastSignedInAccount(activity)).isUnlocked("CgkInt3skNkOEAIQAQ"));
        assertFalse(Games.getAchievementsClient(activity, GoogleSignIn.getLastSignedInAccount(activity)).isUnlocked("CgkInt3skNkOEAIQAg"));

        // The leaderboard screen is started asynchronously with request code 9004 and the same
        // leaderboard id that the score went to; the achievements screen uses 9003.
        ph.showLeaderboard(activity);
        idle();
        ShadowActivity.IntentForResult board = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9004, board.requestCode);
        assertEquals("CgkInt3skNkOEAIQBg", board.intent.getStringExtra("com.google.android.gms.games.LEADERBOARD_ID"));
        ph.showAchievements(activity);
        idle();
        assertEquals(9003, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void profileDialogSavesTheNameAndTakesPictures() throws Exception {
        // The anonymous sign-in gives the dialog a current user whose name and photo it can
        // change.
        FirebaseAuth.getInstance().signInAnonymously();
        idle();
        ph.showUpdateProfileDialog(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.profileupdaterowusername)).setText("Zed");
        // Saving writes the typed name to the user's display name and dismisses the dialog.
        dialog.findViewById(R.id.profileupdatesavebutton).performClick();
        assertEquals("Zed", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
        assertFalse(dialog.isShowing());

        ph.showUpdateProfileDialog(activity);
        // The picture row opens a chooser: item 0 starts the camera capture intent and item 1
        // starts a gallery pick.
        ShadowDialog.getLatestDialog().findViewById(R.id.profileupdaterowpic).performClick();
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(choose).clickOnItem(0);
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        shadowOf(choose).clickOnItem(1);
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        Bitmap pic = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        Uri before = FirebaseAuth.getInstance().getCurrentUser().getPhotoUrl();
        // A cancelled camera result leaves the photo URL as it was; an OK result with a bitmap in
        // the "data" extra makes the photo URL end in profilepic.jpg once the queued work has run.
        ph.handleProfilePicActivityResult(activity, camera.requestCode, Activity.RESULT_CANCELED, null);
        assertEquals(before, FirebaseAuth.getInstance().getCurrentUser().getPhotoUrl());
        ph.handleProfilePicActivityResult(activity, camera.requestCode, Activity.RESULT_OK, new Intent().putExtra("data", pic));
        idle();
        assertTrue(FirebaseAuth.getInstance().getCurrentUser().getPhotoUrl().toString().endsWith("profilepic.jpg"));

        // Puts the old photo URL back so that the next assertion proves the gallery path, request
        // code 11002 with a file URI as data, sets the URL again on its own.
        FirebaseAuth.getInstance().getCurrentUser().updateProfile(new UserProfileChangeRequest.Builder().setPhotoUri(before).build());
        ph.handleProfilePicActivityResult(activity, 11002, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(pic))));
        idle();
        assertTrue(FirebaseAuth.getInstance().getCurrentUser().getPhotoUrl().toString().endsWith("profilepic.jpg"));
    }

    /**
     * Writes the bitmap as a PNG named pic.png into the activity's cache directory, replacing any
     * earlier file there, and returns that file.
     */
    private File png(Bitmap pic) throws Exception {
        File file = new File(activity.getCacheDir(), "pic.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            pic.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void profileImagePushIdAndAdvertisingId() throws Exception {
        ImageView view = new ImageView(activity);
        // Loading from a file URI puts the decoded bitmap into the view, so its width is 8, the
        // same as the source.
        ph.loadGPGSProfileImage(view, Uri.fromFile(png(Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888))));
        assertEquals(8, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());

        ph.initOnesignal();
        assertNotNull(ph.getOSUserId());

        // adId is set to null first so that the loop waits for getGoogleAdID to store a value; it
        // checks up to 100 times at 20 ms intervals, about two seconds.
        App.adId = null;
        ph.getGoogleAdID();
        for (int i = 0; i < 100 && App.adId == null; i++) Thread.sleep(20);
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(activity).getId(), App.adId);
    }

    @Test
    public void oguryThumbnailShowsOverPlainScreens() {
        // Clears the log first so that only a display logged by this call can match.
        ShadowLog.clear();
        ph.showOguryThumbnailAd(activity, 300);
        assertTrue(ShadowLog.getLogsForTag("PlatformHelper").stream().anyMatch(l -> l.msg.endsWith("onAdDisplayed")));
    }
}
