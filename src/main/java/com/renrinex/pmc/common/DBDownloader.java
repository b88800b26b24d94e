/*
 * Downloads a zipped database from a URL into a directory, unzips it there, then writes the
 * logged-in user's details into the database and clears farmer, dealer and crop data, all on one
 * background thread started by dataBaseDownload. The save path is joined to file names by plain
 * string concatenation, so it is expected to end with a separator. Download progress is posted to
 * the optional ProgressBar on the UI thread as a whole percentage. The listener gets the download
 * result on success, or false on the UI thread when downloading or unzipping throws.
 */
package com.renrinex.pmc.common;

import android.app.Activity;
import android.util.Log;
import android.widget.ProgressBar;

import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.database.InsertDataIntoDB;
import com.renrinex.pmc.interfaces.IsCompleteListener;
import com.renrinex.pmc.model.GetUserDetailsModel;
import com.renrinex.pmc.utils.DBPatchQueries;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.IOUtils;

public class DBDownloader {

    private Activity parent;
    private ProgressBar downloadprg;
    /**
     * Written by the worker thread and read by the outer catch; reset to false at the start of
     * each dataBaseDownload call.
     */
    private boolean isDownloaded=false;
    /**
     * Running byte count of the download, used to compute the progress percentage; byteWritten
     * mirrors tmpWritten.
     */
    private int tmpWritten=0,byteWritten=0;


    public DBDownloader(Activity parent) {
        this.parent = parent;
    }

    public DBDownloader(Activity parent, ProgressBar downloadprg) {
        this.parent = parent;
        this.downloadprg = downloadprg;
    }

