/*
 * With permissions granted and no signed-in session, launching routes from SplashScreen to
 * ActivityLogin, and the CNIC field, password field, eye toggle and sign-in control are all
 * visible and shown.
 */
package com.valletia.dtemonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

public class StartTest extends AppTestCase {
    @Test
    public void noSessionLandsOnSignInWithItsFields() {
        grantPermissions();
        ActivityLogin login = next(startApp(), ActivityLogin.class);
        for (int id : new int[]{R.id.et_cnic, R.id.et_password, R.id.iv_eye, R.id.tv_sign_in}) {
            assertEquals(View.VISIBLE, login.findViewById(id).getVisibility());
            assertTrue(login.findViewById(id).isShown());
        }
    }
}
