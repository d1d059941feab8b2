/*
 * Checks two AlertPoller rules by calling pollOnce against the stub with a logged-in session: the
 * set of seen keys stays at 800 after new keys come in, keeping the newest, and the feed request's
 * since value is ten minutes before the stored last server time.
 */
package com.albezo.agriquery

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.albezo.agriquery.data.ApiClient
import com.albezo.agriquery.util.AlertPoller
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class BackgroundRulesTest {
    @Test
    fun pollerKeepsTheNewest800SeenKeysAndAsksFromTenMinutesBeforeTheLastServerTime() {
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        TestBackend.forgetSession()
        TestBackend.login(ctx, "zhangsan", "123456")
        val prefs = ctx.getSharedPreferences("agriquery_alerts", 0)
        // Fills the set to 800 old keys, so any key the poll adds must push an old one out.
        prefs.edit().putStringSet("seen_keys", (1..800).map { "old$it" }.toSet()).commit()
        // A poll left running by an earlier test may still hold AlertPoller's latch, which skips a
        // round (pollOnce then returns true); so each round is repeated until it has run.
        fun pollUntil(done: () -> Boolean) = repeat(30) { if (!done()) { assertTrue(runBlocking { AlertPoller.pollOnce(ctx) }); Thread.sleep(100) } }
        pollUntil { "SL|XS0001" in prefs.getStringSet("seen_keys", null)!! }
        val seen = prefs.getStringSet("seen_keys", null)!!
        // Still 800 with the new key in it: old keys were dropped rather than kept past the cap.
        assertEquals(800, seen.size)
        assertTrue("SL|XS0001" in seen)

        val fmt = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        // For example a last_server_time of 12:30:00 gives since 12:20:00; it is encoded with the
        // client's own percentEncode, and the trailing & requires further parameters after it.
        val since = LocalDateTime.parse(prefs.getString("last_server_time", null), fmt).minusMinutes(10).format(fmt)
        val asked = "GET /api/alerts/feed?since=" + ApiClient.percentEncode(since) + "&"
        pollUntil { TestBackend.stub.log().any { it.startsWith(asked) } }
        assertTrue(asked, TestBackend.stub.log().any { it.startsWith(asked) })
    }
}