    /**
     * Returns at once; the steps run in order on a new thread, and the listener is called on that
     * thread, not the UI thread. If a download or unzip step fails, the exception is printed and
     * the listener is called with false on the UI thread.
     */
    public void dataBaseDownload(final String url, final String path, final String zippedFileName, final IsCompleteListener isCompleteListener, final GetUserDetailsModel userDetails, final String employeeId){
        isDownloaded=false;
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {

                        // Clears the save directory before downloading, so files from an earlier
                        // run are removed first.
                        isDownloaded=dbDownload(url,path);
                        // A false return from unzipping is turned into an exception so the catch
                        // below reports failure; user details are not written in that case.
                        if (!unZipDatabaseFile(path, zippedFileName)) {
                            throw new IOException("Unzip failed: " + zippedFileName);
                        }
                        // Failures inside insertUserDetals and deleteTerritoryData are caught
                        // there, so they never reach this catch and the listener still gets
                        // isDownloaded.
                        insertUserDetals(userDetails,employeeId);
                        deleteTerritoryData();
                        isCompleteListener.isComplete(isDownloaded);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The listener shows its retry dialog, so the failure is reported on the UI thread.
                        parent.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isCompleteListener.isComplete(false);
                            }
                        });
                    }
                }
            }).start();
        } catch (Exception e) {
            // Reached only if creating or starting the thread throws; errors inside run() go to
            // the inner catch.
            isCompleteListener.isComplete(isDownloaded);
        }
    }

    /**
     * This Method is Used for deleting farmer dealer and crop data during the downloads
     *
     */
    private void deleteTerritoryData() {
        // Runs the dealer, crop and farmer queries in that order, then VACUUM to compact the
        // database file; a failure skips the remaining statements and is only printed.
        try {
            GetDataFromDB.getInstance().executeRawQuery(Queries.getInstance().getDealerQry());
            GetDataFromDB.getInstance().executeRawQuery(Queries.getInstance().getCropQry());
            GetDataFromDB.getInstance().executeRawQuery(Queries.getInstance().getFarmerQry());
            GetDataFromDB.getInstance().executeRawQuery("VACUUM");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This Method is Used for database downloading
     *
     * @param sUrl     - Download Url link
     * @param saveFileUrl - SaveFile Path
     * @return isDownloaded boolean
     * @throws Exception Exception
     */

    private boolean dbDownload(String sUrl, String saveFileUrl) throws Exception {
        try {
            // Whatever is at the save path is deleted here, and downloadDataBase recreates the
            // directory.
            deleteDirectory(new File(saveFileUrl));
            return downloadDataBase(sUrl, saveFileUrl);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Deletes depth-first and returns whether the top-level path itself was deleted; results for
     * children are ignored. A missing path returns false, and if listFiles returns null, as for a
     * regular file, it returns true without deleting anything.
     */
    public boolean deleteDirectory(File file) {
        if (file.exists()) {
            File[] files = file.listFiles();
            if (null == files) {
                return true;
            }
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteDirectory(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }
        return (file.delete());
    }

    /**
     * This Method is Used for Unzipping the file
     *
     * @param saveFileUrl - Unzip File path
     * @param zippedFileName - Zipped File Name
     * @return isUnZipped boolean
     */

    private boolean unZipDatabaseFile(String saveFileUrl, String zippedFileName) {
        Log.e("UnZipping", "---DB");
        try {
            int BUFFER = 2048;
            String filename;
            // The zip is expected at saveFileUrl + zippedFileName, where downloadDataBase saved it
            // under the last URL segment.
            zippedFileName = saveFileUrl+zippedFileName;
            FileInputStream fis = new FileInputStream(zippedFileName);
            ZipInputStream zis = new ZipInputStream(
                    new BufferedInputStream(fis));
            ZipEntry ze;
            int count;
            byte[] buffer = new byte[BUFFER];
            File targetDir = new File(saveFileUrl);
            // Each entry is written directly under saveFileUrl using its stored name; an entry
            // whose canonical path leaves that directory aborts the whole unzip with false.
            while ((ze = zis.getNextEntry()) != null) {
                filename = ze.getName();
                File outFile = new File(saveFileUrl + filename);
                if (!isInsideDirectory(targetDir, outFile)) {
                    throw new IOException("Zip entry outside target directory: " + filename);
                }
                FileOutputStream fout = new FileOutputStream(outFile);
                while ((count = zis.read(buffer)) != -1) {
                    fout.write(buffer, 0, count);
                }
                fout.close();
                zis.closeEntry();
            }
            zis.close();
            fis.close();
            // Returns true only after every entry was copied; any exception, including a missing
            // zip file, returns false.
            return true;
        } catch (Exception e ) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Compares canonical paths so '..' segments and links are resolved first; the trailing
     * separator keeps a sibling like /data/db2 from matching the directory /data/db.
     */
    private static boolean isInsideDirectory(File dir, File target) throws IOException {
        String dirPath = dir.getCanonicalPath();
        if (!dirPath.endsWith(File.separator)) {
            dirPath = dirPath + File.separator;
        }
        return target.getCanonicalPath().startsWith(dirPath);
    }

    /**
     * This method is used for downloading the file.
     *
     * @param sUrl     - download url
     * @param saveFileUrl - file save path
     * @return isDowloaded boolean
     */
    private boolean downloadDataBase(String sUrl, String saveFileUrl) throws Exception {
        Log.e("SDCard Path", saveFileUrl);
        InputStream is = null;
        OutputStream outstream = null;
        try {
            URLConnection ucon;
            URL url;
            url = getURL(sUrl);
            ucon = url.openConnection();
            // A content length of 0 skips the download and still returns true; the unzip step then
            // finds no zip file and the listener receives false.
            int fileLength = ucon.getContentLength();
            if (fileLength != 0) {
                is = ucon.getInputStream();
                int read;
                // The local file name is the URL part after the last '/', e.g.
                // .../files/master.zip is saved as master.zip.
                String zipFileName = sUrl.substring(sUrl
                        .lastIndexOf("/") + 1);
                File Result = new File(saveFileUrl);
                // Recreates the save directory, which dbDownload deleted, along with any missing
                // parents.
                if (!Result.exists())
                    Result.mkdirs();
                saveFileUrl = saveFileUrl + zipFileName;
                File file = new File(saveFileUrl);
                outstream = new BufferedOutputStream(
                        new FileOutputStream(saveFileUrl));
                byte[] buffer = new byte[2048];
                while ((read = is.read(buffer)) != -1) {
                    outstream.write(buffer, 0, read);
                    tmpWritten += read;
                    byteWritten=tmpWritten;
                    // Integer percentage of the reported length, e.g. 512000 of 2048000 bytes
                    // gives 25; it is held in a final local so the UI-thread runnable can use it.
                    final int completed= (tmpWritten*100)/fileLength;
                    parent.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The progress bar is optional (single-argument constructor)
                            if (downloadprg != null) {
                                downloadprg.setProgress(completed);
                            }
                        }
                    });

                }
                is.close();
                outstream.flush();
                outstream.close();
                return true;
            } else {
                Log.d(getClass().getName(), "No File Exists");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Rethrown so dataBaseDownload reports failure to the listener.
            throw e;
        } finally {
            // Closes both streams again if an exception skipped the explicit close calls;
            // closeQuietly ignores nulls and close errors.
            IOUtils.closeQuietly(outstream);
            IOUtils.closeQuietly(is);
        }
    }
    /**
     * This Method is Used for Validating URL
     *
     * @param sURL validating url
     * @return url - validated url
     */
    public URL getURL(String sURL) {
        URL url;
        try {
            url = new URL(sURL);
        } catch (Exception e) {
            e.printStackTrace();
            url = null;
        }
        return url;

    }


    /**
     * This Method is Used for inserting login data.
     * @param userDetails -mUserDetails.
     * @param empId -current logged in user empId.
     */
    private void insertUserDetals(GetUserDetailsModel userDetails, String empId) {

        try {
            // Existing user details are deleted and the DB patch queries run before the new
            // details are inserted and the active status from userDetails.getActive() is applied.
            GetDataFromDB.getInstance().executeRawQueryInDB(Queries.getInstance().getDeleteUserDetails());
            DBPatchQueries.ExecuteDBPatchQueries(parent);
            InsertDataIntoDB.insertUserDetails(userDetails, empId);
            GetDataFromDB.getInstance().executeRawQuery(Queries.getInstance().updateUserImEiStatus(userDetails.getActive()));

            // Role mappings are replaced only when the new list is non-empty; a null or empty list
            // leaves the existing rows.
            if (userDetails.getUserrolemapping() != null && userDetails.getUserrolemapping().size() != 0) {
                GetDataFromDB.getInstance().executeRawQueryInDB(Queries.getInstance().getDeleteUserRolemapping());
                InsertDataIntoDB.insertUserRoleMapping(userDetails);
            }

            // Territories are inserted without a prior delete here, and only when the list is
            // non-empty.
            if (userDetails.getTerritoryList() != null && userDetails.getTerritoryList().size() != 0) {
                InsertDataIntoDB.insertTerritoryList(userDetails);
            }
        } catch (Exception e) {
            // Failures are printed and swallowed, so the download is still reported by its own
            // result.
            e.printStackTrace();
        }
    }
}
