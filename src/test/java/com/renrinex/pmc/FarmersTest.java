package com.renrinex.pmc;

import static com.renrinex.pmc.AppTestSupport.app;
import static com.renrinex.pmc.AppTestSupport.next;
import static com.renrinex.pmc.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.renrinex.pmc.adapter.AddFarmerDraftListAdapter;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.fo.PictureReporting;
import com.renrinex.pmc.fragments.AddFarmer;
import com.renrinex.pmc.registration.DraftList;
import com.renrinex.pmc.service.SyncDataService;
import com.renrinex.pmc.standin.PmcServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/** Farmers registered, edited, verified by OTP, listed and searched. */
@RunWith(RobolectricTestRunner.class)
public class FarmersTest {

    private static final int DRAFT = 0, NOT_SENT = 1, SENT = 2, ALL = 3;
    /** The farmers saved on this device and not yet sent (the master may hold sent ones). */
    private static final String NEW = "serverupdatedstatus = 'false'";
    private PmcServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        AppTestSupport.loginToHome();
        // the login fetches the user's geography (GetGeography) in the background
        waitFor("the geography", () -> !"0".equals(value("select count(0) from VillageMaster")));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A new farmer with a crop, the village and a photo, saved; the mobile left to verify later. */
    @Test
    public void registersFarmerWithCropVillageAndPhoto() throws Exception {
        AddFarmer form = newFarmer(farmerList());
        fill(form, "Ramesh Babu", "9876543210", "Tenali", "Angalakuduru", "Cotton");
        takePhoto(form);
        GridView photos = form.findViewById(R.id.grid_view_farmer);
        assertEquals(1, photos.getAdapter().getCount());
        verifyLater(save(form));

        assertEquals(List.of("Ramesh Babu"), names(next(DraftList.class), NOT_SENT));
        String id = value("select RespondentNo from FarmerMaster where " + NEW);
        assertEquals("1|101|1001|10001|Angalakuduru|1", value("select StateID||'|'||DistrictID||'|'||MandalID||'|'||VillageId"
                + "||'|'||VillageName||'|'||status from FarmerMaster where " + NEW));
        assertEquals("1|2.5", value("select CropID||'|'||Acreages from FarmerCropDetails where RespondentNo='" + id + "'"));
        assertEquals("1", value("select count(0) from ActivityImageDetails where ReferenceID='" + id + "'"));
        String image = value("select ImageId from ActivityImageDetails where ReferenceID='" + id + "'");
        AppTestSupport.runService(SyncDataService.class);
        assertTrue(server.uploads().resolve("5001/image-" + image + ".zip").toFile().exists());
        assertEquals("0", value("select count(0) from ActivityImageDetails where ReferenceID='" + id + "'"));
    }

    /** A draft opened from the Draft tab and saved moves to Not sent, then to Sent. */
    @Test
    public void editsDraftWhichMovesFromDraftToNotSent() {
        AddFarmer form = newFarmer(farmerList());
        field(form, "Farmer Name").setText("Suresh");
        field(form, "Mobile Number").setText("9123456780");
        shadowOf(form).clickMenuItem(R.id.item_add_draft);
        DraftList list = next(DraftList.class);
        assertEquals(List.of("Suresh"), names(list, DRAFT));
        assertEquals("S", AppTestSupport.drawnTexts(firstRow(list, DRAFT).itemView.findViewById(R.id.profile_image)));
        assertEquals(List.of(), names(list, NOT_SENT));

        firstRow(list, DRAFT).itemView.performClick();
        form = next(AddFarmer.class);
        assertEquals("9123456780", field(form, "Mobile Number").getText().toString());
        fill(form, "Suresh Kumar", "9123456780", "Ponnur", "Mamillapalli", "Paddy");
        verifyLater(save(form));
        list = next(DraftList.class);
        assertEquals(List.of(), names(list, DRAFT));
        assertEquals(List.of("Suresh Kumar"), names(list, NOT_SENT));

        String id = value("select RespondentNo from FarmerMaster where " + NEW);
        AppTestSupport.runService(SyncDataService.class);
        list = farmerList();
        assertEquals(List.of(), names(list, NOT_SENT));
        assertTrue(names(list, SENT).contains("Suresh Kumar"));
        // the edited farmer went as the form saved it: still new, status 1 (saved, no longer a draft)
        JsonObject sent = server.sync().received(AppTestSupport.EMPLOYEE_ID, "farmersModel").stream()
                .filter(farmer -> id.equals(farmer.get("RespondentNo").getAsString())).findFirst().orElseThrow();
        assertEquals("true|1", sent.get("isNew").getAsString() + "|" + sent.get("Status").getAsString());
    }

