/*
 * Stand-in for Google Play Games' LeaderboardsClient (see Games): play-services-games is not served as a usable
 * package here. A leaderboard keeps the player's best submitted score; getSubmittedScore (stand-in only) reads
 * it. The leaderboard screen is not rebuilt: its Intent only names it.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class LeaderboardsClient {

    private static final Map<String, Long> bestScores = new HashMap<>();
    private final String playerId;

    LeaderboardsClient(String playerId) {
        this.playerId = playerId;
    }

    public void submitScore(String leaderboardId, long score) {
        synchronized (bestScores) {
            bestScores.merge(playerId + "/" + leaderboardId, score, Math::max);
        }
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return Tasks.forResult(new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES")
                .putExtra("com.google.android.gms.games.LEADERBOARD_ID", leaderboardId));
    }

    /** Stand-in only: the player's best score on the leaderboard, or null if none was submitted. */
    public Long getSubmittedScore(String leaderboardId) {
        synchronized (bestScores) {
            return bestScores.get(playerId + "/" + leaderboardId);
        }
    }
}
