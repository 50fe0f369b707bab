/*
 * Opens the game's word database, which is copied from a bundled asset into the app's database
 * directory, and serves words from it. Constructing the connector builds the helper, whose
 * constructor already deletes a stale copy and copies the asset before any connection exists.
 * open() must then be called once so the database field is set; after that the query methods
 * reopen it themselves if it was closed. getWord picks a word for a level and raises its usage
 * count, CheckOtherWord looks for another row with the same letters, and getHelp reads a help text
 * by code, with stored words passed through Protection.decode before use.
 */
package com.dravonex.myscrambledword_esp;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

@SuppressLint("DefaultLocale")
public class DatabaseConnector {

    /**
     * Set by the inner helper's constructor and used for every database path and preference
     * lookup.
     */
    public Context mContext;
    private static final String DATABASE_NAME = "myWords";
    private DatabaseOpenHelper databaseOpenHelper;
    SQLiteDatabase database;
    DatabaseConnector databaseConnector;
    String selection;

    final String TAG = "myScrambledWord ES";

    //used to create a new connection object with a database
    public DatabaseConnector(Context context) {
        //create a new database helper object
        databaseOpenHelper = new DatabaseOpenHelper(context, DATABASE_NAME, null, 1);
    }// end DatabaseConnector constructor

    //open database connection
    public void open() throws SQLException {
        //create or open a database for reading/writing
        database = databaseOpenHelper.getWritableDatabase();
    }// end method open 

    //close the database connection
    public void close() {
        // database stays null until open() has run, so closing before opening does nothing.
        if (database != null) {
            database.close(); //close the datatbase connection
        }
    }// end method close

    /**
     * Keeps two separate version numbers: the 1 passed to super is SQLite's schema version, while
     * DATABASE_VERSION is the asset version recorded in shared preferences under SP_KEY_DB_VER.
     */
    private class DatabaseOpenHelper extends SQLiteOpenHelper {

        private static final String SP_KEY_DB_VER = "db_ver";
        private static final int DATABASE_VERSION = 8;

        //creates a DatabaseOpenHelper object

        public DatabaseOpenHelper(Context context, String title, SQLiteDatabase.CursorFactory cf, int version) {
            super(context, title, cf, version);
            // Must be set before initialize(), which reads mContext for the database path and the
            // preferences.
            mContext = context;

            initialize();

        }// end DatabaseOpenHelper constructor

        private void initialize() {
            if (databaseExists()) {
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(mContext);
                // A missing preference counts as version 1, so an installed file with no record is
                // treated as stale, since 1 differs from 8.
                int dbVersion = settings.getInt(SP_KEY_DB_VER, 1);
                if (DATABASE_VERSION != dbVersion) {
                    File dbFile = mContext.getDatabasePath(DATABASE_NAME);
                    dbFile.delete();
                }
            }

            // Checked again because the file may have just been deleted above; the asset is copied
            // only when no file is present.
            if (!databaseExists()) {
                createDatabase();
            }
        }// end initialize

        private boolean databaseExists() {
            File dbFile = mContext.getDatabasePath(DATABASE_NAME);
            return dbFile.exists();
        }// end databaseExists

