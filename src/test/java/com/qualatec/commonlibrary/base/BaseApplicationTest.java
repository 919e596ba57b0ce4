/*
 * Checks that the session values survive a simulated restart: each is set through its setter, the
 * static fields are cleared by hand, and the getters must then read the values back from storage.
 * The second test starts with nothing stored, as a fresh Robolectric application gives each test,
 * and expects guest defaults.
 */
package com.qualatec.commonlibrary.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The token, login id and clock offset outlive the process: memory is cleared as at a restart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BaseApplicationTest {

    /**
     * Clears only memory, so whatever the setters saved stays in storage.
     */
    private static void restart() {
        BaseApplication.TOKEN = null;
        BaseApplication.LOGINID = null;
        BaseApplication.TIMESTAMP = 0;
    }

    @Test
    public void theSessionIsReadBackFromStorageAfterARestart() {
        BaseApplication.setUserToken("tok123");
        BaseApplication.setUserLoginId("u42");
        // A negative offset shows the stored clock offset keeps its sign.
        BaseApplication.setTimestamp(-2500L);
        restart();

        assertTrue(BaseApplication.isLogin());
        assertEquals("tok123", BaseApplication.TOKEN);
        assertEquals("u42", BaseApplication.getUserLoginId());
        assertEquals(-2500L, BaseApplication.getTimestamp());
        // getOneself compares the given id with the stored login id: true for u42 only.
        assertTrue(BaseApplication.getOneself("u42"));
        assertFalse(BaseApplication.getOneself("u43"));
    }

    @Test
    public void withNothingStoredTheUserIsAGuest() {
        restart();

        assertFalse(BaseApplication.isLogin());
        assertNull(BaseApplication.getUserToken());
        assertNull(BaseApplication.getUserLoginId());
        assertEquals(0L, BaseApplication.getTimestamp());
        // A null id with no user logged in is not the current user.
        assertFalse(BaseApplication.getOneself(null));
    }
}
