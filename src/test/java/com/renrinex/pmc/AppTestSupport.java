package com.renrinex.pmc;

import android.Manifest;
import android.app.Application;

import org.robolectric.Shadows;

/** What the tests share: the permissions the app asks for at start. */
final class AppTestSupport {

    private AppTestSupport() {
    }

    static void grantPermissions(Application app) {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE,
                Manifest.permission.RECORD_AUDIO);
    }
}
