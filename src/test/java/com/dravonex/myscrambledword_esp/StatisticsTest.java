/*
 * Robolectric tests of the Statistics screen. They check the figures it reads from
 * SharedPreferences, its action bar, the login button's connect, sign-in and sign-out cycle, the
 * leaderboard or achievements dialog, and isOnline. Play Games results are read back through a
 * fresh GamesClient built on the screen. Because GamesClient keeps its data in static fields for
 * the process, expected scores take the higher of the seeded points and what an earlier test may
 * have sent.
 */
package com.dravonex.myscrambledword_esp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.games.GamesClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

	/**
	 * Id of the leaderboard that receives the saved total points; GameTest reads the same one.
	 */
	static final String LEADERBOARD = "CgkIqqmL_rQeEAIQBQ";

	// what the Play Games stand-in holds for the player, read as the screens that show it do
	static <T extends Activity & GooglePlayServicesClient.ConnectionCallbacks & GooglePlayServicesClient.OnConnectionFailedListener>
			GamesClient recorded(T screen) {
		// The Builder takes a context, connection callbacks and a failure listener, which is why
		// the screen must be all three and is passed for each.
		return new GamesClient.Builder(screen, screen, screen).create();
	}

	static long best(Statistics stats) {
		// Gives 0 when nothing has been submitted, since the intent then carries no score extra.
		return recorded(stats).getLeaderboardIntent(LEADERBOARD).getLongExtra("score", 0);
	}

	static void savePoints(int points) {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("_saved_points", points).commit();
	}

	static void tap(Activity screen, int id) {
		screen.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String login(Statistics stats) {
		// The label names what the next tap will do, so it reads the loggedout string while signed
		// in.
		return ((Button) stats.findViewById(R.id.login)).getText().toString();
	}

	@Test
	public void showsTheSavedFiguresUnderAnActionBarThatCloses() {
		// The last-day value is stored as year, month and day digits and must be shown as
		// day/month/year. Every figure line, the last included, ends in a newline.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("_saved_points", 1234).putString("_saved_LastHmer", "20261215")
				.putInt("_saved_WordsAsked", 7).putInt("_saved_WordsFound", 5)
				.putInt("_saved_WordsLose", 2).putInt("_saved_WordsFoundInRow", 3)
				.putInt("_saved_WordsLoseInRow", 1).commit();

		Statistics stats = Launch.fromLauncher(Statistics.class).get();

		assertEquals(stats.getString(R.string.totalpoints) + ": 1234",
				((TextView) stats.findViewById(R.id.totalPoints)).getText().toString());
		assertEquals(stats.getString(R.string.last_day) + " 15/12/2026\n"
				+ stats.getString(R.string.questions) + "7\n"
				+ stats.getString(R.string.correct) + "5\n"
				+ stats.getString(R.string.wrong) + "2\n"
				+ stats.getString(R.string.ccorect) + "3\n"
				+ stats.getString(R.string.cwrong) + "1\n",
				((TextView) stats.findViewById(R.id.PointsList)).getText().toString());
		assertNotNull(stats.getActionBar());
		// Tapping Home in the action bar finishes the screen.
		shadowOf(stats).clickMenuItem(android.R.id.home);
		assertTrue(stats.isFinishing());
	}

	@Test
	public void leaderboardButtonNeedsSignInThenOpensTheLeaderboardOrTheAchievements() {
		savePoints(4321);
		Statistics stats = Launch.fromLauncher(Statistics.class).get();
		// Before sign-in, the leaderboard button only toasts not_loggedin.
		tap(stats, R.id.Leaderboards_total);
		assertEquals(stats.getString(R.string.game_services_not_loggedin), ShadowToast.getTextOfLatestToast());
		// Taken before signing in, because the best score persists for the process. The expected
		// value is therefore the higher of that score and the seeded 4321.
		long expected = Math.max(best(stats), 4321);

		// One login tap is enough here. The dialog's positive button then opens the leaderboard
		// with the best score, and its negative button opens the achievements screen.
		tap(stats, R.id.login);
		tap(stats, R.id.Leaderboards_total);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent leaderboard = shadowOf(stats).getNextStartedActivity();
		assertEquals(LEADERBOARD, leaderboard.getStringExtra("leaderboard"));
		assertEquals(expected, leaderboard.getLongExtra("score", 0));

		tap(stats, R.id.Leaderboards_total);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(recorded(stats).getAchievementsIntent().getAction(),
				shadowOf(stats).getNextStartedActivity().getAction());
	}

	@Test
	public void loginConnectsSignsInWithTheSavedPointsAndSignsOut() {
		savePoints(2500);
		ActivityController<Statistics> controller = Launch.fromLauncher(Statistics.class);
		Statistics stats = controller.get();
		long expected = Math.max(best(stats), 2500);
		// The screen is paused and resumed first. The first tap then toasts not_connected followed
		// by conntected, and the second signs in and names the local player.
		controller.pause().resume();

		tap(stats, R.id.login);
		assertTrue(ShadowToast.showedToast(stats.getString(R.string.game_services_not_connected)));
		assertEquals(stats.getString(R.string.game_services_conntected), ShadowToast.getTextOfLatestToast());

		tap(stats, R.id.login);
		assertEquals(stats.getString(R.string.game_services_loggedin) + ": Jugador local",
				ShadowToast.getTextOfLatestToast());
		assertEquals(stats.getString(R.string.game_services_loggedout), login(stats));
		// Signing in submits the saved 2500 points, so the leaderboard must hold at least that.
		assertEquals(expected, best(stats));

		// A third tap signs out, and the label returns to the sign-in text.
		tap(stats, R.id.login);
		assertEquals(stats.getString(R.string.game_services_loggedin), login(stats));
	}

	@Test
	public void isOnlineFollowsTheActiveNetwork() {
		Statistics stats = Launch.fromLauncher(Statistics.class).get();
		ConnectivityManager cm = (ConnectivityManager) stats.getSystemService(Context.CONNECTIVITY_SERVICE);

		// No active network means offline, while a connected Wi-Fi network counts as online.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(stats.isOnline());

		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(stats.isOnline());
	}

	@Test
	public void hostCallbacksPutTheLoginButtonBack() {
		Statistics stats = Launch.fromLauncher(Statistics.class).get();
		String signIn = stats.getString(R.string.game_services_loggedin);

		tap(stats, R.id.login);
		// After each login tap, the host callback must return the label to the sign-in text and
		// show its own toast.
		stats.onConnectionFailed(new ConnectionResult(7, null));
		assertEquals(signIn, login(stats));
		assertEquals(stats.getString(R.string.game_services_failed), ShadowToast.getTextOfLatestToast());

		tap(stats, R.id.login);
		stats.onSignInFailed();
		assertEquals(signIn, login(stats));
		assertEquals(stats.getString(R.string.game_services_loggedout), ShadowToast.getTextOfLatestToast());

		tap(stats, R.id.login);
		stats.onDisconnected();
		assertEquals(signIn, login(stats));
		assertEquals(stats.getString(R.string.game_services_disconntected), ShadowToast.getTextOfLatestToast());
	}
}
