/*
 * Keeps one shared read-write SQLite connection to the main database file and counts how many
 * callers currently hold it. The call that raises the count from 0 to 1 opens or reopens the file
 * if needed, and later calls reuse the same connection. The closeDatabase call that brings the
 * count back to 0 closes the connection, so every open must be paired with exactly one close.
 */
package com.renrinex.pmc.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.renrinex.pmc.PMCApplication;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.FileUtils;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

public class DataBaseHandler {

    private static SQLiteDatabase mDatabase;
    /**
     * The count is static, so every instance of this class shares it, together with the one
     * shared connection.
     */
    private static AtomicInteger mOpenCounter = new AtomicInteger();
    private static DataBaseHandler sDataBaseHandler;
    /**
     * Absolute path of the database file, built from the app's data directory plus the relative
     * path from ConstantDeclarations and computed once when the class loads.
     */
    public static String datapath = FileUtils.getDataDir(PMCApplication.getContext()).getAbsolutePath() + ConstantDeclarations.getInstance().getDatabasePath();
    public static volatile DataBaseHandler instance = null;

    /**
     * Zeroes the shared count without closing the connection, so the next openDatabase is again
     * treated as the first opener.
     */
    public static void reset() {
        instance = new DataBaseHandler();
        mOpenCounter.set(0);
    }
    public synchronized static DataBaseHandler getInstance() {
        if (null == sDataBaseHandler) {
            sDataBaseHandler = new DataBaseHandler();
        }
        return sDataBaseHandler;
    }
    public synchronized SQLiteDatabase openDatabase() {
        // Only the caller that moves the count to 1 touches the file. For example, two opens give
        // counts 1 and 2; the first close leaves 1 and the connection stays open, and the second
        // close reaches 0 and closes it.
        if (mOpenCounter.incrementAndGet() == 1) {
            if (mDatabase == null) {
                // When the file is missing, the count is still raised and null is returned, so the
                // caller must still call closeDatabase.
                if (datapath != null && new File(datapath).exists()) {
                    mDatabase = SQLiteDatabase.openDatabase(datapath, null, SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
                }
            } else {
                if (!mDatabase.isOpen()) {
                    mDatabase = SQLiteDatabase.openDatabase(datapath, null, SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
                }
            }
        }

        Log.i("DbCountInstanceOpen",""+mOpenCounter);

        return mDatabase;
    }

    public synchronized void closeDatabase() {
        if (mOpenCounter.decrementAndGet() == 0) {
            if (mDatabase != null) {
                mDatabase.close();
            }
        }

        Log.i("DbCountInstanceClose",""+mOpenCounter);

    }

    /**
     * Checks whether database available or not
     */
    public boolean checkDataBase() {

        SQLiteDatabase checkDB = null;
        try {
            checkDB = SQLiteDatabase.openDatabase(datapath, null, SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        } catch (SQLiteException e) {
            String message = e.getMessage();
        } finally {
            if (checkDB != null) {
                checkDB.close();
            }
        }
        // checkDB stays non-null after close, so the result reports whether the read-only open
        // succeeded; a SQLiteException gives false.
        return checkDB != null;
    }

    public boolean isDatabaseOpen() {
        try {
            // With no connection yet, mDatabase is null and the resulting exception is caught,
            // giving false.
            return mDatabase.isOpen();
        } catch (Exception e) {
            return false;
        }
    }

}
