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
    private fun list() = compose.onAllNodes(hasScrollToNodeAction()).onFirst()
    private fun requested(query: String) = TestBackend.stub.log().any { URLDecoder.decode(it, "UTF-8").contains(query) }

    @Test
    fun j10RankPickersAndConsumptionByType() {
        TestBackend.launchApp("zhangsan").use {
            compose.onNodeWithText("销售").performClick()
            compose.onNodeWithText("排名/消费").performClick()
            see("商品 TOP")
            val now = java.time.LocalDate.now()
            see("${now.year}年")
            see("${now.monthValue}月")
            assertTrue(requested("/api/sales-rank?year=${now.year}&month=${now.monthValue}&area="))
            list().performScrollToNode(hasText("搜索消耗"))
            compose.onNode(hasSetTextAction() and hasText("商品名关键词")).performTextInput("吡虫啉")
            compose.onNodeWithText("搜索消耗").performClick()
            compose.waitUntil(10_000) { TestBackend.idle(); requested("/api/consumption?type=goods&q=吡虫啉") }
            list().performScrollToNode(hasText("条匹配", substring = true))
            compose.onNodeWithText("按客户").performScrollTo().performClick()
            list().performScrollToNode(hasText("搜索消耗"))
            gone("条匹配")
        }
    }

    @Test
    fun j11VisitsRowsChartAndPersonFilter() {
        TestBackend.launchApp("zhangsan").use {
            compose.onNodeWithText("销售").performClick()
            compose.onNodeWithText("拜访").performClick()
            see("各业务员拜访次数")
            see("共 9 条")
            compose.onNodeWithText("全部业务员").performClick()
            compose.onAllNodesWithText("李四").onFirst().performClick()
            see("按月拜访次数")
            see("共 3 条")
            assertTrue(requested("/api/visits?salesperson=李四"))
        }
    }
}
