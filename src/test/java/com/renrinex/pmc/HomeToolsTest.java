/*
 * Exercises jobs reached from home tiles, the drawer or the menu against the local server: report
 * and planning pages, the version check in the drawer and at login, the FO tracker's GPS trail,
 * weather and the village search. Each test logs in itself, because one must change the installed
 * version name before it submits its PIN. openTile clicks a module's tile and returns the next
 * started activity of the given class. Services are built and run by hand from the intent they
 * were started with. placeDevice gives the FO tracker and weather tests the same fix, and count
 * reads integers through GetDataFromDB.
 */
package com.renrinex.pmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrinex.pmc.adapter.AddFarmerDraftListAdapter;
import com.renrinex.pmc.common.ListPopupOne;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.fo.FOTrackerActivity;
import com.renrinex.pmc.fo.ReportsActivity;
import com.renrinex.pmc.registration.DraftList;
import com.renrinex.pmc.service.WeatherService;
import com.renrinex.pmc.standin.PmcServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Jobs that start from a home tile or the drawer: reports, planning, FO tracker, patch check, villages, weather. */
@RunWith(RobolectricTestRunner.class)
public class HomeToolsTest {

    private PmcServer server;

    @Before
    public void startServer() {
        // Only the server starts here; each test performs its own login, one of them with an
        // altered version name.
        server = AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        // Clears the weather URL override that one test sets, so it cannot reach later tests in
        // the same JVM.
        System.clearProperty("pmc.weather");
        server.stop();
    }

    @Test
    public void reportTileShowsTheServersPageOfTheChosenActivity() throws Exception {
        // The tile for module "25" opens ReportsActivity. ShadowWebView only records the URL it
        // was asked to load, so fetch() downloads the page to check its content.
        ReportsActivity reports = openTile(AppTestSupport.loginToHome(), "25", ReportsActivity.class);
        assertEquals("[Demonstration Plot, Farmer Meeting]", rows(reports));
        String page = fetch(openRow(reports, 1).getLastLoadedUrl());
        assertTrue(page, page.contains("<h1>Farmer Meeting - Plan vs Actual</h1>") && page.contains("Ravi Kumar (1001)"));
    }

    @Test
    public void planningTileShowsTheSalesPlanPageWithTheAppsBridge() throws Exception {
        // Module "26" opens the same activity with planning rows. Row 1's URL ends in user 5001,
        // and the page calls into the "Android" JavaScript bridge the activity registers.
        ReportsActivity planning = openTile(AppTestSupport.loginToHome(), "26", ReportsActivity.class);
        assertEquals("[Demand Generation Plan, Product Wise Sales Plan, Distributor Sales Plan]", rows(planning));
        ShadowWebView web = openRow(planning, 1);
        assertTrue(web.getLastLoadedUrl().endsWith("/MobileView/ProductWiseSalesPlan/Index/5001"));
        assertNotNull(web.getJavascriptInterface("Android"));
        String page = fetch(web.getLastLoadedUrl());
        assertTrue(page, page.contains("<h1>Product Wise Sales Plan</h1>") && page.contains("Android.IsbackEnabled"));
    }

    @Test
    public void patchCheckFromTheDrawerFindsTheSameVersionThenOpensTheStoreForANewerOne() {
        MainHomePageActivity home = AppTestSupport.loginToHome();
        // Clears earlier toasts, then calls the drawer handler for position 2 directly, with no
        // view.
        ShadowToast.reset();
        home.onDrawerItemSelected(null, 2);
        // the login's own background work shows toasts too
        AppTestSupport.waitFor("the answer", () -> ShadowToast.showedToast("SameVersion"));

        Shadows.shadowOf(home.getPackageManager()).getInternalMutablePackageInfo(home.getPackageName()).versionName = "2.0.1.9";
        home.onDrawerItemSelected(null, 2);
        AppTestSupport.waitFor("the store", () -> {
            Intent store = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
            return store != null && ("market://details?id=" + home.getPackageName()).equals(store.getDataString());
        });
    }

    @Test
    public void loginWithAnAppOlderThanTheMinimumVersionIsHeldForTheUpdate() {
        // Reaches the PIN screen through activation and the password change, and alters
        // versionName before the PIN is submitted.
        LoginActivity login = AppTestSupport.changePassword(AppTestSupport.activate());
        Shadows.shadowOf(login.getPackageManager()).getInternalMutablePackageInfo(login.getPackageName()).versionName = "2.0.1.9";
        AppTestSupport.type(login, R.id.et_pin_login, AppTestSupport.PIN);
        login.findViewById(R.id.btn_submit_login).performClick();
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Update to continue using the application", Shadows.shadowOf(update).getMessage().toString());
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitFor("the store", () -> {
            Intent next = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
            // Fails at once if any explicit activity starts while waiting, so the login must not
            // pass the update prompt.
            assertTrue(next == null || next.getComponent() == null);
            return next != null && ("market://details?id=" + login.getPackageName()).equals(next.getDataString());
        });
    }

