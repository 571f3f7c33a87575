/*
 * Calls MPPlugin through the Capacitor bridge of a started MPGameActivity and checks what the web
 * listener records. Each test sends a method with JSON options and idles the main looper. The
 * listener records resolved method names and payloads, rejections as the method name followed by
 * "rejected" and the message, and plugin events with their data. The checks cover user details,
 * saved multiplayer games, puzzle questions, logs, analytics events and the user document, and
 * above all which JSON value types each part of a saved game keeps or drops.
 */
package com.zalrilor.onehundredpicsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.getcapacitor.Bridge;
import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/** The web layer's plug-in calls, sent through the bridge of the running launcher. */
@RunWith(RobolectricTestRunner.class)
public class MPPluginPluginTest {

    private MPGameActivity activity;
    /**
     * Holds resolve names, rejection texts and event names in the order they happen; resolved and
     * gameEvents keep the matching payloads.
     */
    private final List<String> results = new ArrayList<>();
    private final List<JSObject> resolved = new ArrayList<>();
    private final List<JSObject> gameEvents = new ArrayList<>();
    private String uid;

    @Before
    public void startTheLauncher() {
        activity = Robolectric.buildActivity(MPGameActivity.class).setup().get();
        // The looper is idled after startup so sign-in completes before uid is read.
        idle();
        activity.getBridge().setWebListener(new Bridge.WebListener() {
            @Override
            public void onResolve(PluginCall call, JSObject result) {
                results.add(call.getMethodName());
                resolved.add(result);
            }

            @Override
            public void onReject(PluginCall call, String message) {
                results.add(call.getMethodName() + " rejected " + message);
            }

            @Override
            public void onEvent(String pluginName, String eventName, JSObject data) {
                results.add(pluginName + "." + eventName);
                gameEvents.add(data);
            }
        });
        uid = BackendHandler.getInstance().getUserID();
    }

