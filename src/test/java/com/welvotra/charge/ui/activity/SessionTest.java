/*
 * Logs in, then clears the user, token and cookie held in memory so the restart must rely on what
 * was stored. Main opens again with the same token. After the server ends the account's sessions,
 * the next restart opens Login, and going back from it closes the app.
 */
package com.welvotra.charge.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welvotra.charge.data.cache.UserCache;
import com.welvotra.charge.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** A logged-in user starts on Main again; once the login expires, Login opens. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Test
    public void userComesBackFromStorageUntilTheLoginExpires() {
        Host host = new Host();
        host.login("13800000000", "abc123");
        host.await(MainActivity.class);
        host.settle();
        // The token is kept so the restart can be checked to restore the same one.
        String token = UserCache.getInstance().getToken();

        // a new process holds nothing in memory until YdApplication loads the stored user
        UserCache cache = UserCache.getInstance();
        ReflectionHelpers.setField(cache, "mUser", null);
        cache.token = "";
        cache.cookie = "";
        // loadCookie finds the stored cookie, so the restart has something to load.
        assertTrue(cache.loadCookie());
        host.restart();
        assertEquals(MainActivity.class, host.await(MainActivity.class).getClass());
        assertEquals(token, cache.getToken());

        // Ending the sessions on the server makes the stored login invalid for the next start.
        host.server().endSessions("13800000000");
        host.restart();
        assertEquals(LoginActivity.class, host.await(LoginActivity.class).getClass());
        host.back();
        // Going back from Login leaves no activity on top.
        assertNull(host.top());
    }
}
