/*
 * Gives shared, reference-counted access to one SQLite file kept in a folder under the app's data
 * directory. The file path is fixed once at class load from the application context. getInstance
 * and openDatabase both make sure the folder and an empty file exist before use. openDatabase
 * opens the connection only for the first outstanding caller and ensures the Logger and LogStatus
 * tables exist. closeDatabase closes it only when the last caller releases it. Every non-null
 * result of openDatabase must be matched by exactly one closeDatabase, or the counter drifts and
 * the connection stays open or closes early.
 */
package org.drasalio.gintonic.DatabaseHandler;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import org.drasalio.gintonic.ILoggerApplication;
import com.renrinex.pmc.utils.FileUtils;

public class DatabaseHandler {
    public static final String ROOT_DIR = "PMC";
    /**
     * Starts with a separator so it can be appended directly to the data directory's absolute
     * path.
     */
    public static final String DATABASE_FOLDER = (File.separator + ROOT_DIR + File.separator + "DatabaseDebug");

    public static final String DATABASE_PATH;
    public static final String DATABASE_NAME = "aop.sqlite";
    public static volatile DatabaseHandler instance = null;

    static {
        // Runs when the class loads and needs ILoggerApplication's constructor to have already
        // stored the application instance that getContext returns.
        StringBuilder sb = new StringBuilder();
        sb.append(FileUtils.getDataDir(ILoggerApplication.getContext()).getAbsolutePath());
        sb.append(DATABASE_FOLDER);
        sb.append(File.separator);
        sb.append(DATABASE_NAME);
        DATABASE_PATH = sb.toString();
    }

    private static DatabaseHandler sDataBaseHandler;
    /**
     * Static, so the count is shared by every caller of the singleton. It holds how many
     * openDatabase calls have not yet been closed.
     */
    private static AtomicInteger mOpenCounter = new AtomicInteger();
    private SQLiteDatabase db;

    /**
     * The file check runs on every call, not only the first, so a deleted file is recreated empty.
     */
    public static synchronized DatabaseHandler getInstance() {
        checkAndCreateDBFile();
        if (sDataBaseHandler == null) {
            sDataBaseHandler = new DatabaseHandler();
        }
        return sDataBaseHandler;
    }

    public synchronized SQLiteDatabase openDatabase() {
        // Only the caller that raises the count from 0 to 1 opens or reopens the connection. Later
        // callers reuse this.db as it stands.
        if (mOpenCounter.incrementAndGet() == 1) {
            SQLiteDatabase database = this.db;
            if (database == null) {
                checkAndCreateDBFile();
                if (new File(DATABASE_PATH).exists()) {
                    this.db = SQLiteDatabase.openDatabase(DATABASE_PATH, null, 16);
                }
            } else if (!database.isOpen()) {
                this.db = SQLiteDatabase.openDatabase(DATABASE_PATH, null, 16);
            }
        }
        // Undoes this call's increment when no file could be opened, keeping the count balanced.
        // For example, 0 → 1 → back to 0, and the caller must then skip closeDatabase.
        if (this.db == null) {
            mOpenCounter.decrementAndGet();
            return null;
        }
        // CREATE TABLE IF NOT EXISTS makes running this on every open harmless.
        checkAndCreateTable(this.db);
        return this.db;
    }

    public synchronized void closeDatabase() {
        // With two opens the count goes 2 → 1 on the first close, which keeps the connection, then
        // 1 → 0, which closes it.
        if (mOpenCounter.decrementAndGet() == 0) {
            SQLiteDatabase database = this.db;
            if (database != null) {
                database.close();
            }
        }
    }

    /**
     * SQLite errors here are swallowed, so a table that fails to be created only shows up as
     * failures in later queries.
     */
    public void checkAndCreateTable(SQLiteDatabase database) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("CREATE TABLE IF NOT EXISTS Logger (");
            sb.append("Id INTEGER PRIMARY KEY  NOT NULL ,");
            sb.append("ClassName VARCHAR,");
            sb.append("MethodName VARCHAR,");
            sb.append("Params TEXT,");
            sb.append("LogTime DATETIME, ");
            sb.append("MethodResult TEXT, ");
            sb.append("ServerUpdatedStatus INTEGER DEFAULT 0, ");
            sb.append("ExecutionTime TEXT DEFAULT 0,");
            sb.append("PdaId INTEGER)");
            database.execSQL(sb.toString());
            // TraceAspect writes this table only with Id 1, so it holds a single current status
            // row.
            database.execSQL("CREATE TABLE IF NOT EXISTS LogStatus (Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,PdaId TEXT,Status TEXT)");
        } catch (SQLiteException e) {
        }
    }

    /**
     * Rebuilds the folder path from the same parts as DATABASE_PATH and creates the folder and
     * then an empty file, only when the file is missing.
     */
    public static void checkAndCreateDBFile() {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(FileUtils.getDataDir(ILoggerApplication.getContext()).getAbsolutePath());
            sb.append(DATABASE_FOLDER);
            File file = new File(sb.toString());
            // The empty file is created when the folder exists or could be made and the file is
            // missing.
            if ((file.exists() || file.mkdirs()) && !new File(DATABASE_PATH).exists()) {
                File dbFile = new File(DATABASE_PATH);
                StringBuilder statusBuilder = new StringBuilder();
                statusBuilder.append("");
                statusBuilder.append(dbFile.exists());
                Log.i("db status", statusBuilder.toString());
                dbFile.createNewFile();
            }
        } catch (Exception e) {
            // Failures are swallowed. A file that could not be created makes openDatabase return
            // null.
            e.getMessage();
        } catch (Throwable th) {
            throw th;
        }
    }
}
