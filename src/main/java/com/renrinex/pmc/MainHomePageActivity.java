/*
 * Hosts the main screen: a navigation drawer plus one content container whose fragment is swapped
 * as drawer items are chosen. onCreate loads the saved language's labels first, so later label
 * lookups through GetDataFromDB find them. It then builds the toolbar, wires the drawer with init,
 * and shows the home fragment. displayView is the single dispatcher that maps a drawer position to
 * a fragment swap, a background job, a service start or a confirmation dialog. Results from the
 * log-sync service return through onReceiveResult, and a broadcast with action "Action.Finish"
 * closes the activity from elsewhere.
 */
package com.renrinex.pmc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.rey.material.app.ThemeManager;
import com.renrinex.pmc.asynctask.SendPmcDbAsynctask;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.DataBaseHandler;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.database.GetDataFromDBLog;
import com.renrinex.pmc.fragments.CameraSettingsFragment;
import com.renrinex.pmc.fragments.FragmentDrawer;
import com.renrinex.pmc.fragments.FunctionalStateFragment;
import com.renrinex.pmc.fragments.HomePageFragment;
import com.renrinex.pmc.fragments.SyncSummaryFragment;
import com.renrinex.pmc.interfaces.OnResultReceiver;
import com.renrinex.pmc.service.LogDataSyncService;
import com.renrinex.pmc.sync.MasterSync;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.CustomActionBar;
import com.renrinex.pmc.utils.ExceptionHandler;
import com.renrinex.pmc.utils.FileUtils;
import com.renrinex.pmc.utils.FileZipping;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.SharedPrefManager;
import com.renrinex.pmc.utils.UtilDeclarations;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.Target;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.io.File;
import java.util.List;

public class MainHomePageActivity extends AppCompatActivity implements FragmentDrawer.FragmentDrawerListener, OnResultReceiver
{
    /**
     * Tag passed to PLog so errors logged from this activity can be told apart.
     */
    private static final String TAG = "MainHomePageActivity";
    private Context context;
    public SyncResultReceiver mReceiver;
    private DrawerLayout dl_navigator;
    private FragmentDrawer drawerFragment;
    private Toolbar mToolbar;
    private ShowcaseView showcaseView;
    /**
     * Counts clicks on the walkthrough overlay; only the first click acts.
     */
    private int counter = 0;
    /**
     * Armed by the first back press and cleared 3 seconds later by a posted Runnable; see
     * onBackPressed.
     */
    private boolean doubleBackToExitPressedOnce = false;
    private GetDataFromDB getDataFromDB;
    private Tracker mTracker;
    /**
     * Holds the zip built by shareLocalDnb so onActivityResult can delete it once the share
     * chooser returns.
     */
    File Sharedbfile = null;

