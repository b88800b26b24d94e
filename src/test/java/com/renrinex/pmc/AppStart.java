package com.renrinex.pmc;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import com.renrinex.pmc.standin.PmcServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start: the server stand-in on this machine, then the manifest's launcher under
 * Robolectric; saves target/screens/launcher.png and prints the texts shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        PmcServer server = PmcServer.start(0);
        System.setProperty("pmc.server", server.baseUrl());
        System.out.println("server stand-in: " + server.baseUrl());
        try {
            Application app = ApplicationProvider.getApplicationContext();
            AppTestSupport.grantPermissions(app);
            // The intent comes from the manifest's launcher entry, so no activity class is named
            // here.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            try (ActivityScenario<Activity> scenario = ActivityScenario.launch(launch)) {
                // Runs the work posted during launch so that the screen is complete before it is
                // drawn.
                ShadowLooper.idleMainLooper();
                scenario.onActivity(activity -> {
                    View root = activity.getWindow().getDecorView();
                    // The bitmap takes the decor view's laid-out size; createBitmap throws if
                    // either side is zero.
                    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                    root.draw(new Canvas(bitmap));
                    File out = new File("target/screens/launcher.png");
                    // mkdirs creates target/screens on the first run; its result is not checked.
                    out.getParentFile().mkdirs();
                    try (OutputStream os = new FileOutputStream(out)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                    } catch (Exception e) {
                        // The onActivity callback cannot throw checked exceptions, so I/O failures
                        // are wrapped.
                        throw new RuntimeException(e);
                    }
                    System.out.println("screen " + activity.getClass().getName() + " saved to " + out.getAbsolutePath());
                    printTexts(root);
                });
            }
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // Views that are invisible or gone are skipped together with their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field with hint "PIN" prints "(PIN)"; a view with neither text nor hint
            // prints nothing.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "(" + text.getHint() + ")" : "";
            if (!shown.isEmpty()) {
                System.out.println("  text: " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
