/*
 * Runs one screen of a word-unscramble game. StartGame builds a top row of shuffled letter cells
 * and a bottom row of "?" answer cells, then starts a per-level countdown. Taps move letters
 * between the rows through textViewClik, and CheckWords or the check-others button ends the word
 * through EndGame, which scores it, advances the level and updates the labels. Progress lives in
 * fields shared by all these methods; it is loaded from SharedPreferences in onCreate and written
 * back by SavePoints on pause or exit. Play Games sign-in, achievements and leaderboard calls run
 * only while the client exists and the player is logged in.
 */
package com.dravonex.myscrambledword_esp;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings.Secure;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.games.GamesClient;
import com.google.example.games.basegameutils.BaseGameActivity;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Vector;

@SuppressLint({ "DefaultLocale", "SimpleDateFormat", "SetJavaScriptEnabled" })
public class Game extends BaseGameActivity implements GooglePlayServicesClient.ConnectionCallbacks,
GooglePlayServicesClient.OnConnectionFailedListener {

	// Request code passed to startResolutionForResult; onActivityResult reconnects only when the
	// result comes back under this code with RESULT_OK.
	private static final int REQUEST_CODE_RESOLVE_ERR = 9000;

	// Assigned in onCreate before any PlaySound* method can run, because those methods read
	// per-sound switches from it.
	public static SharedPreferences settings;

	// Becomes true only in onSignInSucceeded; every achievement and leaderboard call also checks
	// it.
	boolean LoggedIn;
	// True only while a scoring word's countdown runs. Letter taps are ignored when it is false,
	// and the exit and level buttons check it to decide what to do.
	boolean GameIsRunning;
	public static String CategoryName;
	public static int CategoryCode;

	boolean UseSounds;
	public boolean mServicesAvailable;
	boolean AutoMove;
	boolean InitGame;
	boolean AlreadyInit;
	boolean StartNewLevel;
	boolean help1_active;
	// Length of the current word, which is also the number of top-row cells, at indices 1..NinRow.
	int NinRow;
	// Upper bound for cell indices: N = 2 * NinRow + 1, so the cells are 1..N-1 and index 0 is
	// never used. A 5-letter word gives N = 11 and cells 1..10.
	int N;

	String WordToFind;
	int LastCatId;
	int WordId;
	int WordFlag;
	// Seconds left on the current word; onTick decrements it, and EndGame multiplies it into the
	// score before resetting it to 0.
	int TimeLeft;
	int cur_game_level, TotalWordsOk, max_game_level, max_game_level_words, help1_count;
	// -1 until the first word of this session ends, then 1 after a found word and 0 after a lost
	// one; the streak counters use it.
	int LastWordOk;
	int goto_level;
	int WordsAsked, WordsFound, WordsLose, WordsFoundInRow, WordsLoseInRow;
	int WordsFoundInRowMax, WordsLoseInRowMax;
	String LastHmer;
	int max_game_level_help1;

	public static String DefaultData = "81dc9bdb52d04dc20036dbd8313eb055";



	CountDownTimer waitTimer;
	DatabaseConnector databaseConnector;

	TextView game_words_left;
	// Running score, restored from preferences, never let below 0 after a penalty, and submitted
	// to the leaderboard in SavePoints.
	int points;
	String myEmail;
	String imei;
	TextView textView1, time_left, time_left_num, total_points, total_points_num, game_category;

	final String TAG = "myScrambledWord ES";
	final String LEADERBOARD_TOTAL_POINTS = "CgkIqqmL_rQeEAIQBQ";
	private GamesClient mGamesClient = null;
	String GivenKey;


	private ConnectionResult mConnectionResult;
	private String[] mScopes;

	// Hint allowance at level 1; getMaxHelp adds a per-level extra to it.
	final int MAX_HELP1 = 8;

	// Selection flag per cell, same indexing as myTextViews: 1 means the cell is picked up and
	// waiting for a target, 0 means idle.
	final int[] tvStatus = new int[50];
	// Holds the cells StartGame creates, by index. The fixed size of 50 means N - 1 must stay
	// below 50, so words can be at most 24 letters.
	final TextView[] myTextViews = new TextView[50];

	// saved preferences -------------------------------------------------------------------------------------
	final String SAVED_CUR_GAME_LEVEL = "_saved_cur_gamelevel";
	// Current preference keys, written by SavePoints and read first in onCreate.
	final String SAVED_GAME_LEVEL = "_saved_gamelevel";
	final String SAVED_GAME_TOTAL_WORDS_OK = "_saved_total_words_ok";
	final String SAVED_GAME_MAX_LEVEL = "_saved_max_level";
	final String SAVED_GAME_MAX_LEVEL_WORDS = "_saved_max_level_words";
	final String SAVED_GAME_MAX_LEVEL_HELP1 = "_saved_max_level_help1";
	// legacy keys, read as a fallback in onCreate
	final String oSAVED_CUR_GAME_LEVEL = "saved_cur_gamelevel";
	final String oSAVED_GAME_LEVEL = "saved_gamelevel";
	final String oSAVED_GAME_TOTAL_WORDS_OK = "saved_total_words_ok";
	final String oSAVED_GAME_MAX_LEVEL = "saved_max_level";
	final String oSAVED_GAME_MAX_LEVEL_WORDS = "saved_max_level_words";
	//
	final String SAVED_LastHmer = "_saved_LastHmer";
	final String SAVED_WordsAsked = "_saved_WordsAsked";
	final String SAVED_WordsFound = "_saved_WordsFound";
	final String SAVED_WordsLose = "_saved_WordsLose";
	final String SAVED_WordsFoundInRow ="_saved_WordsFoundInRow";
	final String SAVED_WordsLoseInRow = "_saved_WordsLoseInRow";
	final String SAVED_WordsFoundInRowMax = "_saved_WordsFoundInRowMax";
	final String SAVED_WordsLoseInRowMax = "_saved_WordsLoseInRowMax";
	final String SAVED_points_total = "_saved_points";

	final String SAVED_help1_count = "_saved_help1_count";
	
	// Mirrors the result of the last ReadData call; nothing in this class reads it.
	public static boolean oldReadData;
	
	// Set by ReadData. When true, hints are unlimited, every level can be picked and each level-up
	// adds 5000 points.
	public static boolean RetData = false;


	// Returns the installed package's versionCode, or 0 when PackageManager reports the package
	// missing, so callers can treat any positive value as installed.
	private int appInstalledOrNot(String uri){ 
	    PackageManager packageManager = getPackageManager();
	    int app_installed = 0;
	    try{
	        packageManager.getPackageInfo(uri,PackageManager.GET_ACTIVITIES);
	    	PackageInfo pInfo = getPackageManager().getPackageInfo(uri, 0);
	    	app_installed = pInfo.versionCode;
	    }
	    catch(PackageManager.NameNotFoundException e){
	    }
	    return app_installed;
	}


	// Returns the first line of a file in external storage, or DefaultData if the file is missing
	// or cannot be read. An empty file makes readLine return null, and ReadData then treats that
	// as a mismatch.
	public String ReadSavedData() {
		String strLine = "";
		File root = Environment.getExternalStorageDirectory();	
		try {
			FileInputStream fi = new FileInputStream(root.getAbsolutePath() + "/system_O01/scramble.dat");
			DataInputStream in = new DataInputStream(fi);
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			try {
				strLine = br.readLine();
			} catch (IOException e) {
				strLine = DefaultData;
			}	
		} catch (FileNotFoundException e) {
			strLine = DefaultData;
		}	
		return strLine;
	}


	// Sets RetData to true only when the named package is installed and the MD5 hash of this
	// device's ANDROID_ID matches the stored line, ignoring case; in every other case it stays
	// false.
	boolean ReadData() {
		boolean ret = false;

		String myInstall = "com.example.my_scrambled_word_key";

		int versionNumber = appInstalledOrNot(myInstall);

		if (versionNumber > 0) {
			// compare the hashed device id with the saved one
			String android_id = Secure.getString(getContentResolver(), Secure.ANDROID_ID);
			android_id = MD5.getHashString(android_id);
			String strAllData = ReadSavedData();

			if (android_id.equalsIgnoreCase(strAllData))
				ret = true;
		}
		oldReadData = ret;
		RetData = ret;

		return ret;
	}

	
	
	
	
	// number of hints available for the current level
	int getMaxHelp() {
		// Outside levels 1..9 this yields 0. For example, level 5 gives 8 + 8 = 16 hints and level
		// 9 gives 8 + 22 = 30.
		int ret = 0;
		switch (cur_game_level) {
		case 1:
			ret = MAX_HELP1;
			break;
		case 2:
			ret = MAX_HELP1 + 2;
			break;
		case 3:
			ret = MAX_HELP1 + 4;
			break;
		case 4:
			ret = MAX_HELP1 + 6;
			break;
		case 5:
			ret = MAX_HELP1 + 8;
			break;
		case 6:
			ret = MAX_HELP1 + 10;
			break;
		case 7:
			ret = MAX_HELP1 + 12;
			break;
		case 8:
			ret = MAX_HELP1 + 17;
			break;
		case 9:
			ret = MAX_HELP1 + 22;
			break;
		} 
		
		return ret;
	}

	
	// Runs the Play Services check again, then builds a GamesClient for the games scope with this
	// activity as both the connection and the failure listener. mGamesClient stays null if
	// services are unavailable, and all later client calls check for that.
	public void InitClient() {

		validateGooglePlayServices();

		if (mServicesAvailable) {

			Vector<String> scopesVector = new Vector<String>();
			scopesVector.add(Scopes.GAMES);    
			mScopes = new String[scopesVector.size()];
			scopesVector.copyInto(mScopes);

			GamesClient.Builder gcBuilder = new GamesClient.Builder(this, this, this);

			gcBuilder.setGravityForPopups(Gravity.CENTER_HORIZONTAL | Gravity.TOP);

			gcBuilder.setScopes(mScopes);

			mGamesClient = gcBuilder.create();	
		}

	}

	public void validateGooglePlayServices() {
		int checkGPServices = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
		if (checkGPServices != ConnectionResult.SUCCESS) {
			// Google Play services was not available for some reason
			mServicesAvailable = false;

			// getErrorDialog can return null for results that have no user-facing fix, hence the
			// null check before show.
			Dialog gpsDialog = GooglePlayServicesUtil.getErrorDialog(checkGPServices, this, 1);
			if (gpsDialog != null)
				gpsDialog.show();

		} else {
			mServicesAvailable = true;
		}
	}


	MediaPlayer mp_select = null;
	MediaPlayer mp_release = null;
	MediaPlayer mp_done = null;
	MediaPlayer mp_fail = null;
	MediaPlayer mp_next_level = null;

	// Pauses any effect that is still playing and rewinds it to the start, so a new effect never
	// overlaps an old one and the next start of the stopped one begins at 0.
	public void StopSoundEffects() {
		if (UseSounds) {
			if (mp_select != null && mp_select.isPlaying()){
				mp_select.pause();
				mp_select.seekTo(0);
			}	

			if (mp_release != null && mp_release.isPlaying()){
				mp_release.pause();
				mp_release.seekTo(0);
			}	

			if (mp_done != null && mp_done.isPlaying()){
				mp_done.pause();
				mp_done.seekTo(0);
			}	

			if (mp_fail != null && mp_fail.isPlaying()){
				mp_fail.pause();
				mp_fail.seekTo(0);
			}	

			if (mp_next_level != null && mp_next_level.isPlaying()){
				mp_next_level.pause();
				mp_next_level.seekTo(0);
			}	
		}

	}

	public void PlaySoundRelease() {
		// Two switches must both be on: the in-game UseSounds toggle and this sound's own
		// preference, which defaults to on. The same pattern repeats for each PlaySound* method.
		if (UseSounds && settings.getBoolean("use_sound_put", true) == true) {
			if (mp_release != null) {
				StopSoundEffects();
				mp_release.start();
			}	
		}
	}

	public void PlaySoundSelect() {
		if (UseSounds && settings.getBoolean("use_sound_select", true) == true) {
			if (mp_select != null) {
				StopSoundEffects();
				mp_select.start();
			}	
		}
	}	

	public void PlaySoundDone() {
		if (UseSounds && settings.getBoolean("use_sound_found", true) == true) {
			if (mp_done != null) {
				StopSoundEffects();
				mp_done.start();
			}	
		}
	}

	public void PlaySoundFail() {
		if (UseSounds && settings.getBoolean("use_sound_not_found", true) == true) {
			if (mp_fail != null) {
				StopSoundEffects();
				mp_fail.start();
			}	
		}
	}	

	public void PlaySoundNextLevel() {
		if (UseSounds && settings.getBoolean("use_sound_level", true) == true) {
			if (mp_next_level != null) {
				StopSoundEffects();
				mp_next_level.start();
			}	
		}
	}	

	// setBackground exists only from API 16; older devices fall back to the deprecated
	// setBackgroundDrawable with the same drawable.
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void SetShape(View v, int myShape) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) 
			v.setBackground(getResources().getDrawable(myShape));
		else
			v.setBackgroundDrawable(getResources().getDrawable(myShape));
	}

	// Runs after every handled tap. It does anything only once the top row is empty, meaning every
	// letter has been placed. The bottom row is then joined and compared with WordToFind, ignoring
	// case, and a match stops the timer and scores the word. On a mismatch, the check-others
	// button is shown so a different valid word can be submitted.
	public void CheckWords() {
		String tmp = "";
		String tmp2 = "";
		int i;

		for (i = 1; i <= NinRow; i++) {
			tmp2 += myTextViews[i].getText();
		}
		if (tmp2.length() == 0) {
			Button btn_check_others = (Button) findViewById(R.id.btn_check_others);
			btn_check_others.setVisibility(View.VISIBLE);

			for (i = NinRow + 1; i < N; i++) {
				tmp += myTextViews[i].getText();
			}

			if (tmp.equalsIgnoreCase(WordToFind)) {
				StopTimer();
				EndGame(true);
			}

		}

	}

	// Both bounds are inclusive: getRandom(1, 8) returns 1 to 8, because nextInt(8) yields 0..7
	// and min is then added.
	public static int getRandom(int min, int max){
		Random rand = new Random();		
		return rand.nextInt((max - min) + 1) + min;

	}


	// Clears all cells and scatters WordToFind's letters over random top-row cells; it is also
	// used to reshuffle in the middle of a word. Any letters already placed are lost, since the
	// bottom row is reset to "?".
	private void ShowWord(Boolean ShowFirstLetter) {
		int x=0;
		Button refresh = (Button) findViewById(R.id.refresh);
		Button help1 = (Button) findViewById(R.id.help1);

		if (InitGame == false) {
			help1.setVisibility(View.VISIBLE);
			// With RetData the hint counter shows "*" instead of a number, because hints are not
			// limited then.
			if (RetData == true)
				help1.setText("*");
			else
				help1.setText(String.valueOf(help1_count));
			refresh.setVisibility(View.VISIBLE);
		}
		else {
			help1.setVisibility(View.INVISIBLE);
			refresh.setVisibility(View.INVISIBLE);
		}

		for (int i = 1; i < N; i++) {
			tvStatus[i] = 0;
			myTextViews[i].setText("");
			SetShape(myTextViews[i], R.drawable.round_rect_shape);
		}

		// Letter j is placed into a random empty top cell. Setting x back to j forces another
		// draw, and a draw that happens to land on j also repeats. After more than 30 draws, the
		// highest-numbered empty cell is taken instead. Because there are exactly NinRow letters
		// for NinRow cells, a free cell always exists.
		for (int j = 1; j <= WordToFind.length(); j++) {

			int Repeater = 0;
			x = j;
			while (x == j) {
				x = getRandom(1, NinRow);
				if (myTextViews[x].getText().length() != 0)
					x = j;
				Repeater++;
				if (Repeater > 30) {
					for (int y = NinRow; y > 0; y--) {
						if (myTextViews[y].getText().length() == 0) {
							x = y;
							break;
						}
					}
					break;
				}
			}

			myTextViews[x].setText(WordToFind.substring(j-1,j));

			// Hint mode outlines the cell holding the first letter in red.
			if (ShowFirstLetter && j == 1)
				SetShape(myTextViews[x], R.drawable.round_rect_shape_red);
		}

		// Bottom cells show "?" during play; in the opening demo they spell the word out, starting
		// at index NinRow+1 for the first letter.
		for (int i = NinRow + 1; i < N; i++) {
			if (InitGame == false)
				myTextViews[i].setText("?");
			else
				myTextViews[i].setText(WordToFind.substring(i-1-NinRow,i-NinRow));

		}

	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	public void StartGame() {

		Button play_again = (Button) findViewById(R.id.play_again);
		Button btn_exit = (Button) findViewById(R.id.exit);
		Button btn_check_others = (Button) findViewById(R.id.btn_check_others);
		Button refresh = (Button) findViewById(R.id.refresh);
		Button help1 = (Button) findViewById(R.id.help1);

		help1.setVisibility(View.INVISIBLE);
		refresh.setVisibility(View.INVISIBLE);

		btn_check_others.setVisibility(View.INVISIBLE);
		play_again.setVisibility(View.INVISIBLE);
		btn_exit.setBackgroundResource(R.drawable.img_quit);


		// get screen width
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) { 
			size.set(display.getWidth(), display.getHeight());
		} else {
			getWindowManager().getDefaultDisplay().getSize(size);
		}

		LinearLayout fullscreen_content_controls1 = (LinearLayout) findViewById(R.id.fullscreen_content_controls);
		LinearLayout fullscreen_content_controls2 = (LinearLayout) findViewById(R.id.fullscreen_content_controls2);

		fullscreen_content_controls1.removeAllViewsInLayout();
		fullscreen_content_controls2.removeAllViewsInLayout();

		// A pending new level starts its word count at zero.
		if (StartNewLevel == true) {
			TotalWordsOk = 0;
			StartNewLevel = false;
		}

		String wordsSum = "0";

		if (InitGame == false) {	
			total_points_num.setText(String.valueOf(points));		
			// Precondition: the database returns a non-empty word, because NinRow is used as a
			// divisor further down.
			WordToFind = databaseConnector.getWord(cur_game_level, LastCatId, WordId, WordFlag);

			// Words needed to finish each level: 5, 10 and so on up to 40 at level 8, then 50 at
			// level 9; other levels show 0. The same table appears again in EndGame.
			int WordsToCatch = 0;
			switch (cur_game_level) {
			case 1:
				WordsToCatch = 5;
				break;
			case 2:
				WordsToCatch = 10;
				break;
			case 3:
				WordsToCatch = 15;
				break;
			case 4:
				WordsToCatch = 20;
				break;
			case 5:
				WordsToCatch = 25;
				break;
			case 6:
				WordsToCatch = 30;
				break;
			case 7:
				WordsToCatch = 35;
				break;
			case 8:
				WordsToCatch = 40;
				break;
			case 9:
				WordsToCatch = 50;
				break;
			}		

			wordsSum = getResources().getString(R.string.level) + ": " + String.valueOf(cur_game_level);
			game_words_left.setText(wordsSum);

			wordsSum = getResources().getString(R.string.words) + ": " + String.valueOf(TotalWordsOk) + " / " + String.valueOf(WordsToCatch);
			game_category.setText(wordsSum);

		} else {



			total_points_num.setText("");

			btn_exit.setVisibility(View.INVISIBLE);
			WordToFind = getResources().getString(R.string.app_name);
			game_words_left.setText("");
			game_category.setText("");
		}


		// Cell size comes from the screen width. With a width of 1280 and an 8-letter word,
		// MarginLR = 1280 / 80 = 16 and myWidth = 160 - 32 = 128 pixels. The size is then capped
		// at the row height, unless layout has not measured the row yet and its height is still 0.
		NinRow = WordToFind.length();

		N = NinRow * 2 + 1;

		int MarginLR = 0;

		int width = size.x;

		MarginLR = width / (NinRow * 10);
		int myWidth = (width / NinRow) - (MarginLR * 2);

		int h = fullscreen_content_controls1.getHeight();

		if (myWidth > h && h != 0)
			myWidth = fullscreen_content_controls1.getHeight();

		// Cancels any countdown left over from the previous word before the cells are replaced and
		// a new timer is made.
		StopTimer();

		{
			for (int i = 1; i < N; i++) {
				tvStatus[i] = 0;

				TextView rowTextView = new TextView(this);

				rowTextView.setGravity(Gravity.CENTER);
				// The tag holds the cell index as text; textViewClik parses it back to find its
				// place in myTextViews and tvStatus.
				rowTextView.setTag(String.valueOf(i));
				rowTextView.setText(getResources().getText(R.string.no_letter));
				rowTextView.setTextColor(getResources().getColor(R.color.black));
				rowTextView.setOnClickListener(textViewClik);
				rowTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, myWidth / 2);
				SetShape(rowTextView, R.drawable.round_rect_shape);

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(myWidth, myWidth);

				params.setMargins(MarginLR,0,MarginLR,0);

				if (i <= NinRow) {
					fullscreen_content_controls1.addView(rowTextView, params);
				}
				else {
					fullscreen_content_controls2.addView(rowTextView, params);

				}
				myTextViews[i] = rowTextView;
			}
		}

		textView1 = (TextView) findViewById(R.id.textView1);
		textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, myWidth/2);

		ShowWord(false);

		// The time limit drops by 30 seconds per level, from 300 at level 1 to 60 at level 9; any
		// other level gets 10.
		if (InitGame == false) {
			switch (cur_game_level) {
			case 1:
				TimeLeft = 300;
				break;
			case 2:
				TimeLeft = 270;
				break;
			case 3:
				TimeLeft = 240;
				break;
			case 4:
				TimeLeft = 210;
				break;
			case 5:
				TimeLeft = 180;
				break;
			case 6:
				TimeLeft = 150;
				break;
			case 7:
				TimeLeft = 120;
				break;
			case 8:
				TimeLeft = 90;
				break;
			case 9:
				TimeLeft = 60;
				break;
			default:
				TimeLeft = 10;
				break;
			}		


			GameIsRunning = true;

			// Counts every scoring word started, including those later lost or abandoned. Crossing
			// 100, 250, 500, 1000 and 5000 unlocks the nested achievements; unlocks are re-sent on
			// every later word.
			WordsAsked++;
			if (mServicesAvailable && LoggedIn && mGamesClient != null) {
				if (WordsAsked > 99){
					mGamesClient.unlockAchievement("CgkIqqmL_rQeEAIQBg");
					if (WordsAsked > 249){
						mGamesClient.unlockAchievement("CgkIqqmL_rQeEAIQBw");
						if (WordsAsked > 499){
							mGamesClient.unlockAchievement("CgkIqqmL_rQeEAIQCA");
							if (WordsAsked > 999){
								mGamesClient.unlockAchievement("CgkIqqmL_rQeEAIQCQ");
								if (WordsAsked > 4999){
									mGamesClient.unlockAchievement("CgkIqqmL_rQeEAIQCg");
								}
							}
						}
					}									
				}
			}
		}
		else {		
			// The first demo lasts 3 seconds and later demos 1 second; onFinish then calls
			// EndGame(false), which clears the board and turns InitGame off.
			if (AlreadyInit == false) {
				TimeLeft = 3;
				AlreadyInit = true;
			}
			else
				TimeLeft = 1;
			GameIsRunning = false;
		}

		textView1.setText(getResources().getString(R.string.app_name));
		textView1.setShadowLayer(2, 1, 1, getResources().getColor(R.color.red_fire));
		textView1.setTextColor(getResources().getColor(R.color.black));

		// Ticks once per second. Because onTick decrements TimeLeft itself, the value EndGame
		// reads on a win is roughly the whole seconds still left.
		waitTimer = new CountDownTimer(TimeLeft * 1000, 1000) {	     

			public void onTick(long millisUntilFinished) {
				TimeLeft--;


				if (InitGame == false) {
					time_left_num.setText(formatTime(TimeLeft * 1000));
					// In the last 9 seconds the title flashes, black with a red shadow on even
					// seconds and red with a black shadow on odd ones.
					if (TimeLeft < 10)
						if (TimeLeft % 2 == 0) {
							textView1.setTextColor(getResources().getColor(R.color.black));
							textView1.setShadowLayer(2, 1, 1, getResources().getColor(R.color.red_fire));
						}
						else {
							textView1.setTextColor(getResources().getColor(R.color.red));
							textView1.setShadowLayer(2, 1, 1, getResources().getColor(R.color.black));
						}

				}
				else
					time_left_num.setText("");

			}

			@SuppressLint("ResourceAsColor")
			public void onFinish() {
				if (InitGame == false) {
					GameIsRunning = false;
					time_left_num.setText(formatTime(TimeLeft * 1000));
					textView1.setText(getResources().getString(R.string.time_is_up));
					textView1.setTextColor(getResources().getColor(R.color.black));
					textView1.setShadowLayer(2, 1, 1, getResources().getColor(R.color.red_fire));
				}
				// Runs for both demo and scoring words; in the demo, EndGame(false) only resets
				// the board.
				EndGame(false);
			}
		}.start();	
	}

	// Tapping moves letters: the first tap picks a cell, and the next tap on an allowed target
	// moves or swaps. With AutoMove, a top-row letter goes straight to the first open answer slot.
	public View.OnClickListener textViewClik = new View.OnClickListener() {
		public void onClick(View v) {

			if (GameIsRunning == false) return;

			CharSequence tmp;
			String s = v.getTag().toString();

			int i = Integer.parseInt(s);

			int Selected = -1;			

			// Finds another cell that is already picked. At most one cell holds status 1 at a
			// time, so the first match is the only one.
			for (int j = 1; j < N; j++) {
				if (i != j && tvStatus[j] == 1) {
					Selected = j;
					break;
				}
			}

			// ignore clicks that are not a valid move
			if ((Selected == -1 && (myTextViews[i].getText().equals("?") || myTextViews[i].getText().length()  == 0)) ||
					(Selected != -1 && i <= NinRow && Selected <= NinRow) ||
					(Selected != -1 && i <= NinRow) ||
					(Selected > NinRow && i <= NinRow) ||
                    (Selected != -1 && !myTextViews[i].getText().equals("?") && Selected <= NinRow && i > NinRow))
                return;

			if (tvStatus[i] == 0) {	                

				// Νέο κλικ
				if (Selected != -1) {
					// exi allo select
					tmp = myTextViews[i].getText();
					// The target takes the picked letter. Filling a "?" from the top row leaves
					// that top cell empty, and from the bottom row hands the "?" back. Otherwise
					// the two cells swap letters.
					myTextViews[i].setText(myTextViews[Selected].getText()); 

					if (tmp.equals("?")) {
						if (Selected > NinRow) myTextViews[Selected].setText(tmp);
						else myTextViews[Selected].setText("");
					}
					else 
						myTextViews[Selected].setText(tmp);

					tvStatus[Selected] = 0; 

					// A top cell that has given up its letter turns gray to show it is used up.
					if (Selected <= NinRow) SetShape(myTextViews[Selected], R.drawable.round_rect_shape_gray);
					else SetShape(myTextViews[Selected], R.drawable.round_rect_shape);
					PlaySoundRelease();
				} 
				else  { 
					tvStatus[i] = 1; 
					SetShape(v, R.drawable.round_rect_shape_green); 
					PlaySoundSelect();

					// auto move: put the letter into the first "?" slot
					if (AutoMove && i <= NinRow) {

						// Starts at index NinRow, the last top cell, but only bottom cells ever
						// show "?", so the first "?" slot from the left gets the letter and the
						// source is emptied and grayed.
						for (int j = NinRow; j < N; j++) {
							if (myTextViews[j].getText().equals("?")) {
								myTextViews[j].setText(myTextViews[i].getText());
								tvStatus[i] = 0;
								SetShape(v, R.drawable.round_rect_shape);
								SetShape(myTextViews[i], R.drawable.round_rect_shape_gray);
								myTextViews[i].setText("");
								break;
							}
						}

					}
				}
			} 
			else   { 
				// Tapping the already-picked cell drops the selection without moving anything.
				tvStatus[i] = 0; 
				SetShape(v, R.drawable.round_rect_shape);
				PlaySoundRelease();
			} 

			CheckWords();

		}
	};

	// Ends the current word, either found (WordOk) or lost, or ends the demo. It updates score,
	// streaks, level and statistics, then resets the buttons so play_again starts the next word.
	private void EndGame(boolean WordOk) {


		Button btn_check_others = (Button) findViewById(R.id.btn_check_others);
		Button play_again = (Button) findViewById(R.id.play_again);
		Button btn_exit = (Button) findViewById(R.id.exit);
		Button refresh = (Button) findViewById(R.id.refresh);
		Button help1 = (Button) findViewById(R.id.help1);

		btn_check_others.setVisibility(View.INVISIBLE);	
		btn_exit.setBackgroundResource(R.drawable.img_exit);
		help1_active = false;
		help1.setVisibility(View.INVISIBLE);
		refresh.setVisibility(View.INVISIBLE);
		if (InitGame) {
			btn_exit.setVisibility(View.VISIBLE);
		}
		play_again.setVisibility(View.VISIBLE);

		// Score is seconds left times a level multiplier: 1, 2, 3, 5, 8, 10, 12, 15, 20 for levels
		// 1..9. For example, 95 seconds left at level 4 gives 95 * 5 = 475 points.
		if (WordOk) {
			int WordsToCatch = 0;
			PlaySoundDone();
			int now_points = 0;
			TotalWordsOk++;
			WordsLoseInRow = 0;

			switch (cur_game_level) {
			case 1:
				WordsToCatch = 5;
				now_points = TimeLeft * 1;
				break;
			case 2:
				WordsToCatch = 10;
				now_points = TimeLeft * 2;
				break;
			case 3:
				WordsToCatch = 15;
				now_points = TimeLeft * 3;
				break;
			case 4:
				WordsToCatch = 20;
				now_points = TimeLeft * 5;
				break;
			case 5:
				WordsToCatch = 25;
				now_points = TimeLeft * 8;
				break;
			case 6:
				WordsToCatch = 30;
				now_points = TimeLeft * 10;
				break;
			case 7:
				WordsToCatch = 35;
				now_points = TimeLeft * 12;
				break;
			case 8:
				WordsToCatch = 40;
				now_points = TimeLeft * 15;
				break;
			case 9:
				WordsToCatch = 50;
				now_points = TimeLeft * 20;
				break;
			default:
				now_points = TimeLeft;
				break;

			}		

			// Only a success right after another success adds to the streak, so three found words
			// in a row raise WordsFoundInRow by two.
			if (LastWordOk == 1) {
				WordsFoundInRow++;
				if (WordsFoundInRow > WordsFoundInRowMax)
					WordsFoundInRowMax = WordsFoundInRow;
			}		

			// Reaching the level quota clears the counters and moves up one level; level 9 is the
			// cap and shows LevelAll instead of LevelOk. Example: the 10th word at level 2 moves
			// to level 3 and resets hints to 12.
			if (TotalWordsOk >= WordsToCatch) {

				PlaySoundNextLevel();
				TotalWordsOk = 0;
				WordsLoseInRow = 0;
				WordsFoundInRow = 0;

				// go to next level
				cur_game_level++;
				
				if (RetData == true)
					now_points = now_points + 5000;
				

				if (cur_game_level > 9) {
					cur_game_level = 9;

					Intent i = new Intent(this, LevelAll.class);
					startActivity(i);


				}
				else {
					help1_count = getMaxHelp();
					Intent i = new Intent(this, LevelOk.class);
					startActivity(i);
				}

				// Tracks the highest level reached; the level picker offers levels only up to this
				// one.
				if (cur_game_level > max_game_level)
					max_game_level = cur_game_level;

			}
			LastWordOk = 1;

			points += now_points;
			WordsFound++;

			if (mServicesAvailable) {
				if (LoggedIn && mGamesClient != null) {

					// Each found word adds one step to several incremental achievements; the score
					// thresholds below then unlock achievements in a chain.
					mGamesClient.incrementAchievement("CgkIqqmL_rQeEAIQCw", 1);
					mGamesClient.incrementAchievement("CgkIqqmL_rQeEAIQDA", 1);
					mGamesClient.incrementAchievement("CgkIqqmL_rQeEAIQDQ", 1);
					mGamesClient.incrementAchievement("CgkIqqmL_rQeEAIQDg", 1);
					mGamesClient.incrementAchievement("CgkIqqmL_rQeEAIQDw", 1);
					mGamesClient.incrementAchievement("CgkIqqmL_rQeEAIQEA", 1);
					mGamesClient.incrementAchievement("CgkIqqmL_rQeEAIQEQ", 1);

					if (points > 4999) {
						mGamesClient.unlockAchievement("CgkIqqmL_rQeEAIQAA");
						if (points > 9999) {
							mGamesClient.unlockAchievement("CgkIqqmL_rQeEAIQAQ");
							if (points > 49999) {
								mGamesClient.unlockAchievement("CgkIqqmL_rQeEAIQAg");
								if (points > 99999) {
									mGamesClient.unlockAchievement("CgkIqqmL_rQeEAIQAw");
									if (points > 199999) {
										mGamesClient.unlockAchievement("CgkIqqmL_rQeEAIQBA");
									}
								}
							}									
						}									
					}
				}
			}


			// Keeps the progress and hint allowance for the top level, so picking that level again
			// in the dialog resumes from them.
			if (cur_game_level == max_game_level) {
				if (TotalWordsOk > max_game_level_words)
					max_game_level_words = TotalWordsOk;
				max_game_level_help1 = getMaxHelp();
			}

			total_points_num.setText(String.valueOf(points));
			textView1.setText(getResources().getString(R.string.word_ok) + " !!!");
			textView1.setTextColor(getResources().getColor(R.color.pale_green));
			textView1.setShadowLayer(2, 1, 1, getResources().getColor(R.color.black));

		}
		else {
			// oxi brethike i leksi
			if (InitGame) {
				for (int i = 1; i < N; i++) {
					myTextViews[i].setText("");
				}
				textView1.setText(getResources().getString(R.string.start_when_ready));
				textView1.setTextColor(getResources().getColor(R.color.black));
				textView1.setShadowLayer(2, 1, 1, getResources().getColor(R.color.pale_green));
			}
			else {			
				// A loss resets the success streak. The loss streak grows only when the previous
				// word was also lost.
				PlaySoundFail();
				WordsFoundInRow = 0;

				if (LastWordOk == 0) {
					WordsLoseInRow++;
					if (WordsLoseInRow > WordsLoseInRowMax)
						WordsLoseInRowMax = WordsLoseInRow;
				}

				LastWordOk = 0;
				WordsLose++;
				// Levels 1 and 2 cost nothing. From level 3 the loss costs points, and from level
				// 6 a long enough loss streak also takes back one found word: 4 losses in a row at
				// level 6, 3 at level 7, 2 at levels 8 and 9.
				switch (cur_game_level) {
				case 3:
					points -= 10;
					break;
				case 4:
					points -= 20;
					break;
				case 5:
					points -= 50;
					break;
				case 6:
					points -= 60;
					if (WordsLoseInRow >= 4)
						TotalWordsOk--;
					break;
				case 7:
					points -= 70;
					if (WordsLoseInRow >= 3)
						TotalWordsOk--;
					break;
				case 8:
					points -= 80;
					if (WordsLoseInRow >= 2)
						TotalWordsOk--;
					break;
				case 9:
					points -= 90;
					if (WordsLoseInRow >= 2)
						TotalWordsOk--;
					break;
				}
				// Both totals are clamped at zero after the penalties.
				if (points < 0) points = 0;					
				if (TotalWordsOk < 0) TotalWordsOk = 0;

				total_points_num.setText(String.valueOf(points));	

				time_left_num.setText(formatTime(0));			
				textView1.setText(getResources().getString(R.string.time_is_up));
				textView1.setTextColor(getResources().getColor(R.color.red));
				textView1.setShadowLayer(2, 1, 1, getResources().getColor(R.color.black));
				// Reveals the answer: top cells go gray and empty, and bottom cells show the
				// correct letters outlined in red.
				for (int i = 1; i < N; i++) {
					if (i <= NinRow) {
						SetShape(myTextViews[i], R.drawable.round_rect_shape_gray);
						myTextViews[i].setText("");
					}
					else {
						SetShape(myTextViews[i], R.drawable.round_rect_shape_red);
						myTextViews[i].setText(WordToFind.substring(i-1-NinRow,i-NinRow));
					}
				}
			}
		}

		// Set to zero so a later EndGame, for example from the check button after time ran out,
		// cannot score leftover seconds.
		TimeLeft = 0;
		// The demo's end switches to real play, so the next StartGame loads a database word.
		if (InitGame)
			InitGame = false;
		else {
			String wordsSum = "0";


			int WordsToCatch = 0;
			switch (cur_game_level) {
			case 1:
				WordsToCatch = 5;
				break;
			case 2:
				WordsToCatch = 10;
				break;
			case 3:
				WordsToCatch = 15;
				break;
			case 4:
				WordsToCatch = 20;
				break;
			case 5:
				WordsToCatch = 25;
				break;
			case 6:
				WordsToCatch = 30;
				break;
			case 7:
				WordsToCatch = 35;
				break;
			case 8:
				WordsToCatch = 40;
				break;
			case 9:
				WordsToCatch = 50;
				break;
			}		

			wordsSum = getResources().getString(R.string.level) + ": " + String.valueOf(cur_game_level);
			game_words_left.setText(wordsSum);

			wordsSum = getResources().getString(R.string.words) + ": " + String.valueOf(TotalWordsOk) + " / " + String.valueOf(WordsToCatch);
			game_category.setText(wordsSum);

		}

	}

	// Stop timer
	private void StopTimer() {
		// Clearing GameIsRunning first blocks further letter taps even if the timer was already
		// done. The timer reference is dropped so a repeat call does nothing.
		GameIsRunning = false;

		if (waitTimer != null) {
			waitTimer.cancel();
			waitTimer = null;
		}

	}

	// Formats milliseconds as minutes and two-digit seconds, with minutes not padded. For example,
	// 125000 ms gives "2 : 05"; minutes wrap after 59.
	public String formatTime(long millis) {

		String output = "00 : 00";

		long seconds = millis / 1000;
		long minutes = seconds / 60;
		seconds = seconds % 60;
		minutes = minutes % 60;

		String sec = String.valueOf(seconds);
		String min = String.valueOf(minutes);

		if (seconds < 10){
			sec = "0" + seconds;
		}

		output = min + " : " + sec;

		return output;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key is swallowed, so this screen closes only through the exit button, which
		// saves first.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	// Writes progress and statistics under the current keys, submits the total to the leaderboard
	// when signed in, and commits synchronously. It runs on every pause and on exit.
	private void SavePoints() {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = preferences.edit();

		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		// A local that shadows the field: the date string saved here is today's date at save time.
		String LastHmer = sdf.format(new Date());

		editor.putInt(SAVED_GAME_LEVEL, cur_game_level);
		editor.putInt(SAVED_GAME_TOTAL_WORDS_OK, TotalWordsOk);
		editor.putInt(SAVED_GAME_MAX_LEVEL, max_game_level);
		editor.putInt(SAVED_GAME_MAX_LEVEL_WORDS, max_game_level_words);
		editor.putInt(SAVED_GAME_MAX_LEVEL_HELP1, max_game_level_help1);
		editor.putString(SAVED_LastHmer, LastHmer);
		editor.putInt(SAVED_help1_count, help1_count);

		editor.putInt(SAVED_WordsAsked, WordsAsked);
		editor.putInt(SAVED_WordsFound, WordsFound);
		editor.putInt(SAVED_WordsLose, WordsLose);
		editor.putInt(SAVED_WordsFoundInRow, WordsFoundInRow);
		editor.putInt(SAVED_WordsLoseInRow, WordsLoseInRow);
		editor.putInt(SAVED_WordsFoundInRowMax, WordsFoundInRowMax);
		editor.putInt(SAVED_WordsLoseInRowMax, WordsLoseInRowMax);

		editor.putInt(SAVED_points_total, points);

		if (mServicesAvailable && LoggedIn && mGamesClient != null) {
			mGamesClient.submitScore(LEADERBOARD_TOTAL_POINTS, points);
		}

		// Commit the edits!
		editor.commit();

	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters here: the Play client is built, then the database is opened and settings
		// assigned, before any sound, word lookup or StartGame call that depends on them.
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.game);

		validateGooglePlayServices();

		LoggedIn = false;


		if (mServicesAvailable) {
			InitClient();
		}

		databaseConnector = new DatabaseConnector(this);		
		databaseConnector.open();

		help1_active = false;
		settings = PreferenceManager.getDefaultSharedPreferences(this);

		StartNewLevel = false;
		InitGame = true;

		UseSounds = settings.getBoolean("use_sounds", true);		
		AutoMove = settings.getBoolean("auto_move", true);

		Button use_sound = (Button) findViewById(R.id.use_sounds);

		if (UseSounds)
			use_sound.setBackgroundResource(R.drawable.sound_on);
		else
			use_sound.setBackgroundResource(R.drawable.sound_off);

		//ήχοι
		mp_select = MediaPlayer.create(this, R.raw.select);
		mp_release = MediaPlayer.create(this, R.raw.release);
		mp_done = MediaPlayer.create(this, R.raw.done);
		mp_fail = MediaPlayer.create(this, R.raw.fail);
		mp_next_level = MediaPlayer.create(this, R.raw.next_level);

		// Only the release sound rewinds itself when done; the others are rewound by
		// StopSoundEffects.
		mp_release.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				mp_release.seekTo(0);	
			}
		});


		Button btn_check_others = (Button) findViewById(R.id.btn_check_others);
		btn_check_others.setVisibility(View.INVISIBLE);

		Button refresh = (Button) findViewById(R.id.refresh);
		Button help1 = (Button) findViewById(R.id.help1);
		help1.setVisibility(View.INVISIBLE);
		refresh.setVisibility(View.INVISIBLE);

		ReadData();

		textView1 = (TextView) findViewById(R.id.textView1);
		time_left_num = (TextView) findViewById(R.id.time_left_num);
		total_points_num = (TextView) findViewById(R.id.total_points_num);
		game_words_left = (TextView) findViewById(R.id.words_left);
		game_category = (TextView) findViewById(R.id.words_category);


		// font
		Typeface myTypeface = Typeface.createFromAsset(getAssets(), "crysta2.ttf");
		time_left_num.setTypeface(myTypeface);
		total_points_num.setTypeface(myTypeface);

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

		// Values under the older keys are read first so progress saved under them is not lost.
		int _cur_game_level = prefs.getInt(oSAVED_GAME_LEVEL, 1);
		int _TotalWordsOk = prefs.getInt(oSAVED_GAME_TOTAL_WORDS_OK, 0);
		int _max_game_level = prefs.getInt(oSAVED_GAME_MAX_LEVEL, 1);
		int _max_game_level_words = prefs.getInt(oSAVED_GAME_MAX_LEVEL_WORDS, 0);

		// Get from the SharedPreferences
		points = prefs.getInt(SAVED_points_total, 0);
		cur_game_level = prefs.getInt(SAVED_GAME_LEVEL, 1);
		TotalWordsOk = prefs.getInt(SAVED_GAME_TOTAL_WORDS_OK, 0);
		max_game_level = prefs.getInt(SAVED_GAME_MAX_LEVEL, 1);
		max_game_level_words = prefs.getInt(SAVED_GAME_MAX_LEVEL_WORDS, 0);
		max_game_level_help1 = prefs.getInt(SAVED_GAME_MAX_LEVEL_HELP1, MAX_HELP1);
		help1_count = prefs.getInt(SAVED_help1_count, MAX_HELP1);

		// The larger stored level wins. For example, an older level of 5 against a newer level of
		// 3 restores level 5 together with the older word count. A higher older max level also
		// overrides the current level and word count.
		if (_cur_game_level > cur_game_level) {
			cur_game_level = _cur_game_level;
			TotalWordsOk = _TotalWordsOk;
		}

		if (_max_game_level > max_game_level) {
			max_game_level = _max_game_level;
			max_game_level_words = _max_game_level_words;
			cur_game_level = max_game_level;
			TotalWordsOk = max_game_level_words;
		}

		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		// Starts each session with no previous result, so the first word never extends a streak.
		LastWordOk = -1;

		String DateToSave = sdf.format(new Date());

		LastHmer = DateToSave;

		WordsAsked = prefs.getInt(SAVED_WordsAsked, 0);
		WordsFound = prefs.getInt(SAVED_WordsFound, 0);
		WordsLose = prefs.getInt(SAVED_WordsLose, 0);
		WordsFoundInRow = prefs.getInt(SAVED_WordsFoundInRow, 0);
		WordsLoseInRow = prefs.getInt(SAVED_WordsLoseInRow, 0);
		WordsFoundInRowMax = prefs.getInt(SAVED_WordsFoundInRowMax, 0);
		WordsLoseInRowMax = prefs.getInt(SAVED_WordsLoseInRowMax, 0);
			

		
		// google sign in button
		
		final Button login = (Button) findViewById(R.id.login);
		login.setBackgroundResource(R.drawable.btn_google);
		
		login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				// Does nothing until InitClient has created a client. When connected, the button
				// signs in or out depending on LoggedIn; otherwise it asks to connect again.
				if (mGamesClient != null) {
					if (mGamesClient.isConnected() == true) {

						if (LoggedIn == false) {

							beginUserInitiatedSignIn();
						}
						else {

							signOut();
							LoggedIn = false;

							login.setBackgroundResource(R.drawable.btn_google);
						}
					} 
					else {
						Toast.makeText(getBaseContext(), getResources().getString(R.string.game_services_not_connected), Toast.LENGTH_SHORT).show();
						mGamesClient.connect();
					}
				} 

			}
		});
		
		game_words_left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The level can be changed only between words; the choice applies when the next
				// word starts.
				if (GameIsRunning)
					Toast.makeText(getBaseContext(), getResources().getString(R.string.select_level_later), Toast.LENGTH_SHORT).show();	
				else {					

					// Reset to 1 to match the dialog's preselected first item, so pressing OK
					// without tapping an item picks level 1.
					goto_level = 1;
					
					List<String> list;
					
					if (RetData == true)
						list = Arrays.asList("1","2","3","4","5","6","7","8","9");
					else
					switch (max_game_level) {
					case 1:
						list = Arrays.asList("1");	
						break;
					case 2:
						list = Arrays.asList("1","2");	
						break;
					case 3:
						list = Arrays.asList("1","2","3");	
						break;
					case 4:
						list = Arrays.asList("1","2","3","4");	
						break;
					case 5:
						list = Arrays.asList("1","2","3","4","5");	
						break;
					case 6:
						list = Arrays.asList("1","2","3","4","5","6");	
						break;
					case 7:
						list = Arrays.asList("1","2","3","4","5","6","7");	
						break;
					case 8:
						list = Arrays.asList("1","2","3","4","5","6","7","8");
						break;
					case 9:
						list = Arrays.asList("1","2","3","4","5","6","7","8","9");
						break;
					default:
						list = Arrays.asList("1");	
						break;
					}

					CharSequence[] items = list.toArray(new CharSequence[list.size()]);
					AlertDialog.Builder builder = new AlertDialog.Builder(Game.this);
					builder.setTitle(R.string.select_level);
					builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int item) {
							goto_level = item + 1;					
						}

					});
					builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {										
						}
					})                  
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {		

							// Picking the top level restores its saved word count and hints; any
							// other level restarts from zero words with a full allowance for that
							// level.
							cur_game_level = goto_level;
							if (cur_game_level == max_game_level) { 								
								TotalWordsOk = max_game_level_words;
								help1_count = max_game_level_help1;
							}
							else {
								TotalWordsOk = 0;
								help1_count = getMaxHelp();
							}
							Toast.makeText(getBaseContext(), getResources().getString(R.string.level_next_word), Toast.LENGTH_SHORT).show();
						}

					});

					AlertDialog alert = builder.create();
					alert.show();
				}
			}		
		});
		
		btn_check_others.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {		

				String tmp = "";
				for (int i = NinRow + 1; i < N; i++) {
					tmp += myTextViews[i].getText();	
				}

				// Asks the database whether the letters as placed form another accepted word; any
				// nonzero result counts as a win and is scored like the target word.
				int ret = databaseConnector.CheckOtherWord(tmp, LastCatId, WordId);

				if (ret == 0)
					Toast.makeText(getBaseContext(), getResources().getString(R.string.word_not_found), Toast.LENGTH_SHORT).show();
				else {				
					StopTimer();
					EndGame(true);	
				}
			}

		});

		Button play_again = (Button) findViewById(R.id.play_again);
		play_again.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				StartGame();
			}
		});

		refresh.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Reshuffles the letters; the first-letter highlight stays if a hint is active for
				// this word.
				ShowWord(help1_active);
			}
		});

		help1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {


				if (RetData == true) {
					ShowWord(true);
					help1_active = true;
				}
				else {					
					// Without RetData, a hint costs one from help1_count and can be used once per
					// word; EndGame clears help1_active for the next word.
					if (help1_count > 0) {					
						Toast.makeText(getBaseContext(), getResources().getString(R.string.help1_explain), Toast.LENGTH_SHORT).show();
						if (help1_active == false) {
							ShowWord(true);
							help1_active = true;						
							help1_count--;

							Button help1 = (Button) findViewById(R.id.help1);
							help1.setText(String.valueOf(help1_count));
						}
					}
					else
						Toast.makeText(getBaseContext(), getResources().getString(R.string.help1_no), Toast.LENGTH_SHORT).show();
				}
			}
		});


		use_sound.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The toggle lasts only for this session; it does not write the use_sounds
				// preference.
				UseSounds = !UseSounds;

				if (UseSounds)
					use_sound.setBackgroundResource(R.drawable.sound_on);
				else
					use_sound.setBackgroundResource(R.drawable.sound_off);

			}
		});

		Button btn_exit = (Button) findViewById(R.id.exit);
		btn_exit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Quitting an active word costs points by level, from 10 at level 2 to 180 at
				// level 9. EndGame(false) then adds its own loss penalty, so quitting at level 3
				// costs 30 + 10 = 40.
				if (GameIsRunning) {
					StopTimer();

					switch (cur_game_level) {
					case 2:
						points -= 10;
						break;
					case 3:
						points -= 30;
						break;
					case 4:
						points -= 50;
						break;
					case 5:
						points -= 100;
						break;
					case 6:
						points -= 120;
						break;
					case 7:
						points -= 140;
						break;
					case 8:
						points -= 160;
						break;
					case 9:
						points -= 180;
						break;
					}		



					if (points < 0) points = 0;					

					EndGame(false);				
				}
				else {

					// When no word is running, the button saves progress and closes the screen.
					SavePoints();
					finish();
				}
			}
		});

		StartGame();

	}



	@Override
	protected void onResume() {
		super.onResume();
		// Reopens the database that onPause closed, since StartGame and the check button query it.
		databaseConnector.open();		

		if (LoggedIn && mGamesClient != null) {

			if (mGamesClient.isConnected() == false) {
				Toast.makeText(getBaseContext(), getResources().getString(R.string.game_services_not_connected), Toast.LENGTH_SHORT).show();
				mGamesClient.connect();
			}
		}
	}

	@Override
	protected void onStop() {
		if (mGamesClient != null) {
			if (mGamesClient.isConnected()) {
				mGamesClient.disconnect();				
			}
		}
		// The database is closed again here after onPause already closed it; onResume is the only
		// place it is reopened.
		databaseConnector.close();

		super.onStop();
	}

	@Override
	protected void onPause() {
		// Saves on every pause, so progress survives the screen being left in any way.
		SavePoints();
		if (mGamesClient != null) {
			if (mGamesClient.isConnected()) {
				mGamesClient.disconnect();
			}
		}
		databaseConnector.close();

		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Frees each player that was created and nulls the fields, so the null checks in the sound
		// methods skip them after this point.
		for (MediaPlayer mp : new MediaPlayer[] {mp_select, mp_release, mp_done, mp_fail, mp_next_level})
			if (mp != null) mp.release();
		mp_select = mp_release = mp_done = mp_fail = mp_next_level = null;

		super.onDestroy();
	}

	@Override
	public void onSignInFailed() {		

		// Resets the login state and button so the next tap on it tries to sign in again.
		Button login = (Button) findViewById(R.id.login);
		LoggedIn = false;
		login.setBackgroundResource(R.drawable.btn_google);
		Toast.makeText(getBaseContext(), getResources().getString(R.string.game_services_loggedout), Toast.LENGTH_SHORT).show();

	}


	@Override
	public void onSignInSucceeded() {

		if (mGamesClient != null) {

			if (mGamesClient.isConnected()) {

				String accountName = mGamesClient.getCurrentAccountName();       
				Toast.makeText(getBaseContext(), getResources().getString(R.string.game_services_loggedin) + ": " + accountName, Toast.LENGTH_SHORT).show();

				LoggedIn = true;

				Button login = (Button) findViewById(R.id.login);
				login.setBackgroundResource(R.drawable.btn_google_ok);
			} 
		}
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		
		Button login = (Button) findViewById(R.id.login);
		LoggedIn = false;
		login.setBackgroundResource(R.drawable.btn_google);
		Toast.makeText(getBaseContext(), getResources().getString(R.string.game_services_failed), Toast.LENGTH_SHORT).show();
			
		
		// When Play Services offers a fix, its resolution screen is launched. If that cannot be
		// launched, a plain reconnect is tried instead.
		if(result.hasResolution()) { // can help resolve error, try to resolve

			// try intent
			try { 
				result.startResolutionForResult(this, REQUEST_CODE_RESOLVE_ERR);                                                        

			} catch (IntentSender.SendIntentException e) {

				if (mGamesClient != null) {
					if (mGamesClient.isConnected() == false) {
						mGamesClient.connect();
					}
				}

			}

		}
		mConnectionResult = result;


	}

	@Override
	protected void onActivityResult(int requestCode, int responseCode,
			Intent intent) {		

		super.onActivityResult(requestCode, responseCode, intent);

		// A successful resolution clears the stored failure and retries the connection.
		if (requestCode == REQUEST_CODE_RESOLVE_ERR && responseCode == RESULT_OK) {

			mConnectionResult = null;

			if (mGamesClient != null) {
				if (mGamesClient.isConnected() == false) {
					mGamesClient.connect();
				}


			}

		}	
	}

	@Override
	public void onConnected(Bundle arg0) { 

		Toast.makeText(getBaseContext(), getResources().getString(R.string.game_services_conntected), Toast.LENGTH_SHORT).show();

	}

	@Override
	public void onDisconnected() {
		
		Button login = (Button) findViewById(R.id.login);
		login.setBackgroundResource(R.drawable.btn_google);
		Toast.makeText(getBaseContext(), getResources().getString(R.string.game_services_disconntected), Toast.LENGTH_SHORT).show();
		
	}


}