    /**
     * Builds the screen in a fixed order: labels, then toolbar, then drawer, then the first
     * fragment, then the finish receiver.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Sends uncaught exceptions from any thread without its own handler to ExceptionHandler;
        // it is set before the layout is inflated so crashes during setup also reach it.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        setContentView(R.layout.sliding_drawer);

        PMCApplication mainApplication = (PMCApplication) getApplication();
        // Runs before any getValue label lookup below, so the label cache is filled for the user's
        // language.
        getLanguageConfigurations();
        getDataFromDB = GetDataFromDB.getInstance();

        // A mode value of 2 puts an "L" tag before the app version in the toolbar title; any other
        // value puts a "T" tag, giving " (L - <version>)" or " (T - <version>)".
        if (ConstantsPMC.getInstance().getIsTrainingORLive() != 2)
        {
            if (GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_homeText()) == null)
            {
                mToolbar = CustomActionBar.initActionBarImage(this, " (T - " + UtilDeclarations.getApplicationVersion(this) + ")");
            }
            else
            {
                mToolbar = CustomActionBar.initActionBarImage(this, " (T - " + UtilDeclarations.getApplicationVersion(this) + ")");
            }
        }
        else
        {
            if (GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_homeText()) == null)
            {
                mToolbar = CustomActionBar.initActionBarImage(this, " (L - " + UtilDeclarations.getApplicationVersion(this) + ")");
            }
            else
            {
                mToolbar = CustomActionBar.initActionBarImage(this, " (L - " + UtilDeclarations.getApplicationVersion(this) + ")");
            }
        }
        // Must follow toolbar creation, because init hands mToolbar to the drawer's setUp; called
        // earlier, the drawer would get a null toolbar.
        init();
        // Position 0 commits the home fragment under the tag "HOME".
        displayView(0);
        // Paired with unregisterReceiver in onDestroy; other screens can close this one by sending
        // this action.
        registerReceiver(mLogoutReceiver, new IntentFilter("Action.Finish"));

    }

    /**
     * Reads the stored language code and asks GetDataFromDB to load the labels returned by the
     * query for that code. Failures are logged and swallowed, so the activity still starts, using
     * whatever labels are already loaded.
     */
    private void getLanguageConfigurations()
    {
        try
        {
            SharedPrefManager objSharedPrefManager = new SharedPrefManager();
            int currCode = objSharedPrefManager.getPMCLanguage(this);
            try
            {
                GetDataFromDB.getInstance().getFOLables(Queries.getInstance().getStrings(currCode));
            }
            catch (Exception e)
            {
                e.printStackTrace();
                PLog.e(TAG, e);
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
            PLog.e(TAG, e);
        }

    }

    /**
     * Stores the activity as context, which displayView and the dialogs use later, and connects
     * the drawer fragment to the DrawerLayout and toolbar so its item taps reach
     * onDrawerItemSelected.
     */
    private void init()
    {
        context = this;
        dl_navigator = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerFragment = (FragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_nav_drawer);
        drawerFragment.setUp(R.id.fragment_nav_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), mToolbar);
        drawerFragment.setDrawerListener(this);
        // The result receiver hands results back to onReceiveResult through setReceiver(this);
        // displayView passes it to LogDataSyncService in case 7.
        mReceiver = new SyncResultReceiver(new Handler());
        mReceiver.setReceiver(this);

    }



    /**
     * Drawer taps go straight to displayView, so a drawer position means the same here as at
     * startup.
     */
    @Override
    public void onDrawerItemSelected(View view, int position)
    {
        displayView(position);
    }

