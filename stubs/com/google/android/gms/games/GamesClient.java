// Stand-in for Play Games (Google Play services), which no package registry serves: only the
// members this app calls. See README.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.GooglePlayServicesClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A games client of a local player. What the game sends is kept for the life of the process, as
 * the player's account would hold it, and the intents of the achievements and leaderboard screens
 * carry it.
 */
public final class GamesClient {

    private static final String LOCAL_PLAYER = "Jugador local";

    private static final Set<String> sUnlocked = new LinkedHashSet<String>();
    private static final Map<String, Integer> sSteps = new LinkedHashMap<String, Integer>();
    private static final Map<String, Long> sBestScores = new HashMap<String, Long>();

    private final GooglePlayServicesClient.ConnectionCallbacks mCallbacks;
    private boolean mConnected;

    private GamesClient(GooglePlayServicesClient.ConnectionCallbacks callbacks) {
        mCallbacks = callbacks;
    }

    public static final class Builder {
        private final GooglePlayServicesClient.ConnectionCallbacks mCallbacks;

        public Builder(Context context, GooglePlayServicesClient.ConnectionCallbacks callbacks,
                GooglePlayServicesClient.OnConnectionFailedListener listener) {
            // This stub drops the failure listener, so connection failures are never reported; the
            // library calls the listener when connecting fails.
            mCallbacks = callbacks;
        }

        /** The stand-in shows no popups. */
        public Builder setGravityForPopups(int gravity) {
            return this;
        }

        /** The local player grants every scope. */
        public Builder setScopes(String... scopes) {
            return this;
        }

        public GamesClient create() {
            return new GamesClient(mCallbacks);
        }
    }

    public void connect() {
        // Connects at once and calls onConnected synchronously with a null hint, while the library
        // connects asynchronously and can fail.
        mConnected = true;
        mCallbacks.onConnected(null);
    }

    public void disconnect() {
        mConnected = false;
        mCallbacks.onDisconnected();
    }

    public boolean isConnected() {
        return mConnected;
    }

    public String getCurrentAccountName() {
        return mConnected ? LOCAL_PLAYER : null;
    }

    public void unlockAchievement(String id) {
        sUnlocked.add(id);
    }

    public void incrementAchievement(String id, int numSteps) {
        Integer steps = sSteps.get(id);
        // Steps are added with no cap and never unlock the achievement, unlike the library, where
        // reaching the total steps unlocks it.
        sSteps.put(id, (steps == null ? 0 : steps) + numSteps);
    }

    /** Keeps the best score of each leaderboard. */
    public void submitScore(String leaderboardId, long score) {
        Long best = sBestScores.get(leaderboardId);
        if (best == null || score > best) {
            sBestScores.put(leaderboardId, score);
        }
    }

    /** Extras: "unlocked", the ids unlocked; "steps", a Bundle of the steps of each id. */
    public Intent getAchievementsIntent() {
        Bundle steps = new Bundle();
        for (Map.Entry<String, Integer> e : sSteps.entrySet()) {
            steps.putInt(e.getKey(), e.getValue());
        }
        return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS")
                .putStringArrayListExtra("unlocked", new ArrayList<String>(sUnlocked))
                .putExtra("steps", steps);
    }

    /** Extras: "leaderboard", its id; "score", the best score sent to it, if any. */
    public Intent getLeaderboardIntent(String leaderboardId) {
        Intent intent = new Intent("com.google.android.gms.games.VIEW_LEADERBOARD")
                .putExtra("leaderboard", leaderboardId);
        Long best = sBestScores.get(leaderboardId);
        if (best != null) {
            intent.putExtra("score", best.longValue());
        }
        return intent;
    }
}
