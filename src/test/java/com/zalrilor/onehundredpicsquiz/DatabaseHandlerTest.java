/*
 * Exercises DatabaseHandler on Robolectric's SQLite with a plain Application: player coins,
 * importing packs and word-search puzzles from zip files, the string form of a player's packs, and
 * filtering store packs by country and language. Each test takes the handler singleton in setUp.
 * Two helpers support the checks: query reads the first column of a raw SQL result, and zip writes
 * name and content pairs to a temporary archive, which the import tests then pass in as pack
 * downloads.
 */
package com.zalrilor.onehundredpicsquiz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseHandlerTest {

    private Context context;
    private DatabaseHandler db;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        db = DatabaseHandler.getInstance(context);
    }

    @Test
    public void theLocalPlayerExistsAndKeepsItsCoins() {
        // A new local player starts with 0 coins.
        Player player = db.getPlayer();
        assertEquals(0, player.getCoins());

        // Increments add to the balance, 0 + 150 + 20 = 170, while updatePlayerCoins then sets it
        // outright to 40.
        db.incrementPlayerCoins(player.getId(), 150);
        db.incrementPlayerCoins(player.getId(), 20);
        assertEquals(170, db.getPlayer().getCoins());

        db.updatePlayerCoins(player.getId(), 40);
        player = db.getPlayer();
        assertEquals(40, player.getCoins());

        // updatePlayer writes name and coins from the Player object back to its row.
        player.setName("Kalo");
        player.setCoins(55);
        db.updatePlayer(player);
        assertEquals("Kalo", db.getPlayer().getName());
        assertEquals(55, db.getPlayer().getCoins());
    }

    @Test
    public void aPackIsImportedFromItsZip() throws Exception {
        // A packs folder in the cache is where imports extract their files, each under the pack
        // id's own folder.
        File packs = new File(context.getCacheDir(), "packs");
        File zip = zip("pics/1.jpg", "one", "pack.json", "{}");
        int playerId = db.getPlayer().getId();

        assertTrue(db.importPack(zip, context, 12, playerId, true, packs, false, true));
        // The zip entry pics/1.jpg lands at packs/12/pics/1.jpg with its bytes unchanged.
        assertEquals("one", new String(Files.readAllBytes(new File(packs, "12/pics/1.jpg").toPath()), StandardCharsets.UTF_8));
        assertTrue(db.validatePack(12, playerId));

        // Without the player record the pack is not valid; a zip holding nothing is no import.
        assertTrue(db.importPack(zip, context, 13, playerId, true, packs, false, false));
        assertFalse(db.validatePack(13, playerId));
        // An archive with no entries is reported as a failed import.
        assertFalse(db.importPack(zip(), context, 14, playerId, true, packs, false, true));

        // A word-search pack keeps its puzzle; without merging, the earlier puzzle is replaced.
        HashMap<String, String> puzzle = new HashMap<>();
        puzzle.put("0", "APPLE");
        puzzle.put("1", "PEAR");
        assertTrue(db.importWSPack(zip, context, 20, playerId, true, packs, false, true, puzzle));
        HashMap<String, String> update = new HashMap<>();
        update.put("0", "PLUM");
        assertTrue(db.importWSPack(zip, context, 20, playerId, false, packs, false, true, update));
        // Only the replacing puzzle's word is left for pack 20; APPLE and PEAR are gone.
        assertEquals(Arrays.asList("0=PLUM"), query("SELECT wordkey || '=' || word FROM puzzleword WHERE packid = 20"));
        assertTrue(db.validatePack(20, playerId));
    }

    @Test
    public void thePackStringRoundTrips() {
        int playerId = db.getPlayer().getId();
        // Pack entries are separated by commas and their fields by colons, and the string reads
        // back exactly as written.
        String packs = "7:100:0:99:0:0,12:5:2:4:33:1700000000000";

        db.updatePlayerPacksFromString(playerId, packs);
        assertEquals(packs, db.getPackListForParse(playerId));
        // Of the two packs in the string, exactly one counts as completed.
        assertEquals(1, db.getPlayerCompletedPackCount(playerId));

        // Updating with only pack 12 replaces that entry and leaves pack 7 unchanged.
        db.updatePlayerPacksFromString(playerId, "12:6:0:5:40:1700000000001");
        assertEquals("7:100:0:99:0:0,12:6:0:5:40:1700000000001", db.getPackListForParse(playerId));
        // An empty string changes nothing: both pack rows remain.
        db.updatePlayerPacksFromString(playerId, "");
        assertEquals(2, query("SELECT packid FROM playerpack").size());
    }

    @Test
    public void theStoreKeepsThePacksOfferedInTheCountryAndLanguage() {
        List<HashMap<String, Object>> items = new ArrayList<>();
        // Worked case for country gb and language en: 1 has no limits; 2 is published only in US
        // and CA; 3 is denied publishing in GB, matched despite the case; 4 is available in "gb,
        // fr" despite the space and lists en; 5 is denied in GB; 6 offers only fr.
        items.add(item(1, "", "", "", "", ""));
        items.add(item(2, "US,CA", "", "", "", ""));
        items.add(item(3, "", "GB", "", "", ""));
        items.add(item(4, "", "", "gb, fr", "", "en,de"));
        items.add(item(5, "", "", "", "FR,GB", ""));
        items.add(item(6, "", "", "", "", "fr"));
        // Only pack 1 has an en_title, so only its title is replaced by the English one.
        items.get(0).put("en_title", "Animals");

        db.addStorePacks(items, "gb", "en", 1);

        // Only packs 1 and 4 remain, with 1 under its English title and 4 under its plain title.
        assertEquals(Arrays.asList("1 Animals", "4 Pack 4"), query("SELECT id || ' ' || title FROM pack ORDER BY id"));
    }

    /**
     * Builds one store item with every field the store reads, the same for each pack except the id
     * and the four region and language strings.
     */
    private static HashMap<String, Object> item(int id, String publishAvailable, String publishDenied,
                                                String available, String denied, String languages) {
        HashMap<String, Object> item = new HashMap<>();
        item.put("packId", id);
        item.put("title", "Pack " + id);
        item.put("name", "pack" + id);
        item.put("description", "");
        item.put("purchaseType", 1);
        item.put("coins", 100);
        item.put("colNum", 5);
        item.put("rowNum", 5);
        item.put("version", 1);
        item.put("regionPublishAvailable", publishAvailable);
        item.put("regionPublishDenied", publishDenied);
        item.put("regionAvailable", available);
        item.put("regionDenied", denied);
        item.put("languageAvailable", languages);
        return item;
    }

    private List<String> query(String sql) {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = db.getReadableDatabase().rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0));
            }
        }
        return rows;
    }

    /**
     * Names sit at even indexes and contents at the odd index after them; with no arguments the
     * archive has no entries, and an odd count runs past the end of the array.
     */
    private File zip(String... namesAndContents) throws Exception {
        File file = File.createTempFile("pack", ".zip", context.getCacheDir());
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < namesAndContents.length; i += 2) {
                out.putNextEntry(new ZipEntry(namesAndContents[i]));
                out.write(namesAndContents[i + 1].getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        return file;
    }
}
