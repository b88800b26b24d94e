/*
 * Checks the home screen reached after login: the role tiles, the drawer list, and the screens and
 * actions that its rows start. Before each test a PmcServer is started and the app is logged in,
 * and after each test the server is stopped, so the server and the home activity are fields shared
 * by every test and helper. Tests tap drawer rows by position through drawer(), then read the
 * fragment in the container, the latest dialog or toast, or the app's SQLite database through
 * update() and value(). Several steps start background work, so tests poll with
 * AppTestSupport.waitFor or idle the main looper before they assert.
 */
package com.renrinex.pmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.database.DataBaseHandler;
import com.renrinex.pmc.database.GetDataFromDBLog;
import com.renrinex.pmc.fragments.CameraSettingsFragment;
import com.renrinex.pmc.fragments.FunctionalStateFragment;
import com.renrinex.pmc.fragments.HomePageFragment;
import com.renrinex.pmc.fragments.SyncSummaryFragment;
import com.renrinex.pmc.registration.DraftList;
import com.renrinex.pmc.service.LogDataSyncService;
import com.renrinex.pmc.standin.PmcServer;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.CustomProgressDialog;
import com.renrinex.pmc.utils.FileUtils;

import org.drasalio.gintonic.aspect.TraceAspect;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipFile;

/** Home tiles and drawer, functional state and the drawer's items, after a login. */
@RunWith(RobolectricTestRunner.class)
public class HomeDrawerTest {

    private PmcServer server;
    /**
     * Set in loginToHome before each test; drawer(), shown() and every test read it, so none of
     * them work before setup has run.
     */
    private MainHomePageActivity home;

    @Before
    public void loginToHome() {
        server = AppTestSupport.startServer();
        home = AppTestSupport.loginToHome();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the drawer's icons are drawn for real
    public void homeShowsTheRoleTilesAndTheDrawerStartsItsItems() {
        GridView tiles = home.findViewById(R.id.gv_home_tiles);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tiles.getAdapter().getCount(); i++) {
            titles.add(((TextView) tiles.getAdapter().getView(i, null, tiles).findViewById(R.id.title)).getText().toString());
        }
        // The whole list is compared in order, so adding, removing or reordering a tile for this
        // role fails here; index 1 must stay Retailer for the count check below.
        assertEquals(Arrays.asList("Farmer", "Retailer", "Distributor", "Village", "Planter", "Potential Retailer",
                "Potential Distributor", "Self Assign", "To-Do", "SV To-Do", "Orders", "Complaints", "Reports", "Planning",
                "FO Tracker"), titles);
        // the Retailer tile's total counts the retailer master sync brought
        assertEquals("1", ((TextView) tiles.getAdapter().getView(1, null, tiles).findViewById(R.id.count)).getText().toString());
        // getView builds a fresh row, and clicking its contentrl starts the list activity;
        // started() then finds that intent on the application's started-activity queue.
        tiles.getAdapter().getView(0, null, tiles).findViewById(R.id.contentrl).performClick();
        assertEquals("Farmer", started(DraftList.class).getStringExtra("farmerType"));

        ListView items = home.findViewById(R.id.lv_drawer_items);
        assertEquals(12, items.getAdapter().getCount());
        // Each icon is drawn over this colour, so an icon that draws nothing leaves every pixel
        // equal to it and fails the check below.
        int background = ((ColorDrawable) ((View) items.getParent()).getBackground()).getColor();
        for (int i = 0; i < 12; i++) {
            Drawable icon = ((TextView) items.getAdapter().getView(i, null, items).findViewById(R.id.tv_imgae_template)).getCompoundDrawables()[0];
            // The bitmap matches the icon's intrinsic size (a 24x24 icon gives 576 pixels), and at
            // least one pixel must differ from the background.
            Bitmap shown = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            shown.eraseColor(background);
            icon.draw(new Canvas(shown));
            int[] pixels = new int[shown.getWidth() * shown.getHeight()];
            shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
            assertTrue("drawer icon " + i + " shows", Arrays.stream(pixels).anyMatch(pixel -> pixel != background));
        }
        // Row 1 shows a CustomProgressDialog while the masters sync; the test waits for it to
        // close before tapping row 2, because progress() only reads the latest dialog.
        drawer(1);
        assertEquals("Please wait, syncing masters...", progress().msgtxt.getText().toString());
        AppTestSupport.waitFor("the master sync", () -> !progress().isShowing());
        drawer(2);
        assertEquals("Please wait...", progress().msgtxt.getText().toString());
        AppTestSupport.waitFor("the patch check", () -> !progress().isShowing());
    }