    /** The OTP SendFarmerOTP sent to the farmer's mobile verifies it; a wrong one is refused. */
    @Test
    public void verifiesMobileByOtpAndRefusesWrongOne() {
        AddFarmer form = newFarmer(farmerList());
        fill(form, "Lakshmi", "9988776655", "Tenali", "Angalakuduru", "Maize");
        Dialog otp = save(form);
        waitFor("the OTP", () -> server.otpSentTo("9988776655") != null);
        settle();
        String sent = server.otpSentTo("9988776655");

        submit(otp, sent.equals("000000") ? "111111" : "000000");
        assertEquals("Invalid OTP. Please try again!", ShadowToast.getTextOfLatestToast());
        assertTrue(otp.isShowing());
        assertNotEquals("1", value("select ifnull(Field3, '') from FarmerMaster where " + NEW));

        submit(otp, sent);
        assertEquals("Verification is done successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals("1", value("select Field3 from FarmerMaster where " + NEW));
        next(DraftList.class);
    }

    /** With no reply to the OTP request (the server is down), a typed code is refused. */
    @Test
    public void refusesOtpWhenTheOtpRequestFailed() {
        AddFarmer form = newFarmer(farmerList());
        fill(form, "Lakshmi", "9988776655", "Tenali", "Angalakuduru", "Maize");
        server.stop();
        Dialog otp = save(form);
        settle();
        submit(otp, "123456");
        assertEquals("Invalid OTP. Please try again!", ShadowToast.getTextOfLatestToast());
        assertTrue(otp.isShowing());
    }

    /** The All tab lists the saved farmers; its filters narrow them by mandal, and by crop. */
    @Test
    public void searchesFarmersByMandalAndCrop() {
        AddFarmer form = newFarmer(farmerList());
        fill(form, "Anil", "9000000001", "Tenali", "Angalakuduru", "Cotton");
        verifyLater(save(form));
        form = newFarmer(next(DraftList.class));
        fill(form, "Bhaskar", "9000000002", "Ponnur", "Chintalapudi", "Paddy");
        verifyLater(save(form));
        DraftList list = next(DraftList.class);
        View all = tab(list, ALL);
        assertTrue(names(all).containsAll(List.of("Anil", "Bhaskar")));

        shadowOf(list).clickMenuItem(R.id.filter_cis);
        assertEquals(View.VISIBLE, all.findViewById(R.id.filters).getVisibility());
        filter(all, new int[] {R.id.ed_stateSearch, R.id.ed_districtSearch, R.id.ed_mandalSearch},
                "Andhra Pradesh", "Guntur", "Ponnur");
        assertEquals(List.of("Bhaskar"), names(tab(list, ALL)));
        all.findViewById(R.id.farmer_lsit_ClearBtn).performClick();
        settle();
        assertTrue(names(all).containsAll(List.of("Anil", "Bhaskar")));
        filter(all, new int[] {R.id.ed_CropSearch}, "Cotton");
        assertEquals(List.of("Anil"), names(tab(list, ALL)));
    }

    /** The form refuses a farmer without a mandatory field: the empty name is marked, nothing is stored. */
    @Test
    public void refusesFarmerWithoutName() {
        AddFarmer form = newFarmer(farmerList());
        fill(form, "", "9876501234", "Tenali", "Angalakuduru", "Cotton");
        String farmers = value("select count(0) from FarmerMaster");
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("This field is required", String.valueOf(field(form, "Farmer Name").getError()));
        assertEquals("Please correct the highlighted fields", ShadowToast.getTextOfLatestToast());
        assertEquals(farmers, value("select count(0) from FarmerMaster"));
    }

    /** On a form whose mobile has no set length, a farmer saved offline is kept and listed. */
    @Test
    public void savesFarmerOfflineWhenTheMobileHasNoLength() {
        execute("update fxCustomerRegistrationConfiguration set MinLength = 0 where ColumnId = 1003");
        AddFarmer form = newFarmer(farmerList());
        fill(form, "Gopal", "9012345670", "Tenali", "Angalakuduru", "Paddy");
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        form.findViewById(R.id.btn_save).performClick();
        assertEquals(List.of("Gopal"), names(next(DraftList.class), NOT_SENT));
    }

    /** A farmer the database can't take (a form field its table lacks) is reported, not shown as saved. */
    @Test
    public void reportsFarmerThatCouldNotBeStored() {
        execute("insert into fxCustomerRegistrationConfiguration (ColumnId, Module, tabs, sequenceid, DisplayName, DBColumnName, ControlType,"
                + " ValidationType, ValidationExpression, MaxLength, MinLength, isMandatory, IsReadOnly, IsTransactionEditable, ShowInDraft,"
                + " ShowInTransaction, TableName, isActive) values (1008, 'Farmer', 'Others', 8, 'WhatsApp', 'WhatsappNumber', 'Textbox',"
                + " '', '', 10, 0, 0, 0, 1, '0', '0', 'FarmerMaster', 1)");
        AddFarmer form = newFarmer(farmerList());
        fill(form, "Kiran", "9012345672", "Tenali", "Angalakuduru", "Cotton");
        form.findViewById(R.id.btn_save).performClick();
        settle();
        assertEquals("Data not saved, please try again", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals("0", value("select count(0) from FarmerMaster where " + NEW));
    }

    /** A farmer opened after one whose profile is out of date is not asked to update (and drop) its crops. */
    @Test
    public void newFarmerAfterAnOutdatedProfileIsNotAskedForCrops() {
        AddFarmer form = newFarmer(farmerList());
        field(form, "Farmer Name").setText("Narayana");
        shadowOf(form).clickMenuItem(R.id.item_add_draft);
        DraftList list = next(DraftList.class);
        execute("update FarmerMaster set UpdatedDate = '2020-01-01 10:00:00' where " + NEW);
        firstRow(list, DRAFT).itemView.performClick();
        next(AddFarmer.class);

        ((TabHost) newFarmer(list).findViewById(R.id.tabhost)).setCurrentTab(1);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog.isShowing() && dialog instanceof AlertDialog
                && "Please Update Crop Details".contentEquals(shadowOf((AlertDialog) dialog).getMessage())));
    }

