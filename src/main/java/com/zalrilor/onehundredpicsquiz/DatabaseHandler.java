/*
 * Keeps the game's local data in one SQLite database through a shared helper: onCreate builds five
 * tables (player, pack, playerpack, puzzleword, gamelog) and inserts the local player row with id
 * 0. Player rows are copied into and out of Player objects. Pack rows come from two paths:
 * addStorePacks keeps store items that pass country and language lists, and importPack unzips a
 * downloaded file into a folder and records that folder. playerpack links a player to a pack with
 * progress; getPackListForParse and updatePlayerPacksFromString turn those links into a string and
 * back, and validatePack needs both the folder and the link. Writes that touch several rows run in
 * a transaction.
 */
package com.zalrilor.onehundredpicsquiz;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The app's local SQLite database: the local player, the packs (from the store and from
 * downloads), the player's progress in each pack, the word-search puzzles and the game log.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    private static final String TAG = "DatabaseHandler";
    private static final String DATABASE_NAME = "picsquiz.db";
    /**
     * onCreate runs only for a new database file; raising this number calls onUpgrade, which as
     * written leaves existing tables as they are.
     */
    private static final int DATABASE_VERSION = 1;

    /** The id of the local player, who exists from the first start. */
    static final int LOCAL_PLAYER_ID = 0;
    /** A pack holds 100 pictures; a player who reached that level has completed it. */
    static final int PACK_PICTURES = 100;

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built helper to
     * other threads.
     */
    private static volatile DatabaseHandler sInstance;
    private final Context context;

    private DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    public static DatabaseHandler getInstance(Context context) {
        // The application context is stored, so the helper never holds an Activity; a new helper
        // replaces the old only when this context differs from the stored one.
        Context appContext = context.getApplicationContext();
        if (sInstance == null || sInstance.context != appContext) {
            synchronized (DatabaseHandler.class) {
                if (sInstance == null || sInstance.context != appContext) sInstance = new DatabaseHandler(appContext);
            }
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every counter column defaults to 0, so a row inserted with just id and name reads as
        // zeros through getPlayer.
        db.execSQL("CREATE TABLE player (id INTEGER PRIMARY KEY, active INTEGER DEFAULT 1, addfirsthints INTEGER DEFAULT 0,"
                + " addrandomhints INTEGER DEFAULT 0, coins INTEGER DEFAULT 0, fid TEXT, firstname TEXT, gender TEXT,"
                + " hammers INTEGER DEFAULT 0, lastname TEXT, name TEXT, packslots INTEGER DEFAULT 0,"
                + " packtokens INTEGER DEFAULT 0, packtokensv2 INTEGER DEFAULT 0, previousxp INTEGER DEFAULT 0,"
                + " removeletterhints INTEGER DEFAULT 0, score INTEGER DEFAULT 0, xp INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE pack (id INTEGER PRIMARY KEY, category_id INTEGER DEFAULT 0, categoryname TEXT,"
                + " title TEXT, name TEXT, navtitle TEXT, description TEXT, iapprice REAL, coins INTEGER DEFAULT 0,"
                + " highlight INTEGER DEFAULT 0, packgroup INTEGER DEFAULT 0, publish INTEGER DEFAULT 0,"
                + " purchasetype INTEGER DEFAULT 0, priority INTEGER DEFAULT 0, visible INTEGER DEFAULT 0,"
                + " version INTEGER DEFAULT 0, publishv2 INTEGER DEFAULT 0, packpreviewimagepop TEXT, packfilepop TEXT,"
                + " iapproductidentifier TEXT, keywords TEXT, recommendations TEXT, promourl TEXT, promourlimage TEXT,"
                + " colnum INTEGER DEFAULT 0, rownum INTEGER DEFAULT 0, gachievementid TEXT, folder TEXT)");
        // The (playerid, packid) key allows one progress row per player and pack, which the
        // CONFLICT_IGNORE insert in importPack relies on.
        db.execSQL("CREATE TABLE playerpack (playerid INTEGER, packid INTEGER, level INTEGER DEFAULT 0,"
                + " sublevel INTEGER DEFAULT 0, lastplaytimestamp INTEGER DEFAULT 0, previouslevel INTEGER DEFAULT 0,"
                + " lastwordid INTEGER DEFAULT 0, lastwordletters TEXT, lastwordchoices TEXT, lastwordallchoices TEXT,"
                + " lastrevealed TEXT, parseobjectid TEXT, PRIMARY KEY (playerid, packid))");
        // The (packid, wordkey) key lets a CONFLICT_REPLACE insert overwrite the word already
        // stored under that key in the same pack.
        db.execSQL("CREATE TABLE puzzleword (packid INTEGER, wordkey TEXT, word TEXT, PRIMARY KEY (packid, wordkey))");
        db.execSQL("CREATE TABLE gamelog (id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, packid INTEGER,"
                + " value INTEGER, extravalue TEXT, timestamp INTEGER)");

        // The one local player row is created with the database; getPlayer returns null only if
        // this row has been removed.
        ContentValues player = new ContentValues();
        player.put("id", LOCAL_PLAYER_ID);
        player.put("name", "");
        db.insert("player", null, player);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Static part of a hidden value that is not in this project: no key is returned. */
    public static String getX5() {
        return "";
    }

    public Player getPlayer() {
        // Always reads the LOCAL_PLAYER_ID row; getColumnIndexOrThrow throws if a column is not in
        // the table.
        Cursor cursor = getReadableDatabase().query("player", null, "id = ?",
                new String[]{String.valueOf(LOCAL_PLAYER_ID)}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            Player player = new Player();
            player.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
            player.setActive(cursor.getInt(cursor.getColumnIndexOrThrow("active")));
            player.setAddFirstHints(cursor.getInt(cursor.getColumnIndexOrThrow("addfirsthints")));
            player.setAddRandomHints(cursor.getInt(cursor.getColumnIndexOrThrow("addrandomhints")));
            player.setCoins(cursor.getInt(cursor.getColumnIndexOrThrow("coins")));
            player.setFid(cursor.getString(cursor.getColumnIndexOrThrow("fid")));
            player.setFirstName(cursor.getString(cursor.getColumnIndexOrThrow("firstname")));
            player.setGender(cursor.getString(cursor.getColumnIndexOrThrow("gender")));
            player.setHammers(cursor.getInt(cursor.getColumnIndexOrThrow("hammers")));
            player.setLastName(cursor.getString(cursor.getColumnIndexOrThrow("lastname")));
            player.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
            player.setPackSlots(cursor.getInt(cursor.getColumnIndexOrThrow("packslots")));
            player.setPackTokens(cursor.getInt(cursor.getColumnIndexOrThrow("packtokens")));
            player.setPackTokensV2(cursor.getInt(cursor.getColumnIndexOrThrow("packtokensv2")));
            player.setPreviousXp(cursor.getInt(cursor.getColumnIndexOrThrow("previousxp")));
            player.setRemoveLetterHints(cursor.getInt(cursor.getColumnIndexOrThrow("removeletterhints")));
            player.setScore(cursor.getInt(cursor.getColumnIndexOrThrow("score")));
            player.setXp(cursor.getInt(cursor.getColumnIndexOrThrow("xp")));
            return player;
        } finally {
            // In finally, so the cursor is closed on both returns and on an exception.
            cursor.close();
        }
    }

    public void updatePlayer(Player player) {
        ContentValues values = new ContentValues();
        values.put("active", player.getActive());
        values.put("addfirsthints", player.getAddFirstHints());
        values.put("addrandomhints", player.getAddRandomHints());
        values.put("coins", player.getCoins());
        values.put("fid", player.getFid());
        values.put("firstname", player.getFirstName());
        values.put("gender", player.getGender());
        values.put("hammers", player.getHammers());
        values.put("lastname", player.getLastName());
        values.put("name", player.getName());
        values.put("packslots", player.getPackSlots());
        values.put("packtokens", player.getPackTokens());
        values.put("packtokensv2", player.getPackTokensV2());
        values.put("previousxp", player.getPreviousXP());
        values.put("removeletterhints", player.getRemoveLetterHints());
        values.put("score", player.getScore());
        values.put("xp", player.getXp());
        // Writes every column, nulls included, to the row matching player.getId(); the id itself
        // is not changed, and when no row matches nothing is written.
        getWritableDatabase().update("player", values, "id = ?", new String[]{String.valueOf(player.getId())});
    }

    public void incrementPlayerCoins(int playerId, int coins) {
        // The addition happens in SQL against the stored value, so an earlier read cannot be lost:
        // 120 stored plus 30 gives 150, and a negative amount subtracts.
        getWritableDatabase().execSQL("UPDATE player SET coins = coins + ? WHERE id = ?", new Object[]{coins, playerId});
    }

    public void updatePlayerCoins(int playerId, int coins) {
        ContentValues values = new ContentValues();
        values.put("coins", coins);
        // Overwrites the balance with an absolute value, unlike incrementPlayerCoins.
        getWritableDatabase().update("player", values, "id = ?", new String[]{String.valueOf(playerId)});
    }

    public int getPlayerScore(int playerId) {
        return queryInt("SELECT score FROM player WHERE id = ?", playerId);
    }

    public int getPlayerCompletedPackCount(int playerId) {
        // A pack counts as complete at level 100 or above: levels 100, 57 and 120 give 2.
        return queryInt("SELECT COUNT(*) FROM playerpack WHERE playerid = ? AND level >= " + PACK_PICTURES, playerId);
    }

    private int queryInt(String sql, int playerId) {
        Cursor cursor = getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(playerId)});
        try {
            // Returns the first column of the first row, or 0 when the query returns no row.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Puts the Facebook profile into the player: the name and id of the user signed in with
     * Facebook, when that is the signed-in user.
     */
    public void makeMeRequest(Player player, Activity activity) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // With no signed-in user the player is left untouched.
        if (user == null) {
            return;
        }
        for (UserInfo profile : user.getProviderData()) {
            if (FacebookAuthProvider.PROVIDER_ID.equals(profile.getProviderId())) {
                Log.d(TAG, "makeMeRequest | Name: " + user.getDisplayName() + " | ID: " + profile.getUid());
                // The stored name is kept when the display name is null; the fid is always set
                // from the Facebook profile's uid, and updatePlayer then writes the whole player.
                if (user.getDisplayName() != null) {
                    player.setName(user.getDisplayName());
                }
                player.setFid(profile.getUid());
                updatePlayer(player);
            }
        }
    }

    public void addLog(GameLog log) {
        ContentValues values = new ContentValues();
        values.put("type", log.Type);
        values.put("packid", log.PackId);
        values.put("value", log.Value);
        values.put("extravalue", log.ExtraValue);
        // The timestamp is stored as the caller gives it; the row id comes from AUTOINCREMENT.
        values.put("timestamp", log.Timestamp);
        getWritableDatabase().insert("gamelog", null, values);
    }

    /**
     * Unzips a downloaded pack into its own folder (named by the pack id) under directory and
     * records it; with merge false the folder is emptied first. With addToPlayer the pack is also
     * recorded for the player. Returns false when the zip holds nothing or cannot be read.
     */
    public boolean importPack(File packFile, Context context, int packId, int playerId, boolean merge,
                              File directory, boolean external, boolean addToPlayer) {
        Log.d(TAG, "importPack | PackID: " + packId + " | External: " + external);
        File packDir = new File(directory, String.valueOf(packId));
        try {
            if (!merge) {
                // deleteTree also removes packDir itself, and the mkdirs below creates it again
                // empty.
                deleteTree(packDir);
            }
            packDir.mkdirs();
            int files = 0;
            try (ZipInputStream zip = new ZipInputStream(new FileInputStream(packFile))) {
                byte[] buffer = new byte[8192];
                for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                    File target = new File(packDir, entry.getName());
                    if (entry.isDirectory()) {
                        target.mkdirs();
                        continue;
                    }
                    // Creates parent folders for files whose directory entries are not in the zip
                    // or come after them.
                    target.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(target)) {
                        // read returns -1 at the end of the entry, which ends the loop.
                        for (int n; (n = zip.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    files++;
                }
            }
            // Only file entries are counted, so a zip holding just folders returns false without
            // touching the database; with merge false the old folder has already been emptied.
            if (files == 0) {
                return false;
            }
        } catch (IOException e) {
            // A read or write failure returns false before any database write.
            Log.d(TAG, "importPack | Error: " + e.getMessage());
            return false;
        }

        SQLiteDatabase db = getWritableDatabase();
        ContentValues pack = new ContentValues();
        pack.put("folder", packDir.getAbsolutePath());
        // Update first, insert when no row exists; the inserted row holds only id and folder, so
        // every other column takes its default.
        if (db.update("pack", pack, "id = ?", new String[]{String.valueOf(packId)}) == 0) {
            pack.put("id", packId);
            db.insert("pack", null, pack);
        }
        if (addToPlayer) {
            ContentValues playerPack = new ContentValues();
            playerPack.put("playerid", playerId);
            playerPack.put("packid", packId);
            // CONFLICT_IGNORE keeps an existing progress row, so re-importing a pack does not
            // reset the player's level.
            db.insertWithOnConflict("playerpack", null, playerPack, SQLiteDatabase.CONFLICT_IGNORE);
        }
        return true;
    }

    /**
     * Imports a word-search pack as importPack does and keeps its puzzle (word key to word); with
     * mergePuzzle false the pack's earlier puzzle is replaced, else the new words are added to it.
     */
    public boolean importWSPack(File packFile, Context context, int packId, int playerId, Boolean mergePuzzle,
                                File directory, boolean external, Boolean addToPlayer, HashMap puzzleMap) {
        // mergePuzzle and addToPlayer are unboxed here, so null for either throws
        // NullPointerException.
        if (!importPack(packFile, context, packId, playerId, mergePuzzle, directory, external, addToPlayer)) {
            return false;
        }
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            if (!mergePuzzle) {
                // Deletes only this pack's words, leaving other packs' puzzles in place.
                db.delete("puzzleword", "packid = ?", new String[]{String.valueOf(packId)});
            }
            for (Object entry : puzzleMap.entrySet()) {
                Map.Entry word = (Map.Entry) entry;
                ContentValues values = new ContentValues();
                values.put("packid", packId);
                values.put("wordkey", String.valueOf(word.getKey()));
                // A value that is not a String throws ClassCastException; endTransaction then runs
                // without setTransactionSuccessful and rolls back every word written in this call.
                values.put("word", (String) word.getValue());
                db.insertWithOnConflict("puzzleword", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return true;
    }

    /** True when the pack's files are in place and the player holds the pack. */
    public boolean validatePack(int packId, int playerId) {
        // The inner join needs both a pack row and the player's playerpack row, so a folder
        // imported without addToPlayer does not validate.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT pack.folder FROM pack JOIN playerpack"
                        + " ON playerpack.packid = pack.id WHERE pack.id = ? AND playerpack.playerid = ?",
                new String[]{String.valueOf(packId), String.valueOf(playerId)});
        try {
            if (!cursor.moveToFirst() || cursor.isNull(0)) {
                return false;
            }
            // list returns null when the folder is missing or is not a directory; an empty folder
            // also fails.
            String[] files = new File(cursor.getString(0)).list();
            return files != null && files.length > 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * The player's packs and progress as one string, which updatePlayerPacksFromString reads
     * back: entries "packid:level:sublevel:previouslevel:lastwordid:lastplaytimestamp" joined by ",".
     */
    public String getPackListForParse(int playerId) {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT packid, level, sublevel, previouslevel, lastwordid,"
                + " lastplaytimestamp FROM playerpack WHERE playerid = ? ORDER BY packid", new String[]{String.valueOf(playerId)});
        StringBuilder packs = new StringBuilder();
        try {
            while (cursor.moveToNext()) {
                // A comma goes before every entry but the first; a player with no packs gives an
                // empty string.
                if (packs.length() > 0) {
                    packs.append(',');
                }
                packs.append(cursor.getInt(0)).append(':').append(cursor.getInt(1)).append(':').append(cursor.getInt(2))
                        .append(':').append(cursor.getInt(3)).append(':').append(cursor.getInt(4))
                        .append(':').append(cursor.getLong(5));
            }
        } finally {
            cursor.close();
        }
        return packs.toString();
    }

    /** Records each pack of a getPackListForParse string, with its progress, for the player. */
    public void updatePlayerPacksFromString(int playerId, String packs) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // An entry with fewer fields fills the rest with 0: "7:4:1" stores pack 7, level 4,
            // sublevel 1 and zeros; a non-numeric field throws NumberFormatException and the whole
            // call is rolled back.
            for (String entry : packs.split(",")) {
                String[] parts = entry.trim().split(":");
                // Skips the empty entries that an empty string or doubled commas produce.
                if (parts[0].isEmpty()) {
                    continue;
                }
                String[] columns = {"packid", "level", "sublevel", "previouslevel", "lastwordid", "lastplaytimestamp"};
                ContentValues values = new ContentValues();
                values.put("playerid", playerId);
                for (int i = 0; i < columns.length; i++) {
                    values.put(columns[i], i < parts.length ? Long.parseLong(parts[i]) : 0);
                }
                // An existing row is overwritten with the string's values, even when they are
                // lower, and a missing row is inserted.
                if (db.update("playerpack", values, "playerid = ? AND packid = ?",
                        new String[]{String.valueOf(playerId), parts[0]}) == 0) {
                    db.insert("playerpack", null, values);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Keeps the store's packs that are offered in the given country and language: an item's
     * region lists (available and denied, for publishing and for use) and its language list are
     * comma-separated codes, and an empty "available" list allows all. The name, title and
     * description in the given language are used where the item has them.
     */
    public void addStorePacks(List<HashMap<String, Object>> storeItems, String country, String language, int appVersion) {
        Log.d(TAG, "addStorePacks | Items: " + storeItems.size() + " | Country: " + country + " | Language: " + language + " | App Version: " + appVersion);
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (HashMap<String, Object> item : storeItems) {
                // An item is kept only if all three lists pass; languages have no denied list, so
                // only the available list can exclude one.
                if (!listAllows(item, "regionPublishAvailable", "regionPublishDenied", country)
                        || !listAllows(item, "regionAvailable", "regionDenied", country)
                        || !listAllows(item, "languageAvailable", null, language)) {
                    continue;
                }
                ContentValues values = new ContentValues();
                // With language "fr" the item's "fr_title" is used when present, else its plain
                // "title".
                values.put("title", text(item, language + "_title", "title"));
                values.put("name", text(item, language + "_name", "name"));
                values.put("description", text(item, language + "_description", "description"));
                // Numeric fields are cast to Integer: any other type throws ClassCastException and
                // the whole batch is rolled back, while a missing key stores null.
                values.put("purchasetype", (Integer) item.get("purchaseType"));
                values.put("coins", (Integer) item.get("coins"));
                values.put("colnum", (Integer) item.get("colNum"));
                values.put("rownum", (Integer) item.get("rowNum"));
                values.put("version", (Integer) item.get("version"));
                values.put("gachievementid", (String) item.get("gachievementid"));
                values.put("recommendations", (String) item.get("recommendations"));
                values.put("promourl", (String) item.get("promourl"));
                values.put("promourlimage", (String) item.get("promourlimage"));
                // Items filtered out above are not touched, so rows written earlier keep their
                // publish and visible values.
                values.put("publish", 1);
                values.put("visible", 1);
                String packId = String.valueOf(item.get("packId"));
                // Update first, insert when no row exists, so an item already imported keeps its
                // folder and other columns not written here.
                if (db.update("pack", values, "id = ?", new String[]{packId}) == 0) {
                    values.put("id", packId);
                    db.insert("pack", null, values);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static boolean listAllows(Map<String, Object> item, String availableKey, String deniedKey, String code) {
        String available = (String) item.get(availableKey);
        String denied = deniedKey == null ? null : (String) item.get(deniedKey);
        // With available "US, GB", denied "FR" and code "gb", the trimmed, case-insensitive match
        // passes and the denied list has no match, so true; an empty available list passes every
        // code not denied.
        return (available == null || available.trim().isEmpty() || listHas(available, code)) && !listHas(denied, code);
    }

    private static boolean listHas(String list, String code) {
        if (list == null) {
            return false;
        }
        for (String entry : list.split(",")) {
            if (entry.trim().equalsIgnoreCase(code)) {
                return true;
            }
        }
        return false;
    }

    private static String text(Map<String, Object> item, String localKey, String key) {
        Object local = item.get(localKey);
        // A localized value is used whenever the key exists, even when it is an empty string.
        return local != null ? (String) local : (String) item.get(key);
    }

    private static void deleteTree(File file) {
        // listFiles is null for a plain file or a missing path; children are deleted first because
        // File.delete does not remove a non-empty directory.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
