package com.zalrilor.onehundredpicsquiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.facebook.AccessToken;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.UserInfo;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;

public class BackendHandler {
    private static final String TAG = "BackendHandler";

    // Firebase
    public static FirebaseAuth firebaseAuth;
    /**
     * Signed-in user shared by every method here. The auth listener and the two social sign-in
     * callbacks replace it. Methods that call getUid() on it throw while it is null; where that
     * happens inside a try block, the error is swallowed.
     */
    public static FirebaseUser firebaseUser;
    /**
     * Every service handle is static but is assigned only in the private constructor, so none of
     * them is usable until getInstance() has run at least once.
     */
    public static FirebaseDatabase firebaseDatabase;
    public static FirebaseRemoteConfig firebaseConfig;
    public static FirebaseFirestore firebaseFSDatabase;
    public static FirebaseStorage firebaseStorage;
    /**
     * Root reference that most storage paths in this class are built on, for example
     * packs/<id>.zip, packimages/<id>.png, store/store.json and logs/<user>/... . The profile
     * picture upload uses the default bucket reference instead.
     */
    public static StorageReference firebaseStorageRef;
    public static FirebaseAnalytics firebaseAnalytics;
    public static FirebaseCrashlytics crashlytics;
    /**
     * Kept as a field so that the same listener object stays registered with FirebaseAuth for the
     * lifetime of the singleton.
     */
    private FirebaseAuth.AuthStateListener mAuthListener;
    /**
     * Registration of the live listener on the user's Firestore document.
     * setupFirebaseUserListener removes it before adding a new one, so repeated sign-ins do not
     * stack duplicate listeners that would each apply the same pack update.
     */
    private ListenerRegistration userListenerRegistration;

    /**
     * volatile so that a thread taking the unsynchronized fast path in getInstance sees a fully
     * constructed object, not one whose fields are still being set.
     */
    private static volatile BackendHandler sInstance;
    /**
     * Batch counters used by getFirebasePackImages. Its success and failure callbacks both
     * increment packImagesProcessed, and the batch counts as finished when that equals
     * totalPackImagesToDownload.
     */
    private int totalPackImagesToDownload = 0;
    private int packImagesProcessed = 0;

    DatabaseHandler db;
    SharedPreferences appPreferences;
    Context context;

    /**
     * Store-side pack version read from storage metadata by checkPackVersion. downloadPack writes
     * it to the "packversion" preference after a validated import, so a download that runs without
     * a prior version check stores whatever value is left here (0 at start).
     */
    int mPackVersion = 0;
    public int leaderboard_weekly_rank = -1;
    /**
     * Competition coins read from the remote user document in updateUserDatabase.
     * removeClaimedCompetitionCoins resets this to 0 and deletes the remote field.
     */
    public int competitionCoinsPending = 0;

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second null
     * check inside it stops two threads that both saw null from each building an instance.
     */
    public static BackendHandler getInstance() {
        if (sInstance == null) {
            synchronized (BackendHandler.class) {
                if (sInstance == null) {
                    sInstance = new BackendHandler();
                }
            }
        }
        return sInstance;
    }

