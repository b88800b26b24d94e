/*
 * Before each test, a PmcServer is started and the device is activated through AppTestSupport; the
 * server is stopped after each test. The village and farmer forms are checked through their own
 * views, with pick() handing each ListSelectionActivity result back to the form by hand. SetupPMC
 * is checked by the rows it leaves in the app database, counted with HomeToolsTest.count, and by
 * the toast or dialog it shows.
 */
package com.renrinex.pmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.renrinex.pmc.fo.AddVillageActivity;
import com.renrinex.pmc.fo.FarmerRegistrationActivity;
import com.renrinex.pmc.fo.ListSelectionActivity;
import com.renrinex.pmc.standin.PmcServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Screens nothing in the app starts (village and farmer forms, setup), opened directly on
 * an activated device.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyScreensTest {

    /**
     * Created anew in startServer for every test and stopped in stopServer.
     */
    private PmcServer server;

    @Before
    public void startServer() {
        server = AppTestSupport.startServer();
        // Activation comes after the server starts, so the activation request has a server to
        // reach.
        AppTestSupport.activate();
    }

    @After
    public void stopServer() {
        // Runs after every test, pass or fail, so no test leaves its server running.
        server.stop();
    }

    @Test
    public void villageFormOpensWithItsTabsAndFarmerFormPicksPlacesLevelByLevel() {
        AddVillageActivity village = Robolectric.buildActivity(AddVillageActivity.class).setup().get();
        assertEquals("Add Village(" + BuildConfig.VERSION_NAME + ")", village.getSupportActionBar().getTitle());
        TabHost tabs = village.findViewById(R.id.add_village_tabhost);
        // Tab index 3 is expected to carry the tag of the others tab string; if tabs are
        // reordered, this index must change with them.
        tabs.setCurrentTab(3);
        assertEquals(village.getString(R.string.pmc_reg_farmer_others_tab), tabs.getCurrentTabTag());

        FarmerRegistrationActivity form = Robolectric.buildActivity(FarmerRegistrationActivity.class).setup().get();
        form.findViewById(R.id.et_district).performClick();
        // With no state chosen, clicking district shows only a toast, and the next line confirms
        // that no picker activity was started.
        assertEquals("Please Select State", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity());

        pick(form, R.id.et_state, "Andhra Pradesh");
        pick(form, R.id.et_district, "Guntur");
        // The state field keeps the chosen row's id in its tag, "1" for Andhra Pradesh, while the
        // district field shows the chosen name.
        assertEquals("1", ((EditText) form.findViewById(R.id.et_state)).getTag());
        assertEquals("Guntur", ((EditText) form.findViewById(R.id.et_district)).getText().toString());

        pick(form, R.id.et_state, "Telangana");
        // Choosing another state empties the district picked before, so no district stays paired
        // with the wrong state.
        assertEquals("", ((EditText) form.findViewById(R.id.et_district)).getText().toString());
    }

    @Test
    public void setupStoresTheTerritorysRetailersSyncsTheMastersAndGoesHome() {
        // SetupPMC is built and brought to resumed by setup(); the next line expects it to go on
        // to MainHomePageActivity.
        Robolectric.buildActivity(SetupPMC.class).setup();
        AppTestSupport.next(MainHomePageActivity.class);
        // the activation's database has them already; SetupPMC writes them again with the device's PDA id
        assertEquals(2, HomeToolsTest.count("select count(*) from pmcRetailers where pdaid = 5001"));
        assertEquals(1, HomeToolsTest.count("select count(*) from pmcRetailers where contactId = 'R11002' and retailerShopName = 'Lakshmi Fertilisers'"));
        // The master sync ends after the home screen has opened, so its toast is polled for before
        // CropMaster is read.
        AppTestSupport.waitFor("the master sync", () -> ShadowToast.showedToast("Master sync completed successfully."));
        assertEquals(1, HomeToolsTest.count("select count(*) from CropMaster where CropId = 52 and cropName = 'Turmeric'"));
    }

    @Test
    public void setupOfflineIsRefused() {
        ConnectivityManager connectivity = (ConnectivityManager) AppTestSupport.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to any code that asks
        // ConnectivityManager.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SetupPMC.class).setup();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No internet connection.", Shadows.shadowOf(alert).getMessage().toString());
        // No retailer rows with the device's PDA id means the refusal came before anything was
        // stored.
        assertEquals(0, HomeToolsTest.count("select count(*) from pmcRetailers where pdaid = 5001"));
    }

    /** Clicks the form's field, chooses the named row in the list picker it opens and hands the choice back. */
    private static void pick(Activity form, int field, String name) {
        form.findViewById(field).performClick();
        // The click starts ListSelectionActivity for a result, and next() returns that picker.
        ListSelectionActivity picker = AppTestSupport.next(ListSelectionActivity.class);
        ListView rows = picker.findViewById(R.id.lvcountries);
        // Each row is built from the adapter instead of being read from the ListView's children,
        // so rows that have not been laid out can still be matched and clicked.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (name.equals(((TextView) row.findViewById(R.id.items_more_selections)).getText().toString())) {
                row.performClick();
                // Robolectric does not carry a result back between activities by itself, so the
                // picker's result code and intent are delivered to the form together with the
                // intent the form started.
                Shadows.shadowOf(form).receiveResult(Shadows.shadowOf(form).getNextStartedActivityForResult().intent,
                        Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
                return;
            }
        }
        // A name missing from the list fails the test and names what was looked for.
        throw new AssertionError("no " + name + " to pick");
    }
}