    /**
     * Maps a drawer position to one action. Positions 0, 3, 5 and 11 replace the container
     * fragment, and positions 1, 2, 4 and 7 start network work only when online. Positions 6, 8, 9
     * and 10 open dialogs, and any other value does nothing.
     */
    private void displayView(int position)
    {

        switch (position)
        {
            case 0:
                HomePageFragment homePageFragment = new HomePageFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // The "HOME" tag is what showOverLayWalkthrough looks up with findFragmentByTag.
                transaction.replace(R.id.container, homePageFragment, "HOME");
                transaction.commit();
                break;
            case 1:
                // Master sync runs only when online; offline it shows a Crouton alert whose text
                // falls back to an empty string when the label is missing.
                if(UtilDeclarations.isOnline(context)) {
                    MasterSync masterSync = new MasterSync(context,true);
                    MasterSync.MasterSyncAsyncTask mTask = masterSync.new MasterSyncAsyncTask();
                    // Gives the MasterSync object a reference to the inner task created from it.
                    masterSync.mTask = mTask;
                    // On API 11 and above the task runs on the shared thread pool, in parallel
                    // with other AsyncTasks rather than queued behind them on the default serial
                    // executor.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                        mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    else
                        mTask.execute();
                }else {
                    Crouton.showText((Activity) context, getDataFromDB.getValue(LabelUtils.getInstance().getPmc_CannotSyncAlertText()) != null ? getDataFromDB.getValue(LabelUtils.getInstance().getPmc_CannotSyncAlertText()) : "", Style.ALERT);
                }
                break;
            case 2:
                if(UtilDeclarations.isOnline(context)) {
                    // Checks the server for an application patch; offline it shows the same alert
                    // as position 1.
                    UtilDeclarations.checkForApplicationPatch(context, true);
                }else {
                    Crouton.showText((Activity) context, getDataFromDB.getValue(LabelUtils.getInstance().getPmc_CannotSyncAlertText()) != null ? getDataFromDB.getValue(LabelUtils.getInstance().getPmc_CannotSyncAlertText()) : "", Style.ALERT);
                }
                break;
            case 3:
                FunctionalStateFragment functionalStateFragment = new FunctionalStateFragment();
                FragmentTransaction transactionfsa = getSupportFragmentManager().beginTransaction();
                transactionfsa.replace(R.id.container, functionalStateFragment);
                transactionfsa.commit();
                break;
            case 4:
                if (UtilDeclarations.isOnline(this))
                {
                    // Uploads the database in the background; the toast below appears as soon as
                    // the task starts, not when the upload ends.
                    SendPmcDbAsynctask obj = new SendPmcDbAsynctask(context, false);
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                        obj.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    else
                        obj.execute();
                    Toast.makeText(getApplicationContext(), "Uploading DB file to server", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Toast.makeText(this, getString(R.string.pmc_no_internet), Toast.LENGTH_SHORT).show();
                }
                break;
            case 5:
                SyncSummaryFragment syncSummaryFragment = new SyncSummaryFragment();
                FragmentTransaction transactionSummary = getSupportFragmentManager().beginTransaction();
                transactionSummary.replace(R.id.container, syncSummaryFragment);
                transactionSummary.commit();
                break;
            case 6:
                // Asks for a password first; only a matching entry leads to the database-delete
                // confirmation.
                showDialog(MainHomePageActivity.this, getDataFromDB.getValue(LabelUtils.getInstance().getPmc_passwordCleardata()), getDataFromDB.getValue(LabelUtils.getInstance().getMo_hintPassword()));

                break;
            case 7:

                    if (UtilDeclarations.isOnline(context)) {
                        // Starts the log upload service only if it is not already running, so a
                        // second tap while an upload is under way shows a notice instead of
                        // starting again.
                        if(!UtilDeclarations.isServiceRunning(context.getApplicationContext(), LogDataSyncService.class)) {
                            Intent mService = new Intent(context, LogDataSyncService.class);
                            // The service receives the home fragment's simple class name and the
                            // result receiver, through which it reports back to onReceiveResult.
                            mService.putExtra("callbackActivity", "" + HomePageFragment.class.getSimpleName());
                            mService.putExtra("receiver", mReceiver);
                            context.startService(mService);
                            Toast.makeText(getApplicationContext(), "Sending Logs Initiated", Toast.LENGTH_SHORT).show();
                        }else{
                            showAlertDialog(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_dataSendBGToast()));
                        }

                    } else {
                        Crouton.showText((Activity) context, getDataFromDB.getValue(LabelUtils.getInstance().getPmc_CannotSyncAlertText()) != null ? getDataFromDB.getValue(LabelUtils.getInstance().getPmc_CannotSyncAlertText()) : "", Style.ALERT);
                    }

                break;
            case 8:
                showDialogClearLog(this);
                break;
            case 9:
                // The "Logout" mode string selects the logout branch and the logout icon in
                // showDialogLogout.
                showDialogLogout(MainHomePageActivity.this, getDataFromDB.getValue(LabelUtils.getInstance().getPmc_logoutNav()), getDataFromDB.getValue(LabelUtils.getInstance().getPmc_logoutConfirmDialog()), "Logout");

                break;
            case 10:
                showAboutPMC();
                break;
            case 11:
                CameraSettingsFragment cameraSettingsFragment = new CameraSettingsFragment();
                FragmentTransaction transactionCam = getSupportFragmentManager().beginTransaction();
                transactionCam.replace(R.id.container, cameraSettingsFragment);
                transactionCam.commit();
                break;
            default:
                break;
        }
    }


