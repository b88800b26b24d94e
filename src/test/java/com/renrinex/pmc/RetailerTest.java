/*
 * Drives retailer and distributor screens from the home tiles against a PmcServer, then checks the
 * outcome in the app database, where shop and contact names are read back through
 * Encryption.decrypt. Each test first logs in to MainHomePageActivity. openForm goes from a tile
 * to the DraftList and then to the add form. fill and field find entry fields by the label text
 * beside them. addSales drives the company and crop dialog and its ListPopupOne through pick. save
 * returns the DraftList shown after a save. value reads a single column through DataBaseHandler's
 * shared database, which it opens and then closes.
 */
package com.renrinex.pmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renrinex.pmc.common.ListPopupOne;
import com.renrinex.pmc.database.DataBaseHandler;
import com.renrinex.pmc.fo.FarmerFormActivity;
import com.renrinex.pmc.fo.FarmerSelectionActivity;
import com.renrinex.pmc.fo.RetailersDisplayActivity;
import com.renrinex.pmc.fo.ToDoActivity;
import com.renrinex.pmc.fragments.AddPotentialRetailer;
import com.renrinex.pmc.fragments.AddRetailer;
import com.renrinex.pmc.registration.DraftList;
import com.renrinex.pmc.standin.PmcServer;
import com.renrinex.pmc.utils.Encryption;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Register / edit a retailer or distributor, find and pick one, through the real screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLocationServices.class)
public class RetailerTest {

    /**
     * Started anew in startServer before every test and stopped after it.
     */
    private PmcServer server;
    /**
     * The home screen each test begins on; openForm opens its tiles.
     */
    private MainHomePageActivity home;

    @Before
    public void startServer() {
        server = AppTestSupport.startServer();
        home = AppTestSupport.loginToHome();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void retailerIsRegisteredWithCompanyAndCropThenFoundAndEdited() throws Exception {
        // Tile "2" leads to the retailer DraftList, whose add button opens AddRetailer.
        AddRetailer form = openForm("2", AddRetailer.class);
        fill(form, "Sri Balaji Traders", "Anil", "9876543210");
        // One company row with sales of 1200 and, on the next line, one crop row with sales of 300
        // are added before the save.
        addSales(form, R.id.btn_add_company_retailer, "Green Field Hybrids", "1200");
        addSales(form, R.id.btn_add_crop_farmer_acreage, "Cotton", "300");
        save(form);
        // The new retailer's ContactId, found by its type 2 and status 1, keys the mapping checks
        // that follow.
        String contactId = value("select ContactId from DealerMaster where CustomerTypeID = 2 and StatusReason = 1");
        // Names are stored encrypted, so the value is decrypted and trimmed before it is compared.
        assertEquals("Sri Balaji Traders", Encryption.decrypt(value("select RetailerShopName from DealerMaster where ContactId = ?", contactId)).trim());
        // Company id and sales are joined with "|" so one string checks both; the CAST makes the
        // sales read as a whole number, for example "2|1200".
        assertEquals("2|1200", value("select CompanyId || '|' || CAST(CompanySales AS INTEGER) from DealerCompanyMapping where ContactId = ?", contactId));
        assertEquals("1|300", value("select CropId || '|' || CAST(CropSales AS INTEGER) from DealerCropMapping where ContactId = ?", contactId));

        // The ALL tab lists the saved retailers (and a loading row; master sync may add more); the search keeps the matching one
        DraftList list = save(fill(openForm("2", AddRetailer.class), "Kisan Seva Kendra", "Ramesh", "9123456780"));
        ((ViewPager) list.findViewById(R.id.main_vp)).setCurrentItem(3);
        // The tab fills in asynchronously; at least 3 items covers the two saved retailers plus
        // the loading row.
        AppTestSupport.waitFor("the ALL tab", () -> allTabList(list) != null && allTabList(list).getAdapter().getItemCount() >= 3);
        SearchView search = (SearchView) ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search_cis).getActionView();
        // Submitting "balaji" should leave 2 items: the matching retailer and the loading row.
        search.setQuery("balaji", true);
        AppTestSupport.waitFor("the search", () -> allTabList(list).getAdapter().getItemCount() == 2);
        // Lets the RecyclerView lay out the filtered items before child 0 is read.
        ShadowLooper.idleMainLooper();
        // Child 0 is the matching retailer's card, and clicking it reopens AddRetailer for
        // editing.
        allTabList(list).getChildAt(0).findViewById(R.id.cardview).performClick();

        AddRetailer edit = AppTestSupport.next(AddRetailer.class);
        assertEquals("9876543210", field(edit, "Mobile Number").getText().toString());
        // The single company mapping saved earlier is loaded back into the edit form.
        assertEquals(1, ((ListView) edit.findViewById(R.id.lv_companies_retailer)).getAdapter().getCount());
        field(edit, "Contact Name").setText("Anil Kumar");
        save(edit);
        // The edit updates the existing row: DealerMaster still holds one row for this ContactId,
        // and the company mapping is not added twice.
        assertEquals("1", value("select count(0) from DealerMaster where ContactId = ?", contactId));
        assertEquals("Anil Kumar", Encryption.decrypt(value("select ContactName from DealerMaster where ContactId = ?", contactId)).trim());
        assertEquals("1", value("select count(0) from DealerCompanyMapping where ContactId = ?", contactId));

        // tile 184: a potential distributor, customer type 13
        AddPotentialRetailer distributor = openForm("184", AddPotentialRetailer.class);
        // On this form the shop field's label is "Firm Name".
        field(distributor, "Firm Name").setText("Krishna Agencies");
        field(distributor, "Mobile Number").setText("9012345678");
        save(distributor);
        // The distributor is stored in DealerMaster with CustomerTypeID 13.
        assertEquals("Krishna Agencies", Encryption.decrypt(value("select RetailerShopName from DealerMaster where CustomerTypeID = 13")).trim());
    }

