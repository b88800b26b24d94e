/*
 * Copies the file at a given path into VideoCompressor/UNCompressed Videos under the app data
 * directory, using a time-stamped .mp4 name, and returns the new File.
 */
package com.renrinex.pmc.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CreateCopyFile {
    public static File setACopyFile(String filePath,Context mContext){
        File file = null;
        try {
            Date date = new Date();
            // The pattern gives day, a dash, the month without padding, the 12-hour hour, minutes,
            // seconds and milliseconds. For example, 5 March at 14:07:09.123 gives
            // "05-302:07:09.123", so the file becomes "05-302:07:09.123unCompressed.mp4".
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-Mhh:mm:ss.SSS");
            String dateTimeForFileNam = dateFormat.format(date);

            final String Root_Folder=new FileUtils().getDataDir(mContext).getAbsolutePath()
                    + File.separator + "VideoCompressor"+"/UNCompressed Videos/";
            String fileName = dateTimeForFileNam+"unCompressed.mp4";
            FileOutputStream out = null;

            file = new File(Root_Folder, fileName);
            // Creates the whole folder chain the first time it is needed.
            if (!file.getParentFile().exists())
                file.getParentFile().mkdirs();
            if (!file.exists()) {
                String outgoingFilePath = file.getAbsolutePath();
                out = new FileOutputStream(outgoingFilePath);
            }


            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(filePath);
                int read = 0;
                byte[] bytes = new byte[1024];

                // read returns -1 at end of stream, which ends the loop. Each pass writes only the
                // bytes actually read into the 1024-byte buffer.
                while ((read = inputStream.read(bytes)) > 0) {
                    out.write(bytes, 0, read);
                }
            } finally {
                // The nested finally closes the input stream even when closing the output stream
                // throws.
                try {
                    if (out != null) out.close();
                } finally {
                    if (inputStream != null) inputStream.close();
                }
            }
        } catch (IOException e) {
            // The stack trace is printed and the File is still returned, so getting a File back
            // does not show that the copy finished.
            e.printStackTrace();
        }
        return file;
    }
}
