/*
 * Robolectric tests of the word database layer against the bundled data. They cover getWord,
 * CheckOtherWord and getHelp, the Protection encode and decode round trip, and the backup folder
 * and storage check of DbExportImport. Each test opens its own connector on the test application
 * through opened(). count() reads a word's Count column straight from the Words table.
 */
package com.dravonex.myscrambledword_esp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

	/**
	 * Tests that read db.database rely on open() having set it.
	 */
	static DatabaseConnector opened() {
		DatabaseConnector db = new DatabaseConnector(RuntimeEnvironment.getApplication());
		db.open();
		return db;
	}

	static int count(DatabaseConnector db, String word) {
		// Ono holds encoded lower-case words, so the word is lower-cased and encoded with the same
		// key before matching. Count is then read from the first matching row.
		Cursor c = db.database.rawQuery("SELECT Count FROM Words WHERE Ono = ?",
				new String[] { Protection.encode(word.toLowerCase(), "com.dravonex.myscrambledword_en", 0) });
		c.moveToFirst();
		int n = c.getInt(0);
		c.close();
		return n;
	}

	@Test
	public void getWordDecodesAWordOfTheLevelAndCountsIt() {
		DatabaseConnector db = opened();

		String word = db.getWord(3, 0, 0, 0);

		assertEquals(5, word.length());
		assertEquals(word.toUpperCase(), word);
		// A Count of 1 after a single getWord shows that fetching a word also counts it.
		assertEquals(1, count(db, word));
		assertEquals(10, db.getWord(12, 0, 0, 0).length());
		db.close();
		assertFalse(db.database.isOpen());
	}

	@Test
	public void checkOtherWordFindsEveryRowOfTheLengthButTheWordItself() {
		DatabaseConnector db = opened();

		// ROMA and lower-case ramo both give 1, so case does not matter. The same call with 9 as
		// third argument gives 0, and so does the non-word MRAO.
		assertEquals(1, db.CheckOtherWord("ROMA", 0, 0));
		assertEquals(1, db.CheckOtherWord("ramo", 0, 0));
		assertEquals(0, db.CheckOtherWord("ROMA", 0, 9));
		assertEquals(0, db.CheckOtherWord("MRAO", 0, 0));
	}

	@Test
	public void helpTextComesFromTheBundledHelpTable() {
		DatabaseConnector db = opened();
		// The connector is closed before getHelp, so the help text must be readable without it
		// open.
		db.close();

		assertTrue(db.getHelp(3).contains("primera letra"));
	}

	@Test
	public void protectionEncodesOnceAndDecodesBack() {
		String encoded = Protection.encode("murciélago", "clave", 0);

		assertTrue(encoded.startsWith(Protection.EncHeaderInt));
		assertEquals("murciélago", Protection.decode(encoded, "clave"));
		// A value that is already encoded comes back unchanged, and so does "!em:abcd". Plain
		// "sol" is encoded and decodes back to itself.
		assertEquals(encoded, Protection.TryToEncrypt("clave", encoded, 0));
		assertEquals("!em:abcd", Protection.TryToEncrypt("clave", "!em:abcd", 0));
		assertEquals("sol", Protection.decode(Protection.TryToEncrypt("clave", "sol", 0), "clave"));
	}

	@Test
	public void backupFolderIsOnExternalStorageWhenMounted() {
		assertEquals("Backup_MyWords", DbExportImport.DATABASE_DIRECTORY.getName());
		assertEquals(DbExportImport.DATABASE_DIRECTORY, DbExportImport.IMPORT_FILE.getParentFile());
		// SdIsPresent stays false until the shadow storage state is set to MEDIA_MOUNTED below.
		assertFalse(DbExportImport.SdIsPresent());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertTrue(DbExportImport.SdIsPresent());
	}
}