    /**
     * Zips the database file at DataBaseHandler.datapath into <data dir>/<root folder>/<device
     * id>_<date>_LOG.zip and offers it through a share chooser. A FileProvider URI with a read
     * grant lets the receiving app open the file. Request code 1 makes onActivityResult delete the
     * zip afterwards, and any exception ends the share with no message shown.
     */
    private void shareLocalDnb() {



        try {
            Context context1=context.getApplicationContext();

            FileZipping fileZipping = new FileZipping(context1);

            FileUtils fileUtils = new FileUtils();
            String exportDataPath = FileUtils.getDataDir(context).getAbsolutePath() + "/" + ConstantDeclarations.getInstance().getRootFolderName() + "/" +

                    ConstantsPMC.getInstance().getDeviceID().toString()+ "_" + UtilDeclarations.getImageFiledate()+ "_LOG.zip";

            Sharedbfile=new File(exportDataPath);
            fileZipping.zip_File(DataBaseHandler.datapath,Sharedbfile.getAbsolutePath());

            String url =Sharedbfile.getAbsolutePath();
            File pictureFile=new File(url);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("application/pdf");

            Uri photoURI = FileProvider.getUriForFile(context,
                    "com.renrinex.pmcingene.provider",
                    pictureFile);
            shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(Intent.createChooser(shareIntent, "Share via"), 1);
        } catch (Exception e) {



            String error=e.getMessage();
        }
    }



