/*
 * Drives self-assigned activities from the Self Assign, Orders and Complaints tiles through their
 * real screens against a PmcServer, after a login to MainHomePageActivity before every test. The
 * path is always the same: tile() builds SelfAssignActivity, row() and click() choose a customer
 * type and a customer, chooseIn picks the activity in ListSelectionActivity, and its result is
 * handed back by hand before SAAttributeActivity opens. The shadows declared here let the TabHost
 * inside SAAttributeActivity start its tab activity. Outcomes are read with rows(), which uses its
 * own read-only connection to the app database, and with the sync payload that the server records.
 */
package com.renrinex.pmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.renrinex.pmc.common.CustomCheckBoxDialog;
import com.renrinex.pmc.database.DataBaseHandler;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.fo.ListSelectionActivity;
import com.renrinex.pmc.fo.SAAttributeActivity;
import com.renrinex.pmc.fo.SelfAssignActivity;
import com.renrinex.pmc.fo.SelfAssignDetailsActivity;
import com.renrinex.pmc.fragments.AddRetailer;
import com.renrinex.pmc.service.SyncDataService;
import com.renrinex.pmc.standin.PmcServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Self-assigned activities from the home tiles Self Assign, Orders and Complaints. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SelfAssignTest.RealTabHost.class, SelfAssignTest.RealTabSpec.class, SelfAssignTest.NoSdkSandbox.class})
public class SelfAssignTest {