    @Test
    public void retailerIsPickedForAnActivityForm() {
        // To-Do (tile 12) near the farmer of the assignment master sync brought: Field Day, its form, Select Dealer
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(16.3067);
        here.setLongitude(80.4365);
        here.setTime(System.currentTimeMillis());
        Shadows.shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        AppTestSupport.openTile(home, "12");
        ListView activities = ((ViewGroup) AppTestSupport.next(ToDoActivity.class).findViewById(R.id.main_vp)).getChildAt(0).findViewById(R.id.lv_village_list);
        // Polls because the list fills asynchronously.
        AppTestSupport.waitFor("the to-do list", () -> activities.getChildCount() > 0);
        activities.getChildAt(0).findViewById(R.id.ll_view_template_village_names).performClick();
        RecyclerView assignments = AppTestSupport.next(FarmerSelectionActivity.class).findViewById(R.id.lv_list_header);
        // The first assignment row opens FarmerFormActivity.
        assignments.getChildAt(0).findViewById(R.id.CustomerTypeMainLayout).performClick();
        FarmerFormActivity form = AppTestSupport.next(FarmerFormActivity.class);
        ((TabHost) form.findViewById(R.id.tabhost)).setCurrentTab(2);
        form.findViewById(R.id.tv_retailers_farmer_other_details).performClick();
        Activity picker = AppTestSupport.next(RetailersDisplayActivity.class);
        ListView rows = picker.findViewById(R.id.lv_search_edit_list);
        // Before filtering, the picker lists two retailers.
        assertEquals(2, rows.getAdapter().getCount());
        // "padma" matches only the retailer whose contact is Padma Latha, as the final assertion
        // shows.
        AppTestSupport.type(picker, R.id.et_search_edit_list, "padma");
        AppTestSupport.waitFor("the filter", () -> rows.getAdapter().getCount() == 1);
        // performItemClick calls the list's item click listener with row 0, which sets the
        // picker's result.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        Intent result = Shadows.shadowOf(picker).getResultIntent();
        assertEquals("RT-11002", result.getStringExtra("retailerId"));
        // The result is delivered to the form together with the intent it started, as if the
        // picker had returned.
        Shadows.shadowOf(form).receiveResult(Shadows.shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        // The field shows the shop name in capitals, followed by the contact name and the mobile
        // number in parentheses.
        assertEquals("LAKSHMI FERTILISERS(Padma Latha)(9848100002)", ((TextView) form.findViewById(R.id.tv_retailers_farmer_other_details)).getText().toString());
    }

    @Test
    public void emptyMandatoryFieldsAndAnotherDealersMobileAreRefused() {
        // A retailer with mobile 9876543210 is saved first, so that the potential retailer below
        // can reuse the number and be refused.
        save(fill(openForm("2", AddRetailer.class), "Sri Balaji Traders", "Anil", "9876543210"));

        // Tile "183" opens AddPotentialRetailer; a saved record would carry CustomerTypeID 12,
        // which the last check counts.
        AddPotentialRetailer form = openForm("183", AddPotentialRetailer.class);
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("This field is required", String.valueOf(field(form, "Shop Name").getError()));
        assertEquals("This field is required", String.valueOf(field(form, "Mobile Number").getError()));
        // Contact Name is optional and gets no error when it is empty.
        assertNull(field(form, "Contact Name").getError());
        // One toast sums up the refusal, besides the error on each field.
        assertEquals("Please correct the highlighted fields", ShadowToast.getTextOfLatestToast());

        // a potential retailer may not take the mobile number of a dealer of any type
        fill(form, "New Shop", "", "9876543210");
        form.findViewById(R.id.btn_save).performClick();
        // The clash is reported on the mobile field, and the shop field's earlier error is cleared
        // because it is now filled.
        assertEquals("This mobile number is already registered", String.valueOf(field(form, "Mobile Number").getError()));
        assertNull(field(form, "Shop Name").getError());
        // Lets queued work run, so a navigation or save posted by the click would show up before
        // the checks below.
        ShadowLooper.idleMainLooper();
        assertNull(Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity());
        // No type 12 row exists, so the refused form stored nothing.
        assertEquals("0", value("select count(0) from DealerMaster where CustomerTypeID = 12"));
    }

    /** The list a home tile opens (DraftList), then its add button. */
    private <T extends Activity> T openForm(String tile, Class<T> form) {
        // Each tile opens a DraftList, and the add button on that list is what opens the form.
        AppTestSupport.openTile(home, tile);
        AppTestSupport.next(DraftList.class).findViewById(R.id.fab).performClick();
        return AppTestSupport.next(form);
    }

    /**
     * Returns the same form, so a call can be nested inside save(fill(...)).
     */
    private static <T extends Activity> T fill(T form, String shop, String contact, String mobile) {
        field(form, "Shop Name").setText(shop);
        field(form, "Contact Name").setText(contact);
        field(form, "Mobile Number").setText(mobile);
        return form;
    }

    /**
     * Opens the company or crop dialog, picks the name from its popup, types the sales and saves
     * the dialog, which adds one row to the form's list.
     */
    private static void addSales(Activity form, int addButton, String name, String sales) {
        form.findViewById(addButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.et_crop_crop_alert).performClick();
        pick(name);
        ((EditText) dialog.findViewById(R.id.et_crop_discription_crop_alert)).setText(sales);
        dialog.findViewById(R.id.btn_save_crop_alert).performClick();
    }

    private static DraftList save(Activity form) {
        // After a successful save the form goes on to a DraftList, which next() returns.
        form.findViewById(R.id.btn_save).performClick();
        return AppTestSupport.next(DraftList.class);
    }

    /**
     * The ALL tab's RecyclerView is reached through the fragment manager by the simple class name
     * RetailersSearchFragment; the method returns null until that fragment has a view, which is
     * why the callers' wait conditions test for null.
     */
    private static RecyclerView allTabList(DraftList list) {
        View page = list.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getClass().getSimpleName().equals("RetailersSearchFragment") && f.getView() != null)
                .map(f -> f.getView()).findFirst().orElse(null);
        return page == null ? null : page.findViewById(R.id.list);
    }

