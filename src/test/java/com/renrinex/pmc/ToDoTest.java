/*
 * Robolectric tests that drive the app's to-do screens against a local server object, from login
 * through the home screen's tiles. They cover listing assignments by activity and village,
 * filtering the calendar tab by type and radius, recording a visit with photos and a position,
 * transferring an assignment to another user, and filling the child attribute sets of a plot. Each
 * test starts in openToDo, which starts the server, logs in, simulates a fixed GPS fix and opens
 * the to-do tile, and each ends in stopServer. Tests act through views, dialogs and popups. They
 * check results in the views, in what the server received, or by reading the app's SQLite database
 * through value.
 */
package com.renrinex.pmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renrinex.pmc.common.ListPopupOne;
import com.renrinex.pmc.database.DataBaseHandler;
import com.renrinex.pmc.fo.AttributesActivity;
import com.renrinex.pmc.fo.ChildAttributeActivity;
import com.renrinex.pmc.fo.FarmerFormActivity;
import com.renrinex.pmc.fo.FarmerSelectionActivity;
import com.renrinex.pmc.fo.MBAActivity;
import com.renrinex.pmc.fo.PictureReporting;
import com.renrinex.pmc.fo.ToDoActivity;
import com.renrinex.pmc.locationprovider.FetchLocation;
import com.renrinex.pmc.registration.ImagePager;
import com.renrinex.pmc.service.SyncDataService;
import com.renrinex.pmc.standin.PmcServer;
import com.renrinex.pmc.utils.CompressHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.stream.Collectors;

