/*
 * Robolectric tests that drive the Game screen through taps, key events and the paused main
 * looper. They check the tile rows, labels, toasts, sounds, saved preferences and the screens the
 * game starts. Most tests first seed SharedPreferences with save(), so play starts from a chosen
 * level, score or hint count. Time passes only when idle() is called, so each test controls when
 * the countdown ticks. Play Games effects are read back through StatisticsTest.recorded, and
 * GamesClient keeps them for the whole process.
 */
package com.dravonex.myscrambledword_esp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/**
	 * TOP is the row of scrambled letter tiles. SLOTS is the row of answer slots, which shows "?"
	 * while empty and the app name during the intro.
	 */
	static final int TOP = R.id.fullscreen_content_controls;
	static final int SLOTS = R.id.fullscreen_content_controls2;

	/**
	 * Four idle seconds let the intro finish and bring up the play button, as
	 * introLaysOutTheNameThenWaitsForPlay checks.
	 */
	static Game started() {
		Game game = Launch.fromLauncher(Game.class).get();
		idle(4);
		return game;
	}

	static Game playing() {
		Game game = started();
		tap(game, R.id.play_again);
		return game;
	}

	static void idle(int seconds) {
		// Advances the looper's clock and runs every task that falls due in that span, which is
		// what makes the countdown tick.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	static void tap(Game game, int id) {
		game.findViewById(id).performClick();
		// idle() runs the tasks already due without moving the clock, so the click's posted work
		// happens but no second passes.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static TextView tile(Game game, int rowId, int i) {
		return (TextView) ((LinearLayout) game.findViewById(rowId)).getChildAt(i);
	}

	// taps, for each letter of the word, a top tile holding it
	static void spell(Game game, String word) {
		// A tapped top tile is left empty, so a repeated letter lands on the next tile that still
		// holds it, and a letter with no matching tile is skipped. Only the first word.length()
		// tiles are scanned. Nothing here idles the looper, so the clock does not tick, and
		// results asserted right after a spell come straight from the clicks.
		for (char c : word.toCharArray()) {
			for (int i = 0; i < word.length(); i++) {
				if (tile(game, TOP, i).getText().toString().equals(String.valueOf(c))) {
					tile(game, TOP, i).performClick();
					break;
				}
			}
		}
	}

	static void save(String key, int value) {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt(key, value).commit();
	}

	static int saved(String key) {
		// -1 marks a key that was never saved.
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt(key, -1);
	}

	static String text(Game game, int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	static String row(Game game, int id) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < ((LinearLayout) game.findViewById(id)).getChildCount(); i++) {
			s.append(tile(game, id, i).getText());
		}
		return s.toString();
	}

	/**
	 * Sorting the characters lets two strings be compared as the same letters in any order.
	 */
	static String sorted(String s) {
		char[] c = s.toCharArray();
		Arrays.sort(c);
		return new String(c);
	}

	static boolean shows(View v, int drawable) {
		// Compares the resource id the background drawable was inflated from, which is how a
		// tile's colour is read.
		return shadowOf(v.getBackground()).getCreatedFromResId() == drawable;
	}

	@Test
	public void introLaysOutTheNameThenWaitsForPlay() {
		Game game = Launch.fromLauncher(Game.class).get();
		// Before the intro ends, the slot row spells the app name.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, game.getRequestedOrientation());
		assertEquals(game.getString(R.string.app_name), row(game, SLOTS));

		idle(4);

		assertEquals(game.getString(R.string.start_when_ready), text(game, R.id.textView1));
		assertEquals(View.VISIBLE, game.findViewById(R.id.play_again).getVisibility());
	}

	@Test
	public void savedProgressIsReadBackFromTheNewAndTheOlderKeys() {
		// _saved_gamelevel is 2, yet the level shown is 4, which comes from the unprefixed
		// saved_max_level. saved_max_level_words gives the 6 words shown against level 4's quota
		// of 20.
		save("_saved_points", 700);
		save("_saved_help1_count", 3);
		save("_saved_gamelevel", 2);
		save("saved_max_level", 4);
		save("saved_max_level_words", 6);

		Game game = playing();

		assertEquals("700", text(game, R.id.total_points_num));
		assertEquals("3", text(game, R.id.help1));
		assertEquals(game.getString(R.string.level) + ": 4", text(game, R.id.words_left));
		assertEquals(game.getString(R.string.words) + ": 6 / 20", text(game, R.id.words_category));
	}

	@Test
	public void playScramblesAWordOfTheLevelAndRunsItsCountdown() {
		Game game = playing();
		String word = game.WordToFind;

		// Level 1 asks for 3-letter words with a quota of 5, and all three slots start empty.
		assertEquals(3, word.length());
		assertNotEquals(0, game.databaseConnector.CheckOtherWord(word, 0, 0));
		assertEquals(sorted(word), sorted(row(game, TOP)));
		assertEquals("???", row(game, SLOTS));
		assertEquals(game.getString(R.string.level) + ": 1", text(game, R.id.words_left));
		assertEquals(game.getString(R.string.words) + ": 0 / 5", text(game, R.id.words_category));
		// Five idle seconds after play must leave 4 : 54 on the clock.
		idle(5);
		assertEquals("4 : 54", text(game, R.id.time_left_num));
	}

	@Test
	public void tappedLettersGoToTheFirstSlotAndPlacedOnesSwap() {
		Game game = playing();
		String a = tile(game, TOP, 0).getText().toString();
		String b = tile(game, TOP, 1).getText().toString();

		tile(game, TOP, 0).performClick();
		tile(game, TOP, 1).performClick();
		// With auto-move left at its default, each tapped letter lands in the first empty slot,
		// and its top tile is emptied and greyed.
		assertEquals(a + b + "?", row(game, SLOTS));
		assertEquals("", tile(game, TOP, 0).getText().toString());
		assertTrue(shows(tile(game, TOP, 0), R.drawable.round_rect_shape_gray));

		// Tapping a filled slot selects it in green, and a second tap clears the selection.
		// Selecting slot 0 and then tapping slot 1 swaps their letters.
		tile(game, SLOTS, 0).performClick();
		assertTrue(shows(tile(game, SLOTS, 0), R.drawable.round_rect_shape_green));
		tile(game, SLOTS, 0).performClick();
		assertTrue(shows(tile(game, SLOTS, 0), R.drawable.round_rect_shape));

		tile(game, SLOTS, 0).performClick();
		tile(game, SLOTS, 1).performClick();
		assertEquals(b + a + "?", row(game, SLOTS));
	}

	@Test
	public void withoutAutoMoveALetterIsSelectedThenPutInTheTappedSlot() {
		// With auto_move false, a top tap only selects the letter, and the slot tapped next
		// receives it.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("auto_move", false).commit();
		Game game = playing();
		String a = tile(game, TOP, 0).getText().toString();

		tile(game, TOP, 0).performClick();
		assertEquals("???", row(game, SLOTS));
		assertTrue(shows(tile(game, TOP, 0), R.drawable.round_rect_shape_green));

		tile(game, SLOTS, 2).performClick();
		assertEquals("??" + a, row(game, SLOTS));
		assertEquals("", tile(game, TOP, 0).getText().toString());
	}

	@Test
	public void theQuotaOfALevelOpensLevelOkWhoseButtonReturnsToTheGame() {
		// Four words are already done against level 1's quota of 5, so one more word passes the
		// level.
		save("_saved_total_words_ok", 4);
		Game game = playing();
		// TimeLeft is read after ten idle seconds, and spelling does not tick the clock, so the
		// points awarded must equal that value exactly.
		idle(10);
		int timeLeft = game.TimeLeft;

		spell(game, game.WordToFind);

		assertEquals(game.getString(R.string.word_ok) + " !!!", text(game, R.id.textView1));
		assertEquals(String.valueOf(timeLeft), text(game, R.id.total_points_num));
		assertTrue(game.mp_next_level.isPlaying());
		// Passing the level opens LevelOk and moves the game to level 2 with its 10-word quota.
		// LevelOk, built from that very intent, finishes when OK is tapped.
		Intent next = shadowOf(game).getNextStartedActivity();
		assertEquals(LevelOk.class.getName(), next.getComponent().getClassName());
		assertEquals(game.getString(R.string.level) + ": 2", text(game, R.id.words_left));
		assertEquals(game.getString(R.string.words) + ": 0 / 10", text(game, R.id.words_category));

		LevelOk levelOk = Robolectric.buildActivity(LevelOk.class, next).setup().get();
		levelOk.findViewById(R.id.btn_ok).performClick();
		assertTrue(levelOk.isFinishing());
	}

	@Test
	public void passingTheLastLevelOpensLevelAllWithoutBonus() {
		// Level 9 with 49 words done means this word passes the last level. The score must be
		// TimeLeft times 20, LevelAll opens instead of LevelOk, and the level stays at 9.
		save("_saved_gamelevel", 9);
		save("_saved_max_level", 9);
		save("_saved_total_words_ok", 49);
		Game game = playing();
		int timeLeft = game.TimeLeft;

		spell(game, game.WordToFind);

		assertEquals(String.valueOf(timeLeft * 20), text(game, R.id.total_points_num));
		assertEquals(LevelAll.class.getName(),
				shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		assertEquals(game.getString(R.string.level) + ": 9", text(game, R.id.words_left));
	}

	@Test
	public void anotherWordOfTheSameLettersIsAcceptedAndANonWordRefused() {
		// Level 2 gives a 4-letter word. The test relies on that word having the letters of ROMA
		// or of COSA.
		save("_saved_gamelevel", 2);
		save("_saved_max_level", 2);
		Game game = playing();
		String word = game.WordToFind;
		String other = null;
		// The wrong guess uses the target's letters in an order that is not a word, so it still
		// fills every slot.
		String wrong = "AMOR".equals(sorted(word)) ? "MRAO" : "SCAO";
		// Picks a different listed word with the same letters. other stays null if the list holds
		// none.
		for (String w : Arrays.asList("ROMA", "AMOR", "MORA", "RAMO", "COSA", "CASO", "SACO", "OCAS")) {
			if (!w.equals(word) && sorted(w).equals(sorted(word))) {
				other = w;
			}
		}

		spell(game, wrong);
		// Once a non-answer fills all slots, the check-others button appears. A guess that is not
		// in the database then gives the word_not_found toast and the game keeps running.
		assertEquals(View.VISIBLE, game.findViewById(R.id.btn_check_others).getVisibility());
		tap(game, R.id.btn_check_others);
		assertEquals(game.getString(R.string.word_not_found), ShadowToast.getTextOfLatestToast());
		assertTrue(game.GameIsRunning);

		// refresh empties the slots so the other word can be spelled. That word is accepted as the
		// answer and counts toward the quota, giving 1 / 10.
		tap(game, R.id.refresh);
		spell(game, other);
		tap(game, R.id.btn_check_others);
		assertEquals(game.getString(R.string.word_ok) + " !!!", text(game, R.id.textView1));
		assertEquals(game.getString(R.string.words) + ": 1 / 10", text(game, R.id.words_category));
	}

	@Test
	public void hintMarksTheFirstLetterUntilNoneAreLeft() {
		// With one hint left, tapping help1 toasts the explanation, drops the count to 0 and
		// reddens a top tile that holds the word's first letter. With none left, the next tap
		// toasts help1_no.
		save("_saved_help1_count", 1);
		Game game = playing();
		char first = game.WordToFind.charAt(0);

		tap(game, R.id.help1);

		assertEquals(game.getString(R.string.help1_explain), ShadowToast.getTextOfLatestToast());
		assertEquals("0", text(game, R.id.help1));
		boolean marked = false;
		for (int i = 0; i < 3; i++) {
			marked |= tile(game, TOP, i).getText().charAt(0) == first
					&& shows(tile(game, TOP, i), R.drawable.round_rect_shape_red);
		}
		assertTrue(marked);

		tap(game, R.id.help1);
		assertEquals(game.getString(R.string.help1_no), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void reshuffleLaysTheLettersOutAgain() {
		Game game = playing();
		// A letter is placed first, so the reshuffle must also take it back out of the slots.
		tile(game, TOP, 0).performClick();

		tap(game, R.id.refresh);

		assertEquals(sorted(game.WordToFind), sorted(row(game, TOP)));
		assertEquals("???", row(game, SLOTS));
	}

	@Test
	public void timeUpLosesTheWordWithTheLevelsPenalty() {
		// At level 5, 180 idle seconds must run out the clock. The lost word costs 50 of the 1000
		// points, its answer fills the slots in red, and the fail sound plays.
		save("_saved_gamelevel", 5);
		save("_saved_max_level", 5);
		save("_saved_points", 1000);
		Game game = playing();

		idle(180);

		assertEquals(game.getString(R.string.time_is_up), text(game, R.id.textView1));
		assertEquals("950", text(game, R.id.total_points_num));
		assertEquals(game.WordToFind, row(game, SLOTS));
		assertTrue(shows(tile(game, SLOTS, 0), R.drawable.round_rect_shape_red));
		assertTrue(game.mp_fail.isPlaying());
	}

	@Test
	public void exitGivesUpTheWordThenSavesAndCloses() {
		save("_saved_gamelevel", 2);
		save("_saved_max_level", 2);
		save("_saved_points", 5);
		Game game = playing();
		// A full press and release of Back must not close the game.
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(game.isFinishing());

		// The first exit tap gives up the word: the answer is revealed and the 5 points drop to 0.
		// Only the second tap finishes the activity, saving level 2 with one word asked and one
		// word lost.
		tap(game, R.id.exit);
		assertEquals(game.WordToFind, row(game, SLOTS));
		assertEquals("0", text(game, R.id.total_points_num));
		assertFalse(game.isFinishing());

		tap(game, R.id.exit);
		assertTrue(game.isFinishing());
		assertEquals(0, saved("_saved_points"));
		assertEquals(2, saved("_saved_gamelevel"));
		assertEquals(1, saved("_saved_WordsAsked"));
		assertEquals(1, saved("_saved_WordsLose"));
	}

	@Test
	public void leavingWithHomeSavesTheProgress() {
		// The controller is kept so the test can pause and stop the activity, as the Home button
		// does.
		ActivityController<Game> screen = Launch.fromLauncher(Game.class);
		Game game = screen.get();
		idle(4);
		tap(game, R.id.play_again);
		spell(game, game.WordToFind);

		screen.pause().stop();
		// Stopping must save the points shown and the one word found.
		assertEquals(Integer.parseInt(text(game, R.id.total_points_num)), saved("_saved_points"));
		assertEquals(1, saved("_saved_WordsFound"));
	}

	@Test
	public void levelIsChosenAfterAWordFromTheLevelsReached() {
		// With level 3 reached, tapping the level label during a word only toasts
		// select_level_later.
		save("_saved_max_level", 3);
		Game game = playing();
		tap(game, R.id.words_left);
		assertEquals(game.getString(R.string.select_level_later), ShadowToast.getTextOfLatestToast());
		tap(game, R.id.exit);

		// After the word is given up, the picker lists 3 entries. Choosing the second takes effect
		// only with the next word, as the toast says, so play then brings level 2 and a 4-letter
		// word.
		tap(game, R.id.words_left);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(3, dialog.getListView().getCount());
		shadowOf(dialog).clickOnItem(1);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// idle(0) runs the work posted by the dialog click without advancing time.
		idle(0);
		assertEquals(game.getString(R.string.level_next_word), ShadowToast.getTextOfLatestToast());

		tap(game, R.id.play_again);
		assertEquals(game.getString(R.string.level) + ": 2", text(game, R.id.words_left));
		assertEquals(4, game.WordToFind.length());
	}

	@Test
	public void soundButtonTurnsTheEffectsOffAndOn() {
		Game game = playing();
		// Turning sound off shows sound_off, and a letter tap then no longer starts the select
		// sound. Turning it back on restores both.
		tap(game, R.id.use_sounds);
		assertTrue(shows(game.findViewById(R.id.use_sounds), R.drawable.sound_off));
		tile(game, TOP, 0).performClick();
		assertFalse(game.mp_select.isPlaying());

		tap(game, R.id.use_sounds);
		assertTrue(shows(game.findViewById(R.id.use_sounds), R.drawable.sound_on));
		tile(game, TOP, 1).performClick();
		assertTrue(game.mp_select.isPlaying());
	}

	@Test
	public void keyCheckStaysLockedWithoutTheKeyAppOrItsSavedHash() {
		Game game = playing();
		// Without the key package, RetData stays false and help1 shows 8.
		assertFalse(Game.RetData);
		assertEquals("8", text(game, R.id.help1));

		// Installing the key package and setting ANDROID_ID is still not enough. With no saved
		// hash, RetData stays false on a fresh launch.
		PackageInfo keyApp = new PackageInfo();
		keyApp.packageName = "com.example.my_scrambled_word_key";
		keyApp.versionCode = 1;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(keyApp);
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, "0123456789abcdef");
		game = playing();
		assertFalse(Game.RetData);
		assertEquals("8", text(game, R.id.help1));
	}

	@Test
	public void signedInPlayRecordsAchievementsAndTheTotalOnLeaving() {
		save("_saved_points", 250000);
		save("_saved_WordsAsked", 100);
		Game game = started();
		// Achievement steps persist for the whole process, so the steps before this test are
		// recorded and each id is then checked for exactly one more.
		Bundle before = StatisticsTest.recorded(game).getAchievementsIntent().getBundleExtra("steps");

		// The first login tap connects, toasting not_connected and then conntected. The second
		// signs in as the local player, the third signs out, and the fourth comes before play.
		tap(game, R.id.login);
		assertTrue(ShadowToast.showedToast(game.getString(R.string.game_services_not_connected)));
		assertEquals(game.getString(R.string.game_services_conntected), ShadowToast.getTextOfLatestToast());
		tap(game, R.id.login);
		assertEquals(game.getString(R.string.game_services_loggedin) + ": Jugador local",
				ShadowToast.getTextOfLatestToast());
		assertTrue(shows(game.findViewById(R.id.login), R.drawable.btn_google_ok));
		tap(game, R.id.login);
		assertTrue(shows(game.findViewById(R.id.login), R.drawable.btn_google));
		tap(game, R.id.login);

		tap(game, R.id.play_again);
		spell(game, game.WordToFind);
		tap(game, R.id.exit);

		Intent achievements = StatisticsTest.recorded(game).getAchievementsIntent();
		// Finding one word and leaving must add one step to each of these seven ids and unlock
		// these six, while Bw stays locked. The leaderboard must then hold the saved points.
		for (String id : Arrays.asList("Cw", "DA", "DQ", "Dg", "Dw", "EA", "EQ")) {
			assertEquals(before.getInt("CgkIqqmL_rQeEAIQ" + id) + 1,
					achievements.getBundleExtra("steps").getInt("CgkIqqmL_rQeEAIQ" + id));
		}
		for (String id : Arrays.asList("Bg", "AA", "AQ", "Ag", "Aw", "BA")) {
			assertTrue(achievements.getStringArrayListExtra("unlocked").contains("CgkIqqmL_rQeEAIQ" + id));
		}
		assertFalse(achievements.getStringArrayListExtra("unlocked").contains("CgkIqqmL_rQeEAIQBw"));
		assertEquals(saved("_saved_points"), StatisticsTest.recorded(game)
				.getLeaderboardIntent(StatisticsTest.LEADERBOARD).getLongExtra("score", 0));
	}

	@Test
	public void hostCallbacksPutTheLoginButtonBack() {
		Game game = started();
		tap(game, R.id.login);

		tap(game, R.id.login);
		// After each login tap, the host callback must put the login button back to btn_google and
		// show its own toast.
		game.onConnectionFailed(new ConnectionResult(7, null));
		assertTrue(shows(game.findViewById(R.id.login), R.drawable.btn_google));
		assertEquals(game.getString(R.string.game_services_failed), ShadowToast.getTextOfLatestToast());

		tap(game, R.id.login);
		game.onSignInFailed();
		assertTrue(shows(game.findViewById(R.id.login), R.drawable.btn_google));
		assertEquals(game.getString(R.string.game_services_loggedout), ShadowToast.getTextOfLatestToast());

		tap(game, R.id.login);
		game.onDisconnected();
		assertTrue(shows(game.findViewById(R.id.login), R.drawable.btn_google));
		assertEquals(game.getString(R.string.game_services_disconntected), ShadowToast.getTextOfLatestToast());
	}
}