    @Test
    public void functionalStateDownloadsTheChosenDistrict() {
        // The states come from the login's background fetch; waiting keeps the state popup from
        // being empty when pickFirst takes its first row.
        AppTestSupport.waitFor("the states of the login", () -> !"0".equals(value("SELECT count(*) FROM StateMaster")));
        // With VillageMaster emptied, the count of 7 asserted after the download can only come
        // from this download.
        update("DELETE FROM VillageMaster");
        FunctionalStateFragment screen = functionalStateWithTheFirstDistrict();
        assertEquals("Guntur", ((TextView) screen.getView().findViewById(R.id.et_district)).getText().toString());
        screen.getView().findViewById(R.id.btn_download).performClick();
        AppTestSupport.waitFor("the home page again", () -> shown() instanceof HomePageFragment);
        assertTrue(ShadowToast.showedToast("Functional state data downloaded successfully"));
        assertEquals("7", value("SELECT count(*) FROM VillageMaster"));
    }

    @Test
    public void functionalStateTriesAgainOnceOnlineAndReportsARefusal() {
        AppTestSupport.waitFor("the states of the login", () -> !"0".equals(value("SELECT count(*) FROM StateMaster")));
        // The current network info is kept so it can be restored; with a null active network, the
        // download tap shows the offline alert instead of downloading.
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        functionalStateWithTheFirstDistrict().getView().findViewById(R.id.btn_download).performClick();
        AlertDialog offline = ShadowAlertDialog.getLatestAlertDialog();
        // The network is restored before the negative button is pressed, and the test expects that
        // press to retry and succeed, returning to the home page.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(network);
        offline.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppTestSupport.waitFor("the home page again", () -> shown() instanceof HomePageFragment);
        assertTrue(ShadowToast.showedToast("Functional state data downloaded successfully"));

        ConstantsPMC.getInstance().setDeviceID("9999"); // a PDA id the server refuses
        // The same flow as above, but the server's refusal must end in the wrong-response toast,
        // and the screen must still return home.
        functionalStateWithTheFirstDistrict().getView().findViewById(R.id.btn_download).performClick();
        AppTestSupport.waitFor("the home page again", () -> shown() instanceof HomePageFragment);
        assertTrue(ShadowToast.showedToast("Received a wrong response, please try again"));
    }

    @Test
    public void uploadDatabaseGetsATokenThenStoresTheZippedDatabase() throws Exception {
        // Row 4 is tapped twice: the first attempt is expected to fail at the token step with the
        // retry toast, and the second to store a _LOG.zip under the 5001 uploads folder.
        drawer(4);
        assertEquals("Uploading DB file to server", ShadowToast.getTextOfLatestToast());
        AppTestSupport.waitFor("the token refusal", () -> ShadowToast.showedToast("Db upload failed. Re-try"));
        drawer(4);
        File folder = server.uploads().resolve("5001").toFile();
        // listFiles returns null while the folder doesn't exist, so both a null result and an
        // empty result keep the wait going.
        AppTestSupport.waitFor("the upload", () -> folder.listFiles((dir, name) -> name.endsWith("_LOG.zip")) != null
                && folder.listFiles((dir, name) -> name.endsWith("_LOG.zip")).length > 0);
        try (ZipFile zip = new ZipFile(folder.listFiles((dir, name) -> name.endsWith("_LOG.zip"))[0])) {
            assertNotNull(zip.getEntry("pmc.sqlite"));
        }
    }

