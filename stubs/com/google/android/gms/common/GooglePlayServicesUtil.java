// Stand-in for Play Games (Google Play services), which no package registry serves: only the
// members this app calls. See README.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public final class GooglePlayServicesUtil {

    private GooglePlayServicesUtil() {
    }

    /** The stand-in runs in the app's own process, so the services are always there. */
    public static int isGooglePlayServicesAvailable(Context context) {
        // Always SUCCESS in this stub, unlike the library, which checks the Play services
        // installed on the device.
        return ConnectionResult.SUCCESS;
    }

    /** No error can come from the stand-in, so there is no dialog to show. */
    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        return null;
    }
}
