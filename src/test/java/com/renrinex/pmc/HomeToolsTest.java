package com.renrinex.pmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrinex.pmc.fo.ReportsActivity;
import com.renrinex.pmc.standin.PmcServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/** Jobs that start from a home tile or the drawer: reports, planning, FO tracker, patch check, villages, weather. */
@RunWith(RobolectricTestRunner.class)
public class HomeToolsTest {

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
    public void reportTileShowsTheServersPageOfTheChosenActivity() throws Exception {
        ReportsActivity reports = openTile(AppTestSupport.loginToHome(), "25", ReportsActivity.class);
        RecyclerView list = reports.findViewById(R.id.listViewcustomerType);
        assertEquals("Demonstration Plot", rowText(list, 0));
        assertEquals("Farmer Meeting", rowText(list, 1));
        list.getChildAt(1).findViewById(R.id.rippleview).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ReportViewActivity view = AppTestSupport.next(ReportViewActivity.class);
        String page = fetch(Shadows.shadowOf((WebView) view.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(page, page.contains("<h1>Farmer Meeting - Plan vs Actual</h1>") && page.contains("Ravi Kumar (E1001)"));
    }

    @Test
    public void planningTileShowsTheSalesPlanPageWithTheAppsBridge() throws Exception {
        ReportsActivity planning = openTile(AppTestSupport.loginToHome(), "26", ReportsActivity.class);
        RecyclerView list = planning.findViewById(R.id.listViewcustomerType);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Product Wise Sales Plan", rowText(list, 1));
        list.getChildAt(1).findViewById(R.id.rippleview).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ReportViewActivity view = AppTestSupport.next(ReportViewActivity.class);
        ShadowWebView web = Shadows.shadowOf((WebView) view.findViewById(R.id.webView));
        assertTrue(web.getLastLoadedUrl().endsWith("/MobileView/ProductWiseSalesPlan/Index/5001"));
        assertNotNull(web.getJavascriptInterface("Android"));
        String page = fetch(web.getLastLoadedUrl());
        assertTrue(page, page.contains("<h1>Product Wise Sales Plan</h1>") && page.contains("Android.IsbackEnabled"));
    }

    @Test
    public void patchCheckFromTheDrawerFindsTheSameVersionThenOpensTheStoreForANewerOne() {
        MainHomePageActivity home = AppTestSupport.loginToHome();
        ShadowToast.reset();
        home.onDrawerItemSelected(null, 2);
        // the login's own background work shows toasts too
        AppTestSupport.waitFor("the answer", () -> ShadowToast.showedToast("SameVersion"));

        Shadows.shadowOf(home.getPackageManager()).getInternalMutablePackageInfo(home.getPackageName()).versionName = "2.0.1.9";
        home.onDrawerItemSelected(null, 2);
        AppTestSupport.waitFor("the store", () -> {
            Intent store = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
            return store != null && Intent.ACTION_VIEW.equals(store.getAction())
                    && store.getDataString().equals("market://details?id=" + home.getPackageName());
        });
    }

    @Test
    public void loginWithAnAppOlderThanTheMinimumVersionIsHeldForTheUpdate() {
        LoginActivity login = AppTestSupport.changePassword(AppTestSupport.activate());
        Shadows.shadowOf(login.getPackageManager()).getInternalMutablePackageInfo(login.getPackageName()).versionName = "2.0.1.9";
        AppTestSupport.type(login, R.id.et_pin_login, AppTestSupport.PIN);
        login.findViewById(R.id.btn_submit_login).performClick();
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Update to continue using the application", Shadows.shadowOf(update).getMessage().toString());
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitFor("the store", () -> {
            Intent next = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
            assertTrue(next == null || next.getComponent() == null);
            return next != null && ("market://details?id=" + login.getPackageName()).equals(next.getDataString());
        });
    }

    /** Clicks the home tile of the module and returns the screen it opens. */
    static <T extends android.app.Activity> T openTile(MainHomePageActivity home, String module, Class<T> screen) {
        GridView tiles = home.findViewById(R.id.gv_home_tiles);
        for (int i = 0; i < tiles.getAdapter().getCount(); i++) {
            View tile = tiles.getAdapter().getView(i, null, tiles).findViewWithTag(module);
            if (tile != null) {
                tile.performClick();
                return AppTestSupport.next(screen);
            }
        }
        throw new AssertionError("no tile " + module);
    }

    private static String rowText(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_textview_display)).getText().toString();
    }

    /** The page a WebView would load (it encodes the space the app leaves in the query). */
    static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url.replace(" ", "%20")).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
