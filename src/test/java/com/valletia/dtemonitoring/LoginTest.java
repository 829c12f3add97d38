/*
 * Robolectric tests of the sign-in screen, run against the stub API server through the shared
 * AppTestCase helpers. After each action they check the requests the server recorded in
 * server.received, the session in AppSession's store, the rows Sugar saved and any alert or
 * started activity. A good sign-in must open MainActivity with the AEO, schools, teachers, grades
 * and subjects stored. Failed field checks must send nothing, and a rejected password must leave
 * the session signed out with no activity started.
 */
package com.valletia.dtemonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import app.core.AppSession;

import com.orm.SugarRecord;
import com.valletia.dtemonitoring.models.syncResponse.AEOObject;
import com.valletia.dtemonitoring.models.syncResponse.AllGrade;
import com.valletia.dtemonitoring.models.syncResponse.AllSubject;
import com.valletia.dtemonitoring.models.syncResponse.AssignedSchool;
import com.valletia.dtemonitoring.models.syncResponse.Teacher;

import org.junit.Test;

public class LoginTest extends AppTestCase {

    @Test
    public void signInStoresSessionSavesSyncedDataAndOpensTheForm() {
        // The thirteen typed digits come back grouped 5-7-1 with dashes, yet the username the
        // server receives is the bare digits.
        ActivityLogin login = signIn("3520112345671", "secret123");
        assertEquals("35201-1234567-1", ((EditText) login.findViewById(R.id.et_cnic)).getText().toString());
        next(login, MainActivity.class);

        assertEquals("3520112345671", server.received.get(0).data.get("username").getAsString());
        assertTrue(AppSession.getInstance().store.isLoggedIn());
        // The test does not fix the token's value, so only its length of 36 is checked.
        assertEquals("11", AppSession.getInstance().store.getAeoId());
        assertEquals(36, AppSession.getInstance().store.getApiToken().length());
        AEOObject aeo = SugarRecord.first(AEOObject.class);
        assertEquals("Amna Riaz", aeo.getAeoName());
        assertTrue(aeo.getStudentClassInfoDistrict());
        assertEquals(2, SugarRecord.count(AssignedSchool.class));
        assertEquals(3, SugarRecord.count(Teacher.class));
        // Of the three stored teachers, two are linked to school 35210101 through the
        // school_emis_code_fk column.
        assertEquals(2, SugarRecord.find(Teacher.class, "school_emis_code_fk = ?", "35210101").size());
        assertEquals(3, SugarRecord.count(AllGrade.class));
        assertEquals(3, SugarRecord.count(AllSubject.class));
    }

    @Test
    public void cnicAndPasswordChecksGiveFieldErrorsAndSendNothing() {
        // Eleven digits are two short of a full CNIC, so the field formats them as 5-6 and flags
        // them instead of sending.
        ActivityLogin login = signIn("35201123456", "secret123");
        EditText cnic = login.findViewById(R.id.et_cnic);
        assertEquals("35201-123456", cnic.getText().toString());
        assertEquals("Please enter cnic", cnic.getError().toString());

        type(login, R.id.et_cnic, "3520112345671");
        // This password with spaces around it is rejected even though the CNIC now passes, so no
        // request goes out.
        type(login, R.id.et_password, " secret1 ");
        click(login.getWindow().getDecorView(), R.id.tv_sign_in);
        EditText password = login.findViewById(R.id.et_password);
        assertEquals("Please enter password", password.getError().toString());
        assertTrue(server.received.isEmpty());
        // No started activity means the app stays on the sign-in screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void cnicIsFormattedFromDigitsOnly() {
        grantPermissions();
        ActivityLogin login = next(startApp(), ActivityLogin.class);
        EditText cnic = login.findViewById(R.id.et_cnic);
        // Dashes are inserted after the fifth and twelfth digits, a fourteenth digit is dropped,
        // and a trailing dash with no digit after it is removed.
        cnic.setText("35201");
        assertEquals("35201", cnic.getText().toString());
        cnic.append("1");
        assertEquals("35201-1", cnic.getText().toString());
        cnic.setText("35201123456719");
        assertEquals("35201-1234567-1", cnic.getText().toString());
        cnic.setText("35201-");
        assertEquals("35201", cnic.getText().toString());
    }

    @Test
    public void eyeShowsAndHidesThePassword() {
        grantPermissions();
        ActivityLogin login = next(startApp(), ActivityLogin.class);
        EditText password = login.findViewById(R.id.et_password);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login.getWindow().getDecorView(), R.id.iv_eye);
        // A null transformation shows the password as plain text.
        assertNull(password.getTransformationMethod());
        click(login.getWindow().getDecorView(), R.id.iv_eye);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        ActivityLogin login = signIn("3520112345671", "secret124");
        // The alert's title and message are joined as title, colon, message, and the message here
        // is the server's own rejection text.
        assertEquals("Server Error: Invalid CNIC or password", alertText(awaitAlert()));
        assertTrue(!AppSession.getInstance().store.isLoggedIn());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void serverDownShowsTheNetworkError() {
        // Stopping the stub makes the request fail at the network level, so the alert shows the
        // app's network_error string rather than a server message.
        server.stop();
        signIn("3520112345671", "secret123");
        assertEquals("Unable to login: " + app.getString(R.string.network_error), alertText(awaitAlert()));
    }
}
