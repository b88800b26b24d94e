/*
 * Runs the app's sync paths end to end under Robolectric against a PmcServer started before and
 * stopped after each test. The paths covered are master sync at login and from the drawer, sending
 * pending rows when connectivity returns, server-queued database patches, push token registration
 * and pushed assignments, scheduled sync jobs, and table counts. Each test logs in through
 * AppTestSupport and changes either the server, through its SyncMethods, or the local database,
 * through exec. It then drives the app and checks the database with value and the server's own
 * records. Robolectric does not run started services by itself, so runService finds the app's
 * start request and runs the service until it stops itself.
 */
package com.renrinex.pmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.database.DataBaseHandler;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.notifications.MyFirebaseInstanceIDService;
import com.renrinex.pmc.notifications.MyFirebaseMessagingService;
import com.renrinex.pmc.service.DataUpdateService;
import com.renrinex.pmc.service.MasterSyncService;
import com.renrinex.pmc.service.SyncDataService;
import com.renrinex.pmc.service.SyncServiceJob;
import com.renrinex.pmc.standin.PmcServer;
import com.renrinex.pmc.standin.SyncMethods;
import com.renrinex.pmc.utils.Encryption;
import com.renrinex.pmc.utils.LabelUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Master sync, sending pending data, database patches, push, and the sync worker. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    /**
     * Started for each test in startServer and stopped in stopServer; tests reach its SyncMethods
     * through sync().
     */
    private PmcServer server;

    @Before
    public void startServer() {
        server = AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void masterSyncAtLoginAndFromTheDrawerBringsMastersAssignmentsAndCustomers() throws Exception {
        // Logging in runs the login's patch flow before the home screen opens, so every check
        // below reads rows that flow stored.
        MainHomePageActivity home = AppTestSupport.loginToHome();
        // The login's patch flow synced: changed masters, the assignment with its farmer and
        // village, the territory's farmers and dealers, the territory's other users.
        assertEquals("Turmeric", value("select cropName from CropMaster where CropId = 52"));
        assertEquals("2025-06-01 10:00:00", value("select UpdatedOn from MasterVersionTrackingSystem where TableName = 'CropMaster'"));
        assertEquals("2", value("select count(*) from pmcAssignmentActivityDetails where activityAssignmentId = 70001"));
        assertEquals("Venkata Rao", value("select farmerName from pmcFarmerDetails where farmerid = 300001"));
        // Farmer and dealer names in these master tables are stored encrypted, so they are
        // decrypted and trimmed before comparing; the pmc tables above are read as plain text.
        assertEquals("Lakshmana Reddy", Encryption.decrypt(value("select FarmerName from FarmerMaster where FarmerID = 400001")).trim());
        assertEquals("Sri Sai Agro Centre", Encryption.decrypt(value("select RetailerShopName from DealerMaster where ContactId = '900001'")).trim());
        assertEquals("Lakshmi N", value("select FOName from pmcFoList where FOUserID = 201"));

        // The server hands out the new assignment's id; only the drawer sync below brings its rows
        // to the device.
        int assignment = server.sync().assignActivity("1001", 51, "300001");
        syncFromTheDrawer(home);
        // Two detail rows arrive for the new assignment, as for 70001 at login.
        assertEquals("2", value("select count(*) from pmcAssignmentActivityDetails where activityAssignmentId = " + assignment));
        // The farmer stored at login is still a single row after the second sync, so synced
        // customers are not duplicated.
        assertEquals("1", value("select count(*) from FarmerMaster where FarmerID = 400001"));

        // A stored token the server no longer knows (read afresh, as after a restart): the sync
        // takes a new one and repeats the request; the batch it gets is acknowledged, so it is
        // not handed out and stored again.
        exec("UPDATE ConfigurableLookup SET itemValue = 'expired-token' WHERE itemKey = 'wcfToken'");
        ConstantsPMC.reset();
        // Assigned after the token was spoiled, so its arrival proves the retried request went
        // through.
        int afterExpiry = server.sync().assignActivity("1001", 51, "300001");
        syncFromTheDrawer(home);
        assertEquals("2", value("select count(*) from pmcAssignmentActivityDetails where activityAssignmentId = " + afterExpiry));
        // Exactly one last-visit row; a batch stored twice would give 2.
        assertEquals("1", value("select count(*) from pmcLastVisitDetails where ActivityAssignmentId = '" + afterExpiry + "'"));
    }

    @Test
    public void pendingDataIsSentWhenTheNetworkComesBackAndMarkedSent() throws IOException {
        // Login first, so the database and token exist; the rows below are then written as
        // pending, with 'false' or 0.
        AppTestSupport.loginToHome();
        // The image row below points at this file, and the test checks it is deleted once the
        // image is sent.
        File picture = file(new File(AppTestSupport.app().getExternalFilesDir(""), "PMC/Pictures/visit.jpg"));
        exec("INSERT INTO FarmerMaster (FarmerID, RespondentNo, FarmerName, TerritoryId, pdaid, serverupdatedstatus) VALUES (400100, 'GNT-400100', 'Suresh', 11, 5001, 'false')");
        exec("INSERT INTO Log4Net (id, date, level, logger, message, serverupdatestatus) VALUES (900, '2025-06-01', 'ERROR', 'Test', 'pending log', 'false')");
        exec("INSERT INTO ActivityImageDetails (imageId, AssignmentId, ActivityId, AttributeId, SubJect, Comments, Remarks, PicturePath, CreatedBy, CreatedDate, UpdatedBy, UpdatedDate, PDAID, ReferenceType, ReferenceID, EventTypeId, ServerStatus) "
                + "VALUES (1748736000000, 7001, 51, 5101, 'Field day', 'Crowd', '', '" + picture + "', '101', '2025-06-01', '101', '2025-06-01', 5001, 'Farmer', '300001', 1, 'false')");
        exec("INSERT INTO TransferActivity (ActivityAssignmentId, NewUserId, UserId, ServerStatus) VALUES ('70001', '201', '101', 0)");
        // A profile picture row flagged inactive, with a file at ConstantsPMC.profilePicPath; its
        // isActive is checked after the send.
        exec("INSERT INTO ConfigurableLookup (itemKey, itemvalue, isActive) VALUES ('ProfileImage', '', 'false')");
        file(new File(ConstantsPMC.profilePicPath));

        // The connectivity broadcast is what makes the app start SyncDataService; runService then
        // waits for that start and runs the service to its end.
        AppTestSupport.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        runService(SyncDataService.class);
        // Sent rows are either deleted (the log, the image row and its file) or flagged as sent
        // (the farmer, the profile picture, the transfer).
        assertEquals("0", value("select count(*) from Log4Net where id = 900"));
        assertEquals("true", value("select serverupdatedstatus from FarmerMaster where FarmerID = 400100"));
        assertEquals("0", value("select isActive from ConfigurableLookup where itemKey = 'ProfileImage'"));
        assertEquals("0", value("select count(*) from ActivityImageDetails where imageId = 1748736000000"));
        assertFalse(picture.exists());
        assertEquals("1", value("select ServerStatus from TransferActivity where ActivityAssignmentId = '70001'"));
    }

    /** Send data with an expired token: the post is repeated with a new token, and success is reported. */
    @Test
    public void pendingDataSentWithAnExpiredTokenIsSentWithANewOne() {
        // The receiver travels in the Intent itself, so the reply the service sends when it ends
        // can be read here.
        AppTestSupport.loginToHome();
        exec("INSERT INTO FarmerMaster (FarmerID, RespondentNo, FarmerName, TerritoryId, pdaid, serverupdatedstatus) VALUES (400100, 'GNT-400100', 'Suresh', 11, 5001, 'false')");
        exec("UPDATE ConfigurableLookup SET itemValue = 'expired-token' WHERE itemKey = 'wcfToken'");
        ConstantsPMC.reset();
        // the receiver the home screen's send button hands over
        Bundle[] result = new Bundle[1];
        Intent send = new Intent(AppTestSupport.app(), SyncDataService.class).putExtra("receiver", new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                result[0] = resultData;
            }
        });
        // Built and started directly with this Intent so its receiver extra reaches the service;
        // startCommand passes flags 0 and start id 1.
        Service service = Robolectric.buildService(SyncDataService.class, send).create().startCommand(0, 1).get();
        // The service stops itself when the send ends, which is the signal the test waits on.
        AppTestSupport.waitFor("the sync", () -> Shadows.shadowOf(service).isStoppedBySelf());
        assertEquals("true", value("select serverupdatedstatus from FarmerMaster where FarmerID = 400100"));
        // The reply text is compared with the label looked up by its key through GetDataFromDB.
        assertEquals(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_sentSuccessfullDialogText()),
                result[0].getString("respMsg"));
    }

    @Test
    public void dbPatchesRunAreReportedAndClearPmcDbWipesTheDatabase() {
        MainHomePageActivity home = AppTestSupport.loginToHome();
        // Holds the server's patch queue and each patch's outcome by id.
        SyncMethods sync = server.sync();
        // Patch 1 is run by the login's patch flow, so it is reported before any drawer sync.
        assertEquals("executed", sync.dbPatchStatus(1));
        assertEquals("Chilli (Guntur)", value("select cropName from CropMaster where CropId = 51"));

        int rename = sync.queueDbPatch("1001", "DML", "UPDATE pmcVillages SET VillageName = 'Angalakuduru East' WHERE villageId = 10001");
        // A statement on a table that does not exist: it is reported as failed, while the patch
        // queued before it still runs.
        int broken = sync.queueDbPatch("1001", "DML", "UPDATE NoSuchTable SET x = 1");
        syncFromTheDrawer(home);
        assertEquals("executed", sync.dbPatchStatus(rename));
        assertEquals("failed", sync.dbPatchStatus(broken));
        assertEquals("Angalakuduru East", value("select VillageName from pmcVillages where villageId = 10001"));

        // A CUSTOM patch whose text names an action rather than SQL; this one removes the whole
        // database file.
        int wipe = sync.queueDbPatch("1001", "CUSTOM", "CLEARPMCDB");
        syncFromTheDrawer(home);
        assertEquals("executed", sync.dbPatchStatus(wipe));
        assertFalse(new File(DataBaseHandler.datapath).exists());
    }

    @Test
    public void refreshedTokenIsRegisteredAndPushedAssignmentIsFetchedAndNotified() throws Exception {
        AppTestSupport.loginToHome();
        Context app = AppTestSupport.app();
        // Its sender id forms the key under which the token is stored below.
        FirebaseApp firebase = FirebaseApp.getInstance();
        // A new token as Google Play services leaves it in Firebase's token store.
        int versionCode = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        // commit, not apply, so the entry is written before the service reads it.
        app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
                .putString("|T|" + firebase.getOptions().getGcmSenderId() + "|*", new JSONObject().put("token", "fcm-token-5001")
                        .put("appVersion", String.valueOf(versionCode)).put("timestamp", System.currentTimeMillis()).toString())
                .commit();
        MyFirebaseInstanceIDService idService = Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get();
        // onTokenRefresh runs on its own thread and is joined, keeping its work off the main
        // thread; the token reaches the server before the push below.
        onWorkerThread(idService::onTokenRefresh);

        int assignment = server.sync().assignActivity("1001", 51, "300001");
        // Assigning to the user makes the server queue a push to the registered token; nextPush
        // takes it, or null if none was queued.
        SyncMethods.Push push = server.sync().nextPush();
        assertNotNull(push);
        assertEquals("fcm-token-5001", push.to);
        // The push is handed to the messaging service as a RemoteMessage carrying the server's
        // data map.
        RemoteMessage message = new RemoteMessage.Builder(push.to).setData(push.data).build();
        MyFirebaseMessagingService messaging = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        onWorkerThread(() -> messaging.onMessageReceived(message));

        // The pushed message alone made the app fetch the assignment, with no drawer sync.
        assertEquals("2", value("select count(*) from pmcAssignmentActivityDetails where activityAssignmentId = " + assignment));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The app's notification is looked up under id 0.
        Notification shown = Shadows.shadowOf(notifications).getNotification(0);
        assertNotNull(shown);
        assertEquals("You have 1 new assignment", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void workerQueuedAtTheNextLoginRunsTheMasterSyncService() {
        AppTestSupport.loginToHome();
        // Made before the second login so the service run at the end has something new to bring.
        int assignment = server.sync().assignActivity("1001", 51, "300001");
        // The next login of the day skips the patch flow and queues the periodic sync work.
        AppTestSupport.login(Robolectric.buildActivity(LoginActivity.class).setup().get());
        // The login schedules the periodic sync jobs side by side, under one tag.
        Set<String> jobs = new HashSet<>();
        // Each job under SyncServiceJob.TAG adds its SyncAction extra, empty if absent; the set
        // drops duplicates.
        for (JobRequest job : JobManager.instance().getAllJobRequestsForTag(SyncServiceJob.TAG)) {
            jobs.add(job.getExtras().getString("SyncAction", ""));
        }
        // containsAll lets other jobs share the tag; on failure the set's text is the message.
        assertTrue(jobs.toString(), jobs.containsAll(Arrays.asList("com.renrinex.pmc.SCHEDULE_SEND_DATA",
                "com.renrinex.pmc.SCHEDULE_SYNC_MASTER_DATA", "com.renrinex.pmc.SCHEDULE_SYNC_LOG_DATA")));
        // The app starts MasterSyncService from the queued work; runService waits for that start
        // and runs it.
        runService(MasterSyncService.class);
        assertEquals("2", value("select count(*) from pmcAssignmentActivityDetails where activityAssignmentId = " + assignment));
    }

    /** The data-count job's service sends each table's row count under that table's name. */
    @Test
    public void tableCountsAreSentUnderTheirTables() {
        AppTestSupport.loginToHome();
        // A dealer with one crop mapping and two company mappings, so both mapping tables have
        // rows to count.
        exec("INSERT INTO DealerMaster (ContactId, StatusReason) VALUES ('990001', 1)");
        exec("INSERT INTO DealerCropMapping (contactId, CropId) VALUES ('990001', 51)");
        exec("INSERT INTO DealerCompanyMapping (contactId, CompanyId) VALUES ('990001', 1), ('990001', 2)");
        Service service = Robolectric.buildService(DataUpdateService.class, new Intent(AppTestSupport.app(), DataUpdateService.class))
                .create().startCommand(0, 1).get();
        AppTestSupport.waitFor("the counts", () -> Shadows.shadowOf(service).isStoppedBySelf());
        // The figures before the slash, 1 and 2, equal the mapping rows inserted above for each
        // table name.
        assertEquals("1/0", server.sync().tableCount("1001", "DealerCrop"));
        assertEquals("2/0", server.sync().tableCount("1001", "DealerCompany"));
    }

    /** Drawer item 1; the sync ends with the second patch check's toast. */
    private static void syncFromTheDrawer(MainHomePageActivity home) {
        // Cleared first so a toast left from an earlier sync cannot end the wait at once.
        ShadowToast.reset();
        // Position 1 picks the master sync; the call returns before the sync ends, hence the wait.
        home.onDrawerItemSelected(null, 1);
        AppTestSupport.waitFor("the master sync", () -> ShadowToast.getTextOfLatestToast() != null);
    }

    /** Waits for the app to start the service and runs it as the system would, to its end. */
    private static void runService(Class<? extends Service> service) {
        // A one-slot holder, since the lambda below can only capture effectively final locals.
        Intent[] started = new Intent[1];
        AppTestSupport.waitFor(service.getSimpleName() + " started", () -> {
            Intent intent;
            // Drains Robolectric's queue of started services. Intents for other services are taken
            // off and dropped, and each poll of the wait repeats this until the wanted class
            // appears.
            while ((intent = Shadows.shadowOf(AppTestSupport.app()).getNextStartedService()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(service.getName())) {
                    started[0] = intent;
                    return true;
                }
            }
            return false;
        });
        // Built with the intent the app started, so its action and extras reach onStartCommand.
        Service running = Robolectric.buildService(service, started[0]).create().startCommand(0, 1).get();
        // Done means the service called stopSelf.
        AppTestSupport.waitFor(service.getSimpleName() + " done", () -> Shadows.shadowOf(running).isStoppedBySelf());
    }

    /**
     * Waits at most 30 seconds; past that the test goes on anyway, and an exception thrown by the
     * work is not rethrown here.
     */
    private static void onWorkerThread(Runnable work) throws InterruptedException {
        Thread thread = new Thread(work);
        thread.start();
        thread.join(30000);
    }

    /** A small picture file. */
    private static File file(File file) throws IOException {
        // Creates any missing folders first; an existing file is overwritten.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        // Returned so a call can stand inline with the path it creates.
        return file;
    }

    private static void exec(String sql) {
        // Any failure becomes an AssertionError whose message is the SQL, so a failing statement
        // names itself.
        try {
            GetDataFromDB.getInstance().executeRawQueryInDB(sql);
        } catch (Exception e) {
            throw new AssertionError(sql, e);
        }
    }

    private static String value(String sql) {
        // Any failure, such as a missing table, reads as null instead of failing the test.
        try {
            return GetDataFromDB.getInstance().getStringValue(sql);
        } catch (Exception e) {
            return null;
        }
    }
}