    @Test
    @Config(shadows = ShadowLocationServices.class)
    public void foTrackerStartsTheDayStoresTheGpsTrailAndEndsTheDay() {
        // The tile for module "9" opens FOTrackerActivity. With location permission denied, Start
        // Day writes no FoTrackerHeader row.
        FOTrackerActivity tracker = openTile(AppTestSupport.loginToHome(), "9", FOTrackerActivity.class);
        Shadows.shadowOf(AppTestSupport.app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        tracker.findViewById(R.id.btnFoTrackerStartDay).performClick();
        assertEquals(0, count("select count(*) from FoTrackerHeader"));

        Shadows.shadowOf(AppTestSupport.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        placeDevice();
        tracker.findViewById(R.id.btnFoTrackerStartDay).performClick();
        // Polls until exactly one detail row at the placed fix belongs to a header with no EndDate
        // yet; Start Day stays disabled while that day is open.
        AppTestSupport.waitFor("a point of the trail", () -> count("select count(*) from FoTrackerDetails d join FoTrackerHeader h"
                + " on d.TrackId = h.TrackId where h.EndDate is null and d.Latitude = 16.243 and d.Longitude = 80.64") == 1);
        assertFalse(tracker.findViewById(R.id.btnFoTrackerStartDay).isEnabled());

        // End Day stamps EndDate on PdaId 5001's header and enables Start Day again.
        tracker.findViewById(R.id.btnFoTrackerEndDay).performClick();
        assertEquals(1, count("select count(*) from FoTrackerHeader where EndDate is not null and PdaId = 5001"));
        assertTrue(tracker.findViewById(R.id.btnFoTrackerStartDay).isEnabled());
    }

    @Test
    @Config(shadows = ShadowLocationServices.class)
    public void weatherItemShowsTodayAndTheForecastOfTheDevicesPlace() {
        // Points pmc.weather at the server's weather path before the login; @After clears it.
        System.setProperty("pmc.weather", server.baseUrl() + "weather/");
        MainHomePageActivity home = AppTestSupport.loginToHome();
        placeDevice();
        // The weather menu item starts WeatherService, which the test builds from the recorded
        // intent and runs synchronously.
        Shadows.shadowOf(home).clickMenuItem(R.id.weather);
        Robolectric.buildIntentService(WeatherService.class, Shadows.shadowOf(AppTestSupport.app()).getNextStartedService())
                .create().handleIntent();
        AppTestSupport.waitFor("the weather", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Weather".equals(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        // The "Weather" dialog's view is a RecyclerView of at least five days. Row 0 is created
        // and bound by hand, since nothing lays it out.
        RecyclerView days = (RecyclerView) Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertTrue(days.getAdapter().getItemCount() >= 5);
        RecyclerView.ViewHolder today = days.getAdapter().createViewHolder(days, 0);
        days.getAdapter().bindViewHolder(today, 0);
        assertEquals("Today", ((TextView) today.itemView.findViewById(R.id.dayText)).getText().toString());
        assertTrue(((TextView) today.itemView.findViewById(R.id.DescText)).getText().toString()
                .matches("Clear\\(clear sky\\)|Clouds\\(scattered clouds\\)|Rain\\(light rain\\)"));
        ImageView icon = today.itemView.findViewById(R.id.wthrImage);
        // Picasso hands its loads on in batches after a delay of the (paused) clock
        AppTestSupport.waitFor("the icon from the weather service", () -> {
            // Each poll advances the paused clock by 200 ms, so batched loads get delivered.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return icon.getDrawable() != null;
        });
    }

    @Test
    public void villageTileSearchesByTheGeographyOfTheUsersTerritory() {
        MainHomePageActivity home = AppTestSupport.loginToHome();
        // The first login's geography request only fetches the token; the next start brings the geography.
        Robolectric.buildActivity(LoginActivity.class).setup();
        // Polls until the second start's geography sync has put villages in VillageMaster.
        AppTestSupport.waitFor("the geography", () -> count("select count(*) from VillageMaster") > 0);
        // The tile for module "4" opens DraftList as a village list with its add button hidden;
        // the list fills once the loader is gone.
        DraftList villages = openTile(home, "4", DraftList.class);
        assertEquals(View.GONE, villages.findViewById(R.id.fab).getVisibility());
        AppTestSupport.waitFor("the villages", () -> villages.findViewById(R.id.loaderrl).getVisibility() == View.GONE);
        assertEquals("[Angalakuduru, Kolakaluru]", listed(villages));
        // Tapping district before any state only toasts and opens no ListPopupOne picker.
        villages.findViewById(R.id.ed_districtSearch).performClick();
        assertEquals("Please select a state", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ListPopupOne);
        // Each pick narrows the next picker (state, district, mandal, village); picking Kolakaluru
        // sets tvLocationId to "10002".
        assertEquals("[Andhra Pradesh]", pickFrom(villages, R.id.ed_stateSearch, "Andhra Pradesh"));
        assertEquals("[Guntur]", pickFrom(villages, R.id.ed_districtSearch, "Guntur"));
        assertEquals("[Mangalagiri, Ponnur, Tenali]", pickFrom(villages, R.id.ed_mandalSearch, "Tenali"));
        assertEquals("[Angalakuduru, Kolakaluru, Nandivelugu]", pickFrom(villages, R.id.ed_LocationSearch, "Kolakaluru"));
        assertEquals("10002", ((TextView) villages.findViewById(R.id.tvLocationId)).getText().toString());
        // Go runs the search again, and the list narrows to the chosen village.
        villages.findViewById(R.id.farmer_lsit_goBtn).performClick();
        AppTestSupport.waitFor("the village found", () -> villages.findViewById(R.id.loaderrl).getVisibility() == View.GONE);
        assertEquals("[Kolakaluru]", listed(villages));
    }

    /** The first column (the name) of the rows the list shows; the adapter's last row is its loader. */
    private static String listed(DraftList screen) {
        AddFarmerDraftListAdapter rows = (AddFarmerDraftListAdapter) ((RecyclerView) screen.findViewById(R.id.list)).getAdapter();
        List<String> names = new ArrayList<>();
        // Stops one short of getItemCount() to leave out the loader row, so two villages plus the
        // loader give [Angalakuduru, Kolakaluru].
        for (int i = 0; i < rows.getItemCount() - 1; i++) {
            names.add(rows.getItem(i));
        }
        return names.toString();
    }

    /** Opens the search field's picker, picks the named row and returns the names it listed. */
    private static String pickFrom(DraftList screen, int field, String name) {
        // If no row matches the name, chosen stays null and the touch dispatch throws; with
        // duplicates, the last match is the one tapped.
        screen.findViewById(field).performClick();
        ListView rows = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.llCustomPopupbody)).getChildAt(0);
        List<String> names = new ArrayList<>();
        View chosen = null;
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            names.add(((TextView) row.findViewById(R.id.tvratingtext)).getText().toString());
            chosen = names.get(i).equals(name) ? row : chosen;
        }
        chosen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        return names.toString();
    }

