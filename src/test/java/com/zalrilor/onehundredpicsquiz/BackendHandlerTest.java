/*
 * Runs BackendHandler's jobs under Robolectric: promo codes, pack version checks and downloads,
 * the store, user records, sign-in, profile and analytics. Most tests seed Storage, Firestore or
 * the Realtime Database, call the backend, then idle the main looper so queued callbacks finish.
 * They then check preferences, the local SQLite tables, local broadcasts and server documents.
 * FreshApp, before the app starts, and tearDown, after each test, call reset to clear the static
 * singletons, so no instance, signed-in user or cached config carries into the next test. The
 * helpers build zip and PNG bytes, record broadcast actions in order and read the first column of
 * table rows.
 */
package com.zalrilor.onehundredpicsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.AccessToken;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.storage.FirebaseStorage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/** BackendHandler's jobs, run through the app's classes and the Firebase stand-ins on the input each test gives. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BackendHandlerTest.FreshApp.class)
public class BackendHandlerTest {

    /** The app, started with the backend's and Firebase's singletons of earlier tests dropped. */
    public static class FreshApp extends App {
        /**
         * Clears the singletons before super.onCreate, so the app's startup builds its backend and
         * Firebase instances anew instead of reusing those of an earlier test.
         */
        @Override
        public void onCreate() {
            reset();
            // The install time is set 25 hours back, and commit writes it synchronously, so the
            // value is in place before super.onCreate runs; the ad-config test depends on more
            // than one day having passed.
            PreferenceManager.getDefaultSharedPreferences(this).edit() // first started a day ago
                    .putLong("installtime", System.currentTimeMillis() - 25 * 3600 * 1000L).commit();
            super.onCreate();
        }
    }

    /**
     * Nulls every declared field of each listed class whose type is that class itself, which is
     * the slot its getInstance fills, so the next getInstance builds a new object; fields of other
     * types keep their values.
     */
    private static void reset() {
        for (Class<?> type : new Class<?>[]{BackendHandler.class, PlatformHelper.class, FirebaseAuth.class,
                FirebaseFirestore.class, FirebaseDatabase.class, FirebaseStorage.class, FirebaseRemoteConfig.class,
                FirebaseAnalytics.class, FirebaseCrashlytics.class}) {
            for (Field field : type.getDeclaredFields()) {
                // The own-type check stops reset from touching unrelated fields such as counters
                // or caches.
                if (field.getType() == type) {
                    field.setAccessible(true);
                    try {
                        field.set(null, null);
                    } catch (IllegalAccessException e) {
                        // A field that cannot be written stops the run, so no test goes on with a
                        // stale instance.
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        // The signed-in Firebase user is held in a static of another type, which the loop above
        // skips, so it is cleared here.
        BackendHandler.firebaseUser = null;
    }

    /**
     * The default locale is captured when the test object is built and restored in tearDown,
     * because several tests change it to pick puzzle language, region and country.
     */
    private final Locale locale = Locale.getDefault();
    private Context context;
    private BackendHandler backend;
    private SharedPreferences prefs;
    private DatabaseHandler db;

    @Before
    public void setUp() {
        context = App.getContext();
        backend = BackendHandler.getInstance();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        db = DatabaseHandler.getInstance(context);
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        reset(); // later tests start afresh too
    }

    /**
     * Runs every task queued on the main looper; callbacks from uploads, reads and sign-in only
     * complete once this has run.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Records the action of each local broadcast for the given actions, in arrival order, in the
     * returned list; the list fills as later broadcasts arrive.
     */
    private List<String> listen(String... actions) {
        List<String> heard = new ArrayList<>();
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                heard.add(intent.getAction());
            }
        }, filter);
        return heard;
    }

    /**
     * Idles after the upload so the object is in place before the code under test reads it.
     */
    private static void store(String path, byte[] bytes) {
        FirebaseStorage.getInstance().getReference().child(path).putBytes(bytes);
        idle();
    }

    /**
     * With a null entry the archive has no entries at all, which the pack tests use as a download
     * that fails to import.
     */
    private static byte[] zip(String entry) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            if (entry != null) {
                zip.putNextEntry(new ZipEntry(entry));
                zip.write(image());
            }
        }
        return out.toByteArray();
    }

    /**
     * An 8 by 8 PNG, small but decodable, used for pack images, preview images and zip entries.
     */
    private static byte[] image() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Returns the stored fields, or null for a document that is absent or deleted, as the
     * promo-code test asserts.
     */
    private static Map<String, Object> doc(String collection, String id) {
        return FirebaseFirestore.getInstance().collection(collection).document(id).get().getResult().getData();
    }

    private List<String> rows(String sql) {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = db.getReadableDatabase().rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0));
            }
        }
        return rows;
    }

    /**
     * Turns listener calls into results: "ok" for each success and the message for each failure;
     * progress is ignored, so the list shows only outcomes in call order.
     */
    private static BackendHandler.PackDownloadListener listener(List<String> results) {
        return new BackendHandler.PackDownloadListener() {
            public void onPackDownloadSuccess() {
                results.add("ok");
            }

            public void onPackDownloadProgress(double progress) {
            }

            public void onPackDownloadFailure(String message) {
                results.add(message);
            }
        };
    }

    @Test
    @SuppressWarnings("unchecked")
    public void remoteConfigReadsTheAdEntriesUpToTheDaySinceInstallAndKeepsEachConsentKey() throws Exception {
        // The remote config's values map is reached by reflection to plant the ad-control string
        // directly.
        Field values = FirebaseRemoteConfig.class.getDeclaredField("values");
        values.setAccessible(true);
        ((Map<String, String>) values.get(FirebaseRemoteConfig.getInstance())).put("AdControl_Android",
                "0,1,1,0,1,0,1,1,2,3,4,5,6,7|1,1,1,0,1,0,1,1,0,0,0,0,0,0,0,0,0,0,1,45|2,1,1,0,1,0,1,1,0,0,0,0,0,0,0,0,0,0,1,90");
        // A new AdConfig is built after the value is planted, so it reads this string instead of
        // whatever the app loaded at startup.
        App.adConfig = new AdConfig();
        idle();

        // Entries are separated by "|"; with the install 25 hours back, the expected interval is
        // 45, the last field of the entry led by 1, not 90 from the entry led by 2.
        assertEquals(45, App.adConfig.getMinAdIntervalSeconds());
        Map<String, Object> keys = FirebaseCrashlytics.getInstance().getCustomKeys();
        assertEquals(0, keys.get("GDPRConsentOnVideoHint"));
        assertEquals(true, keys.get("GDPRShowPrivacyOption"));
        assertEquals(0, keys.get("FullConsentRequest"));
    }

    @Test
    public void promoCodesGiveSkipsCoinsNoAdsAndAPack() {
        // Worked case: " SKIP " matches SKIP once its spaces are trimmed and lowers skip from 2 to
        // 1; LAST, at 1, is deleted after use; GIFT credits 50 coins, turns ads off, triggers a
        // pack download and is deleted; NONE and the empty code broadcast nothing.
        FirebaseFirestore.setServerDocument("promocodes/SKIP", Map.of("skip", 2L));
        FirebaseFirestore.setServerDocument("promocodes/LAST", Map.of("skip", 1L));
        FirebaseFirestore.setServerDocument("promocodes/GIFT", Map.of("coins", 50L, "noads", true, "pack", 1L));
        List<String> heard = listen("trigger-skip", "iap-purchase-complete", "trigger-pack-download");
        int coins = db.getPlayer().getCoins();
        for (String code : new String[]{" SKIP ", "LAST", "GIFT", "NONE", ""}) {
            backend.processPromoCode(code);
        }
        idle();

        // Two skip triggers, one from SKIP and one from LAST, come before GIFT's purchase and pack
        // broadcasts, matching the order the codes were sent.
        assertEquals(Arrays.asList("trigger-skip", "trigger-skip", "iap-purchase-complete", "trigger-pack-download"), heard);
        assertEquals(Map.of("skip", 1L), doc("promocodes", "SKIP"));
        assertNull(doc("promocodes", "LAST"));
        assertNull(doc("promocodes", "GIFT"));
        assertEquals(coins + 50, db.getPlayer().getCoins());
        // The noads flag of GIFT turns into a false showads preference.
        assertFalse(prefs.getBoolean("showads", true));
    }

    @Test
    public void checkPackVersionDownloadsOnlyANewerPack() throws IOException {
        // With no pack version stored, metadata version 3 is newer, so the first check downloads
        // and imports the pack and records 3.
        store("packs/7.zip", zip("1.png"));
        store("packs/7.zip.metadata", "version=3".getBytes());
        List<String> heard = listen("pack-download-success", "pack-download-failure");
        backend.checkPackVersion(7);
        idle();
        assertEquals(3, prefs.getLong("packversion", 0));
        assertTrue(db.validatePack(7, 0));

        // The same version 3 is not newer, so this second check downloads nothing yet still
        // broadcasts success; if the empty zip were fetched, the import would fail.
        store("packs/7.zip", zip(null)); // a pack that fails to import if it is fetched
        backend.checkPackVersion(7);
        idle();
        // Version 4 is newer, so the empty zip is fetched, its import fails and the stored version
        // stays at 3.
        store("packs/7.zip.metadata", "version=4".getBytes());
        backend.checkPackVersion(7);
        idle();
        assertEquals(Arrays.asList("pack-download-success", "pack-download-success", "pack-download-failure"), heard);
        assertEquals(3, prefs.getLong("packversion", 0));
    }

    @Test
    public void withoutFreeSpaceNoPackIsDownloaded() throws IOException {
        // The packs folder is replaced by a symbolic link to a folder that does not exist, so the
        // free space measured for it is nil.
        File packs = context.getDir("packs", Context.MODE_PRIVATE);
        packs.delete();
        Files.createSymbolicLink(packs.toPath(), new File(packs + "-gone").toPath()); // no space behind it
        store("packs/9.zip", zip("1.png"));
        store("packs/9.zip.metadata", "version=2".getBytes());
        List<String> heard = listen("pack-download-success", "pack-download-failure");
        List<String> results = new ArrayList<>();
        backend.checkPackVersion(9);
        backend.downloadPackAsync(9, db.getPlayer(), true, false, listener(results));
        idle();

        // Across both calls exactly one failure broadcast is heard, the listener gets the storage
        // message and nothing is imported.
        assertEquals(Arrays.asList("pack-download-failure"), heard);
        assertEquals(Arrays.asList("Not enough storage"), results);
        assertFalse(db.validatePack(9, 0));
    }

    @Test
    public void downloadPackAsyncImportsThePackWithThePuzzleOfItsLanguage() throws IOException {
        store("packs/8.zip", zip("1.png"));
        FirebaseDatabase.setServerValue("puzzle/8/en-us/0", Map.of("w1", "COLOR"));
        FirebaseDatabase.setServerValue("puzzle/8/en/0", Map.of("w1", "COLOUR"));
        List<String> results = new ArrayList<>();
        // The puzzle words of pack 8 land in puzzleword, so this query shows which language's
        // puzzle was imported.
        String word = "SELECT word FROM puzzleword WHERE packid = 8";

        // Under the en_CA locale the word stored under en-us, COLOR, is expected, not the en one.
        Locale.setDefault(Locale.CANADA);
        backend.downloadPackAsync(8, db.getPlayer(), true, false, listener(results));
        idle();
        assertEquals(Arrays.asList("COLOR"), rows(word));
        assertTrue(db.validatePack(8, 0));

        Locale.setDefault(new Locale("pt", "BR")); // no puzzles in Portuguese: English ones
        // Downloading pack 8 again replaces its puzzle rows rather than adding to them, since only
        // COLOUR is left.
        backend.downloadPackAsync(8, db.getPlayer(), true, false, listener(results));
        backend.downloadPackAsync(10, db.getPlayer(), true, false, listener(results)); // not in storage
        idle();
        assertEquals(Arrays.asList("COLOUR"), rows(word));
        // Pack 10 has no zip in storage, so its listener gets "Network Error" after the two
        // successes.
        assertEquals(Arrays.asList("ok", "ok", "Network Error"), results);
    }

    @Test
    public void setupFirebaseStoreAddsTheStoreAndFetchesThePackImagesItNeeds() {
        Locale.setDefault(Locale.US);
        // Worked case under Locale.US: pack 31 has a name, a grid size and an image timestamp;
        // pack 32 is denied in region us and is left out; pack 33 has no grid size, so it is added
        // but its image is not fetched.
        store("store/store.json", ("{\"31\":{\"name\":\"Dogs\",\"colNum\":2,\"rowNum\":3,\"imagets\":1600000000},"
                + "\"32\":{\"colNum\":2,\"rowNum\":3,\"regionDenied\":\"us\"},\"33\":{\"name\":\"Birds\"}}").getBytes());
        store("packimages/31.png", image());
        store("packimages/33.png", image());
        // The server store version is 2; it becomes the stored version, and later calls compare
        // against it.
        FirebaseDatabase.setServerValue("storeversion/sv", 2);
        List<String> heard = listen("store-refresh-complete");
        backend.setupFirebaseStore();
        idle();

        File images = context.getDir("packimages", Context.MODE_PRIVATE);
        assertTrue(new File(images, "31.png").exists());
        assertFalse(new File(images, "33.png").exists()); // no grid size: not offered, no image
        assertEquals(Arrays.asList("31", "33"), rows("SELECT id FROM pack ORDER BY id"));
        // The stored image timestamp is taken from pack 31's imagets.
        assertEquals(1600000000L, prefs.getLong("storeimagetimestamp", 0));
        assertEquals(2, prefs.getLong("storeversion", 0));
        assertEquals(Arrays.asList("store-refresh-complete"), heard);

        // Pack 34 is put in storage, but with the server version still 2 the store counts as
        // current and store.json is not read again.
        store("store/store.json", "{\"34\":{\"name\":\"Cats\",\"colNum\":2,\"rowNum\":3}}".getBytes());
        backend.setupFirebaseStore(); // the same store version: up to date, nothing downloaded
        idle();
        assertEquals(Arrays.asList("31", "33"), rows("SELECT id FROM pack ORDER BY id"));
    }

    @Test
    public void processStoreJSONKeepsThePacksOfferedInTheRegionAndLanguage() {
        // Worked case under fr_FR: 41 has no limits and takes its fr_name; 42 is only for gb and
        // us; 43 is denied publishing in fr; 44 is only in en; 45 matches region "FR" despite the
        // case and lists fr, and keeps its plain name since it has no fr_name.
        Locale.setDefault(Locale.FRANCE);
        backend.processStoreJSON("{\"41\":{\"name\":\"Dogs\",\"fr_name\":\"Chiens\"},\"42\":{\"regionAvailable\":\"gb,us\"},"
                + "\"43\":{\"regionPublishDenied\":\"fr\"},\"44\":{\"languageAvailable\":\"en\"},"
                + "\"45\":{\"name\":\"Cats\",\"regionAvailable\":\"FR\",\"languageAvailable\":\"en,fr\"}}");

        assertEquals(Arrays.asList("41:Chiens", "45:Cats"), rows("SELECT id || ':' || name FROM pack ORDER BY id"));
    }

    @Test
    public void theWebAppManifestComesFromStorage() {
        store("pqwebapp/manifest_production.json", "{\"version\":\"1.2\"}".getBytes());
        List<JSONObject> manifests = new ArrayList<>();
        // The manifest is read from the production path in storage and handed to the callback as
        // JSON.
        backend.getWebAppManifest(manifests::add);
        idle();

        assertEquals("1.2", manifests.get(0).optString("version"));
    }

    @Test
    public void theProductPreviewShowsThePacksPreviewImage() {
        store("packpreviewimages/5.jpg", image());
        GifImageView view = new GifImageView(context, null);
        // The pack's preview image from storage is set into the given view once the download
        // completes.
        backend.getProductPreview(5, view);
        idle();

        assertNotNull(view.getDrawable());
    }

    @Test
    public void signingOutStartsANewAnonymousUser() {
        // Before the looper runs, sign-in has not finished, so the id is the one saved in the
        // picsuid preference.
        String localId = backend.getUserID(); // not signed in yet: the app's own id
        assertEquals(localId, prefs.getString("picsuid", null));
        idle();
        // After idling, anonymous sign-in has completed and the id is the Firebase user's, which
        // differs from the local one.
        String firstId = backend.getUserID();
        assertNotEquals(localId, firstId);

        // Signing out starts a new anonymous user, whose id differs again and who gets a user
        // record.
        backend.userSignOut();
        idle();
        assertNotEquals(firstId, backend.getUserID());
        assertNotNull(doc("users", backend.getUserID()));
    }

    @Test
    public void updateUserDatabaseCreatesTheUserRecordThenTakesItsPacksCoinsAndCompetitionCoins() {
        // The new user record takes its language and country from the default locale, here de and
        // DE.
        Locale.setDefault(Locale.GERMANY);
        idle();
        String uid = backend.getUserID();
        Map<String, Object> record = doc("users", uid);
        assertEquals("de", record.get("language"));
        assertEquals("DE", record.get("country"));
        assertFalse(backend.getUsername().isEmpty());
        assertNotNull(backend.getUserPhotoUrl());

        // Overwriting the record lets updateUserDatabase copy its packs into player 0's list, its
        // coins into the local player and its competition coins into competitionCoinsPending, then
        // broadcast fb-login-complete.
        FirebaseFirestore.setServerDocument("users/" + uid, Map.of("packs", "61:2:0:0:0:0", "competitioncoins", 30L, "coins", 240L));
        List<String> heard = listen("fb-login-complete");
        backend.updateUserDatabase();
        idle();
        assertEquals(30, backend.competitionCoinsPending);
        assertEquals("61:2:0:0:0:0", db.getPackListForParse(0));
        assertEquals(240, db.getPlayer().getCoins());
        assertEquals(Arrays.asList("fb-login-complete"), heard);
    }

    @Test
    public void claimedCompetitionCoinsLeaveTheUserRecord() {
        idle();
        FirebaseFirestore.setServerDocument("users/" + backend.getUserID(), Map.of("competitioncoins", 30L, "coins", 5L));
        // The pending count is set by hand so the claim has 30 to remove.
        backend.competitionCoinsPending = 30;
        backend.removeClaimedCompetitionCoins();

        assertEquals(0, backend.competitionCoinsPending);
        // The competitioncoins field is gone from the record while coins stays; the record is read
        // straight away, without idling.
        assertEquals(Map.of("coins", 5L), doc("users", backend.getUserID()));
    }

    @Test
    public void promoCoinsOnTheUserRecordAreCredited() {
        idle();
        String uid = backend.getUserID();
        // The record holds only promocoins, so the whole 70 is credited.
        FirebaseFirestore.setServerDocument("users/" + uid, Map.of("promocoins", 70L));
        List<String> heard = listen("iap-purchase-complete");
        int coins = db.getPlayer().getCoins();
        backend.checkForUserPromoCoins();
        idle();

        assertEquals(coins + 70, db.getPlayer().getCoins());
        // The record ends with the new coin total and no promocoins field, so the same promo coins
        // are not credited twice.
        assertEquals(Map.of("coins", coins + 70), doc("users", uid));
        assertEquals(Arrays.asList("iap-purchase-complete"), heard);
    }

    @Test
    public void saveUserDataKeepsCoinsAndPacksOnTheUserRecord() {
        idle();
        // Written without idling; the record already shows the coins and the pack string when
        // read.
        backend.saveUserData(120, "1:3:0:0:0:0");

        Map<String, Object> record = doc("users", backend.getUserID());
        assertEquals(120, record.get("coins"));
        assertEquals("1:3:0:0:0:0", record.get("packs"));
    }

    @Test
    public void aPrizeDrawEntryIsRecordedWithItsTime() {
        // The entry's name is used as the document id in celebrityentries, and its timestamp is a
        // Date.
        backend.submitPrizeDrawEntry("Ana Lee");

        assertTrue(doc("celebrityentries", "Ana Lee").get("timestamp") instanceof Date);
    }

    @Test
    public void debugLogsAreUploadedAsAZip() throws Exception {
        idle();
        // Logging an event under "product" produces the product.log that the upload zips.
        App.getInstance().logAppEvent("product", "hello");
        backend.uploadDebugLogs();
        idle();

        // The storage root folder is reached by reflection to read the uploaded file from disk;
        // the upload lands under logs/ and the user id, and the first file there is opened.
        Field root = FirebaseStorage.class.getDeclaredField("root");
        root.setAccessible(true);
        File[] uploads = new File((File) root.get(FirebaseStorage.getInstance()), "logs/" + backend.getUserID()).listFiles();
        List<String> entries = new ArrayList<>();
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(uploads[0]))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                entries.add(entry.getName());
            }
        }
        assertTrue(entries.contains("product.log"));
    }

    @Test
    public void facebookSignInKeepsTheFacebookIdAndTakesTheUsersPacksFromTheServer() {
        idle();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = listen("fb-login-complete");
        backend.handleFacebookAccessToken(activity, new AccessToken("fb-token"));
        idle();
        // After sign-in, the providers list holds firebase and facebook.com, in that order.
        assertEquals(Arrays.asList("firebase", "facebook.com"), backend.getAuthProviders());
        assertEquals("fb-token", db.getPlayer().getFid()); // the Facebook account's id, not the Firebase uid
        assertEquals(1, FirebaseAnalytics.getInstance(context).getLoggedEvents("SocialLoginSuccess").size());

        heard.clear();
        // The record is changed with no further backend call; its packs still reach the local list
        // and fb-login-complete fires again, so the user record stays watched after sign-in.
        FirebaseFirestore.setServerDocument("users/" + backend.getUserID(), Map.of("packs", "51:7:0:0:0:0"));
        idle();
        assertEquals("51:7:0:0:0:0", db.getPackListForParse(0));
        assertEquals(Arrays.asList("fb-login-complete"), heard);
    }

    @Test
    public void googleSignInNamesThePlayerAfterTheAccount() {
        idle();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The account's id, display name and token are passed to the backend, which names the
        // local player after the display name and saves the id as fid and under the gplus
        // preference.
        backend.firebaseAuthWithGoogle(activity, new GoogleSignInAccount("g-17", "Ana", "g-token"));
        idle();

        Player player = db.getPlayer();
        assertEquals("Ana", player.getName());
        assertEquals("g-17", player.getFid());
        assertEquals("g-17", prefs.getString("gplus", null));
        assertEquals(Arrays.asList("firebase", "google.com"), backend.getAuthProviders());
        assertEquals(1, FirebaseAnalytics.getInstance(context).getLoggedEvents("ReloginGoogleSuccess").size());
    }

    @Test
    public void updateUserProfileRenamesTheUser() {
        idle();
        List<String> heard = listen("profile-update-complete");
        // Name and photo address both change, and profile-update-complete is broadcast once.
        backend.updateUserProfile("Zed", "https://example.org/z.png");
        idle();

        assertEquals("Zed", backend.getUsername());
        assertEquals("https://example.org/z.png", backend.getUserPhotoUrl().toString());
        assertEquals(Arrays.asList("profile-update-complete"), heard);
    }

    @Test
    public void aNewProfilePictureIsUploadedAndBecomesTheUsersPhoto() {
        idle();
        List<String> heard = listen("profile-update-complete");
        // A 300 by 200 bitmap is uploaded as the user's JPEG profile picture.
        backend.updateUserProfilePic(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888));
        idle();

        // The photo URL points at a file under userprofile, the user id and profilepic.jpg, and
        // that file is not empty.
        File photo = new File(backend.getUserPhotoUrl().getPath());
        assertTrue(photo.getPath().endsWith("userprofile/" + backend.getUserID() + "/profilepic.jpg"));
        assertTrue(photo.length() > 0);
        assertEquals(Arrays.asList("profile-update-complete"), heard);
    }

    @Test
    public void theDailyRewardDefaultsAreEightWedgesInOrderOfProbability() {
        // Loads the built-in daily reward wedges into App's two lists, one as given and one sorted
        // by probability.
        backend.loadDRDefaults();

        assertEquals(8, App.dailyRewardConfigList.size());
        // In the list sorted by probability the first wedge is 0.5 and the eighth is 1.
        assertEquals(0.5f, App.dailyRewardConfigProbOrderList.get(0).getProbability(), 0);
        assertEquals(1f, App.dailyRewardConfigProbOrderList.get(7).getProbability(), 0);
    }

    @Test
    public void aUserPropertyReachesAnalytics() {
        // The method name is used as it stands; the property is read back from analytics under the
        // same name.
        backend.setUserPropery("tier", "gold");

        assertEquals("gold", FirebaseAnalytics.getInstance(context).getUserProperty("tier"));
    }
}
