package com.dravonex.myscrambledword_esp;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

	@Test
	public void showsTheSavedFigures() {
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
	}
}
