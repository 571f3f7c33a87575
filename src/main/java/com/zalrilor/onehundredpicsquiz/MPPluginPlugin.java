/*
 * Bridges the web layer to the native back-end and analytics helpers through Capacitor methods
 * registered under the name MPPlugin. Reads go to BackendHandler with a listener. User details and
 * question data are parsed from JSON strings by Gson and returned by resolving the call inside the
 * listener. The game list from connectUser is pushed later as an mpGameChange event, after that
 * call has already resolved. Writes run the other way: JSObject input is copied into plain Java
 * maps and lists of strings and numbers before it goes to BackendHandler, and event data is copied
 * into a Bundle for PlatformHelper.
 */
package com.zalrilor.onehundredpicsquiz;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.getcapacitor.JSArray;
import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@CapacitorPlugin(name = "MPPlugin")
public class MPPluginPlugin extends Plugin {

    private MPPlugin implementation = new MPPlugin();
    private static String TAG = "MPPlugin";

    @PluginMethod()
    public void getUserDetails(final PluginCall call) {

        // The call is resolved only from the success callback, so the web side's promise stays
        // open until BackendHandler delivers the user data.
        Log.d(TAG, "getUserDetails");

        //setup listener to call when data is ready
        BackendHandler.getInstance().getUserData(new BackendHandler.DataRequestListener() {
            @Override
            public void onDataRequestSuccess(String data) {

                Log.d(TAG, data);

                //using Gson as this should be able to cope with converting nested structures
                Gson gson = new Gson();
                // A raw Map leaves Gson to choose the types. JSON numbers come back as Double, so
                // a coins value of 120 reaches JavaScript as 120.0, and absent keys give null from
                // map.get.
                Map<String, Object> map = gson.fromJson(data, Map.class);

                //return the data back to javascript
                JSObject ret = new JSObject();

                // Only these six fields are passed on, and any other key in the back-end data is
                // dropped.
                ret.put("userid", map.get("userid"));
                ret.put("name", map.get("name"));
                ret.put("picture", map.get("picture"));
                ret.put("coins", map.get("coins"));
                ret.put("osuserid", map.get("osuserid"));
                ret.put("debug", map.get("debug"));

                //return data back to web layer
                call.resolve(ret);
            }
        });
    }

