// Stand-in for Play Games (Google Play services), which no package registry serves: only the
// members this app calls. See README.
package com.google.android.gms.common;

import android.os.Bundle;

/** The callbacks through which a client reports its connection. */
public interface GooglePlayServicesClient {

    interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onDisconnected();
    }

    interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