    /**
     * SAAttributeActivity shows its attributes tab as an activity inside a TabHost;
     * Robolectric's TabHost shadow keeps tabs to itself and never starts one, so the real
     * TabHost (and TabSpec) run here.
     */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    // A shadow with no @Implementation methods leaves every TabSpec method to the framework code.
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    /** The tab's activity (LocalActivityManager) is no SDK-sandbox activity; the host can't ask. */
    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
    public static class NoSdkSandbox {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            // Returns false for every intent, so the tab's activity is started as an ordinary
            // activity.
            return false;
        }
    }

    // Started anew before every test and stopped after it.
    private PmcServer server;
    // The home screen reached by the login; tile() opens functions from it.
    private MainHomePageActivity main;

    @Before
    public void loginToHome() {
        server = AppTestSupport.startServer();
        main = AppTestSupport.loginToHome();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void visitLeftAsDraftIsListedThenFinishedAndSaved() {
        // The controller is kept so the same Self Assign screen can be restarted once the draft
        // has been saved.
        ActivityController<SelfAssignActivity> home = tile("11");
        SAAttributeActivity visit = startVisit(home.get(), "Farmer", "Ramesh Naidu", "Farmer Visit");
        TabHost tabs = visit.findViewById(R.id.tabhost);
        // The current tab's view is the attribute screen that holds the Observations field.
        fieldOf(tabs.getCurrentView(), "Observations").setText("Leaf curl on chilli");
        // Moving to tab index 2 is what makes the add-draft item visible in the toolbar menu.
        tabs.getTabWidget().getChildTabViewAt(2).performClick();
        Menu menu = ((Toolbar) visit.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.item_add_draft).isVisible());
        // Running the menu item saves the draft, and the visit screen finishes.
        menu.performIdentifierAction(R.id.item_add_draft, 0);
        assertTrue(visit.isFinishing());

        // restart() followed by resume() runs the lifecycle again, so the drafts list reloads and
        // shows the new draft.
        home.restart().resume();
        View draftRow = row(home.get(), R.id.rv_selfassign_drafts, "Ramesh Naidu");
        assertTrue(texts(draftRow).contains("Farmer Visit"));
        click(draftRow.findViewById(R.id.CustomerTypeMainLayout));
        SAAttributeActivity draft = AppTestSupport.next(SAAttributeActivity.class);
        // The draft's TRANSID keys the table checks below; 0 would mean the extra is missing.
        long transId = draft.getIntent().getLongExtra("TRANSID", 0);
        tabs = draft.findViewById(R.id.tabhost);
        // The text typed before the draft was saved comes back in the reopened visit.
        assertEquals("Leaf curl on chilli", fieldOf(tabs.getCurrentView(), "Observations").getText().toString());
        tabs.getTabWidget().getChildTabViewAt(2).performClick();
        draft.findViewById(R.id.btn_visit_farmer_other_details).performClick();
        // Confirming the alert saves the visit and returns to the home screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.next(MainHomePageActivity.class);

        // One row per column list joined with "|": segment value F1601, segment id 1, attribute
        // 1601, the typed text, isTransactionDone 1 and territory 11.
        assertEquals("[F1601|1|1601|Leaf curl on chilli|1|11]", rows("select ActivitySegmentValue, ActivitySegmentId,"
                + " AttributeId, attributevalue, isTransactionDone, territoryId from pmcAssignmentActivityDetails"
                + " where TransId = ? and AttributeId = 1601", transId));
        // No row of this transaction is left with isTransactionDone 2.
        assertEquals("[0]", rows("select count(*) from pmcAssignmentActivityDetails where TransId = ? and isTransactionDone = 2", transId));
        // A single visit row records farmer F1601, with serverUpdatedStatus still reading "false".
        assertEquals("[F1601|false]", rows("select farmerId, serverUpdatedStatus from pmcAssignmentVisit"
                + " where TransactionId = ?", transId));
        // A fresh Self Assign screen hides the drafts list once the only draft has been saved.
        assertEquals(View.GONE, tile("11").get().findViewById(R.id.rv_selfassign_drafts).getVisibility());

        // The visit just saved holds off another Farmer Visit of this farmer for an hour.
        ListSelectionActivity again = chooseActivity(tile("11").get(), "Farmer", "Ramesh Naidu", "Farmer Visit");
        assertEquals("This activity was done for this customer a short while ago; it can't be done again yet.",
                Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNotEquals(Activity.RESULT_OK, Shadows.shadowOf(again).getResultCode());
    }

    @Test
    public void staleProfileAndEmptyMandatoryAttributeAreRefused() {
        SelfAssignActivity home = tile("11").get();
        // Customer type rows act through their RippleView, so click() waits for the ripple to
        // finish.
        click(row(home, R.id.listViewcustomerType, "Farmer").findViewById(R.id.rippleview));
        SelfAssignDetailsActivity farmers = AppTestSupport.next(SelfAssignDetailsActivity.class);
        // The avatar of a customer without a photo draws the first letter of the name.
        assertEquals("S", AppTestSupport.drawnTexts(row(farmers, R.id.rv_selfassign_customers, "Suresh Babu").findViewById(R.id.profile_image_assign)));
        click(row(farmers, R.id.rv_selfassign_customers, "Suresh Babu").findViewById(R.id.cardview));
        // Tapping this customer shows a profile update prompt instead of the activity list, and
        // the line below confirms that nothing was started.
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Update Selected Customer Profile", Shadows.shadowOf(update).getMessage().toString());
        assertNull(Shadows.shadowOf(farmers).getNextStartedActivity());
        // The negative button dismisses the prompt and leaves the user on the customer list.
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        SAAttributeActivity visit = startVisit(home, "Farmer", "Ramesh Naidu", "Farmer Visit");
        TabHost tabs = visit.findViewById(R.id.tabhost);
        tabs.getTabWidget().getChildTabViewAt(2).performClick();
        visit.findViewById(R.id.btn_visit_farmer_other_details).performClick();
        // With Observations empty, finishing is refused: the toast text comes from the
        // pmc_validationToast setting, the screen switches back to tab 1, and Observations carries
        // the error.
        assertEquals(GetDataFromDB.getInstance().getValue("pmc_validationToast"), ShadowToast.getTextOfLatestToast());
        assertEquals(1, tabs.getCurrentTab());
        assertEquals("Enter the Observations", String.valueOf(fieldOf(tabs.getCurrentView(), "Observations").getError()));
        // The latest alert is still the profile prompt, so the refused finish opened no
        // confirmation dialog.
        assertEquals(update, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(!visit.isFinishing());
        // Nothing was stored for activity 1601.
        assertEquals("[0]", rows("select count(*) from pmcAssignmentActivityDetails where ActivityMasterId = 1601"));
    }

    @Test
    public void ordersComplaintsAndOwnActivitiesOfferTheirCustomerTypes() {
        // Tile 14 opens the same class, titled Complaint, with three customer types in this order.
        SelfAssignActivity complaints = tile("14").get();
        assertEquals("Complaint", complaints.getSupportActionBar().getTitle().toString());
        assertEquals(List.of("Distributor", "Farmer", "Retailer"), rowTexts(complaints, R.id.listViewcustomerType));

        SelfAssignActivity home = tile("11").get();
        // "FO Activity" goes straight to the activity list, with no customer to choose.
        click(row(home, R.id.listViewcustomerType, "FO Activity").findViewById(R.id.rippleview));
        ListSelectionActivity activities = AppTestSupport.next(ListSelectionActivity.class);
        chooseIn(activities, "Team Meeting-TM");
        // receiveResult finds the request by the intent the picker was started with, so that
        // intent is passed together with the picker's result.
        Shadows.shadowOf(home).receiveResult(activities.getIntent(), Shadows.shadowOf(activities).getResultCode(),
                Shadows.shadowOf(activities).getResultIntent());
        SAAttributeActivity meeting = AppTestSupport.next(SAAttributeActivity.class);
        // Team Meeting opens with segment 10, activity 1604 and two tabs.
        assertEquals(10, meeting.getIntent().getIntExtra("SEGMENTID", 0));
        assertEquals(1604, meeting.getIntent().getIntExtra("ACTIVITYID", 0));
        assertEquals(2, ((TabHost) meeting.findViewById(R.id.tabhost)).getTabWidget().getTabCount());

        // Orders: the retailer's profile is brought up to date, then 250 kg are ordered and sent
        SelfAssignActivity orders = tile("13").get();
        // Tile 13 offers only Distributor and Retailer.
        assertEquals("Order Booking", orders.getSupportActionBar().getTitle().toString());
        assertEquals(List.of("Distributor", "Retailer"), rowTexts(orders, R.id.listViewcustomerType));
        click(row(orders, R.id.listViewcustomerType, "Retailer").findViewById(R.id.rippleview));
        SelfAssignDetailsActivity retailers = AppTestSupport.next(SelfAssignDetailsActivity.class);
        click(row(retailers, R.id.rv_selfassign_customers, "Sri Sai Agro Centre").findViewById(R.id.cardview));
        // The positive button of the profile prompt opens AddRetailer for this retailer.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity profile = AppTestSupport.next(AddRetailer.class);
        profile.findViewById(R.id.btn_save).performClick();
        // The unchanged profile is saved, and the test waits until the form finishes.
        AppTestSupport.waitFor("the saved profile", profile::isFinishing);
        // RESULT_OK is handed back to the customer list, and after it the activity choice goes
        // ahead.
        Shadows.shadowOf(retailers).receiveResult(profile.getIntent(), Activity.RESULT_OK, null);
        SAAttributeActivity order = startVisit(retailers, "Sri Sai Agro Centre", "Order Booking");
        TabHost tabs = order.findViewById(R.id.tabhost);
        EditText quantity = fieldOf(tabs.getCurrentView(), "Quantity ordered (kg)");
        quantity.setText("250");
        // Reading the text back confirms the field took the value 250.
        assertEquals("250", quantity.getText().toString());
        tabs.getTabWidget().getChildTabViewAt(2).performClick();
        order.findViewById(R.id.btn_visit_farmer_other_details).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The sync service is run, then the test reads what the server received under
        // assignmentActivitiesModel for the test employee.
        AppTestSupport.runService(SyncDataService.class);
        String sent = server.sync().received(AppTestSupport.EMPLOYEE_ID, "assignmentActivitiesModel").toString();
        // The payload must hold segment value 900001, activity 1602, attribute 1603 and value
        // "250" next to each other in this order; the payload itself is the failure message.
        assertTrue(sent, sent.contains("\"ActivitySegmentValue\":\"900001\",\"ActivityMasterId\":1602,\"AttributeId\":1603,\"AttributeValue\":\"250\""));
    }

    @Test
    public void purposeOfVisitFilteredByAnotherAttributeOffersItsChoices() {
        SAAttributeActivity visit = startVisit(tile("11").get(), "Farmer", "Ramesh Naidu", "Purpose Visit");
        ((TabHost) visit.findViewById(R.id.tabhost)).getTabWidget().getChildTabViewAt(2).performClick();
        // The purpose field opens a CustomCheckBoxDialog with its header and two choices.
        visit.findViewById(R.id.txtSelectPerposeofvisit).performClick();
        Dialog purposes = ShadowDialog.getLatestDialog();
        assertTrue(purposes instanceof CustomCheckBoxDialog);
        assertEquals("Select Purpose of visit", ((TextView) purposes.findViewById(R.id.tvCustomPopuphead)).getText().toString());
        assertEquals(2, ((ListView) ((ViewGroup) purposes.findViewById(R.id.llCustomPopupbody)).getChildAt(0)).getAdapter().getCount());
    }

    /** SelfAssignActivity as its home tile starts it: 11 Self Assign, 13 Orders, 14 Complaints. */
    private ActivityController<SelfAssignActivity> tile(String functionId) {
        // openTile only starts the activity, so SelfAssignActivity is built from the intent the
        // tile started; the screen then sees whatever the tile put there, and tiles 13 and 14 show
        // different titles and customer types with the same class.
        AppTestSupport.openTile(main, functionId);
        return Robolectric.buildActivity(SelfAssignActivity.class, AppTestSupport.nextIntent(SelfAssignActivity.class)).setup();
    }

    /** Customer type, customer, then the activity in ListSelectionActivity, as a user picks them. */
    private static ListSelectionActivity chooseActivity(SelfAssignActivity home, String type, String customer,
            String activity) {
        click(row(home, R.id.listViewcustomerType, type).findViewById(R.id.rippleview));
        // The customer list that opens is passed to the overload below, which finishes the choice.
        return chooseActivity(AppTestSupport.next(SelfAssignDetailsActivity.class), customer, activity);
    }

    private static ListSelectionActivity chooseActivity(SelfAssignDetailsActivity customers, String customer, String activity) {
        // Customer cards act through a ripple as well, so they are clicked with click().
        click(row(customers, R.id.rv_selfassign_customers, customer).findViewById(R.id.cardview));
        ListSelectionActivity activities = AppTestSupport.next(ListSelectionActivity.class);
        chooseIn(activities, activity);
        // As with the FO Activity path, the picker's result is delivered to the customer list by
        // hand.
        Shadows.shadowOf(customers).receiveResult(activities.getIntent(), Shadows.shadowOf(activities).getResultCode(),
                Shadows.shadowOf(activities).getResultIntent());
        return activities;
    }

    private static SAAttributeActivity startVisit(SelfAssignActivity home, String type, String customer, String activity) {
        // The chosen activity opens SAAttributeActivity, which next() returns.
        chooseActivity(home, type, customer, activity);
        return AppTestSupport.next(SAAttributeActivity.class);
    }

    private static SAAttributeActivity startVisit(SelfAssignDetailsActivity customers, String customer, String activity) {
        // This overload is for callers already on the customer list, as after a profile update.
        chooseActivity(customers, customer, activity);
        return AppTestSupport.next(SAAttributeActivity.class);
    }

    private static void chooseIn(ListSelectionActivity activities, String name) {
        // Activity rows in the picker are also matched by text prefix and clicked with a
        // one-second idle.
        click(row(activities, R.id.lvcountries, name));
    }

    /** A click, then time for the ripple (RippleView acts when its animation ends). */
    private static void click(View view) {
        // RippleView acts only when its animation ends, so the main looper's clock is moved one
        // second forward after the click.
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static View row(Activity activity, int listId, String text) {
        // Pending main-thread work runs first, so rows posted by adapters are present before they
        // are searched.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ViewGroup list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            for (String shown : texts(list.getChildAt(i))) {
                // Prefix match on any visible text of a row; the first row in child order wins, so
                // "Farmer" would also match a row that starts with "Farmers".
                if (shown.startsWith(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        // The failure lists every row's text, so a missing or renamed entry is easy to see.
        throw new AssertionError("no row " + text + " in " + rowTexts(activity, listId));
    }

    private static List<String> rowTexts(Activity activity, int listId) {
        ViewGroup list = activity.findViewById(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row's visible texts joined with spaces; the customer type lists compare as, for
            // example, [Distributor, Retailer].
            rows.add(String.join(" ", texts(list.getChildAt(i))));
        }
        return rows;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only visible TextViews that hold text count; an EditText is also a TextView, so the text
        // of a filled field is included.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The entry field beside an attribute's name in AttributesActivity. */
    private static EditText fieldOf(View root, String attribute) {
        // Depth-first: each child subtree is searched before the next sibling, so the first label
        // in layout order wins.
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // The label is a TextView that is not an EditText and whose text starts with the
                // attribute name; the entry is taken to be its next sibling.
                if (!(child instanceof EditText) && child instanceof TextView
                        && ((TextView) child).getText().toString().startsWith(attribute)) {
                    return (EditText) group.getChildAt(i + 1);
                }
                EditText field = fieldOf(child, attribute);
                if (field != null) {
                    return field;
                }
            }
        }
        return null;
    }

    /** The rows of a query on the app's database, columns joined by "|". */
    private static String rows(String sql, Object... args) {
        // Arguments are turned into strings for rawQuery, so a long TransId such as 42 binds as
        // "42".
        String[] values = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = String.valueOf(args[i]);
        }
        List<String> rows = new ArrayList<>();
        // Its own read-only connection at DataBaseHandler.datapath, closed with the cursor by
        // try-with-resources and apart from the handler's shared one.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(DataBaseHandler.datapath, null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery(sql, values)) {
            while (cursor.moveToNext()) {
                List<String> columns = new ArrayList<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    columns.add(cursor.getString(i));
                }
                // A row's columns are joined with "|", so a row with the values a and 1 reads as
                // "a|1".
                rows.add(String.join("|", columns));
            }
        }
        // The list prints as "[row, row]", and an empty result as "[]".
        return rows.toString();
    }
}
