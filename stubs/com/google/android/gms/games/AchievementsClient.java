/*
 * Stand-in for Google Play Games' AchievementsClient (see Games): play-services-games is not served as a usable
 * package here. Unlocked achievements are kept per player; isUnlocked (stand-in only) reads them. The
 * achievements screen is not rebuilt: its Intent only names it.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;

public class AchievementsClient {

    private static final Set<String> unlocked = new HashSet<>();
    private final String playerId;

    AchievementsClient(String playerId) {
        this.playerId = playerId;
    }

    public void unlock(String achievementId) {
        synchronized (unlocked) {
            unlocked.add(playerId + "/" + achievementId);
        }
    }

    public Task<Intent> getAchievementsIntent() {
        return Tasks.forResult(new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS"));
    }

    /** Stand-in only: whether the player has unlocked the achievement. */
    public boolean isUnlocked(String achievementId) {
        synchronized (unlocked) {
            return unlocked.contains(playerId + "/" + achievementId);
        }
    }
}
