/*
 * Shows the player's saved game statistics and total points, and lets them sign in to Google Play
 * games services to submit that total and open the leaderboard or achievements screens. onCreate
 * reads the counters once from the default SharedPreferences, checks Play Services, builds and
 * connects a GamesClient, and wires the two buttons. The LoggedIn flag is shared between the
 * button handlers and the sign-in callbacks: onSignInSucceeded sets it and submits points_total,
 * while sign-in failure, connection failure and sign-out clear it. The client is disconnected in
 * onPause and onStop and reconnected from onResume, button taps or a resolved connection error.
 */
package com.dravonex.myscrambledword_esp;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings.Secure;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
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
import java.lang.reflect.Field;
import java.util.Vector;

public class Statistics extends BaseGameActivity implements
		GooglePlayServicesClient.ConnectionCallbacks,
		GooglePlayServicesClient.OnConnectionFailedListener {

	final String TAG = "myscrambledword_en";

	/**
	 * Keys into the default SharedPreferences; onCreate supplies its own fallback for each one
	 * when nothing is stored under it.
	 */
	final String SAVED_LastHmer = "_saved_LastHmer";
	final String SAVED_WordsAsked = "_saved_WordsAsked";
	final String SAVED_WordsFound = "_saved_WordsFound";
	final String SAVED_WordsLose = "_saved_WordsLose";
	final String SAVED_WordsFoundInRow = "_saved_WordsFoundInRow";
	final String SAVED_WordsLoseInRow = "_saved_WordsLoseInRow";
	final String SAVED_WordsFoundInRowMax = "_saved_WordsFoundInRowMax";
	final String SAVED_WordsLoseInRowMax = "_saved_WordsLoseInRowMax";
	final String SAVED_points = "_saved_points";

	/**
	 * Both flags receive every result of ReadData, true or false, and are static, so they are
	 * shared by all instances of this class.
	 */
	public static boolean oldReadData;
	/**
	 * Returned by ReadSavedData whenever the file is missing or unreadable, so it is the value
	 * ReadData compares against.
	 */
	public static String DefaultData = "81dc9bdb52d04dc20036dbd8313eb055";// 1234
	public static boolean RetData = false;
	
	/**
	 * Passed to startResolutionForResult; onActivityResult reconnects only when this code comes
	 * back with RESULT_OK.
	 */
	private final static int REQUEST_CODE_RESOLVE_ERR = 9000;
	private GamesClient mGamesClient = null;

	public boolean mServicesAvailable;
	private String[] mScopes;
	
	/**
	 * The same leaderboard id is used for submitScore and for getLeaderboardIntent.
	 */
	final String LEADERBOARD_TOTAL_POINTS = "CgkIqqmL_rQeEAIQBQ";

	/**
	 * Holds the last failed connection result; onActivityResult clears it once a resolution
	 * succeeds.
	 */
	private ConnectionResult mConnectionResult;
	
	boolean LoggedIn = false;

	/**
	 * Loaded from SAVED_points in onCreate and submitted on every successful sign-in.
	 */
	int points_total;

	/**
	 * Returns the versionCode of the named package, or 0 when it is not installed because
	 * NameNotFoundException is swallowed; a package whose versionCode is 0 is therefore
	 * indistinguishable from a missing one.
	 */
	private int appInstalledOrNot(String uri) {
		PackageManager pm = getPackageManager();
		int app_installed = 0;
		try {
			@SuppressWarnings("unused")
			PackageInfo pi = pm.getPackageInfo(uri,
					PackageManager.GET_ACTIVITIES);

			PackageInfo pInfo = getPackageManager().getPackageInfo(uri, 0);
			app_installed = pInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return app_installed;
	}

	/**
	 * Returns only the first line of scramble.dat under the external storage root, or DefaultData
	 * when the file cannot be opened or read; an empty file makes readLine return null, which
	 * ReadData's equalsIgnoreCase treats as no match.
	 */
	public String ReadSavedData() {
		File root = Environment.getExternalStorageDirectory();

		FileInputStream fis;
		try {
			fis = new FileInputStream(root.getAbsolutePath()
					+ "/system_O01/scramble.dat");
			DataInputStream in = new DataInputStream(fis);
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			String strLine;
			try {
				strLine = br.readLine();
			} catch (IOException e) {
				return DefaultData;
			}
			return strLine;
		} catch (FileNotFoundException e) {
			return DefaultData;
		}
	}

	// Unlocked only when the key app is installed and the saved hash matches this device's id
	boolean ReadData() {

		boolean ret = false;

		// Holds a versionCode, so any positive value means the package is present.
		int size = appInstalledOrNot("com.dravonex.my_scrambled_word_key");

		if (size > 0) {

			String android_id = Secure.getString(getContentResolver(),
					Secure.ANDROID_ID);
			// The device id goes through MD5.getHashString and is then compared case-insensitively
			// with the saved line.
			android_id = MD5.getHashString(android_id);
			String SavedData = ReadSavedData();

			if (android_id.equalsIgnoreCase(SavedData)) {
				ret = true;
			}

		} else {
			ret = false;
		}
		oldReadData = ret;
		RetData = ret;
		return ret;

	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	/**
	 * Builds the client only when mServicesAvailable is true, so validateGooglePlayServices must
	 * run first; otherwise mGamesClient stays null, which every caller checks. This activity
	 * serves as context and as both connection callbacks, and only the GAMES scope is requested.
	 */
	public void InitClient() {
		if (mServicesAvailable) {
			Vector<String> scopes = new Vector<String>();
			scopes.add(Scopes.GAMES);
			mScopes = new String[scopes.size()];
			scopes.copyInto(mScopes);
			GamesClient.Builder gcBuilder = new GamesClient.Builder(this, this,
					this);
			gcBuilder.setGravityForPopups(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			gcBuilder.setScopes(mScopes);
			mGamesClient = gcBuilder.create();
		}
	}

	/**
	 * Sets mServicesAvailable from the availability status; on any non-SUCCESS status it shows the
	 * library's error dialog for that status with request code 1, when one exists.
	 */
	public void validateGooglePlayServices() {
		int checkGPServices = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(getApplicationContext());
		if (checkGPServices != ConnectionResult.SUCCESS) {
			mServicesAvailable = false;
			Dialog gpsDialog = GooglePlayServicesUtil.getErrorDialog(
					checkGPServices, this, 1);
			if (gpsDialog != null) {
				gpsDialog.show();
			}
		} else {
			mServicesAvailable = true;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean res;
		switch (item.getItemId()) {
		// The action bar up arrow just finishes this activity.
		case android.R.id.home:
			this.finish();
			res = true;
			break;
		default:
			res = super.onOptionsItemSelected(item);
		}
		return res;
	}

	// Shows the action bar overflow menu even on devices with a hardware menu key
	private void getOverflowMenu() {
		try {

			ViewConfiguration config = ViewConfiguration.get(this);
			// Reflection on a private field: if it is absent or inaccessible the exception is
			// printed and the menu keeps its default behaviour.
			Field menuKeyField = ViewConfiguration.class
					.getDeclaredField("sHasPermanentMenuKey");
			if (menuKeyField != null) {
				menuKeyField.setAccessible(true);
				menuKeyField.setBoolean(config, false);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("SetJavaScriptEnabled") @TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The action bar API exists only from Honeycomb on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			ActionBar ab = getActionBar();
			if (ab != null) {
				ab.setTitle(getResources().getString(R.string.app_name));
				ab.setSubtitle(getResources().getString(R.string.title_activity_statistics));
				ab.setDisplayHomeAsUpEnabled(true);
				getOverflowMenu();
			}
		}
		setContentView(R.layout.statistics);

		TextView PointsList = (TextView) findViewById(R.id.PointsList);
		TextView totalPoints = (TextView) findViewById(R.id.totalPoints);

		SharedPreferences saved_values = PreferenceManager
				.getDefaultSharedPreferences(this);
		// The eight-space default keeps the substring calls below from throwing when no date is
		// stored; a shorter stored value would throw. The value is read as yyyyMMdd and shown as
		// characters 6–7, 4–5 and 0–3, giving dd/MM/yyyy.
		String SavedDate = saved_values.getString(SAVED_LastHmer, "        ");
		totalPoints.setText(getResources().getString(R.string.totalpoints)
				+ ": "
				+ String.valueOf(saved_values.getInt(SAVED_points, 0)));

		String listStat = getResources().getString(R.string.last_day) + " "
				+ SavedDate.substring(6, 8) + "/" + SavedDate.substring(4, 6)
				+ "/" + SavedDate.substring(0, 4) + "\n"
				+ getResources().getString(R.string.questions)
				+ saved_values.getInt(SAVED_WordsAsked, 0) + "\n" 
				+ getResources().getString(R.string.correct)
				+ saved_values.getInt(SAVED_WordsFound, 0) + "\n"
				+ getResources().getString(R.string.wrong)
				+ saved_values.getInt(SAVED_WordsLose, 0) + "\n" 
				+ getResources().getString(R.string.ccorect)
				+ saved_values.getInt(SAVED_WordsFoundInRow, 0) + "\n"
				+ getResources().getString(R.string.cwrong)
				+ saved_values.getInt(SAVED_WordsLoseInRow, 0) + "\n";

		PointsList.setText(listStat);



		// Must precede InitClient, which reads the flag this sets.
		validateGooglePlayServices();

		LoggedIn = false;

		if (mServicesAvailable) {
			InitClient();
			if ((mGamesClient != null) && (!mGamesClient.isConnected())) {
				mGamesClient.connect();
			}
		}
		points_total = saved_values.getInt(SAVED_points,0);

		Button Leaderboards_total = (Button) findViewById(R.id.Leaderboards_total);
		Leaderboards_total.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Not signed in shows a toast; signed in and connected opens a choice dialog;
				// signed in but disconnected shows a toast and reconnects.
				if (!LoggedIn) {
					Toast.makeText(
							getBaseContext(),
							getResources().getString(
									R.string.game_services_not_loggedin),
							Toast.LENGTH_SHORT).show();
				} else {
					
					if (mGamesClient != null) {
						if (mGamesClient.isConnected()) {
							if (LoggedIn) {

								AlertDialog.Builder builder = new AlertDialog.Builder(Statistics.this);
								builder.setTitle(R.string.app_name);
								builder.setMessage(R.string.your_total_points2);
								// Both dialog buttons launch with request code 1, which
								// onActivityResult passes only to the superclass.
								builder.setPositiveButton(R.string.totalpoints, new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface dialog, int arg1) {
										startActivityForResult(
												mGamesClient.getLeaderboardIntent(LEADERBOARD_TOTAL_POINTS),
												1);
										dialog.dismiss();
									}
								});
								builder.setNegativeButton(R.string.achievements, new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface dialog, int arg1) {
										startActivityForResult(
												mGamesClient.getAchievementsIntent(),
												1);
										dialog.dismiss();
									}
								});

								AlertDialog dialog = builder.create();
								dialog.show();
							} else {
								Toast.makeText(
										getBaseContext(),
										getResources()
												.getString(
														R.string.game_services_not_loggedin),
										Toast.LENGTH_SHORT).show();
							}
						} else {
							Toast.makeText(
									getBaseContext(),
									getResources()
											.getString(R.string.game_services_not_connected),
									Toast.LENGTH_SHORT).show();
							mGamesClient.connect();
						}
					}
				}
			}
		});

		Button login = (Button) findViewById(R.id.login);
		login.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Toggles sign-in when connected: beginUserInitiatedSignIn reports back through
				// onSignInSucceeded or onSignInFailed, while sign-out clears LoggedIn here. A
				// disconnected client is reconnected, and a null client means services were
				// unavailable, so the tap does nothing.
				if (mGamesClient != null) {
					if (mGamesClient.isConnected()) {
						if (!LoggedIn) {
							beginUserInitiatedSignIn();
						} else {
							signOut();
							LoggedIn = false;
							Button login = (Button) findViewById(R.id.login);
							login.setText(getResources().getString(
									R.string.game_services_loggedin));
						}
					} else {
						Toast.makeText(
								getBaseContext(),
								getResources().getString(R.string.game_services_not_connected),
								Toast.LENGTH_SHORT).show();
						mGamesClient.connect();
					}
				}
			}
		});

		// Runs last; its result is kept only in the static flags.
		ReadData();


	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Since onPause disconnects, this is how a signed-in player's client comes back; players
		// not signed in are not reconnected here.
		if (LoggedIn) {
			if ((mGamesClient != null) && (!mGamesClient.isConnected())) {
				Toast.makeText(
						getBaseContext(),
						getResources().getString(
								R.string.game_services_not_connected),
						Toast.LENGTH_SHORT).show();
				mGamesClient.connect();
			}
		}
	}
	

	@Override
	protected void onStop() {
		// Disconnecting again after onPause is skipped by the isConnected check.
		if ((mGamesClient != null) && (mGamesClient.isConnected())) {
			mGamesClient.disconnect();
		}
		super.onStop();
	}

	@Override
	protected void onPause() {
		if((mGamesClient != null) && (mGamesClient.isConnected())){
			mGamesClient.disconnect();
		}
		super.onPause();
	}

	@Override
	public void onSignInFailed() {
		Button login = (Button) findViewById(R.id.login);
		login.setText(getResources().getString(R.string.
				game_services_loggedin));
		LoggedIn = false;
		Toast.makeText(getBaseContext(),
				getResources().getString(R.string.game_services_loggedout),
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSignInSucceeded() {
		if (mGamesClient != null) {
			if ((mGamesClient.isConnected())) {
				String accountName = mGamesClient.getCurrentAccountName();
				Toast.makeText(
						getBaseContext(),
						getResources().getString(
								R.string.game_services_loggedin)
								+ ": " + accountName, Toast.LENGTH_SHORT).show();
				LoggedIn = true;
				// points_total was read in onCreate, so each successful sign-in resubmits the
				// stored total.
				mGamesClient.submitScore(LEADERBOARD_TOTAL_POINTS, points_total);

				Button login = (Button) findViewById(R.id.login);
				login.setText(getResources()
						.getString(R.string.game_services_loggedout));
			}
		}
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		Button login = (Button) findViewById(R.id.login);
		login.setText(getResources()
				.getString(R.string.game_services_loggedin));
		LoggedIn = false;
		Toast.makeText(getBaseContext(),
				getResources().getString(R.string.game_services_failed),
				Toast.LENGTH_SHORT).show();

		// A resolution opens a system screen whose result arrives in onActivityResult under
		// REQUEST_CODE_RESOLVE_ERR; if it cannot be launched, a plain reconnect is tried. Without
		// a resolution only the toast is shown.
		if (result.hasResolution()) {
			try {
				result.startResolutionForResult(this, REQUEST_CODE_RESOLVE_ERR);
			} catch (IntentSender.SendIntentException e) {
				if ((mGamesClient != null) && (!mGamesClient.isConnected())) {
					mGamesClient.connect();
				}

			}
		}

		mConnectionResult = result;
	}

	@Override
	protected void onActivityResult(int requestCode, int responseCode,
	        Intent intent) {
	    super.onActivityResult(requestCode, responseCode, intent);

	    // Only a successful resolution triggers a reconnect; cancelled resolutions and other
	    // request codes do nothing further here.
	    if (requestCode == REQUEST_CODE_RESOLVE_ERR && responseCode == RESULT_OK) {
	        mConnectionResult = null;
	        if ((mGamesClient != null) && (!mGamesClient.isConnected())) {
	            mGamesClient.connect();
	        }
	    }
	}

	@Override
	public void onConnected(Bundle arg0) {
		// Only reports the connection; the signed-in state is set in onSignInSucceeded.
		Toast.makeText(getBaseContext(),
				getResources().getString(R.string.game_services_conntected),
				Toast.LENGTH_SHORT).show();

	}

	@Override
	public void onDisconnected() {
		// LoggedIn is left unchanged, so onResume will still reconnect a signed-in player after
		// the disconnect done in onPause.
		Button login = (Button) findViewById(R.id.login);
		login.setText(getResources().getString(R.string.game_services_loggedin));
		Toast.makeText(getBaseContext(),
				getResources().getString(R.string.game_services_disconntected),
				Toast.LENGTH_SHORT).show();
	}

}