    /** An empty total of a sum rule counts as 0, so the checks after it still run: no crop, no farmer. */
    @Test
    public void sumRuleWithAnEmptyTotalStillRefusesFarmerWithoutCrop() {
        execute("insert into Rulesconfiguration (ruleId, atrributeId, ValidationattributeId, module, isActive) values (1, 1004, 1006, 'Farmer', 1)");
        AddFarmer form = newFarmer(farmerList());
        fill(form, "Venkat", "9012345671", "Tenali", "Angalakuduru", null);
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("Please correct the highlighted fields", ShadowToast.getTextOfLatestToast());
    }

    /** An optional area of two decimals holding 2.5 passes, and the fields after it are still checked. */
    @Test
    public void checksFieldsAfterAnOptionalDecimalValue() {
        execute("update fxCustomerRegistrationConfiguration set DecimalLength = 2, sequenceid = 4 where ColumnId = 1006");
        AddFarmer form = newFarmer(farmerList());
        fill(form, "Prasad", "9012345673", "Tenali", "Angalakuduru", "Maize");
        field(form, "Total Cultivated Area (acres)").setText("2.5");
        field(form, "Email").setText("prasad");
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("Enter a valid Email", String.valueOf(field(form, "Email").getError()));
        assertEquals("Please correct the highlighted fields", ShadowToast.getTextOfLatestToast());
    }

