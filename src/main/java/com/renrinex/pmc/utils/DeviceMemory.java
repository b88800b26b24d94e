/*
 * Reports total, free and used space in whole megabytes for the internal data partition and, when
 * present, for removable external storage, using StatFs block counts times block size. External
 * figures are computed only when isExternalStorage confirms that the storage is removable and
 * mounted; otherwise they are 0.
 */
package com.renrinex.pmc.utils;

import android.os.Environment;
import android.os.StatFs;

public class DeviceMemory {

	public static long getInternalTotalSpaceInMB() {
		StatFs stat = new StatFs(Environment.getDataDirectory()
				.getAbsolutePath());
		// The long casts avoid int overflow: 1,000,000 blocks × 4096 bytes is 4,096,000,000, which
		// is above the int maximum. Dividing by 1048576 (bytes per megabyte) truncates, giving
		// 3906 from 3906.25.
		long totalSpace = ((long) stat.getBlockCount() * (long) stat
				.getBlockSize()) / (1048576L);
		return totalSpace;
	}

	public static long getInternalFreeSpaceInMB() {
		StatFs stat = new StatFs(Environment.getDataDirectory()
				.getAbsolutePath());
		long availSpace = ((long) stat.getAvailableBlocks() * (long) stat
				.getBlockSize()) / (1048576L);
		return availSpace;
	}

	public static long getInternalUsedSpaceInMB() {
		StatFs stat = new StatFs(Environment.getDataDirectory()
				.getAbsolutePath());
		// Each term is truncated to whole megabytes before subtracting. For total 3906.25 and free
		// 1000.75, this gives 3906 − 1000 = 2906, whereas truncating the exact difference would
		// give 2905.
		long freeSpace = ((long) stat.getBlockCount() * (long) stat
				.getBlockSize()) / (1048576L)
				- ((long) stat.getAvailableBlocks() * (long) stat.getBlockSize())
				/ (1048576L);
		return freeSpace;
	}
	
	public static boolean isExternalStorage() {
		boolean sdPresent = false;

		// Non-removable external storage makes this return false, so every external figure below
		// is 0 for it.
		if (Environment.isExternalStorageRemovable()) {
			String state = Environment.getExternalStorageState();
			if (state.equals(Environment.MEDIA_MOUNTED)
					|| state.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
				sdPresent = true;
			}
		}

		return sdPresent;
	}

	public static long getExternalTotalSpaceInMB() {
		long totalSpace = 0;
		if (isExternalStorage()) {
			StatFs stat = new StatFs(Environment.getExternalStorageDirectory()
					.getAbsolutePath());

			totalSpace = ((long) stat.getBlockCount() * (long) stat
					.getBlockSize()) / (1048576L);
		}
		return totalSpace;
	}

	public static long getExternalFreeSpaceInMB() {
		long availSpace = 0;
		if (isExternalStorage()) {
			StatFs stat = new StatFs(Environment.getExternalStorageDirectory()
					.getAbsolutePath());
			availSpace = ((long) stat.getAvailableBlocks() * (long) stat
					.getBlockSize()) / (1048576L);
		}
		return availSpace;
	}

	public static long getExternalUsedSpaceInMB() {
		long freeSpace = 0;
		if (isExternalStorage()) {
			StatFs stat = new StatFs(Environment.getExternalStorageDirectory()
					.getAbsolutePath());
			freeSpace = ((long) stat.getBlockCount() * (long) stat
					.getBlockSize()) / (1048576L)
					- ((long) stat.getAvailableBlocks() * (long) stat
							.getBlockSize()) / (1048576L);
		}
		return freeSpace;
	}
}
