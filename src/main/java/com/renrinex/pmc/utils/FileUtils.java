/*
 * Resolves the app's storage directories from a setting in ConstantDeclarations: 1 selects the
 * internal files directory, 2 the app-specific external files directory, and 3 the first external
 * media directory on Lollipop and later. The directory is created when absent. The two-argument
 * getDataDir appends a subdirectory, and getPicDataDir reads MediaLocation instead of
 * DatabaseLocation.
 */
package com.renrinex.pmc.utils;

import android.content.Context;
import android.os.Build;

import java.io.File;

public class FileUtils {
	
	public static File getDataDir(Context context) {
		String path_str = null;
		
		// Any other value, or 3 below Lollipop, leaves path_str null, and new File(null) throws
		// NullPointerException.
		if (ConstantDeclarations.DatabaseLocation == 1) {
			String dirPath = context.getFilesDir().getAbsolutePath();
			path_str = dirPath;			
		} else if (ConstantDeclarations.DatabaseLocation == 2) {
			// getExternalFilesDir returns null when external storage is unavailable, and
			// getAbsolutePath then throws.
			String dirPath = context.getExternalFilesDir("").getAbsolutePath();
			path_str = dirPath;			
		} else if (ConstantDeclarations.DatabaseLocation == 3) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				String dirPath = context.getExternalMediaDirs()[0].getAbsolutePath();
				path_str = dirPath;
			}	
		}
		
		File path = new File(path_str);
		if (!path.exists()) {
			// The result of mkdirs is ignored, so the returned File may not exist.
			path.mkdirs();
		}
		return path;
	}
	
	public static File getDataDir(Context context,String dirString) {
		// Starting from "" instead of null means an unmatched setting does not throw at new File,
		// unlike the one-argument version.
		String path_str = "";
		
		if (ConstantDeclarations.DatabaseLocation == 1) {		
			String dirPath = context.getFilesDir().getAbsolutePath();
			path_str = dirPath+"/"+dirString;			
		} else if (ConstantDeclarations.DatabaseLocation == 2) {
			String dirPath = context.getExternalFilesDir("").getAbsolutePath();
			path_str = dirPath+"/"+dirString;
				
		} else if (ConstantDeclarations.DatabaseLocation == 3) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				String dirPath = context.getExternalMediaDirs()[0].getAbsolutePath();
				path_str = dirPath+"/"+dirString;
			}		
		}
		
		File path = new File(path_str);
		if (!path.exists()) {
			path.mkdirs();
		}
		return path;
	}
	
	public static File getPicDataDir(Context context) {
		String path_str = null;

		if (ConstantDeclarations.MediaLocation == 1) {
			String dirPath = context.getFilesDir().getAbsolutePath();
			path_str = dirPath;
			
		} else if (ConstantDeclarations.MediaLocation == 2) {
			String dirPath = context.getExternalFilesDir("").getAbsolutePath();
			path_str = dirPath;
			
		} else if (ConstantDeclarations.MediaLocation == 3) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				String dirPath = context.getExternalMediaDirs()[0].
						getAbsolutePath();
				path_str = dirPath;
			}
			
		}

		File path = new File(path_str);
		if (!path.exists()) {
			path.mkdirs();
		}
		return path;
	}
}
