/*
 * Drives MainActivity's sales screen under Robolectric against TestBackend's HTTP server. It uses
 * the server's request log to prove that each refresh path really calls the alerts endpoint. One
 * test logs in, opens the sales tab and expands a shop row. It then reloads the alerts by the
 * refresh button, a pull gesture and a 61-second clock advance. Finally it delivers notification
 * intents for a bill that is listed and one that is not.
 */
package com.albezo.agriquery

import android.content.ComponentName
import android.content.Intent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SalesJobsTest {
    /**
     * The rule starts no activity of its own. TestBackend.launchApp starts MainActivity, and the
     * rule finds whatever composition is showing.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Log lines look like "GET /api/sales-alert?… -> 200". A prefix of method and path therefore
     * counts every call to that endpoint, whatever its query.
     */
    private fun requests(prefix: String) = TestBackend.stub.log().count { it.startsWith(prefix) }

    private fun waitText(text: String, substring: Boolean = false) {
        // Polls for up to 10 s. Each poll first runs TestBackend.idle, which advances the main
        // looper by five 200 ms steps with short real sleeps, so replies and coroutine work can
        // land before the node check.
        compose.waitUntil(10_000) {
            TestBackend.idle()
            compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
        }
    }

    /**
     * Callers read the count first and pass count + 1, so only a request made after that point
     * satisfies the wait.
     */
    private fun waitRequests(prefix: String, n: Int) = compose.waitUntil(10_000) { TestBackend.idle(); requests(prefix) >= n }

    /** A notification tap reaching the running activity (onNewIntent is protected). */
    private fun notify(a: MainActivity, billNo: String) = MainActivity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java)
        .apply { isAccessible = true }
        .invoke(a, Intent.makeMainActivity(ComponentName(a, MainActivity::class.java)).putExtra("open_alert", "1").putExtra("alert_bill_no", billNo))

    @Test
    fun salesAlertsListExpandRefreshAndTargetBill() {
        // With an account, launchApp stores a remember-me login and then clears the in-memory
        // session, so MainActivity starts already logged in from stored preferences.
        TestBackend.launchApp("zhangsan").use { sc ->
            compose.onNodeWithText("销售").performClick()
            waitText("绿丰农资店")
            compose.onNodeWithText("合计").assertIsDisplayed()
            compose.onNodeWithText("单包含低价出售商品", true).assertIsDisplayed()
            // Several rows can carry this shop name, so the first one is expanded; its list-price
            // line is what the next wait looks for.
            compose.onAllNodesWithText("绿丰农资店")[0].performClick()
            waitText("标价¥", true)
            val alerts = "GET /api/sales-alert"
            // The count is taken just before the refresh tap, so the wait passes only on a request
            // caused by the tap, followed by the refreshed notice.
            var n = requests(alerts)
            compose.onNodeWithContentDescription("刷新").performClick()
            waitRequests(alerts, n + 1); waitText("已刷新", true)
            n = requests(alerts)
            // A 400 px downward drag from the header's centre is expected to pull-refresh and
            // issue one more alerts request.
            compose.onNodeWithText("销售预警").performTouchInput { down(center); moveBy(Offset(0f, 400f)); up() }
            waitRequests(alerts, n + 1)
            n = requests(alerts)
            // The count is re-read just before the Compose clock jumps 61 s, so only a timed
            // reload can satisfy the next wait.
            compose.mainClock.advanceTimeBy(61_000)
            waitRequests(alerts, n + 1)
            sc.onActivity { notify(it, "XS0005") }
            waitText("◉ 通知中的这一单")
            waitText("烟嘧磺隆 4% 可分散油悬浮剂")
            sc.onActivity { notify(it, "XS9999") }
            // n was last set before the timed reload, so n + 3 covers that reload plus one alerts
            // request per notification.
            compose.waitUntil(10_000) { TestBackend.idle(); requests("GET /api/sales-alert") >= n + 3 }
            // The notice for the unlisted bill may lie below the visible part of the list.
            // performScrollToNode fails when no node matches, which makes this line the assertion.
            compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("单据 XS9999 不在最近 8 单内", substring = true))
        }
    }
}
