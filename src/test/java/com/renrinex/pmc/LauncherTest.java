/*
 * Checks that the app's launcher intent opens RegistrationActivity with the employee id field
 * visible, and that submitting with that field empty sets an error on it and leaves the submit
 * button enabled.
 */
package com.renrinex.pmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherShowsRegistrationFormAndRefusesEmptyEmployeeId() {
        Application app = ApplicationProvider.getApplicationContext();
        AppTestSupport.grantPermissions(app);
        // The activity is resolved through the package manager's launch intent instead of being
        // named, so the test follows the app's launcher entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try (ActivityScenario<RegistrationActivity> scenario = ActivityScenario.launch(launch)) {
            scenario.onActivity(activity -> {
                EditText employeeId = activity.findViewById(R.id.et_mobile_registration);
                assertEquals(View.VISIBLE, employeeId.getVisibility());
                activity.findViewById(R.id.btn_submit_registration).performClick();
                // Runs the main-thread work queued by the click, so the validation has set the
                // error before it is read.
                ShadowLooper.idleMainLooper();
                assertEquals("Enter employee id", String.valueOf(employeeId.getError()));
                // A refused submit leaves the button enabled, so the user can correct the field
                // and try again.
                assertTrue(activity.findViewById(R.id.btn_submit_registration).isEnabled());
            });
        }
    }
}
