/*
 * Runs SQL against the log database through LogDataBaseHandler's counted connection and turns the
 * rows into Logger objects or a single count. Each method that opens the connection calls
 * closeDatabase in a finally block, so the handler's open count returns to its earlier value even
 * when the query fails. The connection is also kept in a static field: getLogData and getcount
 * overwrite it, getcount clears it to null afterwards, and getCursor reads it without opening
 * anything. executeRawQueryInDB, getLogData and getcount are synchronized on the instance from
 * getInstance, so calls through it run one at a time.
 */
package com.renrinex.pmc.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.model.Logger;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.PLog;

import java.util.ArrayList;
import java.util.List;

public class GetDataFromDBLog {

    private static final String TAG = "GetDataFromDBLog";
    private static GetDataFromDBLog instance;
    private static SQLiteDatabase sqliteDatabase;
    /**
     * Handler instance captured once, when this class loads.
     */
    private static LogDataBaseHandler dbInstance = LogDataBaseHandler.getInstance();
    private String message = "Exception";

    public static synchronized GetDataFromDBLog getInstance() {
        if (null == instance) {
            instance = new GetDataFromDBLog();
        }
        return instance;
    }


    public synchronized void executeRawQueryInDB(String query) throws Exception {
        try {
            // If the log database file is missing, the handler returns null and the statement is
            // skipped without error; the close in finally still runs to balance the open count.
            SQLiteDatabase sqliteDatabase = dbInstance.openDatabase();
            if (null != sqliteDatabase) {
                sqliteDatabase.execSQL(query);
            }
        } catch (Exception e) {
            // The failure reaches the caller only after the finally block has released the
            // connection.
            throw e;
        } finally {
            dbInstance.closeDatabase();
        }
    }

    public synchronized List<Logger> getLogData(String query) {
        List<Logger> logs = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Every Logger gets the current device ID rather than a value read from its row.
            String pdaid = ConstantsPMC.getInstance().getDeviceID();
            sqliteDatabase = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(query, null);
            // looping through all rows and adding to list
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                // An empty result skips the loop and returns an empty list.
                do {
                    // A row that fails to map is dropped without logging, and the loop carries on
                    // with the next row.
                    try {
                        Logger log = new Logger();
                        // Columns are read at the positions held in
                        // ConstantDeclarations.Enumaration, so the query's column order must match
                        // the position each constant gives for its field.
                        log.setId(cursor.getInt(ConstantDeclarations.Enumaration.mRequestType0.value()));
                        log.setClassName(cursor.getString(ConstantDeclarations.Enumaration.mRequestType1.value()));
                        log.setMethodName(cursor.getString(ConstantDeclarations.Enumaration.mRequestType2.value()));
                        log.setParams(cursor.getString(ConstantDeclarations.Enumaration.mRequestType3.value()));
                        log.setLogTime(cursor.getString(ConstantDeclarations.Enumaration.mRequestType4.value()));
                        log.setMethodResult(cursor.getString(ConstantDeclarations.Enumaration.mRequestType5.value()));
                        log.setServerUpdatedStatus(cursor.getString(ConstantDeclarations.Enumaration.mRequestType6.value()));
                        log.setExecutionTime(cursor.getString(ConstantDeclarations.Enumaration.mRequestType7.value()));
                        log.setPdaId(pdaid);
                        logs.add(log);
                    } catch (Exception e) {
                    }

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Any other failure is logged, including a null connection when the file is missing,
            // and the rows collected so far are returned.
            PLog.e("LOGGER", e);
        } finally {
            if (cursor != null)
                cursor.close();
            dbInstance.closeDatabase();
        }
        return logs;
    }

    public int getLogsCount() throws Exception {
        int logsCount = 0;
        try {
            // Goes through the singleton's getcount, which opens and closes the log connection
            // itself; errors are logged here and rethrown.
            logsCount = getInstance().getcount(Queries.getInstance().getDebugTraceErrorLogsCountQry());
        } catch (Exception e) {
            PLog.e(TAG, e);
            throw e;
        }
        return logsCount;
    }

    public Cursor getCursor(String query) {
        // Uses the static connection left by the most recent getLogData or getcount and does not
        // open one. getcount sets that field to null when done, so the field must be set and the
        // connection open before this call, and the caller must close the returned cursor.
        return sqliteDatabase.rawQuery(query, null);
    }

    /**
     * Runs the query and returns the integer in the first column of its last row.
     */
    public synchronized int getcount(String query) throws Exception {
        // Default result when the query returns no rows; it is the same constant used as the
        // column index below.
        int dcrTransactionCount = ConstantDeclarations.Enumaration.mRequestType0.value();
        Cursor cursor = null;
        try {
            sqliteDatabase = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(query, null);
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    // Each row overwrites the value, so with several rows the last one wins. A row
                    // that fails to read is logged and keeps the previous value.
                    do {
                        try {
                            dcrTransactionCount = cursor.getInt(ConstantDeclarations.Enumaration.mRequestType0.value());
                        } catch (Exception e) {
                            PLog.e(TAG, e);
                        }
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            PLog.e(TAG, e);
            throw e;
        } finally {
            if (cursor != null)
                cursor.close();
            dbInstance.closeDatabase();
            // Cleared after the close, so getCursor no longer sees this connection.
            sqliteDatabase = null;
        }
        return dcrTransactionCount;
    }
}
