package com.renrinex.pmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.widget.EditText;

import com.renrinex.pmc.standin.PmcServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J01 activation, J02 password change and J03 login, through the real screens and the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccessTest {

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
    public void activationPasswordChangeAndLoginReachHome() {
        assertNotNull(AppTestSupport.loginToHome());
    }

    @Test
    public void unknownEmployeeIdIsRefused() {
        AppTestSupport.grantPermissions(AppTestSupport.app());
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        AppTestSupport.type(registration, R.id.et_mobile_registration, "E9999");
        registration.findViewById(R.id.btn_submit_registration).performClick();
        AppTestSupport.waitFor("the refusal", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("This is not a registered mobile number", Shadows.shadowOf(alert).getMessage().toString());
        assertNull(Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity());
    }

    @Test
    public void wrongCurrentPasswordAndWrongPinAreRefused() {
        ChangePasswordActivity changePassword = AppTestSupport.activate();
        AppTestSupport.type(changePassword, R.id.etcurrentpassword, "0000");
        AppTestSupport.type(changePassword, R.id.etnewpassword, AppTestSupport.PIN);
        AppTestSupport.type(changePassword, R.id.etretypepasswrd, AppTestSupport.PIN);
        changePassword.findViewById(R.id.btchangepasswordsbmit).performClick();
        assertEquals(changePassword.getString(R.string.plsvalidcurrentpasswpd), ShadowToast.getTextOfLatestToast());

        LoginActivity login = AppTestSupport.changePassword(changePassword);
        AppTestSupport.type(login, R.id.et_pin_login, "9999");
        login.findViewById(R.id.btn_submit_login).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Not a valid password", String.valueOf(((EditText) login.findViewById(R.id.et_pin_login)).getError()));
        assertEquals("1/8 wrong attempts", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity());
    }
}