    /** The entry of the form row whose label starts with the given text. */
    private static EditText field(Activity activity, String label) {
        // The search starts at the window's decor view, so any row in the activity's layout can be
        // found.
        EditText found = find(activity.getWindow().getDecorView(), label);
        // The label is the failure message, so a missing field is named.
        assertNotNull(label, found);
        return found;
    }

    private static EditText find(View view, String label) {
        // A match is a LinearLayout with exactly two children, a TextView whose text starts with
        // the label followed by an EditText. Because this is a prefix match, "Mobile Number" also
        // finds a row labelled "Mobile Number *".
        if (view instanceof LinearLayout && ((LinearLayout) view).getChildCount() == 2
                && ((LinearLayout) view).getChildAt(0) instanceof TextView
                && ((LinearLayout) view).getChildAt(1) instanceof EditText
                && ((TextView) ((LinearLayout) view).getChildAt(0)).getText().toString().startsWith(label)) {
            return (EditText) ((LinearLayout) view).getChildAt(1);
        }
        // The loop condition checks for a ViewGroup before casting, so a leaf view ends the search
        // at once; children are searched depth-first and the first match is returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        // Null when no row matches; field() turns that into a failed assertion.
        return null;
    }

    /** Taps the row of the open ListPopupOne that shows the given name. */
    private static void pick(String name) {
        // Lets the popup opened by the click be shown before the dialogs are searched.
        ShadowLooper.idleMainLooper();
        // Several ListPopupOne dialogs may have been shown; reduce keeps the last one still
        // showing, which is the one opened most recently.
        Dialog popup = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ListPopupOne && d.isShowing())
                .reduce((first, last) -> last).orElseThrow(() -> new AssertionError("no list for " + name));
        // The popup's ListView is the first child of its body layout.
        ListView listView = (ListView) ((ViewGroup) popup.findViewById(R.id.llCustomPopupbody)).getChildAt(0);
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            View row = listView.getAdapter().getView(i, null, listView);
            if (((TextView) row.findViewById(R.id.tvratingtext)).getText().toString().equals(name)) {
                long now = SystemClock.uptimeMillis();
                // The row gets a single ACTION_UP touch event at (0, 0) instead of a click.
                row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
                return;
            }
        }
        throw new AssertionError("no " + name + " in the list");
    }

    /** The first column of the first row, read from the app's database. */
    private static String value(String sql, String... args) {
        // The shared handler is opened here and closed in finally, so every open is paired with a
        // close even when the query throws.
        SQLiteDatabase db = DataBaseHandler.getInstance().openDatabase();
        try (Cursor c = db.rawQuery(sql, args)) {
            // Null when no row matches; otherwise the first row's first column as text.
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            DataBaseHandler.getInstance().closeDatabase();
        }
    }
}