/** To-do list, visit, transfer, from the To-Do tile; the device is near 9101-9103 of seed-todo.sql and the farmer of data/sync.json. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLocationServices.class, qualifiers = "w411dp-h1500dp")
public class ToDoTest {

    /**
     * Started before each test and stopped after it; tests read what the app sent through its
     * sync() and uploads().
     */
    private PmcServer server;
    /**
     * The logged-in home screen, used to open tiles and drawer items and as the context for the
     * location service.
     */
    private MainHomePageActivity home;
    /**
     * The to-do screen currently under test; it is replaced whenever a tile is opened again, and
     * list() always reads from it.
     */
    private ToDoActivity todo;

    @Before
    public void openToDo() {
        // The server is started before logging in, and the fix below is simulated before the tile
        // opens, so the tile's lists can be sorted by it.
        server = AppTestSupport.startServer();
        home = AppTestSupport.loginToHome();
        // This fix (16.3067, 80.4365) is what the visit test expects stored with the visit and
        // what the plot position test expects in its fields.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(16.3067);
        here.setLongitude(80.4365);
        here.setAccuracy(5);
        here.setTime(System.currentTimeMillis());
        // Robolectric's simulateLocation also makes this the last known GPS fix, which the no-fix
        // test reads back and clears.
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        todo = toDoTile();
    }

    @After
    public void stopServer() {
        // JUnit runs this after every test, failed ones included, so each test gets a fresh
        // server.
        server.stop();
    }

    @Test
    public void toDoListsAssignmentsNearByAndFiltersThem() {
        // an activity assigned on the server after login comes with the drawer's master sync
        int assigned = server.sync().assignActivity(AppTestSupport.EMPLOYEE_ID, 51, "300001");
        // Clearing toasts first means the wait below can only end on a toast raised by this sync.
        ShadowToast.reset();
        home.onDrawerItemSelected(null, 1);
        AppTestSupport.waitFor("the master sync", () -> ShadowToast.getTextOfLatestToast() != null);
        // The tile is reopened so its lists are built from the data the sync brought.
        todo = toDoTile();
        // Each list row is read as its name and its count to visit, joined by a blank, e.g. "Field
        // Day 2".
        int name = R.id.tv_village_name_template_village_names, toVisit = R.id.tv_tbv_template_village_names;
        // Page 0 lists by activity, page 1 by village.
        assertEquals("[Field Day 2, Crop Demonstration 2, Village Meeting 1]", texts(list(0), name, toVisit));
        assertEquals("[ANGALAKUDURU 2, PEDAKAKANI 2, TENALI 1]", texts(list(1), name, toVisit));
        // A denied permission result with FetchLocation's request code must raise an alert; idling
        // the main looper lets the posted dialog show.
        todo.onRequestPermissionsResult(FetchLocation.REQUEST_PERMISSIONS_REQUEST_CODE, new String[0], new int[]{PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertEquals("Permission is denied, please grant permissions from settings", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        ((ViewPager) todo.findViewById(R.id.main_vp)).setCurrentItem(2);
        // The calendar tab is page 2 of the pager.
        RecyclerView calendar = todo.findViewById(R.id.lv_listRecycle);
        // Five rows: 70001, the three seeded 9101 to 9103, and the one assigned above.
        AppTestSupport.waitFor("the calendar list", () -> calendar.getChildCount() == 5);
        assertEquals("[70001, 9101, 9102, 9103, " + assigned + "]", texts(calendar, R.id.textCustomerAssingmentID));
        // Row 4 is the last row, the assignment made above, so it opens the farmer form.
        calendar.getChildAt(4).findViewById(R.id.CustomerTypeMainLayout).performClick();
        assertEquals(assigned, AppTestSupport.next(FarmerFormActivity.class).getIntent().getIntExtra("ActivityAssignmentId", 0));
        // The filter controls are siblings of the calendar list, found through its parent.
        View filters = (View) calendar.getParent();
        // Choosing the Village type and pressing Go leaves only 9102, whose phone-number view
        // shows the village TENALI.
        filters.findViewById(R.id.ed_custType).performClick();
        pick("Village");
        filters.findViewById(R.id.filter_list_goBtn).performClick();
        AppTestSupport.waitFor("the village", () -> calendar.getChildCount() == 1);
        assertEquals("[9102 TENALI]", texts(calendar, R.id.textCustomerAssingmentID, R.id.textCustomerTypePhoneNo));

        // A Village-type row opens MBAActivity, titled Village, rather than the farmer form.
        calendar.getChildAt(0).findViewById(R.id.CustomerTypeMainLayout).performClick();
        assertEquals("Village", AppTestSupport.next(MBAActivity.class).getSupportActionBar().getTitle());

        // the SV To-Do tile lists the supervisory assignments near by
        AppTestSupport.openTile(home, "27");
        todo = AppTestSupport.next(ToDoActivity.class);
        // The supervisory tile lists only its own activity, one Field Review to visit.
        assertEquals("[Field Review 1]", texts(list(0), name, toVisit));
    }

    @Test
    public void theCalendarTabKeepsTheAssignmentsWithinTheTypedRadius() {
        ((ViewPager) todo.findViewById(R.id.main_vp)).setCurrentItem(2);
        RecyclerView calendar = todo.findViewById(R.id.lv_listRecycle);
        // Four rows here, as no activity is assigned on the server in this test.
        AppTestSupport.waitFor("the calendar list", () -> calendar.getChildCount() == 4);
        View filters = (View) calendar.getParent();
        ((EditText) filters.findViewById(R.id.ed_RadiusSearch)).setText("6");
        // With the fix near the seeded assignments, a 6 km radius keeps only 9103 of the four
        // rows.
        filters.findViewById(R.id.filter_list_goBtn).performClick();
        AppTestSupport.waitFor("the radius filter", () -> "[9103]".equals(texts(calendar, R.id.textCustomerAssingmentID)));
    }

    @Test
    public void aRadiusTypedBeforeAFixIsAppliedOnceOkHasWaitedForOne() {
        LocationManager manager = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        // The fix is kept so it can be delivered again after the screen has opened without one.
        Location here = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // Clearing the last known fix makes the tile open with no location at all.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        todo = toDoTile();
        ((ViewPager) todo.findViewById(R.id.main_vp)).setCurrentItem(2);
        RecyclerView calendar = todo.findViewById(R.id.lv_listRecycle);
        View filters = (View) calendar.getParent();
        ((EditText) filters.findViewById(R.id.ed_RadiusSearch)).setText("6");
        filters.findViewById(R.id.filter_list_goBtn).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // no location: try again
        // Idling runs the dialog's handler, so the screen is waiting for a fix before one arrives.
        ShadowLooper.idleMainLooper();
        // Once the fix arrives, the radius typed earlier is applied, giving the same single row as
        // with a fix from the start.
        shadowOf(manager).simulateLocation(here);
        AppTestSupport.waitFor("the radius filter", () -> "[9103]".equals(texts(calendar, R.id.textCustomerAssingmentID)));
    }

    @Test
    public void visitIsRecordedWithPhotosAndLocation() throws Exception {
        // Assignment 9101 is opened from the Crop Demonstration list.
        row(cropDemonstrations(), "9101").performClick();
        FarmerFormActivity form = AppTestSupport.next(FarmerFormActivity.class);
        ((TabHost) form.findViewById(R.id.tabhost)).setCurrentTab(2);
        // The picture button opens PictureReporting, whose camera request photo answers.
        form.findViewById(R.id.imageViewPicture).performClick();
        PictureReporting picture = AppTestSupport.next(PictureReporting.class);
        photo(picture);
        picture.findViewById(R.id.btn_save_picture_reporting).performClick();
        // The saved picture report is handed back to the form.
        back(picture, form);
        // The fab asks the camera for a second picture, taken straight from the form.
        form.findViewById(R.id.fab).performClick();
        photo(form);
        ShadowLooper.idleMainLooper();
        ((GridView) form.findViewById(R.id.grid_view_farmer)).performItemClick(null, 0, 0);
        // The grid shows only the fab's photo, so the pager is given one image.
        assertEquals(1, AppTestSupport.next(ImagePager.class).getIntent().getStringArrayListExtra("imageList").size());
        // The position button fills the form from the simulated fix.
        form.findViewById(R.id.btn_get_latlong_farmer_personal_detailss).performClick();
        ((EditText) form.findViewById(R.id.et_discription_farmer_other_details)).setText("Plots inspected");
        // Saving the visit asks for two confirmations, both with messages from the resource table.
        form.findViewById(R.id.btn_visit_farmer_other_details).performClick();
        confirm(label("pmc_confirmVisitCompleteDialogText"));
        confirm(label("pmc_pendActivities"));

        // The visit row carries assignment 8101, farmer 3101, the simulated fix and the typed
        // description.
        assertEquals("8101 3101 16.3067 80.4365 Plots inspected", value("select assignmentid||' '||farmerId||' '||latitude||' '||longitude"
                + "||' '||visitDescription from pmcAssignmentVisit where activityAssignmentId = ?", "9101"));
        // The picture report's image is stored with an empty ReferenceID, activity 701 and status
        // 0.
        assertEquals("701 0", value("select ActivityId||' '||ServerStatus from ActivityImageDetails where ReferenceID = ''"));
        // The form's photo is stored against farmer 3101, with 9101 as its activity id, reference
        // type 2 and status false.
        assertEquals("9101 2 false", value("select ActivityId||' '||ReferenceType||' '||ServerStatus from ActivityImageDetails where ReferenceID = ?", "3101"));
        // Both images are JPEG files with different paths.
        assertEquals("2 2", value("select count(*)||' '||count(distinct PicturePath) from ActivityImageDetails where PicturePath like '%.JPEG'"));

        // The image id is read before syncing, because the sync deletes its row.
        String image = value("select ImageId from ActivityImageDetails where ReferenceID = ?", "3101");
        // After the sync service has run, the server has the visit, and the local visit row is
        // gone.
        AppTestSupport.runService(SyncDataService.class);
        assertTrue(server.sync().received(AppTestSupport.EMPLOYEE_ID, "assignmentVisitModel").toString().contains("\"visitDescription\":\"Plots inspected\""));
        assertNull(value("select visitId from pmcAssignmentVisit where activityAssignmentId = ?", "9101"));
        // The photo arrives zipped under 5001 and named by its image id; its local row is then
        // deleted.
        assertTrue(server.uploads().resolve("5001/image-" + image + ".zip").toFile().exists());
        assertNull(value("select ImageId from ActivityImageDetails where ReferenceID = ?", "3101"));
    }

    @Test
    public void activityIsTransferredToAnotherOfficer() {
        FarmerSelectionActivity assignments = cropDemonstrations();
        // The row's icon opens the transfer dialog instead of the form.
        row(assignments, "9101").findViewById(R.id.ivActivityIcon).performClick();
        Dialog transfer = ShadowDialog.getLatestDialog();
        // The executor field opens a ListPopupOne of the territory's users.
        transfer.findViewById(R.id.edtExecutor).performClick();
        pick("Lakshmi N"); // the territory's other user, from master sync at login
        transfer.findViewById(R.id.btnAssign).performClick();
        AppTestSupport.waitFor("the transfer", () -> ShadowToast.showedToast("Activity Transferred Successfully."));

        // The transfer is stored from user 101 to user 201 with status 0, waiting for sync.
        assertEquals("201 101 0", value("select NewUserId||' '||UserId||' '||ServerStatus from TransferActivity where ActivityAssignmentId = ?", "9101"));
        // The transferred assignment's activity details are deleted locally.
        assertNull(value("select AssignmentId from pmcAssignmentActivityDetails where ActivityAssignmentId = ?", "9101"));
        // The Crop Demonstration list then keeps only 9103.
        assertEquals("[9103]", texts(assignments.findViewById(R.id.lv_list_header), R.id.textCustomerAssingmentID));

        // the Calendar tab transfers the same way, and both transfers reach the server on sync
        todo = toDoTile();
        ((ViewPager) todo.findViewById(R.id.main_vp)).setCurrentItem(2);
        RecyclerView calendar = todo.findViewById(R.id.lv_listRecycle);
        // Three rows now, as 9101 has left the calendar.
        AppTestSupport.waitFor("the calendar list", () -> calendar.getChildCount() == 3);
        // Row 2 is 9103, after 70001 and 9102.
        calendar.getChildAt(2).findViewById(R.id.ivActivityIcon).performClick();
        transfer = ShadowDialog.getLatestDialog();
        transfer.findViewById(R.id.edtExecutor).performClick();
        pick("Lakshmi N");
        // Clearing toasts lets the wait end only on this second transfer's toast.
        ShadowToast.reset();
        transfer.findViewById(R.id.btnAssign).performClick();
        AppTestSupport.waitFor("the transfer", () -> ShadowToast.showedToast("Activity Transferred Successfully."));
        assertEquals("[70001, 9102]", texts(calendar, R.id.textCustomerAssingmentID));
        AppTestSupport.runService(SyncDataService.class);
        // Each received transfer is reduced to its assignment id and new user, in the order the
        // server got them.
        assertEquals("[9101 201, 9103 201]", server.sync().received(AppTestSupport.EMPLOYEE_ID, "TransferActivity").stream()
                .map(t -> t.get("ActivityAssignmentId").getAsString() + " " + t.get("NewUserId").getAsString()).collect(Collectors.toList()).toString());
    }

    @Test
    public void activityIsTransferredFromAVillageListAfterARadiusSearch() {
        list(1).getChildAt(1).findViewById(R.id.ll_view_template_village_names).performClick(); // PEDAKAKANI
        FarmerSelectionActivity assignments = AppTestSupport.next(FarmerSelectionActivity.class);
        RecyclerView rows = assignments.findViewById(R.id.lv_list_header);
        // the Chilli farmers within 7 km, then Clear lists the village's farmers again
        assignments.findViewById(R.id.ed_crop).performClick();
        // Crop Chilli and a 7 km radius keep only 9103 of the village's farmers.
        pick("Chilli");
        ((EditText) assignments.findViewById(R.id.ed_RadiusSearch)).setText("7");
        assignments.findViewById(R.id.filter_GEO_goBtn).performClick();
        AppTestSupport.waitFor("the radius search", () -> "[9103]".equals(texts(rows, R.id.textCustomerAssingmentID)));
        // Clear drops both filters; idling lets the list be rebuilt with 9101 and 9103.
        assignments.findViewById(R.id.filter_GEO_ClearBtn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("[9101, 9103]", texts(rows, R.id.textCustomerAssingmentID));

        row(assignments, "9103").findViewById(R.id.ivActivityIcon).performClick();
        Dialog transfer = ShadowDialog.getLatestDialog();
        transfer.findViewById(R.id.edtExecutor).performClick();
        pick("Lakshmi N");
        // The transfer works the same way from a village list, and the row leaves it.
        transfer.findViewById(R.id.btnAssign).performClick();
        AppTestSupport.waitFor("the transfer", () -> ShadowToast.showedToast("Activity Transferred Successfully."));
        assertEquals("201", value("select NewUserId from TransferActivity where ActivityAssignmentId = ?", "9103"));
        assertEquals("[9101]", texts(rows, R.id.textCustomerAssingmentID));
    }

    @Test
    public void activityOutsideItsDatesAndChildAttributesWithoutTheMandatoryOneAreRefused() {
        FarmerSelectionActivity assignments = cropDemonstrations();
        // 9103 is outside its activity dates, so a click shows the duration alert and starts no
        // screen.
        row(assignments, "9103").performClick();
        assertEquals(label("pmc_activity_perform_duration"), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(AppTestSupport.app()).getNextStartedActivity());

        // The form's Activity tab embeds AttributesActivity with these extras (UserFormActivity.addTab);
        // Robolectric can't run an embedded activity (LocalActivityManager), so it is started alone.
        ChildAttributeActivity plots = plots();
        // Finishing with the mandatory Farmer present field empty sets an error on that field and
        // saves nothing.
        plots.findViewById(R.id.BtnFinish_noofvillages).performClick();
        ViewGroup set = (ViewGroup) ((ViewGroup) plots.findViewById(R.id.villageviewLayout)).getChildAt(0);
        EditText present = (EditText) ((ViewGroup) set.getChildAt(1)).getChildAt(1); // row 1 of set 1: Farmer present
        // The error is the resource text followed by the field's label.
        assertEquals(label("pmc_enterTheToast") + " Farmer present", String.valueOf(present.getError()));
        assertEquals("0", value("select count(*) from pmcAssignmentActivityDetails where AttributeId = 1412"));

        present.setText("Ramesh");
        // Once filled, the value is saved with a PairId joining parent attribute 1411, 1 and
        // attribute 1412 by dots.
        plots.findViewById(R.id.BtnFinish_noofvillages).performClick();
        assertEquals("Ramesh 1411.1.1412", value("select attributevalue||' '||PairId from pmcAssignmentActivityDetails where AttributeId = 1412 and ActivityAssignmentId = ?", "9101"));
    }

    @Test
    public void aPlotsPositionIsFilledFromTheDevicesLocation() {
        ViewGroup position = (ViewGroup) set(plots(), 0).getChildAt(4); // Latitude, Longitude, Get
        ((ViewGroup) position.getChildAt(2)).getChildAt(1).performClick();
        // Row 0 of the position row holds the latitude field; the wait ends once the fix has
        // filled it.
        EditText latitude = (EditText) ((ViewGroup) position.getChildAt(0)).getChildAt(1);
        AppTestSupport.waitFor("the location", () -> latitude.length() > 0);
        // Both fields hold the simulated fix.
        assertEquals("16.3067 80.4365", latitude.getText() + " " + ((EditText) ((ViewGroup) position.getChildAt(1)).getChildAt(1)).getText());
    }

    @Test
    public void aPlotsCropListOpensAfterAnotherPlotIsDeleted() {
        ChildAttributeActivity plots = plots();
        // A second set is added so that the first can be deleted and one set stays.
        plots.findViewById(R.id.BtnAdd_noofvillages).performClick();
        ((ViewGroup) set(plots, 0).getChildAt(0)).getChildAt(1).performClick(); // delete set 1
        ((ViewGroup) set(plots, 0).getChildAt(5)).getChildAt(1).performClick(); // Plot crop
        // The crop field of the set left after the delete must still open its popup.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ListPopupOne && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    @Config(shadows = {SelfAssignTest.RealTabHost.class, SelfAssignTest.RealTabSpec.class})
    public void aRowsLevelOpenedAgainShowsItsNewSets() {
        // These tests use SelfAssignTest's shadows so the child TabHost behaves as a real one.
        ChildAttributeActivity plots = plots();
        // The Rows level is first finished with one set, then reopened with a count of 2.
        ViewGroup rows = finishRows(plots, "1");
        ((EditText) rows.getChildAt(1)).setText("2");
        rows.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        TabHost levels = plots.findViewById(R.id.tabHostChildAttribute);
        // Reopening gives two level tabs with the Rows tab current, showing two sets.
        assertEquals("2 1 2", levels.getTabWidget().getTabCount() + " " + levels.getCurrentTab() + " "
                + ((ViewGroup) plots.findViewById(R.id.villageviewLayout)).getChildCount());
    }

    @Test
    @Config(shadows = {SelfAssignTest.RealTabHost.class, SelfAssignTest.RealTabSpec.class})
    public void aPlotIsSavedAfterItsRowsLevelIsFinished() {
        ChildAttributeActivity plots = plots();
        ((EditText) ((ViewGroup) set(plots, 0).getChildAt(1)).getChildAt(1)).setText("Ramesh"); // Farmer present
        // Finishing the Rows level first must not lose the value typed on the plots level.
        finishRows(plots, "1");
        plots.findViewById(R.id.BtnFinish_noofvillages).performClick();
        assertEquals("Ramesh", value("select attributevalue from pmcAssignmentActivityDetails where AttributeId = 1412 and ActivityAssignmentId = ?", "9101"));
    }

    @Test
    @Config(shadows = {SelfAssignTest.RealTabHost.class, SelfAssignTest.RealTabSpec.class})
    public void aRowsLevelOpenedAgainShowsItsSavedSetsOnce() {
        ChildAttributeActivity plots = plots();
        ViewGroup rows = finishRows(plots, "2");
        // Reopened with its count unchanged at 2, the level shows its two saved sets, not those
        // plus two new ones.
        rows.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        // Two sets, not four, would show if saved sets were added again.
        assertEquals(2, ((ViewGroup) plots.findViewById(R.id.villageviewLayout)).getChildCount());
    }

    /** Opens the first plot's Rows level with that many sets and finishes it, back on the plots level. */
    private static ViewGroup finishRows(ChildAttributeActivity plots, String count) {
        // Child 3 of the first set is the Rows row; its child 1 is the count field and child 2
        // opens the level.
        ViewGroup rows = (ViewGroup) set(plots, 0).getChildAt(3);
        ((EditText) rows.getChildAt(1)).setText(count);
        rows.getChildAt(2).performClick();
        // Each idle lets the tab switch posted by the click take place before the next step.
        ShadowLooper.idleMainLooper();
        plots.findViewById(R.id.BtnFinish_noofvillages).performClick();
        ShadowLooper.idleMainLooper();
        return rows;
    }

    /** The Demo plots level of Crop Demonstration 9101, from its Activity tab. */
    private ChildAttributeActivity plots() {
        // These extras select farmer 3101, activity 701, assignment 8101 and activity assignment
        // 9101; the key ActvityId is kept as the screen reads it.
        Intent tab = new Intent(todo, AttributesActivity.class).putExtra("farmerId", "3101").putExtra("SEGMENTID", 1)
                .putExtra("ActvityId", 701).putExtra("isPlanned", 1).putExtra("AssignmentId", 8101).putExtra("ActivityAssignmentId", 9101);
        // setup() takes the attributes screen through create, start and resume before its views
        // are read.
        View attributes = Robolectric.buildActivity(AttributesActivity.class, tab).setup().get().findViewById(R.id.ll_infalter);
        ((EditText) attributes.findViewWithTag(1411)).setText("1");
        ((ViewGroup) attributes.findViewWithTag(1411).getParent()).getChildAt(2).performClick();
        // Entering 1 for attribute 1411 and pressing its button opens the plots level; idling lets
        // its sets be built.
        ChildAttributeActivity plots = AppTestSupport.next(ChildAttributeActivity.class);
        ShadowLooper.idleMainLooper();
        return plots;
    }

    private static ViewGroup set(ChildAttributeActivity plots, int index) {
        // Sets are the children of villageviewLayout, in order.
        return (ViewGroup) ((ViewGroup) plots.findViewById(R.id.villageviewLayout)).getChildAt(index);
    }

    /** Tile 12 of the home screen. */
    private ToDoActivity toDoTile() {
        AppTestSupport.openTile(home, "12");
        return AppTestSupport.next(ToDoActivity.class);
    }

    /** The assignments of the second activity on the Activity tab (after Field Day), Crop Demonstration. */
    private FarmerSelectionActivity cropDemonstrations() {
        // Row 1 of the Activity tab's list is Crop Demonstration, which opens its assignments.
        list(0).getChildAt(1).findViewById(R.id.ll_view_template_village_names).performClick();
        return AppTestSupport.next(FarmerSelectionActivity.class);
    }

    /** The list of the to-do tab, once the device's location has sorted it. */
    private ListView list(int position) {
        // Each pager page has its own lv_village_list; position selects the page.
        ListView list = ((ViewGroup) todo.findViewById(R.id.main_vp)).getChildAt(position).findViewById(R.id.lv_village_list);
        // The wait ends once the list has any rows.
        AppTestSupport.waitFor("the to-do list", () -> list.getChildCount() > 0);
        return list;
    }

    /**
     * Clicks go to a row's CustomerTypeMainLayout, which is what the row's click is tied to in
     * these tests.
     */
    private static View row(Activity list, String assignmentId) {
        // Only rows laid out as children of the RecyclerView are searched.
        RecyclerView rows = list.findViewById(R.id.lv_list_header);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (assignmentId.equals(((TextView) rows.getChildAt(i).findViewById(R.id.textCustomerAssingmentID)).getText().toString())) {
                return rows.getChildAt(i).findViewById(R.id.CustomerTypeMainLayout);
            }
        }
        // A missing row fails the test with the id that was sought.
        throw new AssertionError("no row " + assignmentId);
    }

    /** The texts of the given views of each row, joined by blanks. */
    private static String texts(ViewGroup rows, int... ids) {
        // Rows are joined by ", " and an empty list gives "[]".
        StringBuilder all = new StringBuilder("[");
        for (int i = 0; i < rows.getChildCount(); i++) {
            for (int id : ids) {
                // The blank is left out after the last id, so two ids give "Field Day 2".
                all.append(((TextView) rows.getChildAt(i).findViewById(id)).getText()).append(id == ids[ids.length - 1] ? "" : " ");
            }
            all.append(i < rows.getChildCount() - 1 ? ", " : "");
        }
        return all.append("]").toString();
    }

    /** Picks the named row of the ListPopupOne on screen. */
    private static void pick(String name) {
        // The popup's list is the last child of its body.
        ViewGroup popup = ShadowDialog.getLatestDialog().findViewById(R.id.llCustomPopupbody);
        ListView rows = (ListView) popup.getChildAt(popup.getChildCount() - 1);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Each row is built afresh from the adapter and given an ACTION_UP touch; every row
            // whose text matches is touched.
            View row = rows.getAdapter().getView(i, null, rows);
            if (name.equals(((TextView) row.findViewById(R.id.tvratingtext)).getText().toString())) {
                row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            }
        }
        // Idling lets the popup's selection take effect before the caller goes on.
        ShadowLooper.idleMainLooper();
    }

    /** Answers the camera the activity started with a picture in the file it asked for. */
    private static void photo(Activity activity) throws Exception {
        // The next screen started for a result must be an image capture request.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri file = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file is written in the compress location, under the name of the request's output
        // Uri's last segment, then the request is answered with RESULT_OK and no data.
        Files.write(new File(new CompressHelper().getCompressLoaction(activity), file.getLastPathSegment()).toPath(), new byte[]{-1, -40, -1, -39});
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** Hands a finished screen's result to the one that started it, if that one asked for it. */
    private static void back(Activity finished, Activity caller) {
        // The caller's next for-result start must be the finished screen.
        ShadowActivity.IntentForResult start = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(finished.getComponentName(), start.intent.getComponent());
        // A negative request code means no result was asked for, so nothing is delivered.
        if (start.requestCode >= 0) {
            shadowOf(caller).receiveResult(start.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        }
        ShadowLooper.idleMainLooper();
    }

    private static void confirm(String message) {
        // The latest alert must show the expected message; its positive button is then pressed and
        // the main looper idled.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String label(String key) {
        // Labels are read from the resource table for language 1, so the test matches what the
        // screens show.
        return value("select ResourceValues from icfResources where ResourceKey = ? and LanguageId = 1", key);
    }

    private static String value(String sql, String... args) {
        // The app's database is opened read-only for each query, and try-with-resources closes it
        // and the cursor.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(DataBaseHandler.datapath, null, SQLiteDatabase.OPEN_READONLY);
             Cursor row = db.rawQuery(sql, args)) {
            // With no row, or an SQL null in the first column, the result is null; several tests
            // assert deleted rows this way.
            return row.moveToFirst() ? row.getString(0) : null;
        }
    }
}
