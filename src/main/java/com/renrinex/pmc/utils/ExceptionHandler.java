/*
 * Serves as a thread's uncaught-exception handler. On a crash it builds a text report of the time,
 * locale, app version, device build fields, internal storage and stack trace. It logs that report,
 * then shows a non-cancelable dialog on a new looper thread; the dialog's button tries to relaunch
 * the app and then kills the process. The Context from the constructor drives the package lookups,
 * the dialog and the relaunch. caughtExceptions logs a punctuation-stripped trace for handled
 * errors, and savingIntoSDCard writes a report with device details to a file on external storage.
 */
package com.renrinex.pmc.utils;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
	/**
	 * Set only by the two-argument constructor; the one-argument constructor leaves it null.
	 */
	private ComponentName componentName;
	private Context mContext;

	 private final String LINE_SEPARATOR = "\n";

	/**
	 * Constructor
	 * 
	 * @param componentName
	 *            an instance of {@link ComponentName}
	 */
	public ExceptionHandler(
			ComponentName componentName, Context context) {
		this.componentName = componentName;
		this.mContext = context;
		
		
	}
	/**
	 * Constructor
	 * 
	 * @param context
	 *            the context used for package information and dialogs
	 */
	public ExceptionHandler(Context context) {
		mContext = context;
		
	}
	
	 /**
	  * Both memory figures are read from this one StatFs on the data partition, so they describe
	  * the same snapshot.
	  */
	 private StatFs getStatFs() {
	        File path = Environment.getDataDirectory();
	        return new StatFs(path.getPath());
	    }
	   
	    private long getAvailableInternalMemorySize(StatFs stat) {
	        // The int block values are widened to long before multiplying, so 4096-byte blocks
	        // times 1,000,000 blocks gives 4,096,000,000 instead of overflowing an int.
	        long blockSize = stat.getBlockSize();
	        long availableBlocks = stat.getAvailableBlocks();
	        return availableBlocks * blockSize;
	    }
	   
	    private long getTotalInternalMemorySize(StatFs stat) {
	        long blockSize = stat.getBlockSize();
	        long totalBlocks = stat.getBlockCount();
	        return totalBlocks * blockSize;
	    }
	    /**
	     * Appends locale, version and package, Build fields and storage sizes, one per line. A
	     * failure stops appending at that point but keeps what was already written, because the
	     * outer catch swallows it.
	     */
	    private void addDeviceInfo(StringBuilder exceptionStr) {
	    	try {
	            exceptionStr.append("Locale: ").append(Locale.getDefault());
	            exceptionStr.append(LINE_SEPARATOR);
	           
	            // The inner catch means a failed package lookup does not drop the device fields
	            // that follow.
	            try {
	            	PackageManager pm = this.mContext.getPackageManager();
	            	PackageInfo pi = pm.getPackageInfo(this.mContext.getPackageName(), 0);
	            
	            	exceptionStr.append("Version: ").append(pi.versionName);
	                exceptionStr.append(LINE_SEPARATOR);
	                exceptionStr.append("Package: ").append(pi.packageName);
	                exceptionStr.append(LINE_SEPARATOR);
	            }
	            catch(Exception e)
	            {
	            	Log.e("CustomExceptionHandler", "Error", e);
                    exceptionStr.append("Could not get Version information for ").append(this.mContext.getPackageName());	
	            }
	           
	            exceptionStr.append("Phone Model: ").append(
	                    android.os.Build.MODEL);
	            exceptionStr.append(LINE_SEPARATOR);
	            exceptionStr.append("Android Version: ").append(
	                    android.os.Build.VERSION.RELEASE);
	            exceptionStr.append(LINE_SEPARATOR);
	            exceptionStr.append("Board: ").append(
	                    android.os.Build.BOARD);
	            exceptionStr.append(LINE_SEPARATOR);
	            exceptionStr.append("Brand: ").append(
	                    android.os.Build.BRAND);
	            exceptionStr.append(LINE_SEPARATOR);
	            exceptionStr.append("Device: ").append(
	                    android.os.Build.DEVICE);
	            exceptionStr.append(LINE_SEPARATOR);
	            exceptionStr.append("Host: ").append(
	            		android.os.Build.HOST);
	            exceptionStr.append(LINE_SEPARATOR);
	            exceptionStr.append("ID: ").append(
	                    android.os.Build.ID);
	            exceptionStr.append(LINE_SEPARATOR);
	            exceptionStr.append("Model: ").append(
	                    android.os.Build.MODEL);
	            exceptionStr.append(LINE_SEPARATOR);
	            exceptionStr.append("Product: ").append(
	            		android.os.Build.PRODUCT);
	            exceptionStr.append(LINE_SEPARATOR);
	            exceptionStr.append("Type: ").append(
	            		android.os.Build.TYPE);
	            exceptionStr.append(LINE_SEPARATOR);
	            
	            StatFs stat = getStatFs();
	            exceptionStr.append("Total Internal memory: ").append(getTotalInternalMemorySize(stat));
	            exceptionStr.append(LINE_SEPARATOR);
	            exceptionStr.append("Available Internal memory: ").append(getAvailableInternalMemorySize(stat));
	            exceptionStr.append(LINE_SEPARATOR);
	           
	        } catch (Exception e) {

	        }
	    }
	    
	    /**
	     * A plain Thread has no Looper, so Looper.prepare must run before the dialog is built, and
	     * Looper.loop then keeps this thread dispatching the dialog's events.
	     */
	    public void showAlerDialog()
		 {
		        new Thread() {
		            public void run() {
		            	Looper.prepare();
		            	 AlertDialog.Builder localBuilder = new AlertDialog.Builder (mContext);
		                    // With cancel disabled, the Ok button is the only way to leave the
		                    // dialog.
		                    localBuilder.setCancelable(false);
		                    localBuilder.setPositiveButton("Ok",
		                            new DialogInterface.OnClickListener()
		                            {
		                                public void onClick(DialogInterface paramDialogInterface, int paramInt)
		                                {
		                                	PackageManager pm = mContext.getPackageManager();
		                                	try {
		                                		// If starting the app's own launch activity throws,
		                                		// the catch below starts home-screen activities
		                                		// instead.
		                                		Intent mStartActivity = pm.getLaunchIntentForPackage(mContext.getPackageName());
												
												mContext.startActivity(mStartActivity);
												
												
		                                	}catch (Exception e){
		                                		try {
		                                		Intent launchIntent = new Intent(Intent.ACTION_MAIN);
		                        				launchIntent.addCategory(Intent.CATEGORY_HOME);
		                        				launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
		                        						   Intent.FLAG_ACTIVITY_CLEAR_TOP );
		                        				

		                            		    // Starts each home activity whose package differs
		                            		    // from this app's, one after another.
		                            		    List<ResolveInfo> fullList = pm.queryIntentActivities(launchIntent, 0);

		                            		    if (fullList != null) {
		                            		        for (ResolveInfo r : fullList) {
		                            		            if (mContext.getPackageName().equals(r.activityInfo.packageName)) continue;
		                            		            Intent i = new Intent();
		                            		            i.setComponent(new ComponentName(r.activityInfo.packageName, r.activityInfo.name));
		                            		            mContext.startActivity(i);
		                            		        }
		                            		    }
		                            		 }catch (Exception e1){
		                            			 // Last resort is a generic launcher intent.
		                            			 // FLAG_ACTIVITY_NEW_TASK lets a Context that is not
		                            			 // an Activity start it.
		                            			 Intent i=new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		                            			 
		                            			  i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
		                            					   Intent.FLAG_ACTIVITY_CLEAR_TOP );
		 					                	 mContext.startActivity(i);
		                            		 }
		                                		
				                            }
		                                	
		                                	// The process is ended whatever the relaunch steps
		                                	// did, and System.exit(10) follows in case killProcess
		                                	// returns.
		                                	android.os.Process.killProcess(android.os.Process.myPid());
		                                	System.exit(10);
		                                	
		                                }
		                            });
		                    localBuilder.setMessage ("An error has occured, Please Re-Login");
		                    AlertDialog dialog = localBuilder.show();
		                    // On tablets the dialog text is enlarged through UtilDeclarations
		                    // after the dialog is shown.
		                    if (UtilDeclarations.isTablet(mContext)) UtilDeclarations.makeTabletDialogTextlarge(dialog);

		                    Looper.loop();
		            };
		        }.start();
		    }

	/**
	 * Builds the report, logs the raw trace under "App", passes the full report to PLog, then
	 * shows the dialog. The exception is not forwarded to any other handler.
	 */
	public void uncaughtException(Thread t, Throwable e) {
		PackageInfo pinfo = null;
		
		
		
		try {
			
			try {
				// If this lookup throws NameNotFoundException, pinfo stays null and reading
				// versionName below throws, which sends control to the outer catch.
				pinfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
				
			} catch (PackageManager.NameNotFoundException e1) {
				
				e1.printStackTrace();
			}
			String versionName = pinfo.versionName;
			String packagename = pinfo.packageName.getClass().getName().toString();
			
			
			
			final StringBuilder exceptionStr = new StringBuilder();
		    final Date date = new Date();
		    exceptionStr.append("**** Crash Report ****");
		    exceptionStr.append('\n');
		    exceptionStr.append("Crashed On : ");
		    exceptionStr.append(date.toString());
		    exceptionStr.append('\n');
		    exceptionStr.append('\n');
		    exceptionStr.append("Device Information :");
		    exceptionStr.append('\n');
		    addDeviceInfo(exceptionStr);
		    exceptionStr.append('\n');
		    exceptionStr.append('\n');
		   
		    exceptionStr.append("Stack:\n");
		   
		    final Writer result1 = new StringWriter();
		    final PrintWriter printWriter1 = new PrintWriter(result1);
		   
		    // The whole trace, including any chained causes, is printed into result1 through
		    // printWriter1 and then appended to the report.
		    Throwable cause = e;
		        cause.printStackTrace(printWriter1);
		        exceptionStr.append(result1.toString());
		    printWriter1.close();
		  
		    exceptionStr.append('\n');
		   
		    exceptionStr.append("**** End of Crash Report ***");
		    
			Log.e("App",result1.toString());
			
			PLog.e("Application", exceptionStr.toString());
			
			 showAlerDialog();
			 
		} catch (Exception ex) {
			// Fallback when building the report fails: it logs the original trace at info level
			// and guards each field against a null pinfo or mContext.
			String versionName = pinfo != null ? pinfo.versionName : null;
			final Writer result1 = new StringWriter();
			final PrintWriter printWriter1 = new PrintWriter(result1);
			e.printStackTrace(printWriter1);
			String stacktrace = result1.toString();
			// Replaces each character that is not a letter, digit, underscore or whitespace, so
			// "at a.B.c(B.java:5)" becomes "at a B c B java 5 ".
			stacktrace = stacktrace.replaceAll("[^\\w\\s]", " ");
			String packagename = pinfo != null ? pinfo.packageName.getClass().getName().toString() : null;
			String filename = mContext != null ? mContext.getPackageName().toString() : null;
			String errorstr = "************ CAUSE OF ERROR ************\n\n";
			errorstr = errorstr + stacktrace;
			Log.i(mContext != null ? mContext.getClass().getSimpleName() : ExceptionHandler.class.getSimpleName(), "uncought...." + errorstr);
			
			ex.printStackTrace();
		}

	}

	/**
	 * Logs a handled exception the same way as the uncaughtException fallback, but without null
	 * guards: a null mContext or a failed package lookup makes this method throw.
	 */
	public void caughtExceptions(Throwable e) {
		String errorstr = "";
		final Writer result1 = new StringWriter();
		final PrintWriter printWriter1 = new PrintWriter(result1);
		e.printStackTrace(printWriter1);
		String stacktrace = result1.toString();
		stacktrace = stacktrace.replaceAll("[^\\w\\s]", " ");
		errorstr = "************ CAUSE OF ERROR ************\n\n";
		errorstr = errorstr + stacktrace;
		PackageInfo pinfo = null;
		try {
			pinfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		String versionName = pinfo.versionName;
		String packagename = pinfo.packageName.getClass().toString();
		String filename = mContext.toString();

		Log.i(mContext.getClass().getSimpleName(), "uncought...." + errorstr);
		
	}


	/**
	 * Writes the device id, OS release, manufacturer and model, and the report to ma_error.txt at
	 * the external storage root, replacing any earlier file. If the file cannot be opened, it
	 * returns without writing.
	 */
	public void savingIntoSDCard(String Devid, StringBuilder errorstr) {
		File root = Environment.getExternalStorageDirectory();
		if (!root.exists()) {
			root.mkdir();
		}
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(root + "/ma_error.txt");

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		try {
			String osver = android.os.Build.VERSION.RELEASE;
			String devdet = android.os.Build.MANUFACTURER + " - " + android.os.Build.MODEL;
			String combinestring = Devid + "\n" + osver + "\n" + devdet + "\n"
					+ errorstr.toString();
			// getBytes with no charset uses the platform default, which is UTF-8 on Android.
			byte[] buffer = combinestring.getBytes();
			fos.write(buffer);
		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			try {
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Names its thread, prepares the main looper and then ends the process.
	 */
	private class AlternateMainLooper extends Thread {


		public void run() {
			Thread.currentThread().setName("Alternate Main Looper");
			Looper.prepareMainLooper();
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(10);
			Looper.loop();
		}
	}

}
