package com.renrinex.pmc;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.evernote.android.job.JobManager;
import com.google.firebase.FirebaseApp;

import org.drasalio.gintonic.ILoggerApplication;

/**
 * The app's Application: gives static callers the application context, the app's package info
 * and whether the home fragment is showing, and registers the sync job creator. Firebase and
 * WorkManager are started here too (the manifest removes WorkManager's own initializer), as the
 * code calls WorkManager.getInstance() without a context.
 */
public class PMCApplication extends ILoggerApplication implements Configuration.Provider {

    private static PMCApplication instance;
    private boolean homeFragmentActive;

    public PMCApplication() {
        super();
        // PLog makes a PMCApplication only to read the package info: the running one stays the logger's context.
        if (instance != null) {
            iLoggerApplication = instance;
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        iLoggerApplication = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        WorkManager.getInstance(this);
        JobManager.create(this).addJobCreator(new PMCJobCreator());
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // The app runs in its default process, named after the package; WorkManager only runs work there.
        return new Configuration.Builder().setDefaultProcessName(getPackageName()).build();
    }

    public static Context getContext() {
        return instance;
    }

    public PackageInfo getPackageInfo() {
        try {
            return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public boolean isHomeFragmentActive() {
        return instance.homeFragmentActive;
    }

    public void setHomeFragmentActive(boolean homeFragmentActive) {
        instance.homeFragmentActive = homeFragmentActive;
    }
}
