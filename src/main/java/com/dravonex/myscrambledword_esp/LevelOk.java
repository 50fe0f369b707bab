/*
 * Shows a one-button screen whose layout comes from getLayout(), which subclasses override, and
 * closes itself when OK is tapped.
 */
package com.dravonex.myscrambledword_esp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

// shown when a level is passed; OK returns to the game
public class LevelOk extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getLayout() is overridable, so LevelAll's version picks the layout here. Whatever layout
		// it returns must contain btn_ok, or findViewById gives null and setting the listener
		// throws.
		setContentView(getLayout());

		Button btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	int getLayout() {
		return R.layout.level_ok;
	}
}