    /** A verified farmer saved with its optional mobile unchanged is not sent a new OTP. */
    @Test
    public void keepsVerificationWhenAnOptionalMobileIsUnchanged() {
        execute("update fxCustomerRegistrationConfiguration set isMandatory = 0 where ColumnId = 1003");
        AddFarmer form = newFarmer(farmerList());
        fill(form, "Ravi", "9123456700", "Tenali", "Angalakuduru", "Cotton");
        shadowOf(form).clickMenuItem(R.id.item_add_draft);
        DraftList list = next(DraftList.class);
        execute("update FarmerMaster set Field3 = '1' where " + NEW);
        firstRow(list, DRAFT).itemView.performClick();
        next(AddFarmer.class).findViewById(R.id.btn_save).performClick();
        assertEquals(List.of("Ravi"), names(next(DraftList.class), NOT_SENT));
        assertNull(server.otpSentTo("9123456700"));
    }

    /** A draft deleted while the list is searched stays gone when the search is cleared. */
    @Test
    public void draftDeletedWhileSearchedStaysDeleted() {
        DraftList list = farmerList();
        for (String name : List.of("Suresh", "Mahesh")) {
            AddFarmer form = newFarmer(list);
            field(form, "Farmer Name").setText(name);
            shadowOf(form).clickMenuItem(R.id.item_add_draft);
            list = next(DraftList.class);
        }
        DraftList drafts = list;
        assertEquals(2, names(drafts, DRAFT).size());
        MenuItem searchItem = ((Toolbar) drafts.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search_cis);
        searchItem.expandActionView();
        ((SearchView) searchItem.getActionView()).setQuery("mahesh", false);
        waitFor("the search", () -> names(tab(drafts, DRAFT)).equals(List.of("Mahesh")));
        firstRow(drafts, DRAFT).itemView.findViewById(R.id.deleteRecord).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(), names(tab(drafts, DRAFT)));
        ((SearchView) searchItem.getActionView()).setQuery("", false);
        waitFor("the cleared search", () -> names(tab(drafts, DRAFT)).contains("Suresh"));
        assertEquals(List.of("Suresh"), names(drafts, DRAFT));
    }

    /** The list the home tile Farmer opens (AsymmetricGridViewAdapter, tag 1). */
    private static DraftList farmerList() {
        Intent tile = new Intent(app(), DraftList.class).putExtra("farmerType", "Farmer")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return Robolectric.buildActivity(DraftList.class, tile).setup().get();
    }

    private static AddFarmer newFarmer(DraftList list) {
        list.findViewById(R.id.fab).performClick();
        return next(AddFarmer.class);
    }

    /** The entry beside the label of a configured field (the label's tag is its display name). */
    private static EditText field(Activity form, String label) {
        View name = form.getWindow().getDecorView().findViewWithTag(label);
        return (EditText) ((ViewGroup) name.getParent()).getChildAt(1);
    }

    /** Name, mobile, the village in the user's district (Guntur) and a crop of 2.5 acres (if crop isn't null). */
    private static void fill(AddFarmer form, String name, String mobile, String mandal, String village, String crop) {
        field(form, "Farmer Name").setText(name);
        field(form, "Mobile Number").setText(mobile);
        ViewGroup geography = form.findViewById(R.id.retailer_personal_geodetails_LL);
        String[] levels = {"Andhra Pradesh", "Guntur", mandal, village};
        for (int level = 0; level < levels.length; level++) {
            touch(geography.findViewById(level), MotionEvent.ACTION_DOWN);
            pick(levels[level]);
        }
        if (crop == null) {
            return;
        }
        ((TabHost) form.findViewById(R.id.tabhost)).setCurrentTab(1);
        touch(form.findViewById(R.id.btn_add_crop_farmer_acreage), MotionEvent.ACTION_DOWN);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.et_crop_crop_alert).performClick();
        pick(crop);
        ((EditText) dialog.findViewById(R.id.et_crop_discription_crop_alert)).setText("2.5");
        dialog.findViewById(R.id.btn_save_crop_alert).performClick();
    }

    /** Picks the row of that name in the list popup (ListPopupOne) shown last. */
    private static void pick(String name) {
        ListView rows = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.llCustomPopupbody)).getChildAt(0);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (name.equals(((TextView) row.findViewById(R.id.tvratingtext)).getText().toString())) {
                touch(row, MotionEvent.ACTION_UP);
                return;
            }
        }
        throw new AssertionError(name + " is not offered");
    }

    private static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    /** The form's camera button: PictureReporting takes a picture with the host's camera and stores it. */
    private static void takePhoto(AddFarmer form) throws Exception {
        form.findViewById(R.id.fab).performClick();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(form);
        PictureReporting picture = next(PictureReporting.class);
        ShadowActivity.IntentForResult camera;
        do {
            camera = shadowOf(picture).getNextStartedActivityForResult();
        } while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.intent.getAction()));
        // the camera writes to the file of the provider's URI (external_files: getExternalFilesDir)
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(app().getExternalFilesDir(null), output.getPath().replaceFirst("^/external_files/", ""));
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(picture).receiveResult(camera.intent, Activity.RESULT_OK, null);
        picture.findViewById(R.id.btn_save_picture_reporting).performClick();
        assertTrue(picture.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(form);
    }

    /** Saves the form; the farmer's mobile is then to be verified by OTP: returns that dialog. */
    private static Dialog save(AddFarmer form) {
        form.findViewById(R.id.btn_save).performClick();
        waitFor("the OTP dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.edtOTP) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void verifyLater(Dialog otp) {
        otp.findViewById(R.id.tvVerifyLater).performClick();
    }

    private static void submit(Dialog otp, String code) {
        ((EditText) otp.findViewById(R.id.edtOTP)).setText(code);
        otp.findViewById(R.id.btnSubmit).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Picks the choices in those filter fields of the All tab, then Go. */
    private static void filter(View page, int[] fields, String... choices) {
        for (int k = 0; k < fields.length; k++) {
            page.findViewById(fields[k]).performClick();
            pick(choices[k]);
        }
        page.findViewById(R.id.farmer_lsit_goBtn).performClick();
    }

    /** Until no AsyncTask of the app is running and what they posted has run. */
    private static void settle() {
        waitFor("the app's background tasks", () -> ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0);
        ShadowLooper.idleMainLooper();
    }

    /** The page of that tab (DRAFT, NOT SENT, SENT, ALL), once its rows are loaded. */
    private static View tab(DraftList list, int position) {
        ViewPager pager = list.findViewById(R.id.main_vp);
        pager.setCurrentItem(position);
        ShadowLooper.idleMainLooper();
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, position)).requireView();
        View loader = page.findViewById(R.id.loaderrl);
        waitFor("the list", () -> loader == null || loader.getVisibility() != View.VISIBLE);
        return page;
    }

    private static List<String> names(DraftList list, int position) {
        return names(tab(list, position));
    }

    /** The first column (the name) of the rows the page shows; the adapter's last row is its loader. */
    private static List<String> names(View page) {
        AddFarmerDraftListAdapter rows = (AddFarmerDraftListAdapter) ((RecyclerView) page.findViewById(R.id.list)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getItemCount() - 1; i++) {
            names.add(rows.getItem(i));
        }
        return names;
    }

    private static RecyclerView.ViewHolder firstRow(DraftList list, int position) {
        return ((RecyclerView) tab(list, position).findViewById(R.id.list)).findViewHolderForAdapterPosition(0);
    }

    private static void execute(String sql) {
        try {
            GetDataFromDB.getInstance().executeRawQueryInDB(sql);
        } catch (Exception e) {
            throw new AssertionError(sql, e);
        }
    }

    private static String value(String sql) {
        try {
            return GetDataFromDB.getInstance().getSingleValue(sql);
        } catch (Exception e) {
            throw new AssertionError(sql, e);
        }
    }
}
