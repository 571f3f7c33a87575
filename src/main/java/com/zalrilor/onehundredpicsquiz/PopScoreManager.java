package com.zalrilor.onehundredpicsquiz;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

/**
 * The player's score profile: identified by the backend's user id, with the name and picture
 * that the profile updates set (kept in the app's preferences).
 */
public class PopScoreManager {

    private static final String TAG = "PopScoreManager";
    private static volatile PopScoreManager sInstance;

    public static PopScoreManager getInstance() {
        if (sInstance == null) {
            synchronized (PopScoreManager.class) {
                if (sInstance == null) sInstance = new PopScoreManager();
            }
        }
        return sInstance;
    }

    public String getUserId() {
        return BackendHandler.getInstance().getUserID();
    }

    public void updateProfile(String name, String pictureURL) {
        Log.d(TAG, "updateProfile | User: " + getUserId() + " | Name: " + name + " | Picture: " + pictureURL);

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(App.getContext()).edit();
        editor.putString("popscorename", name);
        editor.putString("popscorepicture", pictureURL);
        editor.apply();
    }
}
