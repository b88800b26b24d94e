/*
 * Manages the shared connection to the separate log database in the same way DataBaseHandler does
 * for the main one. The call that raises a static count from 0 to 1 opens or reopens the file,
 * later calls only raise the count, and the closeDatabase that brings the count back to zero
 * closes the connection. Its count and connection are separate static fields, so holders of one
 * database never keep the other open.
 */
package com.renrinex.pmc.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.renrinex.pmc.PMCApplication;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.FileUtils;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

public class LogDataBaseHandler {


    private static SQLiteDatabase mDatabase;
    private static AtomicInteger mOpenCounter = new AtomicInteger();
    private static LogDataBaseHandler sDataBaseHandler;
    /**
     * Log database path, built from the app's data directory plus the log path from
     * ConstantDeclarations and fixed at class load.
     */
    public static String datapath = FileUtils.getDataDir(PMCApplication.getContext()).getAbsolutePath() + ConstantDeclarations.getInstance().getDatabasePathLOG();
    public static volatile LogDataBaseHandler instance = null;

    public static void reset() {
        instance = new LogDataBaseHandler();
        mOpenCounter.set(0);
    }
    public synchronized static LogDataBaseHandler getInstance() {
        if (null == sDataBaseHandler) {
            sDataBaseHandler = new LogDataBaseHandler();
        }
        return sDataBaseHandler;
    }
    public synchronized SQLiteDatabase openDatabase() {
        // Only the caller moving the count from 0 to 1 opens the file. If the file is missing,
        // null is returned but the count still rises, so closeDatabase must still follow.
        if (mOpenCounter.incrementAndGet() == 1) {
            if (mDatabase == null) {
                if (datapath != null && new File(datapath).exists()) {
                    mDatabase = SQLiteDatabase.openDatabase(datapath, null, SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
                }
            } else {
                if (!mDatabase.isOpen()) {
                    mDatabase = SQLiteDatabase.openDatabase(datapath, null, SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
                }
            }
        }

        return mDatabase;
    }

    public synchronized void closeDatabase() {
        if (mOpenCounter.decrementAndGet() == 0) {
            if (mDatabase != null) {
                mDatabase.close();
            }
        }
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
        // True only if the read-only open succeeded; a SQLiteException is swallowed and gives
        // false.
        return checkDB != null;
    }
}
