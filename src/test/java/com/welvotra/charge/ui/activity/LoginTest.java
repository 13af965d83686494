package com.welvotra.charge.ui.activity;

import static org.junit.Assert.assertEquals;

import com.welvotra.charge.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: log in with a password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void passwordLoginOpensMain() {
        Host host = new Host();
        assertEquals(MainActivity.class, host.login("13800000000", "abc123").getClass());
    }
}