    /** Clicks the home tile of the module and returns the screen it opens. */
    static <T extends android.app.Activity> T openTile(MainHomePageActivity home, String module, Class<T> screen) {
        // Delegates to AppTestSupport, then waits for the next started activity of the given
        // class.
        AppTestSupport.openTile(home, module);
        return AppTestSupport.next(screen);
    }

    static int count(String query) {
        // Rethrows any failure as AssertionError, so callers and waitFor conditions need no throws
        // clause.
        try {
            return GetDataFromDB.getInstance().getIntValue(query);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The device's GPS fix: Tenali, in the user's territory. */
    private static void placeDevice() {
        // These coordinates must equal the literals in the FO tracker's detail query for that test
        // to match.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(16.243);
        here.setLongitude(80.64);
        Shadows.shadowOf((LocationManager) AppTestSupport.app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    private static String rows(ReportsActivity screen) {
        RecyclerView list = screen.findViewById(R.id.listViewcustomerType);
        List<String> names = new ArrayList<>();
        // Walks only attached child views, so just the rows the RecyclerView has laid out are
        // named.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_textview_display)).getText().toString());
        }
        return names.toString();
    }

    /** Taps the row (its ripple ends first) and returns the web view of the page it opens. */
    private static ShadowWebView openRow(ReportsActivity screen, int row) {
        ((RecyclerView) screen.findViewById(R.id.listViewcustomerType)).getChildAt(row).findViewById(R.id.rippleview).performClick();
        // Advances the looper one second so the ripple's delayed click fires before the report
        // activity is looked up.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return Shadows.shadowOf((WebView) AppTestSupport.next(ReportViewActivity.class).findViewById(R.id.webView));
    }

    /** The page a WebView would load (it encodes the space the app leaves in the query). */
    private static String fetch(String url) throws Exception {
        // URL.openStream does not escape spaces, so each one becomes %20; the body is decoded as
        // UTF-8.
        try (InputStream in = new URL(url.replace(" ", "%20")).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
