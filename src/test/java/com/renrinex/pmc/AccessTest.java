package com.renrinex.pmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.standin.PmcServer;
import com.renrinex.pmc.utils.LabelUtils;
import com.rey.material.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Activation, password change and login, through the real screens and the stand-in. */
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
        // loginToHome waits for each screen in turn and fails on a timeout, so a non-null home
        // screen means the whole chain ran.
        assertNotNull(AppTestSupport.loginToHome());
    }

    @Test
    public void unknownEmployeeIdIsRefused() {
        AppTestSupport.grantPermissions(AppTestSupport.app());
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        // "9999" is not EMPLOYEE_ID (1001), so registration has to refuse it.
        AppTestSupport.type(registration, R.id.et_mobile_registration, "9999");
        registration.findViewById(R.id.btn_submit_registration).performClick();
        // The refusal arrives after background work, so the looper is run until a dialog exists
        // rather than being checked once.
        AppTestSupport.waitFor("the refusal", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("This is not a registered mobile number", Shadows.shadowOf(alert).getMessage().toString());
        // With no activity started, the refusal keeps the user on the registration screen.
        assertNull(Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity());
    }

    @Test
    public void failedDatabaseDownloadOffersToTryAgain() {
        AppTestSupport.grantPermissions(AppTestSupport.app());
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        AppTestSupport.type(registration, R.id.et_mobile_registration, AppTestSupport.EMPLOYEE_ID);
        registration.findViewById(R.id.btn_submit_registration).performClick();
        // Waiting for the splash intent before stopping the server lets registration finish
        // against it; only the splash screen started from that intent meets the stopped server.
        Intent splash = AppTestSupport.nextIntent(SplashScreenActivity.class);
        server.stop();
        SplashScreenActivity screen = Robolectric.buildActivity(SplashScreenActivity.class, splash).setup().get();
        AppTestSupport.waitFor("the retry", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(screen.getString(R.string.pmc_msg_db_error_alert1),
                Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void wrongCurrentPasswordAndWrongPinAreRefused() {
        ChangePasswordActivity changePassword = AppTestSupport.activate();
        AppTestSupport.type(changePassword, R.id.etcurrentpassword, "0000");
        AppTestSupport.type(changePassword, R.id.etnewpassword, AppTestSupport.PIN);
        AppTestSupport.type(changePassword, R.id.etretypepasswrd, AppTestSupport.PIN);
        changePassword.findViewById(R.id.btchangepasswordsbmit).performClick();
        // "0000" differs from SMS_PASSWORD (1234), so the form shows a toast and stays put, and
        // the same activity can then go on to changePassword with the right one.
        assertEquals(changePassword.getString(R.string.plsvalidcurrentpasswpd), ShadowToast.getTextOfLatestToast());

        LoginActivity login = AppTestSupport.changePassword(changePassword);
        AppTestSupport.type(login, R.id.et_pin_login, "9999");
        login.findViewById(R.id.btn_submit_login).performClick();
        // Runs the work posted by the submit so that the error and the toast are in place before
        // they are read.
        ShadowLooper.idleMainLooper();
        assertEquals("Not a valid password", String.valueOf(((EditText) login.findViewById(R.id.et_pin_login)).getError()));
        assertEquals("1/8 wrong attempts", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity());

        // The count of wrong entries outlives a restart of the app.
        LoginActivity restarted = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppTestSupport.type(restarted, R.id.et_pin_login, "9999");
        restarted.findViewById(R.id.btn_submit_login).performClick();
        assertEquals("2/8 wrong attempts", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgotPasswordShowsTheUserDetailsOnlyForTheRegisteredNumber() throws Exception {
        LoginActivity login = AppTestSupport.changePassword(AppTestSupport.activate());
        login.findViewById(R.id.tv_forgot_pwd_login).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText mobile = dialog.findViewById(R.id.et_mobile_alert_forgot_pwd);
        // The submit label comes from the app's label lookup in its database, so the button is
        // found by its text.
        String submit = GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_submitBtnText());
        // key rather than type, so the entry passes through key events and the field's input type
        // applies.
        key(mobile, "9999");
        button(dialog.getWindow().getDecorView(), submit).performClick();
        // A number other than the registered one marks the field and leaves the mobile entry
        // section showing.
        assertNotNull(mobile.getError());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.mobilenumll).getVisibility());

        key(mobile, AppTestSupport.EMPLOYEE_ID);
        button(dialog.getWindow().getDecorView(), submit).performClick();
        // With the registered number the stored password is shown, which by now is the PIN set by
        // changePassword.
        assertEquals(AppTestSupport.PIN, ((TextView) dialog.findViewById(R.id.tv_password)).getText().toString());

        // With no mobile number stored, an empty entry shows no details.
        GetDataFromDB.getInstance().executeRawQueryInDB("UPDATE pmcUserDetails SET mobile = ''");
        login.findViewById(R.id.tv_forgot_pwd_login).performClick();
        ShadowLooper.idleMainLooper();
        Dialog noNumber = ShadowDialog.getLatestDialog();
        // Nothing is keyed into this new dialog, so the submit goes in with an empty field.
        button(noNumber.getWindow().getDecorView(), submit).performClick();
        assertEquals(View.VISIBLE, noNumber.findViewById(R.id.mobilenumll).getVisibility());

        login.findViewById(R.id.tv_changeLanguage).performClick();
        AlertDialog languages = ShadowAlertDialog.getLatestAlertDialog();
        // Picks the first language in the list; the chooser is expected to close on any pick.
        languages.getListView().performItemClick(null, 0, 0);
        assertFalse(languages.isShowing());
    }

    /** Keys the text in as a user does: the field's keyboard takes only what its input type allows. */
    private static void key(EditText field, String text) {
        field.setText("");
        field.requestFocus(); // rey's field is a frame around its own input, which takes the keys once focused
        // getEvents turns each character into down and up events from the virtual keyboard map.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
            field.dispatchKeyEvent(key);
        }
    }

    private static Button button(View view, String text) {
        // contentEquals compares the label as a CharSequence, since getText need not return a
        // String.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        // Searches depth-first in child order and returns the first match; the result is null when
        // no button carries the text.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
