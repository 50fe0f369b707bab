/*
 * Reuses LevelOk's screen and OK button, swapping in only the level_all layout.
 */
package com.dravonex.myscrambledword_esp;

// shown when the last level is passed; OK returns to the game
public class LevelAll extends LevelOk {

	@Override
	int getLayout() {
		return R.layout.level_all;
	}
}
