package com.dravonex.myscrambledword_esp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	static Game started() {
		Game game = Launch.fromLauncher(Game.class).get();
		idle(4);
		return game;
	}

	static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	static void tap(Game game, int id) {
		game.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static TextView tile(Game game, int rowId, int i) {
		return (TextView) ((LinearLayout) game.findViewById(rowId)).getChildAt(i);
	}

	// taps, for each letter of the word, a top tile holding it
	static void spell(Game game, String word) {
		LinearLayout top = (LinearLayout) game.findViewById(R.id.fullscreen_content_controls);
		for (char c : word.toCharArray()) {
			for (int i = 0; i < top.getChildCount(); i++) {
				if (tile(game, R.id.fullscreen_content_controls, i).getText().toString().equals(String.valueOf(c))) {
					top.getChildAt(i).performClick();
					break;
				}
			}
		}
	}

	static void save(String key, int value) {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt(key, value).commit();
	}

	static String text(Game game, int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	static String row(Game game, int id) {
		LinearLayout row = (LinearLayout) game.findViewById(id);
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < row.getChildCount(); i++) {
			s.append(((TextView) row.getChildAt(i)).getText());
		}
		return s.toString();
	}

	@Test
	public void introLaysOutTheNameThenWaitsForPlay() {
		Game game = Launch.fromLauncher(Game.class).get();
		String name = game.getString(R.string.app_name);
		assertEquals(name, row(game, R.id.fullscreen_content_controls2));

		idle(4);

		assertEquals(game.getString(R.string.start_when_ready), text(game, R.id.textView1));
		assertEquals(View.VISIBLE, game.findViewById(R.id.play_again).getVisibility());
	}

	@Test
	public void theQuotaOfALevelOpensLevelOkWhoseButtonReturnsToTheGame() {
		save("_saved_total_words_ok", 4);
		Game game = started();
		tap(game, R.id.play_again);
		idle(10);
		int timeLeft = game.TimeLeft;

		spell(game, game.WordToFind);

		assertEquals(game.getString(R.string.word_ok) + " !!!", text(game, R.id.textView1));
		assertEquals(String.valueOf(timeLeft), text(game, R.id.total_points_num));
		Intent next = shadowOf(game).getNextStartedActivity();
		assertEquals(LevelOk.class.getName(), next.getComponent().getClassName());
		assertEquals(game.getString(R.string.level) + ": 2", text(game, R.id.words_left));

		LevelOk levelOk = Robolectric.buildActivity(LevelOk.class, next).setup().get();
		levelOk.findViewById(R.id.btn_ok).performClick();
		assertTrue(levelOk.isFinishing());
	}
}
