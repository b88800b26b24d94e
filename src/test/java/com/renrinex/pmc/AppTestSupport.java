package com.renrinex.pmc;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.database.DataBaseHandler;
import com.renrinex.pmc.standin.PmcServer;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.FileUtils;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the server stand-in on this machine, the permissions the app asks for,
 * waiting for the app's background work, and the way from the launcher to the home screen.
 */
final class AppTestSupport {

    static final String EMPLOYEE_ID = "1001";
    static final String SMS_PASSWORD = "1234";
    static final String PIN = "4321";

    private AppTestSupport() {
    }

    static Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    static void grantPermissions(Application app) {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE,
                Manifest.permission.RECORD_AUDIO);
    }

    /** Starts the stand-in on a free port and points the app at it. */
    static PmcServer startServer() {
        resetAppState();
        PmcServer server = PmcServer.start(0);
        System.setProperty("pmc.server", server.baseUrl());
        return server;
    }

    /**
     * Robolectric gives every test new folders but keeps the app's static fields: the database
     * path and the other paths of the test that first loaded the classes, cached ids and tokens,
     * the open database, Firebase's application. Points them at this test's.
     */
    static void resetAppState() {
        dropEarlierTestsWork();
        DataBaseHandler.reset();
        try {
            DataBaseHandler.getInstance().openDatabase();
        } catch (RuntimeException e) {
            // the earlier test's file is gone
        }
        DataBaseHandler.getInstance().closeDatabase();
        try {
            Field paths = ConstantDeclarations.class.getDeclaredField("instance");
            paths.setAccessible(true);
            paths.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        DataBaseHandler.datapath = FileUtils.getDataDir(app()).getAbsolutePath()
                + ConstantDeclarations.getInstance().getDatabasePath();
        ConstantsPMC.reset();
        // Firebase too keeps the first test's application (and its token store).
        FirebaseApp.clearInstancesForTest();
        FirebaseInstanceId.clearInstancesForTest();
        FirebaseApp.initializeApp(app());
    }

    /**
     * An earlier test's AsyncTask may still be running: let it end, and drop the result it posts,
     * so that it does not finish inside this test against this test's folders.
     */
    private static void dropEarlierTestsWork() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long end = System.currentTimeMillis() + 20000;
        try {
            int idle = 0;
            while (idle < 3 && System.currentTimeMillis() < end) {
                idle = pool.getActiveCount() == 0 ? idle + 1 : 0;
                Thread.sleep(20);
            }
            Field handler = AsyncTask.class.getDeclaredField("sHandler");
            handler.setAccessible(true);
            if (handler.get(null) != null) {
                ((Handler) handler.get(null)).removeCallbacksAndMessages(null);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds; background threads get time between runs. */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Waits for the app to start the given activity and starts it the way the system would. */
    static <T extends Activity> T next(Class<T> activity) {
        return Robolectric.buildActivity(activity, nextIntent(activity)).setup().get();
    }

    /** Waits for the app to start the given activity; the intent it started it with. */
    static Intent nextIntent(Class<? extends Activity> activity) {
        Intent[] started = new Intent[1];
        waitFor(activity.getSimpleName(), () -> {
            Intent intent;
            while ((intent = Shadows.shadowOf(app()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null
                        && intent.getComponent().getClassName().equals(activity.getName())) {
                    started[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return started[0];
    }

    /** Taps the home tile of a function (FxFunctionsMaster.FunctionId). */
    static void openTile(MainHomePageActivity home, String functionId) {
        GridView tiles = home.findViewById(R.id.gv_home_tiles);
        for (int i = 0; i < tiles.getAdapter().getCount(); i++) {
            View tile = tiles.getAdapter().getView(i, null, tiles).findViewById(R.id.contentrl);
            if (functionId.equals(tile.getTag())) {
                tile.performClick();
                return;
            }
        }
        fail("no home tile " + functionId);
    }

    /** Waits for the app to start the given service and runs it as the system would, to its end. */
    static void runService(Class<? extends Service> service) {
        Intent[] started = new Intent[1];
        waitFor(service.getSimpleName() + " started", () -> {
            Intent intent;
            while ((intent = Shadows.shadowOf(app()).getNextStartedService()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(service.getName())) {
                    started[0] = intent;
                    return true;
                }
            }
            return false;
        });
        Service running = Robolectric.buildService(service, started[0]).create().startCommand(0, 1).get();
        waitFor(service.getSimpleName() + " done", () -> Shadows.shadowOf(running).isStoppedBySelf());
    }

    /** The texts a view draws, as Robolectric's canvas records them. */
    static String drawnTexts(View view) {
        Canvas canvas = new Canvas();
        view.draw(canvas);
        ShadowCanvas drawn = Shadow.extract(canvas);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            texts.append(drawn.getDrawnTextEvent(i).text);
        }
        return texts.toString();
    }

    static void type(Activity activity, int id, String text) {
        View field = activity.findViewById(id);
        assertNotNull(field);
        if (field instanceof com.rey.material.widget.EditText) {
            ((com.rey.material.widget.EditText) field).setText(text);
        } else {
            ((EditText) field).setText(text);
        }
    }

    /** The launcher's registration form with an employee id, up to the downloaded database. */
    static ChangePasswordActivity activate() {
        grantPermissions(app());
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        type(registration, R.id.et_mobile_registration, EMPLOYEE_ID);
        registration.findViewById(R.id.btn_submit_registration).performClick();
        next(SplashScreenActivity.class);
        return next(ChangePasswordActivity.class);
    }

    /** The password sent by SMS changed to the PIN used from then on. */
    static LoginActivity changePassword(ChangePasswordActivity screen) {
        type(screen, R.id.etcurrentpassword, SMS_PASSWORD);
        type(screen, R.id.etnewpassword, PIN);
        type(screen, R.id.etretypepasswrd, PIN);
        screen.findViewById(R.id.btchangepasswordsbmit).performClick();
        return next(LoginActivity.class);
    }

    /** The PIN on the login screen, up to the home screen. */
    static MainHomePageActivity login(LoginActivity screen) {
        type(screen, R.id.et_pin_login, PIN);
        screen.findViewById(R.id.btn_submit_login).performClick();
        return next(MainHomePageActivity.class);
    }

    /** A new device activated for employee 1001, its password changed, logged in at home. */
    static MainHomePageActivity loginToHome() {
        return login(changePassword(activate()));
    }
}