    @Test
    public void sendLogsSendsTheLoggerRowsAndClearLogsDeletesThem() throws Exception {
        // Writes one logger row through the trace aspect, so the send has something to send.
        TraceAspect.logParamValues("LoginActivity", "launchHome", new StringBuilder(), new String[0], new Object[0], null, "5 ms");
        drawer(7);
        assertEquals("Sending Logs Initiated", ShadowToast.getTextOfLatestToast());
        // The drawer row only starts LogDataSyncService; the test takes that intent and runs the
        // service synchronously, after which the log count must be 0.
        Intent sync = Shadows.shadowOf(home).getNextStartedService();
        assertEquals(LogDataSyncService.class.getName(), sync.getComponent().getClassName());
        Robolectric.buildIntentService(LogDataSyncService.class, sync).create().handleIntent().destroy();
        assertEquals(0, GetDataFromDBLog.getInstance().getLogsCount());

        // A fresh row is written, and the count of 1 shows the send emptied the table, so the
        // clear below has exactly one row to delete.
        TraceAspect.logParamValues("LoginActivity", "launchHome", new StringBuilder(), new String[0], new Object[0], null, "5 ms");
        assertEquals(1, GetDataFromDBLog.getInstance().getLogsCount());
        drawer(8);
        yes(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Logs Cleared from Database", ShadowToast.getTextOfLatestToast());
        assertEquals(0, GetDataFromDBLog.getInstance().getLogsCount());
    }

    @Test
    public void syncSummaryCountsThePendingRecords() {
        // One unsent farmer row; both counts on the summary screen must show it as 1.
        update("INSERT INTO FarmerMaster (serverUpdatedStatus) VALUES (?)", "false");
        drawer(5);
        View summary = ((SyncSummaryFragment) shown()).getView();
        assertEquals("1", ((TextView) summary.findViewById(R.id.tv_farmersCount)).getText().toString());
        assertEquals("1", ((TextView) summary.findViewById(R.id.tv_farmersTableCount)).getText().toString());
        // Row 0 puts the home page fragment back in the container.
        drawer(0);
        assertTrue(shown() instanceof HomePageFragment);
    }

    @Test
    public void clearDataRefusesAWrongPasswordAndDeletesTheDatabaseWithTheRightOne() {
        // The database folder path is taken before clearing, so its absence can be checked
        // afterwards.
        File folder = new File(FileUtils.getDataDir(home).getAbsolutePath() + ConstantDeclarations.getInstance().getDatabaseFolder());
        AlertDialog prompt = clearDataWith("1234");
        assertEquals("Invalid password", ShadowToast.getTextOfLatestToast());
        // After a wrong password the prompt is still the latest dialog, so no confirmation
        // followed, and the activity keeps running.
        assertEquals(prompt, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(home.isFinishing());

        // With this password a second dialog titled Clear Data follows; its yes deletes the
        // database folder and finishes the home activity.
        clearDataWith("0010");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Clear Data", Shadows.shadowOf(confirm).getTitle().toString());
        yes(confirm);
        assertFalse(folder.exists());
        assertTrue(home.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndLogoutClearsTheLoginTime() {
        // Row 10 shows a dialog holding BuildConfig.VERSION_NAME; its button closes the dialog
        // before the logout row is tapped.
        drawer(10);
        Dialog about = ShadowDialog.getLatestDialog();
        assertEquals(BuildConfig.VERSION_NAME, ((TextView) about.findViewById(R.id.tv_disc_user_details2)).getText().toString());
        about.findViewById(R.id.btn_user_details).performClick();

        // Row 9 asks for confirmation; yes blanks loginTime in ConfigurableLookup and starts
        // ExitActivity.
        drawer(9);
        yes(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("", value("SELECT itemValue FROM ConfigurableLookup WHERE itemKey = ?", "loginTime"));
        assertNotNull(started(ExitActivity.class));
    }

    @Test
    public void settingsSwitchTheCustomCameraAndSendTheNotificationChoice() {
        drawer(11);
        View camera = ((CameraSettingsFragment) shown()).getView();
        // Toggling the custom camera switch stores cameraOptions as 2 in ConfigurableLookupMaster
        // at once, with no wait needed.
        camera.findViewById(R.id.switchTicker).performClick();
        assertEquals("2", value("SELECT itemValue FROM ConfigurableLookupMaster WHERE itemKey = ?", "cameraOptions"));

        View notifications = camera.findViewById(R.id.fl_notification_settings);
        // The notification switch starts checked; unchecking it and saving is sent in the
        // background, so the test polls until NotificationStatus reads 0.
        CompoundButton enabled = notifications.findViewById(R.id.switch1);
        assertTrue(enabled.isChecked());
        enabled.performClick();
        notifications.findViewById(R.id.buttonSaveChange).performClick();
        AppTestSupport.waitFor("the saved choice", () -> "0".equals(value("SELECT NotificationStatus FROM pmcUserDetails")));
    }

    // ---------------------------------------------------------------- helpers

    /** Taps the drawer's row at that position. */
    private void drawer(int position) {
        // performItemClick gets a freshly built row view with position and id both equal to the
        // position, so the activity's item listener runs as it would on a tap, without the drawer
        // being opened.
        ListView items = home.findViewById(R.id.lv_drawer_items);
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
    }

    /** Opens functional state from the drawer and picks the first state and its first district. */
    private FunctionalStateFragment functionalStateWithTheFirstDistrict() {
        // Row 3 opens FunctionalStateFragment; the state is picked before the district, since each
        // pick reads the latest popup dialog.
        drawer(3);
        FunctionalStateFragment screen = (FunctionalStateFragment) shown();
        screen.getView().findViewById(R.id.et_state).performClick();
        pickFirst();
        screen.getView().findViewById(R.id.et_district).performClick();
        pickFirst();
        return screen;
    }

    private Fragment shown() {
        // Idling first lets pending fragment transactions commit, so the fragment returned is the
        // one the last tap put in the container.
        ShadowLooper.idleMainLooper();
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * The cast holds only right after a step that shows a CustomProgressDialog; any later dialog
     * would make it fail.
     */
    private static CustomProgressDialog progress() {
        return (CustomProgressDialog) ShadowDialog.getLatestDialog();
    }

    /** The first row of the list popup (ListPopupOne) last shown. */
    private static void pickFirst() {
        ViewGroup body = ShadowDialog.getLatestDialog().findViewById(R.id.llCustomPopupbody);
        ListView list = (ListView) body.getChildAt(0);
        View row = list.getAdapter().getView(0, null, list);
        // The choice is made by dispatching one ACTION_UP touch at 0,0 to the first row's view,
        // not by a click.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /**
     * Row 6 prompts for a password in an EditText set as the dialog's view; the prompt is returned
     * so the caller can compare it with the latest dialog.
     */
    private AlertDialog clearDataWith(String password) {
        drawer(6);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) Shadows.shadowOf(prompt).getView()).setText(password);
        yes(prompt);
        return prompt;
    }

    /** The dialog's positive button; AlertDialog runs its listener through the main looper. */
    private static void yes(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Without this idle, the toast and database changes made by the listener would not yet be
        // visible to the next assertion.
        ShadowLooper.idleMainLooper();
    }

    private static Intent started(Class<?> activity) {
        Intent intent;
        // Drains the queue: intents for other activities taken before a match are discarded, and
        // null is returned when none matches, so each start can be found only once.
        while ((intent = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(activity.getName())) {
                return intent;
            }
        }
        return null;
    }

    private static void update(String sql, Object... args) {
        SQLiteDatabase db = DataBaseHandler.getInstance().openDatabase();
        try {
            // Values in args bind to the ? placeholders, e.g. 'false' for serverUpdatedStatus.
            db.execSQL(sql, args);
        } finally {
            // The close sits in finally, so each openDatabase is matched by a closeDatabase even
            // when execSQL throws.
            DataBaseHandler.getInstance().closeDatabase();
        }
    }

    private static String value(String sql, String... args) {
        SQLiteDatabase db = DataBaseHandler.getInstance().openDatabase();
        try (Cursor c = db.rawQuery(sql, args)) {
            // Returns the first column of the first row as a string, or null when there are no
            // rows; a count therefore comes back as text such as "7", which is why the tests
            // compare strings.
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            DataBaseHandler.getInstance().closeDatabase();
        }
    }
}
