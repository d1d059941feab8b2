/*
 * Checks SessionManager's two login modes. With remember-me, the token goes to the "agriquery"
 * preferences with an expiry seven days ahead. Without it, the token lives only in the in-memory
 * session. Each test first clears that in-memory state, as a new process would.
 */
package com.albezo.agriquery.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.albezo.agriquery.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {
    private val ctx = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = ctx.getSharedPreferences("agriquery", Context.MODE_PRIVATE)

    @Before
    fun newProcess() = TestBackend.forgetSession()

    @Test
    fun rememberMeKeepsTheTokenSevenDaysThenClearsIt() {
        SessionManager(ctx).saveLogin("t1", "张三", "admin", true, "123456")
        TestBackend.forgetSession()
        val session = SessionManager(ctx)
        assertEquals("t1", session.token())
        // Milliseconds to expiry divided by 3,600,000 and then by 24 give days. Seven days is
        // 604,800,000 ms, with a 0.01-day slack of about 14 minutes.
        val days = (prefs.getLong(SessionManager.KEY_EXP, 0) - System.currentTimeMillis()) / 3_600_000.0 / 24
        assertEquals(7.0, days, 0.01)
        session.restoreToMemory()
        assertEquals("admin", session.role())

        TestBackend.forgetSession()
        // The expiry is written as a string 1 s in the past. A new SessionManager must then drop
        // the token, remember flag and saved password but keep the user name.
        prefs.edit().putString(SessionManager.KEY_EXP, (System.currentTimeMillis() - 1000).toString()).commit()
        val expired = SessionManager(ctx)
        assertNull(expired.token())
        assertFalse(expired.wasRemembered())
        assertEquals("", expired.savedPass())
        assertEquals("张三", expired.savedUser())
    }

    @Test
    fun withoutRememberMeTheTokenLivesInMemoryOnly() {
        SessionManager(ctx).saveLogin("t2", "李四", "sales", false, "pw")
        assertTrue(SessionManager(ctx).isLoggedIn())
        // Without remember-me, login must still hold but no token key may reach the preferences.
        assertFalse(prefs.contains(SessionManager.KEY_TOKEN))
        TestBackend.forgetSession()
        assertNull(SessionManager(ctx).token())
        assertEquals("", SessionManager(ctx).savedPass())
    }
}
