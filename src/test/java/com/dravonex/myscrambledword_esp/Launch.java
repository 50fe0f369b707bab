/*
 * Starts an activity with the MAIN/LAUNCHER intent the home screen sends, but only after asserting
 * that the manifest lists that activity for it. It returns the controller so tests can drive the
 * lifecycle further.
 */
package com.dravonex.myscrambledword_esp;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts a screen the way the launcher does, on a host that knows the app's media. */
final class Launch {

	static <T extends Activity> ActivityController<T> fromLauncher(Class<T> screen) {
		// Every media source reports a 100 ms duration and no preparation delay, so the sound
		// players that screens create can prepare and play under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.dravonex.myscrambledword_esp");
		boolean listed = false;
		// The check passes only if the launcher intent resolves to this exact class; otherwise the
		// assert below fails the test.
		for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, 0)) {
			listed |= info.activityInfo.name.equals(screen.getName());
		}
		assertTrue(screen.getName() + " is a launcher entry", listed);
		Intent intent = new Intent(main).setComponent(new ComponentName(
				"com.dravonex.myscrambledword_esp", screen.getName()));
		// setup() takes the activity through create, start and resume, and makes it visible.
		return Robolectric.buildActivity(screen, intent).setup();
	}
}