    // Returns true when a visible HomePageFragment is attached
    private boolean getCurrentFragment()
    {

        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        // Iterate over all the fragments
        if (fragments != null)
        {
            for (Fragment fragment : fragments)
            {
                if (fragment != null && fragment.isVisible())
                {
                    // Fragment.toString starts with the fragment's simple class name, so the match
                    // is by class name.
                    if (fragment.toString().contains("HomePageFragment"))
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Shows a one-button message that cannot be dismissed by back or by tapping outside; only OK
     * closes it.
     */
    private void showAlertDialog(String msg)
    {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setMessage(msg).setCancelable(false).setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_okText()), new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(final DialogInterface dialog, final int id)
            {
                dialog.dismiss();
            }
        });

        final AlertDialog alert = alertDialog.show();
        // Runs after show(), because the dialog's text views exist only once the dialog is
        // displayed; on tablets their text is then enlarged.
        if (UtilDeclarations.isTablet(this))
        {
            UtilDeclarations.makeTabletDialogTextlarge(alert);
        }

    }

    /**
     * Password prompt for the database wipe. Because standard AlertDialog buttons close the
     * dialog, a wrong entry shows a toast and the prompt is gone, so the user must reopen it from
     * the drawer.
     */
    private void showDialog(Context ctx, String title, String msg)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle(title);
        builder.setMessage(msg);

        final EditText input = new EditText(ctx);
        input.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        builder.setView(input);
        builder.setIcon(R.drawable.key);

        builder.setPositiveButton(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_yesText()), new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                // The entered text is compared with a fixed value, ignoring case. A match opens
                // the delete confirmation in "DBDelete" mode.
                if ("0010".equalsIgnoreCase(input.getText().toString()))
                {
                    dialog.cancel();
                    showDialogLogout(MainHomePageActivity.this, getDataFromDB.getValue(LabelUtils.getInstance().getPmc_delDatabaseTitle()), getDataFromDB.getValue(LabelUtils.getInstance().getPmc_dbDelConfirmDialog()), "DBDelete");

                }
                else
                {
                    Toast.makeText(ctx, getDataFromDB.getValue(LabelUtils.getInstance().getPmc_invalidPasswordError()), Toast.LENGTH_SHORT).show();
                }
            }
        });
        builder.setNegativeButton(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_noText()), new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.cancel();
            }
        });

        AlertDialog alert = builder.show();
        if (UtilDeclarations.isTablet(this))
        {
            UtilDeclarations.makeTabletDialogTextlarge(alert);
        }
    }

    /**
     * Confirms and then clears stored logs by running the clear-log query on the log database. On
     * failure the error is logged and no toast appears.
     */
    private void showDialogClearLog(Context ctx)
    {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
        alertDialog.setMessage(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_clearLogsConfirmation())).setCancelable(false).setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_okText()), new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(final DialogInterface dialog, final int id)
            {
                try
                {
                    GetDataFromDBLog.getInstance().executeRawQueryInDB(Queries.getInstance().getClearLogQuery());
                    Toast.makeText(getApplicationContext(), "Logs Cleared from Database", Toast.LENGTH_SHORT).show();
                }
                catch (Exception ex)
                {
                    PLog.e(TAG, ex, 0);

                }
            }
        });
        alertDialog.setNegativeButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_cancelDialogButtonText()), new DialogInterface.OnClickListener()
        {


            @Override
            public void onClick(final DialogInterface dialog, final int id)
            {
                dialog.dismiss();
            }
        });
        AlertDialog alert = alertDialog.show();
        if (UtilDeclarations.isTablet(this))
        {
            UtilDeclarations.makeTabletDialogTextlarge(alert);
        }
    }


    private void showPendingCountsDialog()
    {
        ThemeManager.getInstance().getCurrentTheme();

    }

    /**
     * Shared yes/no confirmation for logout and database wipe, chosen by logoutOrDBdelete.
     * "DBDelete" removes the database folder and the cache, then finishes the activity. Any other
     * value, such as "Logout", clears the cache, runs the login-time clear query and exits the
     * app, removing it from recents.
     */
    private void showDialogLogout(Context ctx, String title, String msg, String logoutOrDBdelete)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle(title);
        builder.setMessage(msg);
        // Only logout gets an icon; the delete confirmation has none.
        if (logoutOrDBdelete.equalsIgnoreCase("Logout"))
            builder.setIcon(R.drawable.logout);

        builder.setPositiveButton(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_yesText()), new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {

                if (logoutOrDBdelete.equalsIgnoreCase("DBDelete"))
                {
                    // The database folder path is the app data directory with the configured
                    // database folder appended.
                    File delDb = new File(FileUtils.getDataDir(getApplicationContext()).getAbsolutePath() + ConstantDeclarations.getInstance().getDatabaseFolder());

                    UtilDeclarations.deleteDir(delDb);
                    UtilDeclarations.deleteCache(ctx);
                    finish();
                }
                else
                {
                    UtilDeclarations.deleteCache(ctx);

                    // A failure of the login-time update is only logged, so the exit below still
                    // happens.
                    try
                    {
                        GetDataFromDB.getInstance().executeRawQuery(Queries.getInstance().updateLoginTimeClear());
                    }
                    catch (Exception e)
                    {

                        e.printStackTrace();
                        PLog.e(TAG, e.toString(), "Update login time clear", UtilDeclarations.getDateTime());
                    }
                    ExitActivity.exitApplicationAnRemoveFromRecent(MainHomePageActivity.this);

                }
            }
        });

        builder.setNegativeButton(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_noText()), new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.cancel();
            }
        });

        AlertDialog alert = builder.show();
        if (UtilDeclarations.isTablet(this))
        {
            UtilDeclarations.makeTabletDialogTextlarge(alert);
        }

    }

    /**
     * Shows app details in a plain Dialog. The build-version label and the app-version value are
     * hidden, so only the app-version label, the build-version value (set to the app version) and
     * the about text are visible.
     */
    private void showAboutPMC()
    {
        final Dialog dialog_userDetails = new Dialog(context);
        dialog_userDetails.setTitle(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_aboutPMCNav()));
        dialog_userDetails.setContentView(R.layout.show_user_details);

        TextView tb_v = (TextView) dialog_userDetails.findViewById(R.id.tv_user_details1);
        TextView tv_appVersion = (TextView) dialog_userDetails.findViewById(R.id.tv_user_details2);
        TextView tv_appVersionVal = (TextView) dialog_userDetails.findViewById(R.id.tv_disc_user_details1);
        TextView tv_bulidVersionVal = (TextView) dialog_userDetails.findViewById(R.id.tv_disc_user_details2);
        TextView tv_AboutUsVal = (TextView) dialog_userDetails.findViewById(R.id.pmcAboutUs);
        tb_v.setText(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_buildVersionText()));
        tv_appVersion.setText(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_appVersionText()));
        Button btn_ok = (Button) dialog_userDetails.findViewById(R.id.btn_user_details);

        tv_appVersionVal.setText(UtilDeclarations.getApplicationVersion(context));
        tb_v.setVisibility(View.GONE);
        tv_appVersionVal.setVisibility(View.GONE);
        tv_AboutUsVal.setText(context.getResources().getString(R.string.pmcAboutUs));
        tv_bulidVersionVal.setText(UtilDeclarations.getApplicationVersion(context));
        btn_ok.setText(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_okText()));
        btn_ok.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog_userDetails.dismiss();
            }
        });
        dialog_userDetails.setCancelable(false);
        // Window attributes are copied, widened to full width and applied before show(), so the
        // dialog opens at that size.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog_userDetails.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog_userDetails.getWindow().setAttributes(lp);
        dialog_userDetails.show();
    }

    /**
     * Back first closes an open drawer. For role "2" it finishes the activity at once. For other
     * roles it needs two presses within 3 seconds: a press at 0 s and another at 2 s exits, but a
     * second press at 4 s only re-arms the flag.
     */
    @Override
    public void onBackPressed()
    {
        // If the nav drawer is open, close it
        if (dl_navigator.isDrawerOpen(GravityCompat.START))
            dl_navigator.closeDrawer(GravityCompat.START);
        else if (ConstantsPMC.getInstance().getRoleID().equalsIgnoreCase("2"))
        {
            finish();
        }
        else
        {
            if (doubleBackToExitPressedOnce)
            {
                // The cache is cleared just before the default back handling closes the activity.
                UtilDeclarations.deleteCache(getApplicationContext());
                super.onBackPressed();
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            Crouton.showText(this, getDataFromDB.getValue(LabelUtils.getInstance().getPmc_onExitToastText()) != null ? getDataFromDB.getValue(LabelUtils.getInstance().getPmc_onExitToastText()) : "", Style.ALERT);
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    doubleBackToExitPressedOnce = false;
                }
            }, 3000);
        }
    }


    /**
     * Finishes this activity when an "Action.Finish" broadcast arrives; registered in onCreate and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver mLogoutReceiver = new BroadcastReceiver()
    {
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            if (action.equals("Action.Finish"))
            {
                finish();
            }
        }
    };
    @Override
    protected void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

    }

    /**
     * Unregistering here matches the registration in onCreate; leaving it registered would leak
     * the receiver with the destroyed activity.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        unregisterReceiver(mLogoutReceiver);

    }

    /**
     * When a service reports SERVICE_STATUS_FINISHED, the container gets a fresh HomePageFragment;
     * other result codes are ignored.
     */
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {

        if (resultCode == ConstantsPMC.SERVICE_STATUS_FINISHED)
        {
            HomePageFragment homePageFragment = new HomePageFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, homePageFragment);
            transaction.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // The toolbar's home button opens the drawer from the start edge; other items go to the
        // default handling.
        if (id == android.R.id.home)
        {
            dl_navigator.openDrawer(GravityCompat.START);

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        // stop analytics
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    /**
     * Shows an overlay pointing at the menu button. The target sits at half the toolbar height on
     * both axes, near the top-left corner where the navigation icon is; a 112 px toolbar gives
     * (56, 56).
     */
    private void showOverLayWalkthrough()
    {

        Target homeTarget = new Target()
        {
            @Override
            public Point getPoint()
            {

                int actionBarSize = mToolbar.getHeight() / 2;

                return new Point(actionBarSize, actionBarSize);
            }
        };

        showcaseView = new ShowcaseView.Builder(this).setTarget(homeTarget).setContentTitle("MENU").setContentText("Please Click Here for menu").setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                // Only the first click hides the overlay and tells the "HOME"-tagged fragment to
                // continue; later clicks only raise the counter.
                if (counter == 0)
                {
                    showcaseView.hide();
                    HomePageFragment fragment = (HomePageFragment) getSupportFragmentManager().findFragmentByTag("HOME");
                    fragment.fragmentCommunication();

                }
                counter++;
            }
        }).build();
        showcaseView.setButtonText("Next");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 comes from the share chooser in shareLocalDnb; once it returns, the
        // temporary zip is deleted.
        if(requestCode==1)
        {
            try
            {
                if (Sharedbfile.exists()) {
                    Sharedbfile.delete();
                }
            }catch (Exception e)
            {
                Log.d("sharedb", "Some error happened?");
            }
        }

    }
}
