/*
 * Defines where a copy of the word database sits on external storage and checks whether that
 * storage is available.
 */
package com.dravonex.myscrambledword_esp;

import android.os.Environment;

import java.io.File;

public class DbExportImport {
    public static final String TAG = DbExportImport.class.getName();
    public static final String PACKAGE_NAME = "com.dravonex.myscrambledword_esp";
    public static final String DATABASE_NAME = "myWords";
    /**
     * A Backup_MyWords folder at the root of external storage.
     */
    public static final File DATABASE_DIRECTORY = new File(
            Environment.getExternalStorageDirectory(),
            "Backup_MyWords"
    );
    
    /**
     * The database file of the same name inside that folder.
     */
    protected static final File IMPORT_FILE = new File(DATABASE_DIRECTORY, DATABASE_NAME);

    /**
     * True only when external storage is mounted for reading and writing.
     */
    public static boolean SdIsPresent() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }
}
