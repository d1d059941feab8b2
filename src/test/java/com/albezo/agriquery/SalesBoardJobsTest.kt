/*
 * UI journeys through the sales tabs against the stub: the rank pickers and sort chips with the
 * consumption search, the year chosen when the current year has no sales, visit counts filtered by
 * person, and the monthly fill board with an admin opening and closing filling. Waits go through
 * see and gone, which let the stub run between checks. month12 reads the saved board under a
 * separate login and restores the app's token provider afterwards, so the app's session is not
 * changed by these reads.
 */
package com.albezo.agriquery

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.isToggleable
import com.google.gson.JsonPrimitive
import com.albezo.agriquery.data.ApiClient
import com.albezo.agriquery.data.RankRow
import com.albezo.agriquery.data.Repository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URLDecoder

@RunWith(RobolectricTestRunner::class)
class SalesBoardJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun count(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().size
    private fun see(text: String) = compose.waitUntil(10_000) { TestBackend.idle(); count(text) > 0 }
    private fun gone(text: String) = compose.waitUntil(10_000) { TestBackend.idle(); count(text) == 0 }
    /**
     * The first node with a scroll-to-node action is taken as the tab's list.
     */
    private fun list() = compose.onAllNodes(hasScrollToNodeAction()).onFirst()
    /**
     * Log lines hold percent-encoded requests, so each is decoded before the substring check.
     */
    private fun requested(query: String) = TestBackend.stub.log().any { URLDecoder.decode(it, "UTF-8").contains(query) }

    @Test
    fun rankPickersAndConsumptionByType() {
        TestBackend.launchApp("zhangsan").use {
            compose.onNodeWithText("销售").performClick()
            compose.onNodeWithText("排名/消费").performClick()
            see("商品 TOP")
            val now = java.time.LocalDate.now()
            see("${now.year}年")
            see("${now.monthValue}月")
            // The rank is first loaded for the current year and month with an empty area.
            assertTrue(requested("/api/sales-rank?year=${now.year}&month=${now.monthValue}&area="))
            val rows = runBlocking { Repository.salesRank(now.year, now.monthValue, "") }.rows!!
            // The row whose name sits highest on screen among those composed.
            fun top() = rows.mapNotNull { r -> compose.onAllNodesWithText(r.name!!).fetchSemanticsNodes().firstOrNull()?.let { r to it.positionInRoot.y } }
                .minByOrNull { it.second }!!.first
            for ((chip, key) in listOf<Pair<String, (RankRow) -> Double>>("按件数" to { it.qty!! }, "按销售额" to { it.amount!! }, "按公斤" to { it.kg!! })) {
                compose.onNodeWithText(chip).performClick()
                compose.waitForIdle()
                // The chip must put a row with the largest value of its key on top; values are
                // compared with zero tolerance, so rows tied on that value also pass.
                assertEquals(chip, rows.maxOf(key), key(top()), 0.0)
            }
            list().performScrollToNode(hasText("搜索消耗"))
            compose.onNode(hasSetTextAction() and hasText("商品名关键词")).performTextInput("吡虫啉")
            compose.onNodeWithText("搜索消耗").performClick()
            // Waits for the consumption request of type goods with the typed keyword.
            compose.waitUntil(10_000) { TestBackend.idle(); requested("/api/consumption?type=goods&q=吡虫啉") }
            list().performScrollToNode(hasText("条匹配", substring = true))
            // Switching to per-customer consumption clears the goods matches.
            compose.onNodeWithText("按客户").performScrollTo().performClick()
            list().performScrollToNode(hasText("搜索消耗"))
            gone("条匹配")
        }
    }

    /** With no records in this year (early in a new year), the year picked from the backend's list is the one loaded. */
    @Test
    fun rankLoadsTheYearItPicksWhenThisYearHasNoRecords() {
        // A second stub whose seed has 12 added to the first value of each sales record, which the
        // test expects to put every record in the year before the current one.
        val lastYear = TestBackend.startWithSeed { seed ->
            seed.getAsJsonArray("sales_records").forEach { r -> r.asJsonArray.set(0, JsonPrimitive(r.asJsonArray[0].asInt + 12)) }
        }
        try {
            TestBackend.launchApp().use {
                // Set after launch but before the login, so the login and every later request go
                // to this stub.
                System.setProperty("agriquery.baseUrl", lastYear.baseUrl())
                compose.onNodeWithText("账号").performTextReplacement("zhangsan")
                compose.onNodeWithText("密码").performTextReplacement("123456")
                compose.onNodeWithText("登 录").performClick()
                see("销售")
                compose.onNodeWithText("销售").performClick()
                compose.onNodeWithText("排名/消费").performClick()
                val year = java.time.LocalDate.now().year - 1
                see("${year}年")
                see("吡虫啉 10% 可湿性粉剂") // a row of last year's month
                // The picker settles on last year, and the rank is requested for that year.
                assertTrue(lastYear.log().any { it.startsWith("GET /api/sales-rank?year=$year&") })
            }
        } finally {
            lastYear.stop()
            // Evaluated for its side effect alone, as at the retry step in ProductJobsTest; the
            // second stub was stopped above.
            TestBackend.stub
        }
    }

    @Test
    fun visitsRowsChartAndPersonFilter() {
        TestBackend.launchApp("zhangsan").use {
            compose.onNodeWithText("销售").performClick()
            compose.onNodeWithText("拜访").performClick()
            see("各业务员拜访次数")
            see("共 9 条")
            compose.onNodeWithText("全部业务员").performClick()
            compose.onAllNodesWithText("李四").onFirst().performClick()
            see("按月拜访次数")
            // Picking one person narrows the list from 9 to 3 rows and requests the visits for
            // that person.
            see("共 3 条")
            assertTrue(requested("/api/visits?salesperson=李四"))
        }
    }

    /**
     * Opens the fill board and waits for its monthly plan heading.
     */
    private fun fillTab() {
        compose.onNodeWithText("销售").performClick()
        compose.onNodeWithText("填报").performClick()
        see("月计划（万元）")
    }
    /** This month's row per person, read by [account] with its own token; the app's session stays as it is. */
    private fun month12(account: String, password: String) = runBlocking {
        val appToken = ApiClient.tokenProvider
        val token = Repository.login(account, password).token
        ApiClient.tokenProvider = { token }
        // The finally covers a failing read; a failing login throws before the provider is
        // replaced. first throws when a person has no row for this month.
        try { Repository.sales().data!!.associate { it.name to it.months!!.first { m -> m.m == month } } } finally { ApiClient.tokenProvider = appToken }
    }
    /**
     * Set when the test class is built, before any test runs; month12 and the open and closed
     * labels use it.
     */
    private val month = java.time.LocalDate.now().monthValue

    @Test
    fun fillBoardSalesFillsAdminEditsAndSwitchesFilling() {
        TestBackend.launchApp("zhangsan").use {
            fillTab()
            // The first text field of the board is this month's plan, as the history line below
            // shows.
            compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("13.5")
            compose.onNodeWithText("保存").performScrollTo().performClick()
            compose.waitUntil(10_000) { TestBackend.idle(); ShadowToast.getTextOfLatestToast() == "已保存" }
            compose.onNodeWithText("填报历史").performScrollTo().performClick()
            see("计划 13.5")
        }
        // Read under another account, so the plan saved through the UI is checked on the server.
        assertEquals(13.5, month12("lisi", "123456")["张三"]!!.target!!, 0.0)
        TestBackend.launchApp("admin", "admin123").use {
            fillTab()
            see("$month 月 · 已开放")
            compose.onNodeWithText("李四").performClick()
            // The admin edits the picked person's row: the first field is the plan (11), the
            // second the actual (9.5).
            compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("11")
            compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("9.5")
            compose.onNodeWithText("保存").performScrollTo().performClick()
            // Polls the server until the actual is saved, then checks the plan of the same row.
            compose.waitUntil(10_000) { TestBackend.idle(); month12("admin", "admin123")["李四"]!!.actual == 9.5 }
            assertEquals(11.0, month12("admin", "admin123")["李四"]!!.target!!, 0.0)
            see("11.0") // the board reloads on 李四 with the saved values
            // Here the reload's Loading falls between two frames; 拜访 and back to 填报 compose the board anew.
            compose.onNodeWithText("拜访").performClick()
            compose.onNodeWithText("填报").performClick()
            see("11.0")
            // The board's only toggle closes filling for this month; the sales account then sees
            // it closed, and the last launch opens it again.
            compose.onNode(isToggleable()).performClick()
            see("$month 月 · 未开放")
        }
        TestBackend.launchApp("zhangsan").use {
            fillTab()
            see("未开放")
        }
        TestBackend.launchApp("admin", "admin123").use {
            fillTab()
            compose.onNode(isToggleable()).performClick()
            see("$month 月 · 已开放")
        }
    }
}