    private BackendHandler() {

        // sInstance is assigned only after this constructor returns, so it is still null during
        // the normal first construction. The throw stops a second instance from being made by
        // other means, such as reflection.
        if (sInstance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        } else {
            Log.d(TAG, "Initialise");

            context = App.getContext();

            // With readAgain set to false, the XML defaults are applied only if they have never
            // been applied before, so values the user has already changed are kept.
            PreferenceManager.setDefaultValues(App.getContext(), R.xml.preferences, false);
            appPreferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());

            db = DatabaseHandler.getInstance(App.getContext());

            firebaseDatabase = FirebaseDatabase.getInstance();

            firebaseFSDatabase = FirebaseFirestore.getInstance();
            // With offline persistence turned off, Firestore keeps no on-disk cache. Document
            // reads and listeners therefore depend on reaching the server rather than on data
            // saved in an earlier run.
            FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder()
                    .setPersistenceEnabled(false)
                    .build();
            firebaseFSDatabase.setFirestoreSettings(settings);

            firebaseAnalytics = FirebaseAnalytics.getInstance(context);

            crashlytics = FirebaseCrashlytics.getInstance();

            firebaseStorage = FirebaseStorage.getInstance();
            firebaseStorageRef = firebaseStorage.getReferenceFromUrl("gs://your-storage-bucket.appspot.com");

            // FirebaseAuth calls this listener once when it is registered and again on each
            // sign-in or sign-out. The whole body runs in a try block so that a failure during the
            // profile sync is logged to Crashlytics instead of crashing the app.
            mAuthListener = new FirebaseAuth.AuthStateListener() {
                @Override
                public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                    try {

                        // The parameter shadows the static firebaseAuth field. The static
                        // firebaseUser is refreshed from it before any branch runs, so the methods
                        // called below see the user reported by this event.
                        if (firebaseAuth != null) {
                            firebaseUser = firebaseAuth.getCurrentUser();

                            if (firebaseUser != null) {
                                // Signed in
                                Crashlytics.log(Log.INFO, TAG, "onAuthStateChanged:signed_in:" + firebaseUser.getUid());

                                // Provider IDs are collected only to decide, after
                                // updateUserDatabase has run, whether this account needs the live
                                // document listener.
                                List<String> providerList = new ArrayList<>();

                                for (UserInfo profile : firebaseUser.getProviderData()) {
                                    String providerID = profile.getProviderId();
                                    Crashlytics.log(Log.INFO, TAG, "onAuthStateChanged:signed_in:ProviderID: " + providerID);
                                    providerList.add(providerID);
                                }

                                // Sync the user profile and remote user record
                                Crashlytics.log(Log.INFO, TAG, "onAuthStateChanged:updateUserDatabase");
                                // Runs for every signed-in state, including anonymous users, so a
                                // new user document is created or an existing one is merged into
                                // the local player.
                                updateUserDatabase();

                                // Watch for facebook data changes
                                if(providerList.contains(FacebookAuthProvider.PROVIDER_ID)) {
                                    Crashlytics.log(Log.INFO, TAG, "onAuthStateChanged:setupFirebaseUserListener");
                                    setupFirebaseUserListener();
                                }
                            } else {
                                // Signed out
                                Crashlytics.log(Log.INFO, TAG, "onAuthStateChanged:signed_out");
                                // A signed-out state is never left as is: an anonymous account is
                                // requested. On success this listener fires again with the new
                                // user, so updateUserDatabase can run both from that event and
                                // from the completion below.
                                firebaseAuth.signInAnonymously()
                                        .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                                            @Override
                                            public void onComplete(@NonNull Task<AuthResult> task) {
                                                Crashlytics.log(Log.INFO, TAG, "signInAnonymously:onComplete:" + task.isSuccessful());

                                                // A failed anonymous sign-in is only logged, which
                                                // leaves firebaseUser null. Later getUid() calls
                                                // then fail inside their try blocks.
                                                if (!task.isSuccessful()) {
                                                    Crashlytics.log(Log.INFO, TAG, "signInAnonymously");
                                                    Crashlytics.logException(task.getException());
                                                }
                                                else {
                                                    updateUserDatabase();
                                                }
                                            }
                                        });
                            }
                        }
                    }
                    catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }
            };

            firebaseAuth = FirebaseAuth.getInstance();
            firebaseAuth.addAuthStateListener(mAuthListener);

            // Configure Firebase remote config loading
            firebaseConfig = FirebaseRemoteConfig.getInstance();

            // A 60-second minimum fetch interval means a fetch within a minute of the last
            // successful one is served from the cached values instead of the network.
            FirebaseRemoteConfigSettings firebaseConfigSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(60L)
                    .build();
            firebaseConfig.setConfigSettingsAsync(firebaseConfigSettings);
            // The XML defaults are what getLong, getBoolean and getString return for any key that
            // has no fetched value. For a key in neither place, getLong returns 0 and getString
            // returns an empty string.
            firebaseConfig.setDefaultsAsync(R.xml.remote_config_defaults);

            // Retrieve new config from firebase
            firebaseConfig.fetchAndActivate()
                    .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                        @Override
                        public void onComplete(@NonNull Task<Boolean> task) {
                            if (task.isSuccessful()) {
                                Log.d(TAG, "Firebase Remote Config | Fetch Successful");

                                // false means the fetched values were already active, for example
                                // because the cached values were served under the minimum fetch
                                // interval.
                                boolean updated = task.getResult();
                                Log.d(TAG, "Firebase Remote Config | Config params updated: " + updated);
                            } else {
                                Log.d(TAG, "Firebase Remote Config | Fetch Failed");
                            }

                            // Runs whether the fetch succeeded or failed, so App's static fields
                            // always get either the newly activated values or the defaults and
                            // values from the last activation.
                            readFirebaseConfig();

                            // Set before the broadcast, so a receiver that checks
                            // App.configReceived while handling the broadcast already sees true.
                            App.configReceived = true;

                            // Let the app know
                            Intent intent = new Intent("firebase-config-received");
                            LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(intent);
                        }
                    });
        }
    }

    /**
     * Looks the code up as a document in the Firestore "promocodes" collection and applies every
     * reward key the document holds: skip, coins, noads and pack are each checked separately, so
     * one code can grant several of them. Callers must pass a non-null code, because trim() is
     * called on it before any check. A code that matches no document, or a failed lookup, is only
     * logged.
     */
    public void processPromoCode(String promoCode) {

        promoCode = promoCode.trim();
        Log.d(TAG, "processPromoCode: " + promoCode);

        // A code with a slash names no promo code document
        if(!promoCode.equals("") && !promoCode.contains("/")) {

            // The trimmed code is used directly as the document ID; for example " ABC12 " looks up
            // promocodes/ABC12. A slash would make Firestore read the code as a longer path, and
            // an empty ID is rejected, which is why both are filtered out first.
            DocumentReference docRef = firebaseFSDatabase.collection("promocodes").document(promoCode);
            docRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                @Override
                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                    if (task.isSuccessful()) {
                        DocumentSnapshot document = task.getResult();
                        if (document != null && document.exists()) {
                            Log.d(TAG, "processPromoCode | DocumentSnapshot data: " + document.getData());

                            // The "skip" field works as a counter of remaining uses rather than as
                            // a one-shot grant.
                            if (document.contains("skip")) {
                                long skip = document.getLong("skip");
                                Log.d(TAG, "processPromoCode | Retrieved " + skip + " skips");

                                // Instant skip
                                if (skip > 0) {
                                    Intent intent = new Intent("trigger-skip");
                                    LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(intent);
                                }

                                // Worked cases: skip 3 sends a skip broadcast and writes back 2;
                                // skip 1 sends a broadcast, drops to 0 and deletes the document;
                                // skip 0 sends no broadcast, drops to -1 and also deletes it.
                                skip--;
                                if(skip < 1) { // Remove entry if skip is 0
                                    docRef.delete();
                                }
                                else { // Decrement skip count
                                    docRef.update("skip", skip);
                                }
                            }

                            // A coins code pays out once: the coins are added to the local player
                            // and the document is deleted, so a second lookup finds nothing.
                            if (document.contains("coins")) {
                                long promoCoins = document.getLong("coins");
                                Log.d(TAG, "processPromoCode | Retrieved " + promoCoins + " coins");

                                // Get local player to identify account to credit
                                Player mePlayer = db.getPlayer();

                                // The long from Firestore is narrowed to int for
                                // incrementPlayerCoins, so amounts above Integer.MAX_VALUE would
                                // wrap.
                                db.incrementPlayerCoins(mePlayer.getId(), (int) promoCoins);

                                // This is the same broadcast sent when a purchase completes, so
                                // whatever reacts to a purchase also reacts to the promo coins.
                                Intent intent = new Intent("iap-purchase-complete");
                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                                docRef.delete();
                            }

                            // A noads code turns off the "showads" preference. commit() writes
                            // synchronously, so the new value is already on disk before the
                            // document is deleted.
                            if (document.contains("noads")) {
                                Log.d(TAG, "processPromoCode | Retrieved noads promo code");
                                SharedPreferences.Editor preferencesEditor = appPreferences.edit();
                                preferencesEditor.putBoolean("showads", false);
                                preferencesEditor.commit();

                                docRef.delete();
                            }

                            // A pack code only sends a broadcast; the actual download is left to
                            // whichever receiver handles "trigger-pack-download".
                            if (document.contains("pack")) {
                                Log.d(TAG, "processPromoCode | Retrieved pack promo code");

                                Intent intent = new Intent("trigger-pack-download");
                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                                docRef.delete();
                            }

                        } else {
                            Log.d(TAG, "processPromoCode | No such promo code");
                        }
                    } else {
                        Log.d(TAG, "processPromoCode | Promo code lookup failed with ", task.getException());
                    }
                }
            });
        }
    }

    /**
     * Downloads packs/<packID>.zip from Storage into a temporary cache file, imports it through
     * DatabaseHandler.importPack into external storage if possible and internal storage otherwise,
     * then validates it. Each handled outcome ends in one local broadcast, either
     * "pack-download-success" or "pack-download-failure", so callers learn the result only by
     * listening for those actions.
     */
    public void downloadPack(final int packID, final Player mePlayer) {
        Log.d(TAG, "downloadPack | PackID: " + packID);

        final Context context = App.getContext();
        final File directory = context.getDir("packs", Context.MODE_PRIVATE);
        // The check below requires more than 15728640 bytes free, which is 15 × 1024 × 1024, or 15
        // MiB, in the app's internal "packs" directory. If there is less, the method broadcasts
        // failure without contacting Storage.
        Log.d(TAG, "downloadFirebasePack | Internal free space: " + directory.getFreeSpace());

        // Make sure we have > 15MB available to download packs
        if(directory.getFreeSpace() > 15728640) {

            // For example, packID 12 gives the storage path "packs/12.zip".
            String storageLocation = "packs/" + String.valueOf(packID) + ".zip";
            Log.d(TAG, "downloadPack | Pack Location: " + storageLocation);

            StorageReference packRef = firebaseStorageRef.child(storageLocation);

            try {
                // The zip goes to a temporary file in the cache directory first, so a partial
                // download never lands in the pack directories. An IOException here, such as a
                // full or unavailable cache directory, goes to the catch block and broadcasts
                // failure.
                final File packFile = File.createTempFile("pack", "zip", context.getCacheDir());
                Log.d(TAG, "downloadFirebasePack | Local file: " + packFile.getAbsolutePath());

                // Storage task listeners run on the main thread, so the import below also runs on
                // the main thread once the whole file has arrived.
                packRef.getFile(packFile).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                        DatabaseHandler db = DatabaseHandler.getInstance(context);

                        Log.d(TAG, "downloadPack | Pack File Size: " + packFile.length());

                        Boolean packImported = false;
                        Boolean packStored = false;

                        // External storage is tried first and internal storage only as a fallback,
                        // keeping large pack data out of the app's internal space when possible.
                        boolean storageWriteable = isExternalStorageWritable();
                        if (storageWriteable) {
                            Log.d(TAG, "downloadPack | External available + writable");

                            File externalDir = context.getExternalFilesDir(null);
                            File packDirectory = new File(externalDir, "packs");
                            // The result of mkdir() is ignored. It returns false when the
                            // directory already exists, and that case is fine here.
                            packDirectory.mkdir();
                            // The import into this directory is attempted only if its free space
                            // is larger than the size of the downloaded zip.
                            Log.d(TAG, "downloadPack | External free space: " + packDirectory.getFreeSpace());

                            // Make sure the pack zip file will fit
                            if (packDirectory.getFreeSpace() > packFile.length()) {
                                // The two import calls differ only in the target directory and in
                                // their seventh argument, which is true here and false in the
                                // internal branch. The boolean result is treated as the import
                                // outcome.
                                packImported = db.importPack(packFile, context, packID, mePlayer.Id, true, packDirectory, true, true);
                                Log.d(TAG, "downloadPack | External");
                                // packStored is set even when the import fails, so a failed
                                // external import is reported as an import error and is not
                                // retried in internal storage.
                                packStored = true;
                            }
                        }

                        // This branch is reached when external storage is not mounted or has too
                        // little space for the zip.
                        if (!packStored) {
                            File internalDir = context.getDir("packs", Context.MODE_PRIVATE);
                            // The internal "packs" directory is used only if its free space is
                            // larger than the zip size; otherwise packStored stays false and a
                            // storage error is reported.
                            Log.d(TAG, "downloadPack | Internal free space: " + internalDir.getFreeSpace());

                            // Make sure the pack zip file will fit
                            if (internalDir.getFreeSpace() > packFile.length()) {
                                packStored = true;
                                packImported = db.importPack(packFile, context, packID, mePlayer.Id, true, internalDir, false, true);
                            }
                        }

                        // Remove tempfile
                        packFile.delete();

                        // Outcomes are checked in order: nowhere to store the pack, then a failed
                        // import, then validation. Each leads to exactly one broadcast.
                        if (!packStored) {
                            Log.d(TAG, "downloadPack | Storage Error");

                            Intent intent = new Intent("pack-download-failure");
                            LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(intent);

                        } else if (!packImported) {
                            Log.d(TAG, "downloadPack | Import Error");

                            Intent intent = new Intent("pack-download-failure");
                            LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(intent);

                        } else {
                            Log.d(TAG, "downloadPack | Pack Download & Import OK");

                            // Flag import successful/complete
                            if (db.validatePack(packID, DatabaseHandler.LOCAL_PLAYER_ID)) {

                                // Update store list shared preference
                                SharedPreferences.Editor preferencesEditor = appPreferences.edit();
                                // Records the version that checkPackVersion found. After this,
                                // checkPackVersion stops downloading the pack until the store
                                // publishes a higher number.
                                preferencesEditor.putLong("packversion", mPackVersion);
                                preferencesEditor.apply();

                                // Confirm all good
                                Intent intent = new Intent("pack-download-success");
                                LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(intent);

                            } else {
                                Intent intent = new Intent("pack-download-failure");
                                LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(intent);
                            }
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.d(TAG, "downloadPack | onFailure");
                        // The null check only guards the log line; failure is broadcast either
                        // way.
                        if (e != null) {
                            Log.d(TAG, "downloadPack | onFailure: " + e.getMessage());
                        }

                        Intent intent = new Intent("pack-download-failure");
                        LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(intent);
                    }
                }).addOnProgressListener(new OnProgressListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onProgress(FileDownloadTask.TaskSnapshot taskSnapshot) {

                        double progress = (100.0 * taskSnapshot.getBytesTransferred()) / taskSnapshot.getTotalByteCount();

                    }
                });
            } catch (IOException e) {

                // Reached when the temporary file cannot be created, so no download is started.
                Intent intent = new Intent("pack-download-failure");
                LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(intent);

            }
        } else {
            Intent intent = new Intent("pack-download-failure");
            LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(intent);
        }

    }

    /**
     * Callback contract for downloadPackAsync. Each handled path ends with one call to
     * onPackDownloadSuccess or onPackDownloadFailure, and onPackDownloadProgress may be called any
     * number of times before that with a percentage from 0 to 100.
     */
    public interface PackDownloadListener {
        public void onPackDownloadSuccess();
        public void onPackDownloadProgress(double progress);
        public void onPackDownloadFailure(String message);
    }

    /**
     * Two-stage pack install. It first reads the pack's word list for the device language from the
     * Realtime Database, then downloads packs/<packID>.zip from Storage and passes both to
     * DatabaseHandler.importWSPack. Results go to the listener instead of broadcasts, and the
     * failure messages tell apart puzzle read errors, missing storage, file creation, network and
     * import failures. autoCreateProduct and mergePuzzle are passed through to the import
     * unchanged.
     */
    public void downloadPackAsync(
            final int packID,
            final Player mePlayer,
            final Boolean autoCreateProduct,
            final Boolean mergePuzzle,
            final PackDownloadListener listener) {

        Crashlytics.log(Log.INFO, TAG, "downloadPackAsync | PackID: " + packID);
        App.getInstance().logAppEvent("product", "downloadPackAsync | PackID: " + packID + " | Create Player Record: " + autoCreateProduct);

        // Get the puzzle language
        String puzzleLang = Locale.getDefault().getLanguage();
        Locale locale = Locale.getDefault();
        String variant = locale.getVariant();
        String country = locale.getCountry().toLowerCase();
        // English in the US or Canada maps to the "en-us" puzzle set; for example en_CA gives
        // "en-us" while en_GB stays "en".
        if(puzzleLang.equals("en") && (country.equals("us") || country.equals("ca")) ) {
            puzzleLang = "en-us";
        }

        // Languages without puzzle data fall back to English; for example a device set to "pt"
        // reads the "en" puzzles.
        if(!puzzleLang.equals("en") && !puzzleLang.equals("en-us") && !puzzleLang.equals("fr") && !puzzleLang.equals("de") && !puzzleLang.equals("es") && !puzzleLang.equals("it") && !puzzleLang.equals("sv") && !puzzleLang.equals("nv")) {
            puzzleLang = "en";
        }

        Crashlytics.log(Log.INFO, TAG, "downloadPackAsync | Puzzle Language: " + puzzleLang);

        // Start download and import
        DatabaseReference ref = firebaseDatabase.getReference("puzzle/" + String.valueOf(packID) + "/" + puzzleLang + "/0");

        // Reads puzzle/<packID>/<lang>/0 once; for packID 7 on a French device the path is
        // "puzzle/7/fr/0". An empty or missing node gives an empty map rather than a failure.
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Crashlytics.log(Log.INFO, TAG, "downloadPackAsync | Get Puzzle | Snapshot: " + dataSnapshot);

                // Each child key maps to its value cast to String. A child holding a number or a
                // nested object would throw ClassCastException here, before the download starts,
                // so every child must be a string.
                HashMap puzzleMap = new HashMap<String, String>();

                for (DataSnapshot snap : dataSnapshot.getChildren()) {
                    puzzleMap.put(snap.getKey(), (String) snap.getValue());
                }

                // The same 15 MiB (15728640 bytes) internal free-space check as downloadPack. Too
                // little space ends with "Not enough storage" before any download.
                final File directory = context.getDir("packs", Context.MODE_PRIVATE);
                Crashlytics.log(Log.INFO, TAG, "downloadPackAsync | Internal free space: " + directory.getFreeSpace());
                App.getInstance().logAppEvent("product", "downlodownloadPackAsyncadFirebasePack | Internal free space: " + directory.getFreeSpace());

                // Make sure we have > 15MB available to download packs
                if(directory.getFreeSpace() > 15728640) {

                    String storageLocation = "packs/" + String.valueOf(packID) + ".zip";
                    Crashlytics.log(Log.INFO, TAG, "downloadPackAsync | Pack Location: " + storageLocation);
                    App.getInstance().logAppEvent("product", "downloadPackAsync | Pack Location: " + storageLocation);

                    StorageReference packRef = firebaseStorageRef.child(storageLocation);

                    try {
                        // As in downloadPack, the zip goes to a temporary cache file first. If
                        // that file cannot be created, the catch reports "File creation Error".
                        final File packFile = File.createTempFile("pack", "zip", context.getCacheDir());
                        Crashlytics.log(Log.INFO, TAG, "downloadPackAsync | Local file: " + packFile.getAbsolutePath());

                        packRef.getFile(packFile).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                            @Override
                            public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                                App.getInstance().logAppEvent("product", "downloadPackAsync | Pack Downloaded");
                                DatabaseHandler db = DatabaseHandler.getInstance(context);

                                Crashlytics.log(Log.INFO, TAG, "downloadPackAsync | Pack File Size: " + packFile.length());

                                Boolean packImported = false;
                                Boolean packStored = false;

                                boolean storageWriteable = isExternalStorageWritable();
                                if (storageWriteable) {
                                    Crashlytics.log(Log.INFO, TAG, "downloadPackAsync | External available + writable");

                                    File externalDir = context.getExternalFilesDir(null);
                                    File packDirectory = new File(externalDir, "packs");
                                    packDirectory.mkdir();
                                    Crashlytics.log(Log.INFO, TAG, "downloadPackAsync | External free space: " + packDirectory.getFreeSpace());

                                    // Make sure the pack zip file will fit
                                    if (packDirectory.getFreeSpace() > packFile.length()) {
                                        // The puzzle map read in the first stage is passed to the
                                        // import together with the zip. The seventh argument is
                                        // true for external storage and false in the internal
                                        // branch.
                                        packImported = db.importWSPack(packFile, context, packID, mePlayer.Id, mergePuzzle, packDirectory, true, autoCreateProduct, puzzleMap);
                                        Crashlytics.log(Log.INFO, TAG, "downloadPackAsync | External");
                                        // Set even when the import fails, so a failed external
                                        // import is reported as "Import Error" and internal
                                        // storage is not tried.
                                        packStored = true;
                                    }
                                }

                                if (!packStored) {
                                    File internalDir = context.getDir("packs", Context.MODE_PRIVATE);
                                    Crashlytics.log(Log.INFO, TAG, "downloadPackAsync | Internal free space: " + internalDir.getFreeSpace());

                                    // Make sure the pack zip file will fit
                                    if (internalDir.getFreeSpace() > packFile.length()) {
                                        // Internal storage is used only when external storage is
                                        // not mounted or too small, and only if the internal
                                        // directory's free space is larger than the zip size.
                                        packStored = true;
                                        packImported = db.importWSPack(packFile, context, packID, mePlayer.Id, mergePuzzle, internalDir, false, autoCreateProduct, puzzleMap);
                                    }
                                }

                                // Remove tempfile
                                packFile.delete();

                                // Exactly one listener outcome is chosen: no storage, then import
                                // failure, then success. Unlike downloadPack, there is no
                                // validatePack step and no pack version is saved.
                                if (!packStored) {
                                    Crashlytics.log(Log.INFO, TAG, "downloadPackAsync | Storage Error");
                                    listener.onPackDownloadFailure("Not enough storage");

                                } else if (!packImported) {
                                    Crashlytics.log(Log.INFO, TAG, "downloadPackAsync | Import Error");
                                    listener.onPackDownloadFailure("Import Error");

                                } else {
                                    Crashlytics.log(Log.INFO, TAG, "downloadPackAsync | Pack Download & Import OK");
                                    App.getInstance().logAppEvent("product", "downloadPackAsync | Pack Imported");

                                    listener.onPackDownloadSuccess();
                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception exception) {
                                Crashlytics.log(Log.INFO, TAG, "downloadPackAsync | onFailure: " + exception.getMessage());
                                // Every Storage download failure is reported with the same
                                // "Network Error" message, whatever its cause.
                                listener.onPackDownloadFailure("Network Error");
                            }
                        }).addOnProgressListener(new OnProgressListener<FileDownloadTask.TaskSnapshot>() {
                            @Override
                            public void onProgress(FileDownloadTask.TaskSnapshot taskSnapshot) {

                                // For example, 512 of 2048 bytes gives 25.0. If the total byte
                                // count is still 0, the double division yields NaN rather than
                                // throwing.
                                double progress = (100.0 * taskSnapshot.getBytesTransferred()) / taskSnapshot.getTotalByteCount();

                                // Let UI know
                                listener.onPackDownloadProgress(progress);
                            }
                        });
                    } catch (IOException e) {

                        App.getInstance().logAppEvent("product", "downloadPackAsync | Download Exception | " + e.getMessage());
                        listener.onPackDownloadFailure("File creation Error");
                    }
                } else {
                    // Reached when the internal pack directory has 15728640 bytes or less free;
                    // Storage is not contacted.
                    listener.onPackDownloadFailure("Not enough storage");
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Crashlytics.log(Log.INFO, TAG, "downloadPackAsync | Get Puzzle | Failed");

                // Failure to read the word list stops the whole install, so the zip is never
                // downloaded.
                listener.onPackDownloadFailure("Error getting puzzles");
            }
        });

    }

    /* Checks if external storage is available for read and write */
    public boolean isExternalStorageWritable() {
        // Only MEDIA_MOUNTED counts as writable; MEDIA_MOUNTED_READ_ONLY, removed or unmounted
        // media all return false, so callers use internal storage instead.
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }


    /**
     * Compares the "version" custom metadata on packs/<packID>.zip with the "packversion"
     * preference and calls downloadPack only when the store copy is newer. All other outcomes,
     * including being offline, a metadata failure or unreadable metadata, broadcast
     * "pack-download-success", so callers waiting for that broadcast carry on with the pack they
     * already have.
     */
    public void checkPackVersion(int packID) {

        Log.d(TAG, "checkPackVersion | PackID: " + packID);
        // A final copy is needed because the anonymous success listener below reads the pack ID.
        final int packIdFinal = packID;

        if (App.getInstance().isOnline()) {

            // Limits retries to 10000 ms (10 seconds). The setting is made on the shared
            // FirebaseStorage instance, so it also applies to later storage operations that use
            // it.
            firebaseStorage.setMaxOperationRetryTimeMillis(10000);
            String storageLocation = "packs/" + String.valueOf(packID) + ".zip";
            Log.d(TAG, "checkPackVersion | Pack Location: " + storageLocation);

            firebaseStorageRef.child(storageLocation).getMetadata().addOnSuccessListener(new OnSuccessListener<StorageMetadata>() {
                @Override
                public void onSuccess(StorageMetadata storageMetadata) {

                    // Reset before parsing so a missing or non-numeric "version" leaves 0, which
                    // is then treated as "no newer version".
                    mPackVersion = 0;

                    try {
                        // getCustomMetadata returns null for a missing key. Integer.parseInt then
                        // throws, and the empty catch keeps mPackVersion at 0.
                        mPackVersion = Integer.parseInt(storageMetadata.getCustomMetadata("version"));
                    } catch (Exception e) {}

                    // The preference is stored as a long by downloadPack and narrowed back to int
                    // here. A pack that has never been saved reads as 0.
                    int localVersion = (int) appPreferences.getLong("packversion", 0);

                    Log.d(TAG, "checkPackVersion | Store Pack Version: " + mPackVersion + " / Local Pack Version: " + localVersion);

                    // Download newer version if available
                    if (mPackVersion > 0 && localVersion < mPackVersion) {

                        // A download starts only when the store version is positive and higher
                        // than the local one. For example store 3 and local 2 download, store 3
                        // and local 3 do not, and store 0 never downloads.
                        Player mePlayer = db.getPlayer();
                        downloadPack(packIdFinal, mePlayer);

                    } else {
                        // Confirm all good
                        Intent intent = new Intent("pack-download-success");
                        LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(intent);
                    }


                }
            }).addOnFailureListener(new OnFailureListener() {
                // A metadata failure, such as a missing file or a network error, is reported as
                // success so that the app carries on with the pack it already has.
                @Override
                public void onFailure(@NonNull Exception exception) {
                    // Confirm all good
                    Intent intent = new Intent("pack-download-success");
                    LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(intent);
                }
            });
        }
        else {
            // Confirm all good
            Intent intent = new Intent("pack-download-success");
            LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(intent);
        }
    }

    /**
     * Asks Glide to load packpreviewimages/<packID>.jpg from Storage into the given view
     * asynchronously, tied to the application context rather than to an activity.
     */
    public void getProductPreview(int packID, GifImageView tempView) {

        StorageReference imageRef = firebaseStorageRef.child("packpreviewimages/" + packID + ".jpg");

        Glide.with(App.getContext())
                .load(imageRef)
                .into(tempView);
    }

    /**
     * Copies remote config values into App's static fields and records most of them as Crashlytics
     * custom keys and log lines, so crash reports show the settings in force. It runs after every
     * fetch attempt, and assignments run top to bottom, so where a field is assigned twice the
     * later line wins. A missing key reads as the XML default, or as 0, false or an empty string
     * if there is none.
     */
    private void readFirebaseConfig() {

        // getLong returns a long that is narrowed to int for the App fields; the same pattern is
        // used throughout this method.
        App.reviewRewardCoins = (int) firebaseConfig.getLong("ReviewReward_Android");
        crashlytics.setCustomKey("ReviewReward", App.reviewRewardCoins);
        Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | Review rewards coins: " + App.reviewRewardCoins);

        App.videoRewardCoins = (int) firebaseConfig.getLong("VideoRewardCoins_Android");
        App.videoRewardAvailableCount = (int) firebaseConfig.getLong("VideoRewardAvailableCount_Android");
        App.videoRewardAvailablePeriodSeconds = (int) firebaseConfig.getLong("VideoRewardAvailablePeriodSeconds_Android");
        crashlytics.setCustomKey("VideoRewardCoins", App.videoRewardCoins);
        crashlytics.setCustomKey("VideoRewardAvailableCount", App.videoRewardAvailableCount);
        crashlytics.setCustomKey("VideoRewardAvailablePeriodSeconds", App.videoRewardAvailablePeriodSeconds);
        Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | Video reward coins: " + App.videoRewardCoins + " | VideoRewardAvailableCount: " + App.videoRewardAvailableCount + "VideoRewardAvailablePeriodSeconds" + App.videoRewardAvailablePeriodSeconds);

        App.videoRewardHintsAvailableCount = (int) firebaseConfig.getLong("FreeHintsAvailable_Android");
        App.videoRewardHintsAvailablePeriodSeconds = (int) firebaseConfig.getLong("FreeHintsAvailablePeriodSeconds_Android");
        App.videoRewardHintsAvailableCountPayer = (int) firebaseConfig.getLong("FreeHintsAvailableForPayer_Android");

        // Overridden locally
        App.videoRewardHintsAvailableCountPayer = App.videoRewardHintsAvailableCount;

        // This remote value is read but then replaced by the fixed value 0 under the "Overridden
        // locally" note.
        App.videoRewardHintsAvailableAfterHoursCount = (int) firebaseConfig.getLong("FreeHintsAvailableAfterHoursCount_Android");

        // Overridden locally
        App.videoRewardHintsAvailableAfterHoursCount = 0;

        // getBoolean reads false for a key with neither a fetched nor a default value.
        App.videoRewardHintsFallbackToNonRewarded = firebaseConfig.getBoolean("FreeHintsFallbackToNonrewarded_Android");

        App.videoHintShowAdText = (int) firebaseConfig.getLong("ShowAdHintText_Android");

        // These keys are set after the local overrides, so the crash reports show the values
        // actually in use rather than the remote ones.
        crashlytics.setCustomKey("FreeHintsAvailable", App.videoRewardHintsAvailableCount);
        crashlytics.setCustomKey("FreeHintsAvailablePeriodSeconds", App.videoRewardHintsAvailablePeriodSeconds);
        crashlytics.setCustomKey("FreeHintsAvailableForPayer", App.videoRewardHintsAvailableCountPayer);
        crashlytics.setCustomKey("FreeHintsAvailableAfterHoursCount", App.videoRewardHintsAvailableAfterHoursCount);
        crashlytics.setCustomKey("FreeHintsFallbackToNonrewarded", App.videoRewardHintsFallbackToNonRewarded);

        Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | VideoRewardHintsAvailable: " + App.videoRewardHintsAvailableCount + " | VideoRewardHintsAvailablePeriodSeconds: " + App.videoRewardHintsAvailablePeriodSeconds + " | FreeHintsAvailableForPayer: " + App.videoRewardHintsAvailableCountPayer + " | FreeHintsAvailableAfterHoursCount: " + App.videoRewardHintsAvailableAfterHoursCount + " | FreeHintsFallbackToNonrewarded: " + App.videoRewardHintsFallbackToNonRewarded + " | ShowHintAdText: " + App.videoHintShowAdText);

        App.addHintCoins = (int) firebaseConfig.getLong("AddLetterCoins_Android");
        App.deleteHintCoins = (int) firebaseConfig.getLong("DeleteLettersCoins_Android");
        crashlytics.setCustomKey("AddLetterCoins", App.addHintCoins);
        crashlytics.setCustomKey("DeleteLettersCoins", App.deleteHintCoins);
        Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | Add Letter Hint Coins: " + App.addHintCoins + " | Delete Letters Hint Coins: " + App.deleteHintCoins);

        App.inviteRewardCoins = (int) firebaseConfig.getLong("FBInviteCoins_Android");
        crashlytics.setCustomKey("FBInviteCoins", App.inviteRewardCoins);
        Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | Invite reward coins: " + App.inviteRewardCoins);

        App.packCompleteCoinsEnable = (int) firebaseConfig.getLong("PackCompleteCoins_Android");
        crashlytics.setCustomKey("PackCompleteCoins", App.packCompleteCoinsEnable);
        Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | Pack complete coins: " + App.packCompleteCoinsEnable);

        App.hintPromptIncorrectCount = (int) firebaseConfig.getLong("HintPromptIncorrectCount_Android");
        App.hintPromptInterval = (int) firebaseConfig.getLong("HintPromptInterval_Android");
        crashlytics.setCustomKey("HintPromptIncorrectCount", App.hintPromptIncorrectCount);
        crashlytics.setCustomKey("HintPromptInterval", App.hintPromptInterval);
        Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | Hint Prompt Incorrect Count: " + App.hintPromptIncorrectCount + " | Hint Prompt Interval: " + App.hintPromptInterval);

        App.wsBonusTimerInterval = (int) firebaseConfig.getLong("BonusTimerInterval_Android");
        crashlytics.setCustomKey("BonusTimerInterval", App.wsBonusTimerInterval);
        Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | Bonus Timer Interval: " + App.wsBonusTimerInterval);

        // App.addHintCoins is assigned again from AddLetterHintCoins_Android, so that is the value
        // left in effect. The AddLetterCoins_Android value read earlier survives only in its
        // Crashlytics key and log line.
        App.addHintCoins = (int) firebaseConfig.getLong("AddLetterHintCoins_Android");
        crashlytics.setCustomKey("AddLetterHintCoins", App.addHintCoins);
        Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | Add hint coins [WS]: " + App.addHintCoins);

        App.shareTWHintCoins = (int) firebaseConfig.getLong("ShareTWHintCoins_Android");
        crashlytics.setCustomKey("ShareTWHintCoins", App.shareTWHintCoins);
        Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | TW Share incent coins: " + App.shareTWHintCoins);

        App.shareFBHintCoins = (int) firebaseConfig.getLong("ShareFBHintCoins_Android");
        crashlytics.setCustomKey("ShareFBHintCoins", App.shareFBHintCoins);
        Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | FB Share incent coins: " + App.shareFBHintCoins);

        App.shareHintMinutes = (int) firebaseConfig.getLong("ShareHintMinutes_Android");
        crashlytics.setCustomKey("ShareHintMinutes", App.shareHintMinutes);
        Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | Share incent minutes: " + App.shareHintMinutes);

        App.noAdsPopupInterval = (int) firebaseConfig.getLong("NoAdsPopupInterval_Android");
        crashlytics.setCustomKey("NoAdsPopupInterval", App.noAdsPopupInterval);
        Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | No ads popup interval: " + App.noAdsPopupInterval);

        App.noAdsDisabled = firebaseConfig.getBoolean("NoAdsDisabled_Android");
        crashlytics.setCustomKey("NoAdsDisabled", App.noAdsDisabled);
        Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | No ads disabled: " + App.noAdsDisabled);

        App.adsStartSeconds = (int) firebaseConfig.getLong("AdStartSeconds_Android");
        crashlytics.setCustomKey("AdStartSeconds", App.adsStartSeconds);
        Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | Ads Start Seconds: " + App.adsStartSeconds);

        App.adsShowAfterPicsCount = (int) firebaseConfig.getLong("AdsShowAfterPicsCount_Android");
        crashlytics.setCustomKey("AdsShowAfterPicsCount", App.adsShowAfterPicsCount);
        Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | AdsShowAfterPicsCount: " + App.adsShowAfterPicsCount);

        App.adMaxVideoPerDay = (int) firebaseConfig.getLong("AdMaxVideoPerDay_Android");
        App.adMaxVideoPerSession = (int) firebaseConfig.getLong("AdMaxVideoPerSession_Android");
        crashlytics.setCustomKey("AdMaxVideoPerDay", App.adMaxVideoPerDay);
        crashlytics.setCustomKey("AdMaxVideoPerSession", App.adMaxVideoPerSession);
        Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | AdMaxVideoPerDay: " + App.adMaxVideoPerDay + " | AdMaxVideoPerSession: " + App.adMaxVideoPerSession);

        // These three ad-logging flags are logged but not set as Crashlytics keys.
        App.logAdEventsFlurry = firebaseConfig.getBoolean("FlurryAdLogging");
        App.logAdEventsGA = firebaseConfig.getBoolean("GAAdLogging");
        App.logAdEventsFB = firebaseConfig.getBoolean("FBAdLogging");
        Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | Flurry Ad Logging: " + App.logAdEventsFlurry + " | GA Ad Logging: " + App.logAdEventsGA + " | FB Ad Logging: " + App.logAdEventsFB);

        App.tvGameTimerInterval = (int) firebaseConfig.getLong("TVFamilyGameTimerInterval_Android");
        crashlytics.setCustomKey("TVFamilyGameTimerInterval", App.tvGameTimerInterval);
        Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | TV Family Game Timer Interval: " + App.tvGameTimerInterval);

        App.tvBoardKnockDownCount = (int) firebaseConfig.getLong("TVFamilyBoardKnockDownCount_Android");
        crashlytics.setCustomKey("TVFamilyBoardKnockDownCount", App.tvBoardKnockDownCount);
        Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | TV Family Board Knock Down Count: " + App.tvBoardKnockDownCount);

        App.tvAdEnable = firebaseConfig.getBoolean("TVAdsEnable");
        crashlytics.setCustomKey("TVAdsEnable", App.tvAdEnable);
        Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | TV Ads Enable: " + App.tvAdEnable);

        App.tvAdMinimumIntervalSeconds = (int) firebaseConfig.getLong("TVAdMinimumIntervalSeconds");
        crashlytics.setCustomKey("TVAdMinimumIntervalSeconds", App.tvAdMinimumIntervalSeconds);
        Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | TV Ad Minimum Interval Seconds: " + App.tvAdMinimumIntervalSeconds);

        // Ad config
        String adConfig = firebaseConfig.getString("AdControl_Android");
        // The ad control string is a list of entries separated by "|", each a comma-separated list
        // of integers whose first field is a day number.
        Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | Ad config string: " + adConfig);

        // The pipe is escaped because split() takes a regular expression, in which a bare "|"
        // means alternation and would split the string between every character.
        String[] adConfigItems = adConfig.split("\\|");
        Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | Ad config array items: " + adConfigItems.length);

        // Any malformed entry, such as a non-numeric field or too few fields, throws out of this
        // block. The remaining entries and the nextLevel reset are then skipped, and the exception
        // is sent to Crashlytics.
        try {
            Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | Day since install [ads update]: " + App.adsDay);

            // Check for over-ride
            int overrideDay = appPreferences.getInt("adsdayoverride", 0);
            if (overrideDay > App.adsDay) {
                App.adsDay = overrideDay;

                Log.d(TAG, "readFirebaseConfig | Ads day overridden: " + overrideDay);
            }

            // Entries are applied in string order and each one whose day is not after adsDay
            // overwrites App.adConfig, so the last qualifying entry wins. With entries for days 0,
            // 3 and 7 and adsDay 5, day 0 is applied, then day 3 replaces it, and day 7 is
            // skipped.
            for (int i = 0; i < adConfigItems.length; i++) {

                Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | " + adConfigItems[i]);

                String[] adelements = adConfigItems[i].split(",");
                Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | Items: " + adelements.length);

                // Integer.valueOf throws NumberFormatException on a non-numeric or empty first
                // field, which ends the loop through the catch below.
                int day = Integer.valueOf(adelements[0]);
                if (day <= App.adsDay) {

                    // An entry of 20 or more fields sets every value up to index 19. A shorter
                    // entry sets only indexes 1 to 12, leaving Pic6 to Pic10, NextLevel and
                    // MinAdIntervalSeconds as they were. A shorter entry with fewer than 13 fields
                    // throws ArrayIndexOutOfBoundsException, which is caught below.
                    if (adelements.length > 19) {
                        App.adConfig.setDay(day);
                        App.adConfig.setBanners(Integer.valueOf(adelements[1]));
                        App.adConfig.setFreePackVideo(Integer.valueOf(adelements[2]));
                        App.adConfig.setPaidPackVideo(Integer.valueOf(adelements[3]));
                        App.adConfig.setNewSessionAd(Integer.valueOf(adelements[4]));
                        App.adConfig.setLoadGameAd(Integer.valueOf(adelements[5]));
                        App.adConfig.setReturnFromGameAd(Integer.valueOf(adelements[6]));
                        App.adConfig.setReturnFromPPAd(Integer.valueOf(adelements[7]));
                        App.adConfig.setPic1(Integer.valueOf(adelements[8]));
                        App.adConfig.setPic2(Integer.valueOf(adelements[9]));
                        App.adConfig.setPic3(Integer.valueOf(adelements[10]));
                        App.adConfig.setPic4(Integer.valueOf(adelements[11]));
                        App.adConfig.setPic5(Integer.valueOf(adelements[12]));
                        App.adConfig.setPic6(Integer.valueOf(adelements[13]));
                        App.adConfig.setPic7(Integer.valueOf(adelements[14]));
                        App.adConfig.setPic8(Integer.valueOf(adelements[15]));
                        App.adConfig.setPic9(Integer.valueOf(adelements[16]));
                        App.adConfig.setPic10(Integer.valueOf(adelements[17]));
                        App.adConfig.setNextLevel(Integer.valueOf(adelements[18]));
                        App.adConfig.setMinAdIntervalSeconds(Integer.valueOf(adelements[19]));
                    } else { // Shorter config entries
                        App.adConfig.setDay(day);
                        App.adConfig.setBanners(Integer.valueOf(adelements[1]));
                        App.adConfig.setFreePackVideo(Integer.valueOf(adelements[2]));
                        App.adConfig.setPaidPackVideo(Integer.valueOf(adelements[3]));
                        App.adConfig.setNewSessionAd(Integer.valueOf(adelements[4]));
                        App.adConfig.setLoadGameAd(Integer.valueOf(adelements[5]));
                        App.adConfig.setReturnFromGameAd(Integer.valueOf(adelements[6]));
                        App.adConfig.setReturnFromPPAd(Integer.valueOf(adelements[7]));
                        App.adConfig.setPic1(Integer.valueOf(adelements[8]));
                        App.adConfig.setPic2(Integer.valueOf(adelements[9]));
                        App.adConfig.setPic3(Integer.valueOf(adelements[10]));
                        App.adConfig.setPic4(Integer.valueOf(adelements[11]));
                        App.adConfig.setPic5(Integer.valueOf(adelements[12]));
                    }
                }
            }

            // Move to next level ads
            App.adConfig.nextLevel = 1;

            // Logs the resulting ad configuration; nextLevel was just reset to 1, whatever the
            // last applied entry held.
            Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | Current Ad Config: " + App.adConfig.getConfig());
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        // The ad revenue record is replaced with an empty object on every config read.
        App.adRevs = new JSONObject();

        App.popadsVariation = (int) firebaseConfig.getLong("PopAdsVariation_Android");

        Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | PopAds Variation: " + App.popadsVariation);

        App.amazonTAM = (int) firebaseConfig.getLong("UseAmazonTAM_Android");
        App.amazonTAMBannerRefresh = (int) firebaseConfig.getLong("AmazonTAMRefresh_GP");

        crashlytics.setCustomKey("UseAmazonTAM", App.amazonTAM);
        crashlytics.setCustomKey("AmazonTAMRefresh", App.amazonTAMBannerRefresh);

        Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | UseAmazonTAM: " + App.amazonTAM + " | Refresh: " + App.amazonTAMBannerRefresh);

        App.consentOnVideoHint = (int) firebaseConfig.getLong("GDPRConsentOnVideoHint_Android");
        crashlytics.setCustomKey("GDPRConsentOnVideoHint", App.consentOnVideoHint);
        Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | GDPRConsentOnVideoHint: " + App.consentOnVideoHint);

        App.showPrivacyOption = firebaseConfig.getBoolean("GDPRShowPrivacyOption_Android");
        crashlytics.setCustomKey("GDPRShowPrivacyOption", App.showPrivacyOption);
        Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | GDPRShowPrivacyOption: " + App.showPrivacyOption);

        App.fullConsent = (int) firebaseConfig.getLong("FullConsentRequest_GP");
        crashlytics.setCustomKey("FullConsentRequest", App.fullConsent);
        Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | FullConsentRequest: " + App.fullConsent);

        // These three values come from keys without the usual _Android suffix and are logged
        // without Crashlytics keys.
        App.celebPrizeDrawRunning = (int) firebaseConfig.getLong("CelebComp2018");
        Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | CelebComp2018: " + App.celebPrizeDrawRunning);
        App.packAutoUpdateEnabled = (int) firebaseConfig.getLong("AutoPackUpdateEnabled_GP_Celeb");
        Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | Pack Auto Update: " + App.packAutoUpdateEnabled);
        App.hintNotificationTime = firebaseConfig.getString("HintNotificationTime_GP_Celeb");
        Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | Hint Notification Time: " + App.hintNotificationTime);

        // Store config in shared preferences
        SharedPreferences.Editor preferencesEditor = appPreferences.edit();
        // The hint notification time and prize draw flag are also persisted, so they stay
        // available from preferences in later sessions. commit() writes them synchronously.
        preferencesEditor.putString("hintnotificationtime", App.hintNotificationTime);
        preferencesEditor.putInt("celebprizedraw", App.celebPrizeDrawRunning);
        preferencesEditor.commit();

        // LTV config
        String ltvConfig = firebaseConfig.getString("LTV_Value_Events");
        // Comma-separated lists become string arrays. An empty config string gives an array
        // holding one empty string, not an empty array.
        App.ltvEventValuesArray = ltvConfig.split(",");
        String rewardedVideoConfig = firebaseConfig.getString("Rewarded_Count_Events");
        App.rewardedEventValuesArray = rewardedVideoConfig.split(",");
        String dayConfig = firebaseConfig.getString("Days_Value_Events");
        App.daysEventValuesArray = dayConfig.split(",");
        Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | LTV Value Events: " + ltvConfig + " | Rewarded Value Events: " + rewardedVideoConfig + " | Day Value Events: " + dayConfig);

        // GOW config
        App.gowAdsControl = firebaseConfig.getBoolean("GOWAdControl_GP");
        Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | GOW Ad Control: " + App.gowAdsControl);

        // Ad Mediation config
        App.bannerSystem = (int) firebaseConfig.getLong("BannerSystem_GP");
        // Each ad system value is read from remote config and then replaced with the fixed value
        // 3, so the logs and the "bannersystem" analytics property report 3.
        App.bannerSystem = 3;
        App.staticSystem = (int) firebaseConfig.getLong("StaticSystem_GP");
        App.staticSystem = 3;
        App.rewardedSystem = (int) firebaseConfig.getLong("RewardedSystem_GP");
        App.rewardedSystem = 3;
        Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | Banner: " + App.bannerSystem + " | Static: " + App.staticSystem + " | Rewarded: " + App.rewardedSystem);
        firebaseAnalytics.setUserProperty("bannersystem", String.valueOf(App.bannerSystem)); // To segment the db

        // GDPR config
        App.showPrivacyOption = firebaseConfig.getBoolean("GDPRShowPrivacyOption_Android");
        crashlytics.setCustomKey("GDPRShowPrivacyOption", App.showPrivacyOption);
        Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | GDPRShowPrivacyOption: " + App.showPrivacyOption);

        App.consentPopupPosition = (int) firebaseConfig.getLong("ConsentShow_GP");
        Crashlytics.log(Log.INFO, TAG, "readFirebaseConfig | Consent Show: " + App.consentPopupPosition);
        // Published as an analytics user property so that users can be grouped by the consent
        // popup position they received.
        firebaseAnalytics.setUserProperty("consentshow", String.valueOf(App.consentPopupPosition)); // To segment the db

        // IAP Bundle config
        String iapConfigListJSON = firebaseConfig.getString("IAPBundleMapping_GP");
        android.util.Log.d(TAG, "readFirebaseConfig | IAP Config List [JSON]: " + iapConfigListJSON);

        // TypeToken keeps the generic ArrayList<iapConfigObject> type that erasure would otherwise
        // lose, so Gson builds iapConfigObject elements instead of plain maps.
        Type iapConfigListType = new TypeToken<ArrayList<iapConfigObject>>() {}.getType();
        Gson gson = new Gson();
        // Store config
        App.iapConfigList = gson.fromJson(iapConfigListJSON, iapConfigListType);

        // fromJson can return null, for example for an empty JSON string, so sorting is done only
        // when a list was produced. App.iapConfigList is left null in that case.
        if(App.iapConfigList != null) {
            Collections.sort(App.iapConfigList, new Comparator<iapConfigObject>() {
                @Override
                public int compare(iapConfigObject c1, iapConfigObject c2) {
                    // Sorts bundles by ascending order value; for example orders 3, 1, 2 end up as
                    // 1, 2, 3.
                    return c1.getOrder() - c2.getOrder();
                }
            });
        }
        android.util.Log.d(TAG, "readFirebaseConfig | IAP Config List [Sorted List]: " + App.iapConfigList);

        // Daily Reward config
        App.dailyRewardEnabled = (int) firebaseConfig.getLong("DailyRewardEnabled_GP");
        android.util.Log.d(TAG, "readFirebaseConfig | Daily Reward Enabled: " + App.dailyRewardEnabled);

        String drConfigListJSON = firebaseConfig.getString("DailyReward_GP");

        Type drConfigListType = new TypeToken<ArrayList<dailyRewardConfigObject>>() {}.getType();
        // Store config
        App.dailyRewardConfigList = gson.fromJson(drConfigListJSON, drConfigListType);
        // The same JSON is parsed twice on purpose. The two lists hold separate objects, so
        // sorting the second leaves App.dailyRewardConfigList in config order.
        App.dailyRewardConfigProbOrderList = gson.fromJson(drConfigListJSON, drConfigListType);

        if(App.dailyRewardConfigProbOrderList != null) {
            Collections.sort(App.dailyRewardConfigProbOrderList, new Comparator<dailyRewardConfigObject>() {
                @Override
                public int compare(dailyRewardConfigObject c1, dailyRewardConfigObject c2) {
                    // Probabilities are compared as truncated hundredths, in ascending order. For
                    // example 0.50 against 0.97 gives 50 - 97 = -47, so the 0.50 entry comes
                    // first, while 0.951 and 0.955 both become 95 and count as equal.
                    return (int) (c1.getProbability() * 100) - (int) (c2.getProbability() * 100);
                }
            });
        }

        // Debug
        if(App.dailyRewardConfigList != null) {
            for (dailyRewardConfigObject configPacketItem : App.dailyRewardConfigList) {
                android.util.Log.d(TAG, "readFirebaseConfig | Daily Reward Config List: " + configPacketItem.getDegrees() + " / " + configPacketItem.getProbability() + " / " + configPacketItem.getRewardType() + " / " + configPacketItem.getRewardValue());
            }
        }

        // Debug
        if(App.dailyRewardConfigProbOrderList != null) {
            for (dailyRewardConfigObject configPacketItem : App.dailyRewardConfigProbOrderList) {
                android.util.Log.d(TAG, "readFirebaseConfig | Daily Reward Config List [Prob Order]: " + configPacketItem.getDegrees() + " / " + configPacketItem.getProbability() + " / " + configPacketItem.getRewardType() + " / " + configPacketItem.getRewardValue());
            }
        }
    }

    public void updateFacebookUserData() {
    }

    /**
     * Attaches a live Firestore listener to users/<uid>. When the server sends a document
     * containing "packs", the pack string is applied to the local player and "fb-login-complete"
     * is broadcast so the game refreshes. Any exception, including a null firebaseUser, is caught
     * and ignored, so in that case no listener is attached.
     */
    public void setupFirebaseUserListener() {
        try {
            final DocumentReference docRef = firebaseFSDatabase.collection("users").document(firebaseUser.getUid());
            // Removing the old registration first keeps at most one listener alive from this
            // method, however many times sign-in calls it.
            if (userListenerRegistration != null) {
                userListenerRegistration.remove();
            }
            userListenerRegistration = docRef.addSnapshotListener(new EventListener<DocumentSnapshot>() {
                @Override
                public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                    // After an error Firestore sends no further events to this listener, so only a
                    // new call to this method restores updates.
                    if (e != null) {
                        Crashlytics.log(Log.ERROR, TAG, "setupFirebaseUserListener | Listen failed: " + e.getMessage());
                        return;
                    }

                    // hasPendingWrites() marks snapshots that reflect this device's own unsent
                    // writes. Those are labelled Local and skipped below, so local saves are not
                    // applied back onto the local database.
                    String source = snapshot != null && snapshot.getMetadata().hasPendingWrites()
                            ? "Local" : "Server";

                    if (snapshot != null && snapshot.exists()) {
                        Crashlytics.log(Log.DEBUG, TAG, "setupFirebaseUserListener | " + source + " data: " + snapshot.getData());

                        if (snapshot.contains("packs")) {

                            if(source.equals("Server")) { // Ignore change originating locally

                                String userPacks = snapshot.getString("packs");
                                Crashlytics.log(Log.DEBUG, TAG, "setupFirebaseUserListener | User Packs: " + userPacks);

                                Player mePlayer = db.getPlayer();
                                if(mePlayer != null && userPacks != null) {
                                    // Applied only when both the local player and the remote pack
                                    // string exist; otherwise the snapshot is only logged.
                                    db.updatePlayerPacksFromString(mePlayer.getId(), userPacks);

                                    // Tell the game to refresh
                                    Intent intent = new Intent("fb-login-complete");
                                    LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(intent);
                                }
                            }
                        }

                    } else {
                        Crashlytics.log(Log.WARN, TAG, "setupFirebaseUserListener | " + source + " data: null");
                    }
                }
            });
        }
        catch (Exception ex) {

        }
    }

    /**
     * Keeps a persistent listener on the Realtime Database "storeversion" node. Whenever its "sv"
     * value exceeds the saved "storeversion" preference, the method downloads store/store.json,
     * turns each pack entry into a map for DatabaseHandler.addStorePacks, saves the new version
     * and queues downloads for any pack images that are new or missing. The listener stays
     * attached, so a version bump on the server refreshes the store while the app runs.
     */
    public void setupFirebaseStore() {

        firebaseDatabase.getReference("storeversion").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Requires an integer "sv" child. If it is missing, getValue returns null and
                // unboxing it throws inside the listener.
                final int storeVersion = dataSnapshot.child("sv").getValue(Integer.class).intValue();

                Crashlytics.log(Log.DEBUG, TAG, "setupFirebaseStore | onDataChange | Store Version: " + storeVersion);

                long lastStoreVersion = appPreferences.getLong("storeversion", 0);

                // For example a saved version of 4 and a remote version of 5 start a refresh,
                // while a remote version of 5 or lower logs "Store up to date".
                if(lastStoreVersion < storeVersion) {

                    // getBytes caps the download at 1024 × 1024 bytes (1 MiB). A larger store file
                    // fails and only reaches the failure log, so the saved version stays unchanged
                    // and the refresh is retried on the next version event.
                    firebaseStorageRef.child("store/store.json").getBytes(1024 * 1024).addOnSuccessListener(new OnSuccessListener<byte[]>() {
                        @Override
                        public void onSuccess(byte[] bytes) {

                            Crashlytics.log(Log.DEBUG, TAG, "setupFirebaseStore | onDataChange | Store File Size: " + bytes.length);

                            // Handle store json processing
                            final List<HashMap<String, Object>> storeItems = new ArrayList<HashMap<String, Object>>() {};
                            try {
                                // Bytes are decoded with the platform default charset, which is
                                // UTF-8 on Android.
                                final JSONObject obj = new JSONObject(new String(bytes));

                                // Get requested language
                                String language = Locale.getDefault().getLanguage();
                                Locale locale = Locale.getDefault();
                                String variant = locale.getVariant();
                                String country = locale.getCountry().toLowerCase();

                                Crashlytics.log(Log.DEBUG, TAG, "setupFirebaseStore | onDataChange | Store Version: " + storeVersion);

                                // Localized keys are built from the device language; for example
                                // on a French device they are "fr_name", "fr_title" and
                                // "fr_description".
                                String languageName = language + "_name";
                                String languageTitle = language + "_title";
                                String languageDesc = language + "_description";

                                // Falls back to 1 if the package lookup fails, so addStorePacks
                                // always receives some app version.
                                int appVersion = 1;
                                try {
                                    PackageManager manager = context.getPackageManager();
                                    PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                                    appVersion = info.versionCode;
                                } catch (Exception ex) {
                                }

                                // Check images
                                final File directory = context.getDir("packimages", Context.MODE_PRIVATE);
                                // Collects the pack IDs whose images must be downloaded once the
                                // whole listing has been parsed.
                                final List<Integer> packIDForImageDownload = new ArrayList<>();

                                // The saved timestamp of the last completed image batch. Packs
                                // whose "imagets" is newer than it get a fresh image, and the
                                // built-in fallback applies before any batch has completed.
                                long storeImageUpdateTimestamp = appPreferences.getLong("storeimagetimestamp", 1550663960);
                                long newImageTS = 0;

                                // Each top-level key is a pack ID. A non-numeric key throws
                                // NumberFormatException, which aborts the whole refresh in the
                                // catch below before addStorePacks runs and before the version is
                                // saved, so the refresh is attempted again on the next version
                                // event.
                                Iterator<String> iter = obj.keys();
                                while (iter.hasNext()) {
                                    String key = iter.next();

                                    HashMap store_item = new HashMap<String, Object>();

                                    int packID = Integer.parseInt(key);
                                    store_item.put("packId", packID);
                                    // Each value must itself be a JSON object; any other value
                                    // type throws ClassCastException and aborts the refresh.
                                    JSONObject pack = (JSONObject) obj.get(key);

                                    if (pack.has("title"))
                                        store_item.put("title", pack.getString("title"));
                                    else
                                        store_item.put("title", "");

                                    if (pack.has("name"))
                                        store_item.put("name", pack.getString("name"));
                                    else
                                        store_item.put("name", "");

                                    if (pack.has("description"))
                                        store_item.put("description", pack.getString("description"));
                                    else
                                        store_item.put("description", "");

                                    // A missing purchase type defaults to 1 and a missing price to
                                    // 100 coins.
                                    if (pack.has("purchaseType"))
                                        store_item.put("purchaseType", pack.getInt("purchaseType"));
                                    else
                                        store_item.put("purchaseType", 1);

                                    if (pack.has("coins"))
                                        store_item.put("coins", pack.getInt("coins"));
                                    else
                                        store_item.put("coins", 100);

                                    // validPack decides only whether this pack's image is
                                    // downloaded. The pack is added to the store list even when it
                                    // is invalid.
                                    Boolean validPack = true;

                                    // A pack with a missing or zero column count, or likewise row
                                    // count below, is treated as invalid for image download.
                                    if (pack.has("colNum")) {
                                        int colNum = pack.getInt("colNum");
                                        store_item.put("colNum", colNum);
                                        if (colNum == 0) {
                                            validPack = false;
                                        }
                                    } else {
                                        store_item.put("colNum", 0);
                                        validPack = false;
                                    }

                                    if (pack.has("rowNum")) {
                                        int rowNum = pack.getInt("rowNum");
                                        store_item.put("rowNum", rowNum);
                                        if (rowNum == 0) {
                                            validPack = false;
                                        }
                                    } else {
                                        store_item.put("rowNum", 0);
                                        validPack = false;
                                    }

                                    // Regional filtering
                                    if (pack.has("regionPublishAvailable"))
                                        store_item.put("regionPublishAvailable", pack.getString("regionPublishAvailable"));
                                    else
                                        store_item.put("regionPublishAvailable", "");

                                    if (pack.has("regionPublishDenied"))
                                        store_item.put("regionPublishDenied", pack.getString("regionPublishDenied"));
                                    else
                                        store_item.put("regionPublishDenied", "");

                                    if (pack.has("regionAvailable"))
                                        store_item.put("regionAvailable", pack.getString("regionAvailable"));
                                    else
                                        store_item.put("regionAvailable", "");

                                    if (pack.has("regionDenied"))
                                        store_item.put("regionDenied", pack.getString("regionDenied"));
                                    else
                                        store_item.put("regionDenied", "");

                                    // A present but empty language list makes the pack invalid,
                                    // while a missing list is stored as "" and leaves the pack
                                    // valid.
                                    if (pack.has("languageAvailable")) {
                                        String languageListAvailable = pack.getString("languageAvailable");
                                        store_item.put("languageAvailable", languageListAvailable);
                                        if (languageListAvailable.equals("")) {
                                            validPack = false;
                                        }
                                    }
                                    else {
                                        store_item.put("languageAvailable", "");
                                    }

                                    // Localized name, title and description are stored only when
                                    // the pack provides them for the device language; there is no
                                    // empty default.
                                    if (pack.has(languageName))
                                        store_item.put(languageName, pack.getString(languageName));
                                    if (pack.has(languageTitle))
                                        store_item.put(languageTitle, pack.getString(languageTitle));
                                    if (pack.has(languageDesc))
                                        store_item.put(languageDesc, pack.getString(languageDesc));

                                    // Game Center Achievement ID
                                    if (pack.has("gachievementid"))
                                        store_item.put("gachievementid", pack.getString("gachievementid"));
                                    else
                                        store_item.put("gachievementid", "");

                                    // Store Pack Version
                                    if (pack.has("version"))
                                        store_item.put("version", pack.getInt("version"));
                                    else
                                        store_item.put("version", 1);

                                    storeItems.add(store_item);

                                    // Check timestamps
                                    File packImageFile = new File(directory, key + ".png");
                                    // A pack without "imagets" counts as timestamp 0, so its image
                                    // is fetched only when the local file is missing.
                                    long packImageUpdateTimestamp = 0;
                                    if(pack.has("imagets")) { // Last updated
                                        packImageUpdateTimestamp = pack.getLong("imagets");
                                    }

                                    // For example with a saved timestamp of 100, a valid pack with
                                    // imagets 120 is fetched; one with imagets 90 is fetched only
                                    // if its .png file is missing; an invalid pack is never
                                    // queued.
                                    if (((packImageUpdateTimestamp > storeImageUpdateTimestamp) || !packImageFile.exists()) && validPack) {
                                        Crashlytics.log(Log.DEBUG, TAG, "setupFirebaseStore | onDataChange | Image Needed: " + packImageUpdateTimestamp + " > " + storeImageUpdateTimestamp + " | Exists: " + packImageFile.exists() + " | Available: " + validPack);
                                        packIDForImageDownload.add(packID);
                                    }

                                    // Find max
                                    if(packImageUpdateTimestamp > newImageTS) {
                                        // newImageTS ends as the largest timestamp across all
                                        // packs, invalid ones included, and becomes the saved
                                        // timestamp once the image batch finishes.
                                        newImageTS = packImageUpdateTimestamp;
                                    }
                                }
                                // The whole listing is handed over in one call together with the
                                // device country, language and app version.
                                db.addStorePacks(storeItems, country, language, appVersion);

                                // Update current store version
                                SharedPreferences.Editor preferencesEditor = appPreferences.edit();
                                // The store version is saved as soon as the listing is stored,
                                // before any images finish, so a failed image only gets retried
                                // through the missing-file check on a later refresh.
                                preferencesEditor.putLong("storeversion", storeVersion);
                                preferencesEditor.commit();

                                Crashlytics.log(Log.DEBUG, TAG, "setupFirebaseStore | onDataChange | Pack Image Needed Count: " + packIDForImageDownload.size());
                                Crashlytics.log(Log.DEBUG, TAG, "setupFirebaseStore | onDataChange | Pack Image New Update Timestamp: " + newImageTS);

                                // Start async pack image download
                                if (packIDForImageDownload.size() > 0) {
                                    // When images are queued, getFirebasePackImages sends
                                    // "store-refresh-complete" after the last one; otherwise it is
                                    // sent straight away.
                                    getFirebasePackImages(packIDForImageDownload, newImageTS);
                                }
                                else {
                                    // Notify currently open views
                                    Intent intent = new Intent("store-refresh-complete");
                                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                                }

                            } catch (Exception ex) {
                                // Any parse or storage error lands here, and only the message is
                                // logged. If this happens before the version is saved, the same
                                // version is tried again on the next event.
                                String message = ex.getLocalizedMessage();
                                Crashlytics.log(Log.DEBUG, TAG, "setupFirebaseStore | onDataChange | JsonError: " + message);
                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            String message = e.getLocalizedMessage();
                            Crashlytics.log(Log.DEBUG, TAG, "setupFirebaseStore | onDataChange | StoreFileDownloadError: " + message);
                        }
                    });

                }
                else {

                    Crashlytics.log(Log.DEBUG, TAG, "setupFirebaseStore | onDataChange | Store up to date");
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Crashlytics.log(Log.DEBUG, TAG, "setupFirebaseStore | onCancelled | Error: " + error.toException());
            }
        });
    }

    /**
     * Starts one Storage download per pack ID into the private "packimages" directory as
     * <packID>.png. Downloads run in parallel, and successes and failures both count toward the
     * batch, so the image timestamp is saved and "store-refresh-complete" is broadcast once every
     * download has finished, however many failed.
     */
    private void getFirebasePackImages(final List<Integer> packIDForImageDownload, final long newImageTS) {

        final Context context = this.context;
        final File directory = context.getDir("packimages", Context.MODE_PRIVATE);

        // Counters are reset for each batch and shared by all of its callbacks, which run on the
        // main thread, so the increments do not race.
        packImagesProcessed = 0;
        totalPackImagesToDownload = packIDForImageDownload.size();

        for (int i = 0; i < packIDForImageDownload.size(); i++) {

            final int packID = packIDForImageDownload.get(i);

            StorageReference packRef = firebaseStorageRef.child("packimages/" + String.valueOf(packID) + ".png");

            // The target file is overwritten in place, so an updated image replaces the old one
            // with the same name.
            File packFile = new File(directory, String.valueOf(packID) + ".png");
            Log.d(TAG, "getFirebasePackImage | PackID: " + packID);

            packRef.getFile(packFile).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                    packImagesProcessed++;

                    Crashlytics.log(Log.DEBUG, TAG, "getFirebasePackImages | onSuccess | PackID: " + packID + " | Progress: " + packImagesProcessed);

                    // For example with 3 queued images, the third callback to finish, whether
                    // success or failure, saves the timestamp and sends the broadcast.
                    if(packImagesProcessed == totalPackImagesToDownload) {

                        Crashlytics.log(Log.DEBUG, TAG, "getFirebasePackImages | onSuccess | Download complete");

                        // Update store image timestamp preference
                        SharedPreferences.Editor preferencesEditor = appPreferences.edit();
                        preferencesEditor.putLong("storeimagetimestamp", newImageTS);
                        preferencesEditor.commit();

                        // Notify currently open views
                        Intent intent = new Intent("store-refresh-complete");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception exception) {
                    // Failures are counted like successes so that one missing image does not hold
                    // back the refresh broadcast for the rest.
                    packImagesProcessed++;

                    Crashlytics.log(Log.DEBUG, TAG, "getFirebasePackImages | onFailure | PackID: " + packID + " | Progress: " + packImagesProcessed);

                    if(packImagesProcessed == totalPackImagesToDownload) {

                        Crashlytics.log(Log.DEBUG, TAG, "getFirebasePackImages | onFailure | Download complete");

                        // Update store image timestamp preference
                        SharedPreferences.Editor preferencesEditor = appPreferences.edit();
                        preferencesEditor.putLong("storeimagetimestamp", newImageTS);
                        preferencesEditor.commit();

                        // Notify currently open views
                        Intent intent = new Intent("store-refresh-complete");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    }

                }
            });
        }
    }

    /**
     * Signing out fires the auth listener with no user, which immediately starts an anonymous
     * sign-in, so the app ends up on a fresh anonymous account rather than none.
     */
    public void userSignOut() {
        firebaseAuth.signOut();
    }

    /**
     * Reads users/<uid> once. If it has a "promocoins" field, those coins are added to the local
     * player, "iap-purchase-complete" is broadcast, the field is deleted remotely and the new
     * local coin total is written back. A null firebaseUser throws inside the try and is ignored.
     */
    public void checkForUserPromoCoins() {
        try {

            final DocumentReference docRef = firebaseFSDatabase.collection("users").document(firebaseUser.getUid());
            docRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                @Override
                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                    if (task.isSuccessful()) {
                        DocumentSnapshot document = task.getResult();
                        if (document != null && document.exists()) {
                            Log.d(TAG, "onCreate | User DocumentSnapshot data: " + document.getData());

                            if (document.contains("promocoins")) {
                                long promoCoins = document.getLong("promocoins");
                                Log.d(TAG, "onCreate | Retrieved " + promoCoins + " promo coins");

                                // Get local player to identify account to credit
                                Player mePlayer = db.getPlayer();

                                // The promo amount is added to the local balance, not set as the
                                // balance.
                                db.incrementPlayerCoins(mePlayer.getId(), (int) promoCoins);

                                Intent intent = new Intent("iap-purchase-complete");
                                LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(intent);

                                // Remove the promo coins remotely and store the local coin total
                                Player mePlayer2 = db.getPlayer();
                                // The player is read again after the increment so the remote
                                // "coins" field gets the new total; for example 200 coins plus 50
                                // promo coins writes 250. Deleting "promocoins" in the same update
                                // stops the coins from being credited twice.
                                docRef.update("promocoins", FieldValue.delete(), "coins", mePlayer2.getCoins());
                            }

                        } else {
                            Log.d(TAG, "onCreate | No such user document");
                        }
                    } else {
                        Log.d(TAG, "onCreate | User document lookup failed with ", task.getException());
                    }
                }
            });
        }
        catch (Exception ex) {

        }
    }

    /**
     * Zips every file in the cache "logs" directory into cache/logs.zip and uploads it to
     * logs/<userID>/<timestamp>-logs.zip in Storage. Nothing happens if the directory does not
     * exist, and the upload result is not reported.
     */
    public void uploadDebugLogs() {

        File dirCache = App.getContext().getCacheDir();
        File log_dir = new File(dirCache, "logs");
        if (log_dir.exists()) {

            // listFiles() returns null if the directory cannot be read, in which case
            // filelist.length below would throw.
            File[] filelist = log_dir.listFiles();
            Log.d("LogFiles", "Size: " + filelist.length);
            for (int j = 0; j < filelist.length; j++) {
                Log.d(TAG, "LogFiles | " + filelist[j].getName() + " | " + filelist[j].length());
            }

            File zip = new File(dirCache, "logs.zip");

            zipFolder(log_dir.getAbsolutePath(), zip.getAbsolutePath());

            Date currentTime = new Date();
            // yyyyMMddHHmmss gives a 14-digit timestamp in the device's time zone, so uploads from
            // the same user sort by time and do not overwrite each other unless they fall in the
            // same second.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

            String strCurrentDate = sdf.format(currentTime);
            Uri file = Uri.fromFile(zip);
            // getUserID falls back to a stored local UUID, so logs can be uploaded before any
            // Firebase user exists.
            StorageReference tempRef = firebaseStorageRef.child("logs/" + getUserID() + "/" + strCurrentDate + "-" + file.getLastPathSegment());
            UploadTask uploadTask = tempRef.putFile(file);

            // Register observers to listen for when the upload is done or if it fails
            uploadTask.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception exception) {
                }
            }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                }
            });
        }
    }

    /**
     * Writes every entry of srcFolder into a flat zip at destZipFile, using bare file names as
     * entry names. Any IOException, including one from a subdirectory that cannot be opened as a
     * file, ends the whole archive and is only logged.
     */
    private static void zipFolder(String srcFolder, String destZipFile) {
        // try-with-resources closes the zip stream before the file stream, so the zip's central
        // directory is written out before the file is closed.
        try (FileOutputStream fileWriter = new FileOutputStream(destZipFile);
             ZipOutputStream zip = new ZipOutputStream(fileWriter)) {

            File folder = new File(srcFolder);
            File[] files = folder.listFiles();
            Log.d(TAG, "zipFolder | Zip directory: " + folder.getName());
            for (int i = 0; i < files.length; i++) {

                Log.d(TAG, "zipFolder | Adding file: " + files[i].getName());
                // Each file is copied in 1024-byte chunks.
                byte data[] = new byte[1024];

                try (FileInputStream fi = new FileInputStream(files[i])) {

                    zip.putNextEntry(new ZipEntry(files[i].getName()));
                    int count;
                    // read() returns -1 at end of file, so the loop stops there and writes only
                    // the count actually read for the last partial chunk.
                    while ((count = fi.read(data)) > 0) {
                        zip.write(data, 0, count);
                    }
                    // closeEntry() finishes this entry before the next putNextEntry starts
                    // another.
                    zip.closeEntry();
                }
            }
        } catch (IOException e) {
            Log.e("", e.getMessage());
        }
    }

    /**
     * Exchanges a Facebook access token for a Firebase credential and signs in with it. On success
     * the static user is refreshed, the remote user document is synced through updateUserDatabase
     * and the local player's graph data is requested with db.makeMeRequest. Failures send an
     * analytics event and a Crashlytics log only.
     */
    public void handleFacebookAccessToken(Activity activity, AccessToken token) {
        Crashlytics.log(Log.INFO, TAG, "handleFacebookAccessToken | Token: " + token);

        // Get local player
        final Player mePlayer = db.getPlayer();

        // Reauth firebase user with facebook
        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        // Passing the activity scopes the completion listener to it: Play Services removes the
        // listener when the activity stops, so a result that arrives later is dropped.
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(activity, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {

                            // Log FB Login Success
                            Bundle celebParams = new Bundle();
                            PlatformHelper.getInstance().sendEvents("SocialLoginSuccess", celebParams);

                            FirebaseUser user = firebaseAuth.getCurrentUser();
                            Crashlytics.log(Log.INFO, TAG, "handleFacebookAccessToken | signInWithCredential | Success | Firebase UserID: " + user.getUid());

                            // firebaseUser must be updated before updateUserDatabase, which reads
                            // it for the profile check and the document path.
                            firebaseUser = firebaseAuth.getCurrentUser();
                            updateUserDatabase();

                            // Call the graph api to retrieve user data
                            db.makeMeRequest(mePlayer, activity);

                        } else {
                            // Log FB Login Failure
                            Bundle celebParams = new Bundle();
                            PlatformHelper.getInstance().sendEvents("ReloginFBFailure", celebParams);
                            Crashlytics.log(Log.ERROR, TAG, "handleFacebookAccessToken | signInWithCredential | Failure: " + task.getException().getMessage());
                        }
                    }
                });
    }

    /**
     * Signs in to Firebase with a Google account's ID token. On success the local player takes the
     * account's display name and ID, the ID is saved in the "gplus" preference, and the remote
     * user document is synced. The completion listener is scoped to the activity in the same way
     * as the Facebook path.
     */
    public void firebaseAuthWithGoogle(Activity activity, GoogleSignInAccount acct) {
        Crashlytics.log(Log.INFO, TAG, "firebaseAuthWithGoogle:" + acct.getId());

        final GoogleSignInAccount acctFinal = acct;

        // Get local player
        final Player mePlayer = db.getPlayer();

        // Reauth firebase user with Google
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        // Only the ID token is passed; the access token argument is null because the ID token is
        // enough for this credential.
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(activity, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {

                            // Log G Login Success
                            Bundle celebParams = new Bundle();
                            PlatformHelper.getInstance().sendEvents("ReloginGoogleSuccess", celebParams);

                            Crashlytics.log(Log.INFO, TAG, "firebaseAuthWithGoogle | signInWithCredential | Success");
                            FirebaseUser user = firebaseAuth.getCurrentUser();
                            Crashlytics.log(Log.INFO, TAG, "firebaseAuthWithGoogle | signInWithCredential | Success | Firebase UserID: " + user.getUid() + " | GPS UserID: " + acctFinal.getId());

                            // Update player record to match GPS account
                            mePlayer.setName(acctFinal.getDisplayName());
                            // The Google account ID becomes the local player's fid, and
                            // updatePlayer persists both changes.
                            mePlayer.setFid(acctFinal.getId());
                            db.updatePlayer(mePlayer);

                            // Update google plus id in settings
                            SharedPreferences.Editor preferencesEditor = appPreferences.edit();
                            preferencesEditor.putString("gplus", acctFinal.getId());
                            preferencesEditor.commit();

                            // As in the Facebook path, firebaseUser is refreshed before
                            // updateUserDatabase reads it.
                            firebaseUser = firebaseAuth.getCurrentUser();
                            updateUserDatabase();

                        } else {
                            // Log G Login Failure
                            Bundle celebParams = new Bundle();
                            PlatformHelper.getInstance().sendEvents("ReloginGoogleFailure", celebParams);

                            Crashlytics.log(Log.ERROR, TAG, "firebaseAuthWithGoogle | signInWithCredential | Failure: " + task.getException().getMessage());
                        }
                    }
                });
    }

    /**
     * With no name or picture supplied, only a missing display name or photo is generated;
     * existing profile values are left alone.
     */
    public void updateUserDatabase(){
        updateUserDatabase(null, null);
    }

    /**
     * Two independent steps. First the Firebase profile is updated if a name or photo was supplied
     * or is missing. Then users/<uid> is read once: a new document is seeded from the local
     * player, while an existing one has its packs, coins and competition coins applied locally.
     * firebaseUser must be non-null, because the first step runs outside the try block.
     */
    public void updateUserDatabase(String name, String pictureURL){
        Boolean updateUserProfile = false;

        UserProfileChangeRequest.Builder profileUpdates = new UserProfileChangeRequest.Builder();

        if (name != null) {
            // Update name in profile
            profileUpdates.setDisplayName(name);

            updateUserProfile = true;
        }
        else {
            // Check if the user has a displayName
            if(firebaseUser.getDisplayName() == null || firebaseUser.getDisplayName().equals("")) {

                // Used only if NameGenerator throws; otherwise the generated name replaces it.
                String newName = "Anonymous";

                try {

                    // Generate random name
                    newName = new NameGenerator(context).compose(3);
                    Log.d(TAG, "updateUserDatabase | NameGen | Name: " + newName);

                }
                catch (Exception ex) {
                    Log.d(TAG, "updateUserDatabase | NameGen | Error: " + ex.getLocalizedMessage());
                }

                // Update name in profile
                profileUpdates.setDisplayName(newName);

                updateUserProfile = true;
            }
        }

        if (pictureURL != null) {
            profileUpdates.setPhotoUri(Uri.parse(pictureURL));

            updateUserProfile = true;
        }
        else {
            // Check if the user has an avatar picture
            if (firebaseUser.getPhotoUrl() == null) {

                // Generate random picture URL
                String url = "https://avatars.example/images/avatars/" + (new Random().nextInt(99) + 1) + ".png";

                // The avatar number comes from nextInt(99) + 1, so it lies between 1 and 99
                // inclusive.
                profileUpdates.setPhotoUri(Uri.parse(url));

                updateUserProfile = true;
            }
        }

        // The profile is sent only when something changed, so a user with both a name and a photo
        // and no overrides causes no profile write.
        if(updateUserProfile) {

            Log.d(TAG, "updateUserDatabase | Firebase User profile needs updating: " + profileUpdates.toString());

            firebaseUser.updateProfile(profileUpdates.build())
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (task.isSuccessful()) {
                                // After a successful update firebaseUser reports the new values,
                                // and those values are copied to the PopScore profile.
                                Log.d(TAG, "updateUserDatabase | " +
                                        "Firebase User profile updated. | Username: " + firebaseUser.getDisplayName() +
                                        " | PhotoURL: " + firebaseUser.getPhotoUrl().toString());

                                // Update PopScore user record
                                PopScoreManager.getInstance().updateProfile(firebaseUser.getDisplayName(), firebaseUser.getPhotoUrl().toString());
                            }
                        }
                    });
        }

        try {
            // Lookup user data in fs db
            firebaseFSDatabase.collection("users").document(firebaseUser.getUid()).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                @Override
                public void onComplete(@NonNull Task<DocumentSnapshot> task) {

                    if (task.isSuccessful()) {

                        DocumentSnapshot document = task.getResult();
                        // A missing document means a first sign-in for this Firebase user, so the
                        // remote record is created from the local state instead of being read into
                        // it.
                        if (!document.exists()) {

                            // User data does not exist, set it up
                            Log.d(TAG, "updateUserDatabase | Create User Data Record");

                            Map<String, Object> userData = new HashMap<>();
                            userData.put("language", Locale.getDefault().getLanguage());
                            userData.put("country", Locale.getDefault().getCountry());

                            // If reading the local player fails, the document is still created,
                            // holding only language and country.
                            try {
                                // Get local player to initialise user document
                                Player mePlayer = db.getPlayer();
                                String userPacks = db.getPackListForParse(DatabaseHandler.LOCAL_PLAYER_ID);
                                userData.put("coins", mePlayer.getCoins());
                                userData.put("packs", userPacks);
                            } catch (Exception ex) {

                            }

                            // Create user record
                            firebaseFSDatabase.collection("users").document(firebaseUser.getUid()).set(userData);

                        } else {

                            Log.d(TAG, "updateUserDatabase | User Data: " + document.getData());

                            //packs
                            if (document.contains("packs")) {

                                // The remote pack string is applied to the local player. The
                                // refresh broadcast below goes out whenever the field exists, even
                                // if no local player was found.
                                String userPacks = document.getString("packs");
                                Log.d(TAG, "updateUserDatabase | User Packs: " + userPacks);

                                Player mePlayer = db.getPlayer();
                                if(mePlayer != null && userPacks != null) {
                                    db.updatePlayerPacksFromString(mePlayer.getId(), userPacks);
                                }

                                // Tell the game to refresh
                                Intent intent = new Intent("fb-login-complete");
                                LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(intent);
                            }

                            //coins
                            if(document.contains("coins")) {
                                Player mePlayer = db.getPlayer();
                                if(mePlayer != null) {
                                    // The remote total is passed to updatePlayerCoins, unlike the
                                    // promo paths, which add to the balance with
                                    // incrementPlayerCoins.
                                    db.updatePlayerCoins(mePlayer.getId(), document.getLong("coins").intValue());
                                }
                            }

                            // competitioncoins
                            if(document.contains("competitioncoins")) {

                                // Keep track of pending competition coins
                                competitionCoinsPending = document.getLong("competitioncoins").intValue();
                                // Only recorded here; the coins are credited elsewhere and cleared
                                // through removeClaimedCompetitionCoins.
                                Log.d(TAG, "updateUserDatabase | User Competition Coins: " + competitionCoinsPending);
                            }
                        }
                    } else {
                        Log.d(TAG, "updateUserDatabase | User data get failed with ", task.getException());
                    }
                }
            });
        }
        catch (Exception ex) {

        }

    }

    /**
     * Writes the coin total and pack string to users/<uid> with update(), which fails if the
     * document does not exist yet, so it relies on updateUserDatabase having created it. The
     * result is only logged, and a null firebaseUser is swallowed by the catch.
     */
    public void saveUserData(int coins, String packs) {

        Log.d(TAG, "updateUserDatabase | Coins: " + coins + " | Packs: " + packs);

        try {
            // Cache latest user data
            firebaseFSDatabase.collection("users").document(firebaseUser.getUid())
                    .update("coins", coins, "packs", packs)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            Log.d(TAG, "saveUserCoins | Updated");
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Log.w(TAG, "saveUserCoins | Error", e);
                        }
                    });
        }
        catch (Exception ex) {

        }
    }

    /**
     * Returns null when no user is signed in or the user has no photo.
     */
    public Uri getUserPhotoUrl() {

        Uri photoUrl = null;

        // Get Firebase User
        if (firebaseUser != null) {
                photoUrl = firebaseUser.getPhotoUrl();
        }

        return photoUrl;
    }

    /**
     * Returns the Firebase UID when a user is signed in. Otherwise it returns a random UUID that
     * is saved under "picsuid" on first use, so later calls without a user return the same value.
     */
    public String getUserID() {

        String userID;

        // Get Firebase User or use local pics uuid
        if (firebaseUser == null) {

            // A new UUID is generated on every call but is used only when "picsuid" has not been
            // saved yet.
            userID = appPreferences.getString("picsuid", UUID.randomUUID().toString());

            // apply() writes asynchronously. The in-memory preferences are updated at once, so an
            // immediate second call already finds the key.
            if (!appPreferences.contains("picsuid")) {
                SharedPreferences.Editor preferencesEditor = appPreferences.edit();
                preferencesEditor.putString("picsuid", userID);
                preferencesEditor.apply();
            }

        } else {
            userID = firebaseUser.getUid();
        }

        return userID;
    }

    /**
     * Lists the provider ID of each linked sign-in method. firebaseUser must be non-null, since
     * there is no guard here.
     */
    public List<String> getAuthProviders() {

        List<String> cachedProviders = new ArrayList<>();
        for (UserInfo profile : firebaseUser.getProviderData()) {
            String providerID = profile.getProviderId();
            cachedProviders.add(providerID);
        }

        return cachedProviders;
    }

    /**
     * Uses the entered name as the document ID in "celebrityentries", so entering the same name
     * twice overwrites a single entry with the newer server timestamp.
     */
    public void submitPrizeDrawEntry(String name) {

        // Write the user prize list entry to the db
        Map<String, Object> postValues = new HashMap<>();
        postValues.put("timestamp", FieldValue.serverTimestamp());

        firebaseFSDatabase.collection("celebrityentries").document(name).set(postValues);
    }

    /**
     * The local counter is cleared at once, while the remote field deletion is sent without
     * waiting for its result.
     */
    public void removeClaimedCompetitionCoins() {

        competitionCoinsPending = 0;

        // Remove competition coins property remotely
        Map<String, Object> updates = new HashMap<>();
        updates.put("competitioncoins", FieldValue.delete());
        firebaseFSDatabase.collection("users").document(firebaseUser.getUid()).update(updates);

    }

    /**
     * Listens to every document in "games" whose "playerids" array contains this user's ID. On
     * each change the listener gets the full current list as a JSON array, each game with its
     * document ID added as "gameid". The registration is not stored, so this class has no way to
     * detach the listener.
     */
    public void connectMPUser(DataRequestListener listener) {
        Log.d(TAG, "connectMPUser");

        // Watch the games the user plays in; each change hands on the whole list
        firebaseFSDatabase.collection("games").whereArrayContains("playerids", getUserID())
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                        if (e != null) {
                            Crashlytics.log(Log.ERROR, TAG, "connectMPUser | Listen failed: " + e.getMessage());
                            return;
                        }

                        List<Map<String, Object>> games = new ArrayList<>();
                        // When e is null, Firestore supplies a non-null snapshot, so the loop can
                        // read it directly.
                        for (DocumentSnapshot document : snapshot.getDocuments()) {
                            Map<String, Object> game = document.getData();
                            // getData() returns a new map for each document, so adding "gameid"
                            // does not alter the snapshot itself.
                            game.put("gameid", document.getId());
                            games.add(game);
                        }
                        listener.onDataRequestSuccess(new Gson().toJson(games));
                    }
                });
    }

    /**
     * Builds the user's profile and state as JSON and passes it to the listener synchronously.
     * Gson skips null values by default, so "picture" and "name" are simply left out when they are
     * null.
     */
    public void getUserData(DataRequestListener listener) {
        Log.d(TAG, "getUserData");

        Map<String, Object> userData = new HashMap<>();
        userData.put("userid", getUserID());
        userData.put("name", getUsername());
        Uri photoUrl = getUserPhotoUrl();
        userData.put("picture", photoUrl != null ? photoUrl.toString() : null);
        // db.getPlayer() must return a player here, since its coins are read without a null check.
        userData.put("coins", db.getPlayer().getCoins());
        userData.put("osuserid", PlatformHelper.getInstance().getOSUserId());
        // true when the app is built with the debuggable flag, so release builds report false.
        userData.put("debug", (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        listener.onDataRequestSuccess(new Gson().toJson(userData));
    }

    /**
     * Updates only the given fields of users/<uid>, leaving the others untouched. The document
     * must already exist, and the result is only logged.
     */
    public void saveUserData(final Map<String, Object> data) {
        Log.d(TAG, "saveUserData | Data: " + data);

        try {
            firebaseFSDatabase.collection("users").document(firebaseUser.getUid())
                    .update(data)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            Log.d(TAG, "saveUserData | Updated");
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Log.w(TAG, "saveUserData | Error", e);
                        }
                    });
        }
        catch (Exception ex) {

        }
    }

    public void refreshMyPacks(Player mePlayer, Activity activity) {

    }

    public void clearUserData() {
        Log.d(TAG, "clearUserData");
    }

    public void getPackProgress(DataRequestListener listener) {
        Log.d(TAG, "getPackProgress");
    }


    public void setupParseUser(Activity activity) {
    }

    public void refreshMyParsePacks() {

    }

    /**
     * Each log entry is a document under users/<userID>/mplogs whose ID is the entry's "timestamp"
     * value. That value must be a String, and an entry with the same timestamp overwrites the
     * earlier one.
     */
    public void saveMPLog(Map<String, Object> data) {
        Log.d(TAG, "saveMPLog | Data: " + data);

        // The user's log entries, one for each timestamp
        firebaseFSDatabase.collection("users/" + getUserID() + "/mplogs").document((String) data.get("timestamp")).set(data);
    }

    public void saveMPLogNative(String puzzleName) {
    }

    /**
     * The delete result is ignored, so clearing when no screenshot exists is harmless.
     */
    public void clearScreenshot() {
        new File(App.getContext().getFilesDir(), "screenshot.png").delete();
    }

    /**
     * Draws the activity's whole window into a bitmap and saves it as screenshot.png in internal
     * files, replacing any earlier one.
     */
    public void takeScreenshot(Activity activity) {
        android.view.View view = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so a window that has not been laid
        // out yet produces a 1×1 bitmap instead of throwing.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(App.getContext().getFilesDir(), "screenshot.png"))) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.w(TAG, "takeScreenshot | Error", e);
        }
    }

    /**
     * Returns "" when no user is signed in. A signed-in user without a display name gives null,
     * not "".
     */
    public String getUsername() {
        String name = "";

        if (firebaseUser != null) {
            name = firebaseUser.getDisplayName();
        }
        return name;
    }

    /**
     * Reads one word of a pack from the Realtime Database in the same language the pack download
     * uses, then looks up the download URL of the pack's image. It sends the listener JSON holding
     * "word" and, if the URL lookup succeeded, "imageUrl". If the database read is cancelled the
     * listener is not called at all.
     */
    public void getMPQuestion(final int packID, final int questionNo, final DataRequestListener listener) {
        Log.d(TAG, "getQuestion | PackID: " + packID + " | Question Index: " + questionNo);

        // Get the puzzle language
        String puzzleLang = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry().toLowerCase();
        if(puzzleLang.equals("en") && (country.equals("us") || country.equals("ca")) ) {
            puzzleLang = "en-us";
        }

        if(!puzzleLang.equals("en") && !puzzleLang.equals("en-us") && !puzzleLang.equals("fr") && !puzzleLang.equals("de") && !puzzleLang.equals("es") && !puzzleLang.equals("it") && !puzzleLang.equals("sv") && !puzzleLang.equals("nv")) {
            puzzleLang = "en";
        }

        // For example packID 7, question 3 on a French device reads "puzzle/7/fr/0/3".
        DatabaseReference ref = firebaseDatabase.getReference("puzzle/" + String.valueOf(packID) + "/" + puzzleLang + "/0/" + String.valueOf(questionNo));

        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                final Map<String, Object> question = new HashMap<>();
                // A missing node puts null here, and Gson then leaves "word" out of the JSON.
                question.put("word", dataSnapshot.getValue());

                // The image is the pack's image in storage
                firebaseStorageRef.child("packimages/" + String.valueOf(packID) + ".png").getDownloadUrl()
                        .addOnCompleteListener(new OnCompleteListener<Uri>() {
                            @Override
                            public void onComplete(@NonNull Task<Uri> task) {
                                // A failed URL lookup still answers the listener, just without
                                // "imageUrl".
                                if (task.isSuccessful()) {
                                    question.put("imageUrl", task.getResult().toString());
                                }
                                listener.onDataRequestSuccess(new Gson().toJson(question));
                            }
                        });
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Crashlytics.log(Log.INFO, TAG, "getMPQuestion | Get Puzzle | Failed");
            }
        });
    }

    /**
     * set() replaces the whole game document with the given data; fields not included are removed.
     */
    public void saveMPGame(String gameID, Map<String, Object> data) {
        Log.d(TAG, "saveMPGame | GameID: " + gameID);

        firebaseFSDatabase.collection("games").document(gameID).set(data);
    }

    public void handleInvites() {
        Log.d(TAG, "handleInvites");
    }

    public void loadRemoteConfig() {
        Log.d(TAG, "handleInvites");
    }

    /**
     * Callbacks receive their result as a JSON string built with Gson.
     */
    public interface DataRequestListener {
        void onDataRequestSuccess(String data);
    }

    /**
     * Changes only the profile fields that are non-null; with both null nothing is sent. On
     * success it copies the new values to the PopScore profile and broadcasts
     * "profile-update-complete" so the UI can refresh.
     */
    public void updateUserProfile(String name, String url) {
        Log.d(TAG, "updateUserProfile | Username: " + name + " / Picture: " + url);

        Boolean updateUserProfile = false;
        UserProfileChangeRequest.Builder profileUpdates = new UserProfileChangeRequest.Builder();

        if (name != null) {
            profileUpdates.setDisplayName(name);
            updateUserProfile = true;
        }

        if (url != null) {
            profileUpdates.setPhotoUri(Uri.parse(url));
            updateUserProfile = true;
        }

        if(updateUserProfile) {

            Log.d(TAG, "updateUserProfile | Firebase User profile needs updating: " + profileUpdates.toString());

            firebaseUser.updateProfile(profileUpdates.build())
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (task.isSuccessful()) {
                                Log.d(TAG, "updateUserProfile | " +
                                        "Firebase User profile updated. | Username: " + firebaseUser.getDisplayName() +
                                        " | PhotoURL: " + firebaseUser.getPhotoUrl().toString());

                                // Update PopScore user record
                                PopScoreManager.getInstance().updateProfile(firebaseUser.getDisplayName(), firebaseUser.getPhotoUrl().toString());

                                // Update UI to reflect name/picture change
                                Intent intent = new Intent("profile-update-complete");
                                LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(intent);
                            }
                        }
                    });
        }
    }

    // Static image upload implementation
    public void updateUserProfilePic(Bitmap bitmapImage) {

        // Center-crops the picture to a square, scales it to 120×120, uploads it as JPEG to
        // userprofile/<PopScore user ID>/profilepic.jpg and then saves the resulting download URL
        // through updateUserProfile.
        Log.d(TAG, "updateUserProfilePic | Profile Picture Dims | W: " + bitmapImage.getWidth() + " / H: " + bitmapImage.getHeight());

        // Crop to min dim, make it square
        int targetDim = Math.min(bitmapImage.getWidth(), bitmapImage.getHeight());

        Log.d(TAG, "updateUserProfilePic | Profile Picture Dims | W/H: " + targetDim);

        // The square side is the shorter edge of the source image, so the crop never reaches
        // outside it.
        Bitmap bitmapSquare = Bitmap.createBitmap(
                targetDim, //Width
                targetDim, //Height
                Bitmap.Config.ARGB_8888);

        // Center crop avatar scale to square
        int x = (bitmapImage.getWidth() - targetDim) / 2;
        // Worked example: an 800×600 image gives a side of 600, x = (800 − 600) / 2 = 100 and y =
        // 0, so the source area is (100, 0)–(700, 600).
        int y = (bitmapImage.getHeight() - targetDim) / 2;
        Rect srcRect = new Rect(x, y, x + targetDim, y + targetDim);
        Rect dstRect = new Rect(0, 0, targetDim, targetDim);
        Canvas canvas = new Canvas(bitmapSquare);
        // Painting black first means transparent areas of the source come out black, since JPEG
        // has no alpha channel.
        canvas.drawColor(Color.BLACK);
        canvas.drawBitmap(bitmapImage, srcRect, dstRect, null);

        // Resample bitmap
        Bitmap resampledImage = Bitmap.createScaledBitmap(bitmapSquare, 120, 120, false);

        // Convert bitmap to byte array
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // The 120×120 bitmap is compressed at quality 100 into memory, and the resulting bytes are
        // uploaded directly.
        resampledImage.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        byte[] data = outputStream.toByteArray();

        // Upload byte array and get resultant url
        FirebaseStorage storage = FirebaseStorage.getInstance();
        // This uses the app's default bucket rather than firebaseStorageRef. Every upload goes to
        // the same path for a user, so each new picture overwrites the previous file.
        StorageReference storageRef = storage.getReference();

        final StorageReference avatarPicRef = storageRef.child("userprofile/" + PopScoreManager.getInstance().getUserId() + "/profilepic.jpg");

        UploadTask uploadTask = avatarPicRef.putBytes(data);
        // The continuation rethrows an upload failure, so the completion listener below sees one
        // failed task instead of asking for the URL of a file that was never stored.
        Task<Uri> urlTask = uploadTask.continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
            @Override
            public Task<Uri> then(@NonNull Task<UploadTask.TaskSnapshot> task) throws Exception {
                if (!task.isSuccessful()) {
                    throw task.getException();
                }

                // Continue with the task to get the download URL
                return avatarPicRef.getDownloadUrl();
            }
        }).addOnCompleteListener(new OnCompleteListener<Uri>() {
            @Override
            public void onComplete(@NonNull Task<Uri> task) {
                if (task.isSuccessful()) {
                    // The download URL is saved as the user's photo through updateUserProfile,
                    // which then broadcasts the profile change.
                    Uri downloadUri = task.getResult();

                    Log.d(TAG, "updateUserProfilePic | Download URL: " + downloadUri.toString());

                    // Update user avatar URL record
                    updateUserProfile(null, downloadUri.toString());

                } else {
                    // Handle failures
                    Log.d(TAG, "updateUserProfilePic | Upload Failure");
                }
            }
        });
    }

    /**
     * Parses a store listing supplied as a string and passes the entries to addStorePacks. Unlike
     * setupFirebaseStore, it keeps every pack without a validity check, stores recommendation and
     * promo fields as well, and neither downloads images nor saves a store version. Any parse
     * error drops the whole listing and is only logged.
     */
    public void processStoreJSON(String storeJSON) {

        try {

            // Handle store json processing
            final List<HashMap<String, Object>> storeItems = new ArrayList<HashMap<String, Object>>() {};
            final JSONObject obj = new JSONObject(storeJSON);

            // Get requested language
            String language = Locale.getDefault().getLanguage();
            Locale locale = Locale.getDefault();
            String variant = locale.getVariant();
            String country = locale.getCountry().toLowerCase();

            String languageName = language + "_name";
            String languageTitle = language + "_title";
            String languageDesc = language + "_description";

            int appVersion = 1;
            try {
                PackageManager manager = context.getPackageManager();
                PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                appVersion = info.versionCode;
            } catch (Exception ex) {
            }

            // Make sure the pack images directory exists
            context.getDir("packimages", Context.MODE_PRIVATE);

            // Keys must be numeric pack IDs; one bad key throws and discards the whole listing,
            // since addStorePacks is reached only after the loop.
            Iterator<String> iter = obj.keys();
            while (iter.hasNext()) {
                String key = iter.next();

                HashMap store_item = new HashMap<String, Object>();

                int packID = Integer.parseInt(key);
                store_item.put("packId", packID);
                JSONObject pack = (JSONObject) obj.get(key);

                if (pack.has("title"))
                    store_item.put("title", pack.getString("title"));
                else
                    store_item.put("title", "");

                if (pack.has("name"))
                    store_item.put("name", pack.getString("name"));
                else
                    store_item.put("name", "");

                if (pack.has("description"))
                    store_item.put("description", pack.getString("description"));
                else
                    store_item.put("description", "");

                if (pack.has("purchaseType"))
                    store_item.put("purchaseType", pack.getInt("purchaseType"));
                else
                    store_item.put("purchaseType", 1);

                if (pack.has("coins"))
                    store_item.put("coins", pack.getInt("coins"));
                else
                    store_item.put("coins", 100);

                // Missing column or row counts are stored as 0, with no effect on whether the pack
                // is kept.
                if (pack.has("colNum"))
                    store_item.put("colNum", pack.getInt("colNum"));
                else
                    store_item.put("colNum", 0);

                if (pack.has("rowNum"))
                    store_item.put("rowNum", pack.getInt("rowNum"));
                else
                    store_item.put("rowNum", 0);

                // Regional filtering
                if (pack.has("regionPublishAvailable"))
                    store_item.put("regionPublishAvailable", pack.getString("regionPublishAvailable"));
                else
                    store_item.put("regionPublishAvailable", "");

                if (pack.has("regionPublishDenied"))
                    store_item.put("regionPublishDenied", pack.getString("regionPublishDenied"));
                else
                    store_item.put("regionPublishDenied", "");

                if (pack.has("regionAvailable"))
                    store_item.put("regionAvailable", pack.getString("regionAvailable"));
                else
                    store_item.put("regionAvailable", "");

                if (pack.has("regionDenied"))
                    store_item.put("regionDenied", pack.getString("regionDenied"));
                else
                    store_item.put("regionDenied", "");

                if (pack.has("languageAvailable")) {
                    String languageListAvailable = pack.getString("languageAvailable");
                    store_item.put("languageAvailable", languageListAvailable);
                }
                else {
                    store_item.put("languageAvailable", "");
                }

                if (pack.has(languageName))
                    store_item.put(languageName, pack.getString(languageName));
                if (pack.has(languageTitle))
                    store_item.put(languageTitle, pack.getString(languageTitle));
                if (pack.has(languageDesc))
                    store_item.put(languageDesc, pack.getString(languageDesc));

                // Game Center Achievement ID
                if (pack.has("gachievementid"))
                    store_item.put("gachievementid", pack.getString("gachievementid"));
                else
                    store_item.put("gachievementid", "");

                // Store Pack Version
                if (pack.has("version"))
                    store_item.put("version", pack.getInt("version"));
                else
                    store_item.put("version", 1);

                // Recommendations
                if (pack.has("recommendations")) {
                    store_item.put("recommendations", pack.getString("recommendations"));
                } else {
                    store_item.put("recommendations", "");
                }

                // Promo URLs from Custom Themes
                if(pack.has("promourl") && pack.has("promourlimage")) {
                    // Promo fields are stored only when both the URL and its image are present;
                    // otherwise neither key is added.
                    store_item.put("promourl", pack.getString("promourl"));
                    store_item.put("promourlimage", pack.getString("promourlimage"));
                }

                storeItems.add(store_item);

            }
            db.addStorePacks(storeItems, country, language, appVersion);

        } catch (Exception ex) {
            // Any exception, from JSON parsing to addStorePacks, ends here with only the message
            // logged.
            String message = ex.getLocalizedMessage();
            Crashlytics.log(Log.DEBUG, TAG, "processStoreJSON | JsonError: " + message);
        }
    }

    /**
     * Builds the built-in daily reward wheel without remote config. There are eight coin rewards
     * whose fourth argument rises by 45 from 0 to 315, dividing 360 into eight equal parts. Both
     * App lists receive the same objects in the same order, and the second list is then re-sorted
     * by probability.
     */
    public void loadDRDefaults() {

        Crashlytics.log(Log.DEBUG, TAG, "loadDRDefaults");

        // Default load: 8 equal wedges

        App.dailyRewardConfigList = new ArrayList<>();
        // Unlike readFirebaseConfig, which parses the JSON twice, these two lists share the same
        // objects, so changing an entry through one list changes it in the other.
        App.dailyRewardConfigProbOrderList = new ArrayList<>();

        // 40 | 90%
        dailyRewardConfigObject tempConfigObject = new dailyRewardConfigObject();
        tempConfigObject.setItem("coins", "dailylogin_rewardcoins2", 40, 0, 0.90f);
        App.dailyRewardConfigList.add(tempConfigObject);
        App.dailyRewardConfigProbOrderList.add(tempConfigObject);

        // 50 | 95%
        tempConfigObject = new dailyRewardConfigObject();
        tempConfigObject.setItem("coins", "dailylogin_rewardcoins3", 50, 45, 0.95f);
        App.dailyRewardConfigList.add(tempConfigObject);
        App.dailyRewardConfigProbOrderList.add(tempConfigObject);

        // 20 | 75%
        tempConfigObject = new dailyRewardConfigObject();
        tempConfigObject.setItem("coins", "dailylogin_rewardcoins1", 20, 90, 0.75f);
        App.dailyRewardConfigList.add(tempConfigObject);
        App.dailyRewardConfigProbOrderList.add(tempConfigObject);

        // 150 | 100%
        tempConfigObject = new dailyRewardConfigObject();
        tempConfigObject.setItem("coins", "dailylogin_rewardcoins4", 150, 135, 1f);
        App.dailyRewardConfigList.add(tempConfigObject);
        App.dailyRewardConfigProbOrderList.add(tempConfigObject);

        // 30 | 85%
        tempConfigObject = new dailyRewardConfigObject();
        tempConfigObject.setItem("coins", "dailylogin_rewardcoins2", 30, 180, 0.85f);
        App.dailyRewardConfigList.add(tempConfigObject);
        App.dailyRewardConfigProbOrderList.add(tempConfigObject);

        // 75 | 97%
        tempConfigObject = new dailyRewardConfigObject();
        tempConfigObject.setItem("coins", "dailylogin_rewardcoins3", 75, 225, 0.97f);
        App.dailyRewardConfigList.add(tempConfigObject);
        App.dailyRewardConfigProbOrderList.add(tempConfigObject);

        // 10 | 50%
        tempConfigObject = new dailyRewardConfigObject();
        tempConfigObject.setItem("coins", "dailylogin_rewardcoins1", 10, 270, 0.50f);
        App.dailyRewardConfigList.add(tempConfigObject);
        App.dailyRewardConfigProbOrderList.add(tempConfigObject);

        // 100 | 99%
        tempConfigObject = new dailyRewardConfigObject();
        tempConfigObject.setItem("coins", "dailylogin_rewardcoins4", 100, 315, 0.99f);
        App.dailyRewardConfigList.add(tempConfigObject);
        App.dailyRewardConfigProbOrderList.add(tempConfigObject);

        if(App.dailyRewardConfigProbOrderList != null) {
            // After sorting, the probability-ordered list runs 10 (0.50), 20 (0.75), 30 (0.85), 40
            // (0.90), 50 (0.95), 75 (0.97), 100 (0.99) and 150 (1.0), while
            // App.dailyRewardConfigList keeps the order in which the entries were added.
            Collections.sort(App.dailyRewardConfigProbOrderList, new Comparator<dailyRewardConfigObject>() {
                @Override
                public int compare(dailyRewardConfigObject c1, dailyRewardConfigObject c2) {
                    return (int) (c1.getProbability() * 100) - (int) (c2.getProbability() * 100);
                }
            });
        }
    }

    /**
     * Callback that receives the parsed web app manifest.
     */
    public interface GetWebAppManifestInterface {
        void callback(JSONObject manifestData);
    }

    /**
     * Downloads pqwebapp/manifest_production.json, up to 1 MiB, parses it as a JSON object and
     * passes it to the callback. A failed download, a larger file or invalid JSON never calls the
     * callback, so callers must not wait on it.
     */
    public void getWebAppManifest(final GetWebAppManifestInterface callback) {

        StorageReference manifestRef = firebaseStorageRef.child("pqwebapp/manifest_production.json");

        manifestRef.getBytes(1024 * 1024).addOnSuccessListener(new OnSuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] bytes) {

                Crashlytics.log(Log.DEBUG, TAG, "getWebAppManifest | onSuccess | Manifest File Size: " + bytes.length);

                try {
                    JSONObject obj = new JSONObject(new String(bytes));

                    callback.callback(obj);
                }
                catch (Exception ex) {

                }
            }
        });
    }

    /**
     * Passes the key and value straight to Firebase Analytics as a user property, which can then
     * be used to group users in analytics reports.
     */
    public void setUserPropery(String propertyName, String propertyValue) {
            Log.d(TAG, "setUserPropery | Key: " + propertyName + " / Value: " + propertyValue);
            firebaseAnalytics.setUserProperty(propertyName, propertyValue);
    }
}