        // copies the bundled database from the assets
        private void createDatabase() {

            String parentPath = mContext.getDatabasePath(DATABASE_NAME).getParent();
            String path = mContext.getDatabasePath(DATABASE_NAME).getPath();
            File deckDir = new File(parentPath);
            if (!deckDir.exists()) {
                // If the directory cannot be made, nothing is copied, and getWritableDatabase
                // later creates a new file in which onCreate makes an empty Words table.
                if (!deckDir.mkdir()) {
                    return;
                }
            }

            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                inputStream = mContext.getAssets().open(DATABASE_NAME);
                outputStream = new FileOutputStream(path);
                byte[] buffer = new byte[1024];
                int length;
                while ((length = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }
                outputStream.flush();
                
                // The version is recorded only after the whole asset was written, so a copy that
                // threw IOException is not marked as current.
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(mContext);
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt(SP_KEY_DB_VER, DATABASE_VERSION);
                editor.commit();
                
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }// end createDatabase

        @Override
        public void onCreate(SQLiteDatabase db) {

            // if not exists leaves a Words table that already came with the copied file untouched.
            String createQuery = "CREATE TABLE if not exists Words"
                    + "(id integer primary key autoincrement,"
                    + "CategoryId INTEGER, "
                    + "Ono TEXT, "
                    + "Count NUMERIC, "
                    + "WordLen INTEGER, "
                    + "GameLevel INTEGER, "
                    + "Int1 NUMERIC, "
                    + "Text1 TEXT);";

            db.execSQL(createQuery);

        }// end method onCreate

        /**
         * Asset updates are applied by deleting and recopying the file in initialize, not through
         * this callback.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }// end method onUpgrade
    }// end class DatabaseOpenHelper

    /**
     * Returns a value in min..max inclusive; when max is below min the range collapses to a single
     * value, so getRandom(1, 0) returns 1.
     */
    public static int getRandom(int min, int max) {
        Random rand = new Random();
        int x;

        x = (max - min) + 1;
        if (x < 1) {
            x = 1;
        }
        return rand.nextInt(x) + min;
    }

    /**
     * Returns 0 when no other row of the same length spells TheWord ignoring case, otherwise 1 or
     * 2 for the first match whose id differs from WordId: with LastCatId 3, a match in category 5
     * gives 2, while a match in category 3 or 1 gives 1.
     */
    public int CheckOtherWord(String TheWord, int LastCatId, int WordId) {
        int ret = 0;

        //open database 
        if (!database.isOpen()) {
            // Only reopens a closed connection; database must already have been assigned by an
            // earlier open().
            open();
        }

        Cursor theCursor = database.query("Words",
                new String[]{"id", "CategoryId", "Ono", "Count", "WordLen", "GameLevel", "Int1", "Text1"},
                "WordLen=" + TheWord.length(), null, null, null, null);

        if (theCursor != null) {
            if (theCursor.getCount() > 0) {
                // Starts before the first row so that moveToNext visits row 0; the loop ends when
                // moveToNext fails or at the first match.
                theCursor.moveToPosition(-1);
                do {
                    if (theCursor.moveToNext()) {
                        String w = theCursor.getString(2);
                        w = Protection.decode(w, "com.dravonex.myscrambledword_en");
                        String tw = w.toUpperCase();
                        
                        if (tw.equalsIgnoreCase(TheWord)) {
                            if (WordId != theCursor.getInt(0)) {
                                // 2 if different category
                                // 1 if same category or category 1 is involved
                                int cat = theCursor.getInt(1);
                                if (LastCatId == 1 || cat == 1) {
                                    ret = 1;
                                } else if (LastCatId != cat) {
                                    ret = 2;
                                } else {
                                    ret = 1;
                                }
                                break;
                            }
                        }
                    } else {
                        break;
                    }
                } while (true);
            }
            theCursor.close();
        }

        return ret;
    }

    /**
     * Level is capped at 8, and rows of that level are sorted by Count then Ono, least used first.
     * Random positions are tried, eleven at most, until one lands in a category other than
     * LastCatId. The row the cursor ends on is returned decoded and upper-cased, and its Count is
     * raised by one.
     */
    public String getWord(int Level, int LastCatId, int WordId, int WhoCallIt) {
        String TheWord = "";

        int MaxWords;
        int RandomWordId = 0;
        int Category = 0;
        int Tries = 0;
        boolean IsOk;

        if (Level > 8) {
            Level = 8;
        }

        //open database 
        if (!database.isOpen()) {
            open();
        }

        Cursor theCursor = database.query("Words",
                new String[]{"id", "CategoryId", "Ono", "Count", "WordLen", "GameLevel", "Int1", "Text1"},
                "GameLevel=" + Level, null, null, null, "Count, Ono");
        IsOk = theCursor.moveToFirst();

        MaxWords = theCursor.getCount();
        Category = LastCatId;
        Tries = 0;

        while (Category == LastCatId) {
            // pick a random word among the least used ones, preferring another category
            RandomWordId = getRandom(1, (3 * (MaxWords / 4)));
            IsOk = theCursor.moveToFirst();
            if (IsOk)
            {
                if (theCursor.moveToPosition(RandomWordId)) {
                    Category = theCursor.getInt(1);
                }
            }

            Tries++;
            // Stops after eleven tries even if every pick stayed in LastCatId's category.
            if (Tries > 10) {
                break;
            }
        }
        WordId = theCursor.getInt(0);

        TheWord = theCursor.getString(2);
        TheWord = Protection.decode(TheWord, "com.dravonex.myscrambledword_en");
        TheWord = TheWord.toUpperCase();

        // COUNT
        ContentValues cv = new ContentValues();
        // Counting this pick moves the word toward the end of the Count ordering on later calls.
        cv.put("Count", theCursor.getInt(3) + 1);

        database.update("Words", cv, "id=" + theCursor.getInt(0), null);

        theCursor.close();
        return TheWord;
    }

    /**
     * Returns the text column of the help row with the given code; s keeps its default only when
     * theCursor is null.
     */
    public String getHelp(int Code) {
        String s = "Error!!!";

        if (!database.isOpen()) {
            open();
        }

        Cursor theCursor = database.query("help",
                new String[]{"id", "code", "text"},
                "code=" + Code, null, null, null, null);
        if (theCursor != null) {
            theCursor.moveToFirst();
            s = theCursor.getString(2);
        }
        theCursor.close();

        return s;
    }
}
