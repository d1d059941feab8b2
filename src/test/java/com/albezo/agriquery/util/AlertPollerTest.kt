package com.albezo.agriquery.util

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.albezo.agriquery.TestBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlertPollerTest {
    private val ctx = ApplicationProvider.getApplicationContext<Context>()
    private val manager = ctx.getSystemService(NotificationManager::class.java)!!
    private val nm = shadowOf(manager)

    private fun poll(): List<Notification> {
        manager.cancelAll()
        assertTrue(runBlocking { AlertPoller.pollOnce(ctx) })
        return nm.allNotifications
    }

    private fun billOf(n: Notification) = shadowOf(n.contentIntent).savedIntent.getStringExtra("alert_bill_no")

    @Test
    fun newFeedItemsAreNotifiedOnceEachAtMostTwoPerTypePlusASummary() {
        TestBackend.forgetSession()
        TestBackend.login(ctx, "zhangsan", "123456")
        AlertPoller.reset(ctx)
        val first = poll()
        val (summaries, items) = first.partition { it.flags and Notification.FLAG_GROUP_SUMMARY != 0 }
        assertEquals(3, summaries.size)
        assertEquals(6, items.size)
        assertEquals(listOf("alerts_blacklist", "alerts_lowprice", "alerts_sales"), summaries.map { it.group }.sorted())
        assertTrue(items.all { shadowOf(it.contentIntent).savedIntent.getStringExtra("open_alert") != null && billOf(it) != null })
        assertEquals(setOf("XS0001", "XS0002"), items.filter { it.group == "alerts_sales" }.map(::billOf).toSet())

        TestBackend.stub.addBill("""{"bill_no":"XS0101","state":"UN_APPROVED","consumer_name":"新客户","work_oper":"张三","area":"华东片区",
            "goods":[{"goods_name":"多菌灵 50% 可湿性粉剂","quantity":3,"unit":"箱","price":100,"std_price":100}]}""")
        val second = poll()
        assertEquals(listOf("XS0101"), second.map(::billOf))
        assertEquals(0, poll().size)
    }
}
