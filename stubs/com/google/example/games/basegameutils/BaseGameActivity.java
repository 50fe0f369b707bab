// Stand-in for Play Games (Google Play services), which no package registry serves: only the
// members this app calls. See README.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.games.GamesClient;

/** An activity that signs the local player in through a games client of its own. */
public abstract class BaseGameActivity extends Activity {

    private GamesClient mSignInClient;

    public abstract void onSignInFailed();

    public abstract void onSignInSucceeded();

    public void beginUserInitiatedSignIn() {
        if (mSignInClient == null) {
            SignInCallbacks callbacks = new SignInCallbacks();
            mSignInClient = new GamesClient.Builder(this, callbacks, callbacks).create();
        }
        mSignInClient.connect();
    }

    public void signOut() {
        if (mSignInClient != null && mSignInClient.isConnected()) {
            mSignInClient.disconnect();
        }
    }

    private class SignInCallbacks implements GooglePlayServicesClient.ConnectionCallbacks,
            GooglePlayServicesClient.OnConnectionFailedListener {
        @Override
        public void onConnected(Bundle connectionHint) {
            onSignInSucceeded();
        }

        @Override
        public void onDisconnected() {
        }

        @Override
        public void onConnectionFailed(ConnectionResult result) {
            // Every connection failure is reported as a sign-in failure at once in this stub; the
            // library's helper first tries to resolve it, for example by showing the account
            // picker.
            onSignInFailed();
        }
    }
}