    private void send(String method, String json) throws Exception {
        // Idling after the call lets asynchronous resolves and events land before the test
        // asserts.
        activity.getBridge().call("MPPlugin", method, new JSObject(json));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The game in the last mpGameChange event (the user's games of earlier tests may be there too). */
    private JSObject game(String gameid) throws Exception {
        // Searches the games of the latest event only, and fails the test if the id is not among
        // them.
        JSONArray games = gameEvents.get(gameEvents.size() - 1).getJSONArray("games");
        for (int i = 0; i < games.length(); i++) {
            if (gameid.equals(games.getJSONObject(i).get("gameid"))) {
                return (JSObject) games.get(i);
            }
        }
        throw new AssertionError("No game " + gameid);
    }

    @Test
    public void getUserDetailsResolvesWithTheUserAndCoinsAsDouble() throws Exception {
        int coins = BackendHandler.getInstance().db.getPlayer().getCoins();

        send("getUserDetails", "{}");

        JSObject user = resolved.get(0);
        assertEquals(uid, user.get("userid"));
        assertEquals(BackendHandler.getInstance().getUsername(), user.get("name"));
        assertEquals(BackendHandler.getInstance().getUserPhotoUrl().toString(), user.get("picture"));
        // Coins arrive as a Double, not an int, and debug is false.
        assertEquals(Double.valueOf(coins), user.get("coins"));
        assertEquals(PlatformHelper.getInstance().getOSUserId(), user.get("osuserid"));
        assertEquals(Boolean.FALSE, user.get("debug"));
    }

    @Test
    public void aSavedGameReachesTheUsersGamesWithTheValueTypesEachPartKeeps() throws Exception {
        String gameid = UUID.randomUUID().toString();
        send("connectUser", "{}");
        // connectUser resolves and then sends one mpGameChange event with the user's games.
        assertEquals(Arrays.asList("connectUser", "MPPlugin.mpGameChange"), results);

        // Worked case of value types: at the top level and among player fields, whole numbers
        // become doubles (2 to 2.0, 4 to 4.0) while booleans and 1.5 are dropped; 3000000000 is
        // kept as 3.0E9 at the top level but dropped among player fields.
        send("saveGameData", "{\"gameid\": \"" + gameid + "\", \"game\": {"
                + "\"type\": \"duel\", \"playercount\": 2, \"created\": 3000000000, \"expires\": true, \"updated\": 1.5,"
                + "\"players\": {\"p1\": {\"name\": \"Ann\", \"level\": 4, \"coinswon\": 3000000000, \"rounds\": 1.5}},"
                + "\"sequence\": [{\"moves\": 3, \"startpos\": \"a1\", \"endpos\": false}],"
                + "\"log\": [{\"text\": \"hi\", \"type\": 2, \"imageData\": true}],"
                + "\"playerids\": [\"" + uid + "\", 7]}}");
        assertTrue(results.contains("saveGameData"));

        JSObject game = game(gameid);
        assertEquals("duel", game.get("type"));
        assertEquals(2.0, game.get("playercount"));
        assertEquals(3.0E9, game.get("created"));
        assertFalse(game.has("expires"));
        assertFalse(game.has("updated"));
        JSONObject player = game.getJSONObject("players").getJSONObject("p1");
        assertEquals("Ann", player.get("name"));
        assertEquals(4.0, player.get("level"));
        assertFalse(player.has("coinswon"));
        assertFalse(player.has("rounds"));
        // In sequence steps numbers become doubles, strings stay and booleans are dropped; in the
        // log, numbers and booleans become strings, and player ids become strings too.
        JSONObject step = game.getJSONArray("sequence").getJSONObject(0);
        assertEquals(3.0, step.get("moves"));
        assertEquals("a1", step.get("startpos"));
        assertFalse(step.has("endpos"));
        JSONObject log = game.getJSONArray("log").getJSONObject(0);
        assertEquals("2", log.get("type"));
        assertEquals("true", log.get("imageData"));
        assertEquals("7", game.getJSONArray("playerids").get(1));
        // The second event, sent after the save, carries the user's name.
        assertEquals(BackendHandler.getInstance().getUsername(), gameEvents.get(1).get("username"));
    }

    @Test
    public void aBadSequenceElementDropsOnlyTheSequenceAndMissingPartsGetNoField() throws Exception {
        String gameid = UUID.randomUUID().toString();
        send("connectUser", "{}");
        send("saveGameData", "{\"gameid\": \"" + gameid + "\", \"game\": {\"status\": \"open\","
                + "\"sequence\": [{\"moves\": 3}, 5], \"playerids\": [\"" + uid + "\"]}}");

        JSObject game = game(gameid);
        assertEquals("open", game.get("status"));
        assertFalse(game.has("sequence"));
        // Parts not sent get no field at all, not an empty one.
        assertFalse(game.has("players"));
        assertFalse(game.has("log"));
        assertEquals(1, game.getJSONArray("playerids").length());
    }

    @Test
    public void getQuestionResolvesWithTheWordOfThePuzzleInTheUsersLanguageAndThePackImage() throws Exception {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.JAPAN); // not a puzzle language: English
        try {
            Map<String, Object> words = new HashMap<>();
            words.put("0", "CAT");
            words.put("1", "DOG");
            // Under Japanese the English puzzle is read; question index 1 selects the word under
            // key "1".
            FirebaseDatabase.setServerValue("puzzle/41/en/0", words);
            FirebaseStorage.getInstance().getReference().child("packimages/41.png").putBytes(new byte[]{1});

            send("getQuestion", "{\"packid\": 41, \"questionindex\": 1}");

            assertEquals("DOG", resolved.get(0).get("word"));
            // The image address ends with the pack's image path in storage.
            assertTrue(resolved.get(0).getString("imageUrl").endsWith("packimages/41.png"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void saveLogDataKeepsTheTimestampAndMessageForTheUser() throws Exception {
        // The entry is filed under users, the user id and mplogs, with the timestamp as its
        // document id.
        send("saveLogData", "{\"log\": {\"timestamp\": \"20240101120000\", \"message\": \"turn 3\", \"level\": 2}}");
        assertEquals(Arrays.asList("saveLogData"), results);

        Map<String, Object> entry = FirebaseFirestore.getInstance()
                .collection("users/" + uid + "/mplogs").document("20240101120000").get().getResult().getData();
        assertEquals("turn 3", entry.get("message"));
        // Exactly two fields are kept, one of them the message.
        assertEquals(2, entry.size());
    }

    @Test
    public void eventsAndUserPropertiesReachAnalyticsWithTheValueTypesTheyKeep() throws Exception {
        // Worked case: the string, the int 2, the long 3000000000 and the double 1.5 keep their
        // types in the logged Bundle, while the boolean is dropped.
        send("sendEvent", "{\"name\": \"mpTurn\", \"data\": {\"word\": \"CAT\", \"round\": 2, \"time\": 3000000000,"
                + "\"score\": 1.5, \"won\": true}}");
        send("sendUserProperty", "{\"name\": \"mplevel\", \"value\": \"7\"}");
        assertEquals(Arrays.asList("sendEvent", "sendUserProperty"), results);

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        List<Bundle> events = analytics.getLoggedEvents("mpTurn");
        Bundle event = events.get(events.size() - 1);
        assertEquals("CAT", event.getString("word"));
        assertEquals(2, event.getInt("round"));
        assertEquals(3000000000L, event.getLong("time"));
        assertEquals(1.5, event.getDouble("score"), 0);
        assertFalse(event.containsKey("won"));
        // The user property is stored as the string sent.
        assertEquals("7", analytics.getUserProperty("mplevel"));
    }

    @Test
    public void checkRewardedVideoAnswersNoVideoAndExitGameFinishesTheLauncher() throws Exception {
        send("checkRewardedVideo", "{}");
        // Without a rewarded video available the call resolves with value false.
        assertEquals(Boolean.FALSE, resolved.get(0).get("value"));

        send("exitGame", "{}");
        // exitGame finishes the launcher activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveUserDataKeepsStringsAndIntegersInTheUserDocumentAndResolves() throws Exception {
        send("saveUserData", "{\"user\": {\"name\": \"Ann\", \"coins\": 5, \"vip\": true}}");
        assertEquals(Arrays.asList("saveUserData"), results);

        Map<String, Object> user = FirebaseFirestore.getInstance()
                .collection("users").document(uid).get().getResult().getData();
        assertEquals("Ann", user.get("name"));
        assertEquals(5, user.get("coins"));
        // The string and the integer are written to the user document; the boolean is dropped.
        assertFalse(user.containsKey("vip"));
    }
}
