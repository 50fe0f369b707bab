// Stand-in for Play Games (Google Play services), which no package registry serves: only the
// members this app calls. See README.
package com.google.android.gms.common;

public final class Scopes {

    public static final String GAMES = "https://www.googleapis.com/auth/games";

    private Scopes() {
    }
}