    @PluginMethod()
    public void connectUser(final PluginCall call) {

        // Game data is not returned through this call. The listener converts it and broadcasts it
        // as the mpGameChange event, so the web side must listen for that event to receive the
        // games.
        Log.d(TAG, "connectUser");

        //setup listener to call when data is ready
        BackendHandler.getInstance().connectMPUser(new BackendHandler.DataRequestListener() {
            @Override
            public void onDataRequestSuccess(String data) {

                Log.d(TAG, "connectUser");
                Log.d(TAG, data);

                //using Gson as this should be able to cope with converting nested structures
                Gson gson = new Gson();
                // The data must be a JSON array of game objects. The casts below assume log and
                // sequence are arrays of objects, players is an object of objects and playerids is
                // an array of strings; any other shape throws ClassCastException inside the
                // callback.
                List<Map<String, Object>> gameList = gson.fromJson(data, List.class);

                //cumbersome code to handle the deeply nested lists of items
                JSArray games = new JSArray();

                //iterate games
                for(Map game: gameList){
                    // Each game is rebuilt field by field into a JSObject, copying a fixed set of
                    // top-level fields and converting the four nested collections only when their
                    // key is present.
                    Log.d(TAG, "connectUser | Game: " +game);
                    JSObject obj = new JSObject();
                    obj.put("gameid", game.get("gameid"));
                    obj.put("type", game.get("type"));
                    obj.put("created", game.get("created"));
                    obj.put("updated", game.get("updated"));
                    obj.put("expires", game.get("expires"));
                    obj.put("globalupdate", game.get("globalupdate"));
                    obj.put("status", game.get("status"));
                    obj.put("playercount", game.get("playercount"));
                    obj.put("playerturn", game.get("playerturn"));
                    obj.put("sequencenumber", game.get("sequencenumber"));
                    obj.put("playerturnsequence", game.get("playerturnsequence"));
                    obj.put("playerwin", game.get("playerwin"));

                    //iterate log items
                    if(game.containsKey("log")){
                        // Each log entry keeps only text, type and imageData.
                        List<Map<String, Object>> logMap = (List<Map<String, Object>>) game.get("log");
                        Log.d(TAG, "connectUser | Log Item: " +logMap);

                        JSArray items = new JSArray();

                        for(Map log: logMap){
                            JSObject item = new JSObject();
                            item.put("text", log.get("text"));
                            item.put("type", log.get("type"));
                            item.put("imageData", log.get("imageData"));
                            items.put(item);
                        }
                        obj.put("log", items);
                    }

                    //iterate sequence items
                    if(game.containsKey("sequence")){
                        List<Map<String, Object>> seqMap = (List<Map<String, Object>>) game.get("sequence");
                        Log.d(TAG, "connectUser | Sequence Item: " +seqMap);

                        JSArray items = new JSArray();

                        for(Map seq: seqMap){
                            JSObject item = new JSObject();
                            item.put("bonuscoins", seq.get("bonuscoins"));
                            item.put("startpos", seq.get("startpos"));
                            item.put("moves", seq.get("moves"));
                            item.put("endpos", seq.get("endpos"));
                            item.put("playerindex", seq.get("playerindex"));
                            item.put("knockbackplayerindex", seq.get("knockbackplayerindex"));
                            item.put("knockbackplayerendpos", seq.get("knockbackplayerendpos"));
                            items.put(item);
                        }
                        obj.put("sequence", items);
                    }

                    //iterate players items
                    if(game.containsKey("players")){
                        // Gson maps JSON objects to Map, so each player value is cast to a map in
                        // turn. Players stay keyed as in the back-end object, so a game with
                        // players under keys a and b yields a JSObject with the same two keys,
                        // each holding the listed player fields.
                        Map<String, Object> playersMap = (Map<String, Object>) game.get("players");
                        Log.d(TAG, "connectUser | Players Item: " +playersMap);

                        JSObject items = new JSObject();
                        for(String key: playersMap.keySet()){
                            Map<String, Object>player = (Map<String, Object>)playersMap.get(key);
                            JSObject item = new JSObject();
                            item.put("name", player.get("name"));
                            item.put("userid", player.get("userid"));
                            item.put("userprofilepicurl", player.get("userprofilepicurl"));
                            item.put("level", player.get("level"));
                            item.put("sequencenumber", player.get("sequencenumber"));
                            item.put("rounds", player.get("rounds"));
                            item.put("coinswoncurrentround", player.get("coinswoncurrentround"));
                            item.put("coinswon", player.get("coinswon"));
                            item.put("topic1packid", player.get("topic1packid"));
                            item.put("topic1word", player.get("topic1word"));
                            item.put("topic1wordurl", player.get("topic1wordurl"));
                            item.put("topic2packid", player.get("topic2packid"));
                            item.put("topic2word", player.get("topic2word"));
                            item.put("topic2wordurl", player.get("topic2wordurl"));
                            item.put("topic3packid", player.get("topic3packid"));
                            item.put("topic3word", player.get("topic3word"));
                            item.put("topic3wordurl", player.get("topic3wordurl"));
                            item.put("osuserid", player.get("osuserid"));

                            items.put(key, item);
                        }
                        obj.put("players", items);
                    }

                    //iterate player id items
                    if(game.containsKey("playerids")){
                        // Player ids are copied in order into a plain JSON array.
                        List<String> playerIds = (List<String>) game.get("playerids");
                        Log.d(TAG, "connectUser | Player IDs Item: " +playerIds);

                        JSArray items = new JSArray();
                        for(String id: playerIds){
                            items.put(id);
                        }
                        obj.put("playerids", items);
                    }
                    games.put(obj);
                }

                JSObject ret = new JSObject();
                ret.put("games", games);
                // Username and photo URL come from BackendHandler alongside the games, not from
                // the parsed data.
                ret.put("username", BackendHandler.getInstance().getUsername());
                ret.put("userpicurl", BackendHandler.getInstance().getUserPhotoUrl());

                Log.d(TAG, "connectUser | Games: " +ret.toString());

                notifyListeners ("mpGameChange", ret);
            }
        });
        // Resolves immediately, before the back-end listener runs, so completion of this call says
        // nothing about whether game data has arrived.
        call.resolve();
    }

