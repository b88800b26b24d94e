/*
 * Packs files into a zip archive on disk, naming each entry by the part of its path after the last
 * slash and copying data through a 2048-byte buffer. zip takes an array, skips null entries and
 * returns null on any failure. zip_File takes one path and lets its exceptions propagate. Both
 * return the zip path on success and close their streams in finally. getIMEIFromFile reads a text
 * file at a path from ConstantDeclarations and joins its lines.
 */
package com.renrinex.pmc.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileZipping {
    /**
     * Used both as the read buffer size and as the BufferedInputStream size.
     */
    private int BUFFER = 2048;
    private Context context;
	private Activity activity;
    public FileZipping(Context context) {
        this.context = context;
    }

    /**
     * Swallows close failures, so one failing stream does not stop the others from closing in
     * finally.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
 
    public String zip(String[] _files, String zipFileName) {
        BufferedInputStream origin = null;
        FileOutputStream dest = null;
        ZipOutputStream out = null;
        try {
        	
            dest = new FileOutputStream(zipFileName);
            out = new ZipOutputStream(
                    new BufferedOutputStream(dest));
            byte data[] = new byte[BUFFER];
 
            for (int i = 0; i < _files.length; i++) {
            	if (_files[i] != null) {
            		 FileInputStream fi = new FileInputStream(_files[i]);
                     origin = new BufferedInputStream(fi, BUFFER);
     
                     // Directories are dropped from the entry name, so two inputs with the same
                     // file name make putNextEntry throw ZipException, and zip returns null.
                     ZipEntry entry = new ZipEntry(_files[i].substring(_files[i].lastIndexOf("/") + 1));
                     out.putNextEntry(entry);
                     int count;
     
                     while ((count = origin.read(data, 0, BUFFER)) != -1) {
                         out.write(data, 0, count);
                     }
                     // Each input is closed after copying; origin still refers to the last one
                     // when finally runs.
                     origin.close();
            	} else 
            		continue;
               
            }
            // Closing out writes the zip's central directory; the later closeQuietly calls then
            // act on streams that are already closed.
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            // The finally block still runs before this null is returned.
            return null;
        } finally {
            closeQuietly(origin);
            closeQuietly(out);
            closeQuietly(dest);
            Log.d("Done", "Zipping Done");
        }
 
        return zipFileName;
    }
    
/**
 * A null path still produces an empty archive and returns its name.
 */
public String zip_File(String _files, String zipFileName) throws Exception {
        BufferedInputStream origin = null;
        FileOutputStream dest = null;
        ZipOutputStream out = null;
        try {
            dest = new FileOutputStream(zipFileName);
            out = new ZipOutputStream(
                    new BufferedOutputStream(dest));
            byte data[] = new byte[BUFFER];
 
            
            	if (_files != null) {
            		 FileInputStream fi = new FileInputStream(_files);
                     origin = new BufferedInputStream(fi, BUFFER);
     
                     ZipEntry entry = new ZipEntry(_files.substring(_files.lastIndexOf("/") + 1));
                     out.putNextEntry(entry);
                     int count;
     
                     while ((count = origin.read(data, 0, BUFFER)) != -1) {
                         out.write(data, 0, count);
                     }
                     origin.close();
            	}
            
            out.close();
        }
        finally {
            closeQuietly(origin);
            closeQuietly(out);
            closeQuietly(dest);
            Log.d("Done", "Zipping Done");
        }
 
        return zipFileName;
    }
   /**
    * Lines are joined with no separator, so "123" and "456" on two lines give "123456". A missing
    * or unreadable file returns what was read so far, or an empty string.
    */
   public static String getIMEIFromFile() {  
		File imeiFile = new File(ConstantDeclarations.imeiFilePath);

		StringBuilder text = new StringBuilder();
		String imei = "";
			try {
				@SuppressWarnings("resource")
				BufferedReader br = new BufferedReader(new FileReader(imeiFile));
				String line;
				while ((line = br.readLine()) != null) {
				     text.append(line);
				}
				br.close();
			} catch (IOException e) {
				
				e.printStackTrace();
			}
		
		imei = String.valueOf(text);
		
		return imei;
	}
}
