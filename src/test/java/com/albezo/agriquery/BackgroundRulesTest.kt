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
        prefs.edit().putStringSet("seen_keys", (1..800).map { "old$it" }.toSet()).commit()
        assertTrue(runBlocking { AlertPoller.pollOnce(ctx) })
        val seen = prefs.getStringSet("seen_keys", null)!!
        assertEquals(800, seen.size)
        assertTrue("SL|XS0001" in seen)

        val fmt = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val since = LocalDateTime.parse(prefs.getString("last_server_time", null), fmt).minusMinutes(10).format(fmt)
        assertTrue(runBlocking { AlertPoller.pollOnce(ctx) })
        val asked = TestBackend.stub.log().last { it.startsWith("GET /api/alerts/feed") }
        assertTrue(asked, asked.startsWith("GET /api/alerts/feed?since=" + ApiClient.percentEncode(since) + "&"))
    }
}