    @PluginMethod()
    public void getQuestion(final PluginCall call) {

        //get data back from webapp
        int packid = call.getInt("packid");
        // The Integer results of getInt are unboxed into int, so both packid and questionindex
        // must be present.
        int questionindex = call.getInt("questionindex");

        Log.d(TAG, "getQuestion | PackID: " +packid+" | Question Index: " +questionindex);

        //setup listener to call when data is ready
        BackendHandler.getInstance().getMPQuestion(packid, questionindex, new BackendHandler.DataRequestListener() {
            @Override
            public void onDataRequestSuccess(String data) {

                Log.d(TAG, "getQuestion | Data: " + data);

                //using Gson as this should be able to cope with converting nested structures
                Gson gson = new Gson();
                // Only word and imageUrl are passed back from the parsed question data.
                Map<String, Object> map = gson.fromJson(data, Map.class);

                //return the data back to javascript
                JSObject ret = new JSObject();
                ret.put("word", map.get("word"));
                ret.put("imageUrl", map.get("imageUrl"));

                call.resolve(ret);
            }
        });
    }

    @PluginMethod()
    public void saveUserData(final PluginCall call) {

        //get user object back-end
        JSObject user = call.getObject("user");

        // Only top-level String and Integer values are kept, so {name:"A", coins:5, vip:true}
        // becomes {name=A, coins=5}. Booleans, doubles, longs and nested objects are skipped.
        Map<String, Object> obj = new HashMap<String, Object>();

        for(Iterator<String> iter = user.keys(); iter.hasNext();) {
            String copy = iter.next();
            Log.d(TAG, "saveUserData | Copy Key: " + copy);
            // A failure on one key is printed and the loop moves on to the next key, so the
            // remaining fields are still saved.
            try {
                if (user.get(copy) instanceof String) {
                    Log.d(TAG, "saveUserData | String | "+user.getString(copy));
                    obj.put(copy, user.getString(copy));
                }
                if (user.get(copy) instanceof Integer) {
                    Log.d(TAG, "saveUserData | Integer | "+user.getInteger(copy));
                    obj.put(copy, user.getInteger(copy));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Log.d(TAG, "saveUserData | User: " + obj);

        // The call resolves right after saveUserData returns, with no result.
        BackendHandler.getInstance().saveUserData(obj);

        call.resolve();
    }

    @PluginMethod()
    public void saveGameData(final PluginCall call) {

        //get data back from webapp
        String gameid = call.getString("gameid");

        // The game id goes to saveMPGame as a separate argument. It enters the map only if the
        // game object itself has a gameid key.
        Map<String, Object> obj = new HashMap<String, Object>();

        //get data object back-end
        JSObject game = call.getObject("game");

        //iterate keys to copy properties
        for(Iterator<String> iter = game.keys(); iter.hasNext();) {
            // Each top-level key is dispatched by name. players, sequence, log and playerids get
            // structural conversion into Java maps and lists, and every other key is copied as a
            // scalar.
            String copy = iter.next();

            if(copy.equals("players")){

                try {
                    Log.d(TAG, "saveGameData | Players Data: "+game.get("players"));
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }

                // Each collection branch has its own try. A failure while converting it drops only
                // that key from the saved map, because obj.put runs after its loop completes.
                try {
                    //get player object back-end
                    JSONObject players = (JSONObject)game.get("players");
                    Log.d(TAG, "saveGameData | PlayerObject: "+players);

                    //iterate the players elements
                    Map<String, Map<String, Object>> absPlayerList = new HashMap<String, Map<String, Object>>();

                    // Players become a map from player key to a map of that player's String and
                    // Integer fields, and values of other types, such as doubles or nested
                    // objects, are left out.
                    for(Iterator<String> playerIter = players.keys(); playerIter.hasNext();) {

                        String playerKey = playerIter.next();
                        // Each player value must be a JSON object. Any other type throws
                        // ClassCastException, which the outer try catches, dropping the whole
                        // players key.
                        JSONObject playerObj = (JSONObject)players.get(playerKey);
                        Map<String, Object> absPlayerObj = new HashMap<String, Object>();

                        for(Iterator<String> playerCopyIter = playerObj.keys(); playerCopyIter.hasNext();) {
                            String playerCopy = playerCopyIter.next();
                            Log.d(TAG, "saveGameData | Player | Copy: "+playerCopy +" / Type: "+String.valueOf(playerObj.get(playerCopy).getClass()));
                            // Per-field failures are printed and skipped, so one unreadable field
                            // leaves the rest of the player intact.
                            try {
                                if(playerObj.get(playerCopy) instanceof String){
                                    Log.d(TAG, "saveGameData | Player | String");
                                    absPlayerObj.put(playerCopy, playerObj.getString(playerCopy));
                                }
                                if(playerObj.get(playerCopy) instanceof Integer){
                                    Log.d(TAG, "saveGameData | Player | Integer");
                                    absPlayerObj.put(playerCopy, playerObj.getInt(playerCopy));
                                }
                            }
                            catch(Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                        absPlayerList.put(playerKey, absPlayerObj);
                    }
                    obj.put("players", absPlayerList);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }

            } else if(copy.equals("sequence")){

                try {
                    //get sequence object back-end
                    JSONArray sequence = (JSONArray)game.get("sequence");
                    Log.d(TAG, "saveGameData | SeqObject: "+sequence);

                    List<Map<String, Object>> absSeqList = new ArrayList<Map<String, Object>>();

                    // Sequence order is kept by index, and each step keeps only its String and
                    // Integer fields.
                    for(int k=0; k<sequence.length(); k++){

                        // An element that is not an object throws, and through the outer try drops
                        // the whole sequence key.
                        JSONObject seqObj = (JSONObject)sequence.get(k);

                        Map<String, Object> absSeqObj = new HashMap<String, Object>();

                        for(Iterator<String> playerCopyIter = seqObj.keys(); playerCopyIter.hasNext();) {
                            String playerCopy = playerCopyIter.next();
                            Log.d(TAG, "saveGameData | Seq | Copy Type: "+playerCopy);
                            try {
                                if(seqObj.get(playerCopy) instanceof String){
                                    Log.d(TAG, "saveGameData | Seq | String");
                                    absSeqObj.put(playerCopy, seqObj.getString(playerCopy));
                                }
                                if(seqObj.get(playerCopy) instanceof Integer){
                                    Log.d(TAG, "saveGameData | Seq | Integer");
                                    absSeqObj.put(playerCopy, seqObj.getInt(playerCopy));
                                }
                            }
                            catch(Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                        absSeqList.add(absSeqObj);
                    }
                    obj.put("sequence", absSeqList);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }

            } else if(copy.equals("log")){

                //iterate the log elements
                try {

                    //get log object back-end
                    JSONArray log = (JSONArray)game.get("log");
                    Log.d(TAG, "saveGameData | LogObject: "+log);

                    List<Map<String, Object>> absLogList = new ArrayList<Map<String, Object>>();

                    for(int k=0; k<log.length(); k++){

                        JSONObject logObj = (JSONObject)log.get(k);

                        Map<String, Object> absLogObj = new HashMap<String, Object>();

                        for(Iterator<String> playerCopyIter = logObj.keys(); playerCopyIter.hasNext();) {
                            String playerCopy = playerCopyIter.next();
                            // Unlike the other branches, every log value is read with getString,
                            // which coerces numbers and booleans to text, so a log field of 3 is
                            // saved as "3". With no inner try here, a failure on any field drops
                            // the whole log key.
                            absLogObj.put(playerCopy, logObj.getString(playerCopy));
                        }
                        absLogList.add(absLogObj);
                    }
                    obj.put("log", absLogList);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            } else if(copy.equals("playerids")){

                try {
                    //get player ids back-end
                    JSONArray playerids = (JSONArray)game.get("playerids");
                    Log.d(TAG, "saveGameData | PlayerIdsObject: "+playerids);

                    List<String> playerList = new ArrayList<String>();
                    for(int k=0; k<playerids.length(); k++){
                        // getString coerces each id to text, so numeric ids are saved as strings.
                        playerList.add(playerids.getString(k));
                    }
                    obj.put("playerids", playerList);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }

            } else {
                Log.d(TAG, "saveGameData | Copy Type: " + copy);
                try {
                    // Scalars are kept only as String, Integer or Long. A JavaScript number such
                    // as 2.5 arrives as a Double and is not saved, and neither are booleans.
                    if(game.get(copy) instanceof String){
                        Log.d(TAG, "saveGameData | String");
                        obj.put(copy, game.getString(copy));
                    }
                    if(game.get(copy) instanceof Integer){
                        Log.d(TAG, "saveGameData | Integer");
                        obj.put(copy, game.getInteger(copy));
                    }
                    if(game.get(copy) instanceof Long){
                        Log.d(TAG, "saveGameData | Long");
                        obj.put(copy, game.getLong(copy));
                    }
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        }

        Log.d(TAG, "saveGameData | GameID: " +gameid+" | Game Data: "+obj);

        // The converted map is passed on, not the JSObject, so BackendHandler receives only Java
        // maps, lists, strings and numbers.
        BackendHandler.getInstance().saveMPGame(gameid, obj);

        call.resolve();
    }

    @PluginMethod()
    public void saveLogData(final PluginCall call) {

        //get log object back-end
        JSObject log = call.getObject("log");

        Map<String, Object> obj = new HashMap<String, Object>();
        // Only timestamp and message are forwarded, both read as strings.
        obj.put("timestamp", log.getString("timestamp"));
        obj.put("message", log.getString("message"));

        Log.d(TAG, "saveLogData: " +obj);

        BackendHandler.getInstance().saveMPLog(obj);

        call.resolve();
    }

    @PluginMethod()
    public void exitGame(final PluginCall call) {

        Log.d(TAG, "exitGame");

        // Finishes the Activity that hosts this plugin's bridge.
        Activity activity = getActivity();
        activity.finish();
    }

    @PluginMethod()
    public void handleInvite(final PluginCall call) {

        Log.d(TAG, "handleInvite");
    }

    @PluginMethod()
    public void connectAdsListener(final PluginCall call) {

        Log.d(TAG, "connectAdsListener");
    }

    @PluginMethod()
    public void playRewardedVideo(final PluginCall call) {

        Log.d(TAG, "playRewardedVideo");
    }

    @PluginMethod()
    public void checkRewardedVideo(final PluginCall call) {

        Log.d(TAG, "checkRewardedVideo");

        Log.d(TAG, "checkRewardedVideo | Is Ready: false");

        // The value is always false, so the web side is told no rewarded video is ready.
        JSObject ret = new JSObject();
        ret.put("value", false);

        Log.d(TAG, "checkRewardedVideo | Return Object: "+ret);

        call.resolve(ret);
    }

    @PluginMethod()
    public void sendNotification(final PluginCall call) {

        String configString = call.getString("configuration");

        Log.d(TAG, "sendNotification: " +configString);
    }

    @PluginMethod()
    public void sendEvent(final PluginCall call) {

        Log.d(TAG, "sendEvent");

        //get event data from webapp
        String name = call.getString("name");
        // data is required, because its keys are iterated directly below.
        JSObject data = call.getObject("data");

        //iterate key/value pairs and populate
        Bundle params = new Bundle();

        // Analytics parameters are built from top-level String, Integer, Long and Double values.
        // {level: 3, score: 2.5} becomes putInt level 3 and putDouble score 2.5, while booleans
        // and nested objects are left out.
        for(Iterator<String> iter = data.keys(); iter.hasNext();) {
            String copy = iter.next();

            // A JSONException on one key is swallowed without logging, so the remaining parameters
            // are still sent.
            try {
                if(data.get(copy) instanceof String){
                    params.putString(copy, data.getString(copy));
                }
                if(data.get(copy) instanceof Integer){
                    params.putInt(copy, data.getInteger(copy));
                }
                if(data.get(copy) instanceof Long){
                    params.putLong(copy, data.getLong(copy));
                }
                if(data.get(copy) instanceof Double){
                    params.putDouble(copy, data.getDouble(copy));
                }
            } catch (JSONException e) {}
        }

        //send the messages
        PlatformHelper.getInstance().sendEvents(name, params);

        call.resolve();
    }

    @PluginMethod()
    public void sendUserProperty(final PluginCall call) {

        //get data back from webapp
        String name = call.getString("name");
        String value = call.getString("value");

        Log.d(TAG, "sendUserProperty | Name: " +name+" | Value: " +value);

        // Both name and value are passed on as the strings the web side sent.
        PlatformHelper.getInstance().setUserProperty(name, value);

        call.resolve();
    }

}
