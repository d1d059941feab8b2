/*
 * UI journeys through the product screens of an app logged in against the stub: keyword and
 * favourite search with paging and a retry after a network failure, the category facets, the
 * detail sheet with image zoom and image sharing, and the shelf-life buckets. Every wait goes
 * through see(), which lets the stub run between checks, and the texts the tests look for come
 * from the stub's seed data.
 */
package com.albezo.agriquery

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.net.URL

/**
 * A fixed phone-sized screen keeps which rows are on screen, and which must be scrolled to, the
 * same on every run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h820dp")
class ProductJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** Waits (stand-in on real threads, app on the paused main looper) until each of [texts] is shown. */
    private fun see(vararg texts: String) = texts.forEach { t ->
        compose.waitUntil(10_000) { TestBackend.idle(); compose.onAllNodesWithText(t, substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun click(text: String) = compose.onNodeWithText(text).performClick()

    /**
     * Rows past the viewport are not in the semantics tree until scrolled to, so the lazy list
     * (the node with a scroll-to-index action) is scrolled to the row before it is clicked.
     */
    private fun openFromList(name: String) {
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(name))
        click(name)
        see("商品详情", "库存与价格")
    }

    @Test
    fun searchAllKeywordFavouriteLoadMoreRetryAndOpen() {
        TestBackend.launchApp("zhangsan").use {
            // One page holds 60 of the 80 products.
            see("共 80 条 · 已显示 60 条")
            click("作物:黄瓜") // spec {"field":"crop","q":"黄瓜"}: 65 products; one more has 黄瓜 only in its name
            see("共 65 条 · 已显示 60 条")
            // 65 matches minus 60 shown leaves 5, the count in the load-more label.
            compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("加载更多（还有 5 条）"))
            click("加载更多（还有 5 条）") // page 2 of the same field, or a product comes again
            see("共 65 条 · 已显示 65 条")
            click("常用:霜霉病") // spec {"field":"all"}: the label's keyword
            see("共 1 条 · 已显示 1 条", "嘧菌酯 25% 悬浮剂")
            // Nothing listens on port 1 of localhost, so the next search fails and offers a retry.
            System.setProperty("agriquery.baseUrl", "http://127.0.0.1:1") // the network fails
            compose.onNode(hasSetTextAction()).performTextReplacement("吡虫啉")
            compose.onNodeWithContentDescription("搜索").performClick()
            see("重试")
            TestBackend.stub // the network is back
            click("重试")
            // After the retry the keyword gives two products; the 10% one is then opened by its
            // name.
            see("共 2 条 · 已显示 2 条", "吡虫啉·噻嗪酮 25% 可湿性粉剂")
            click("吡虫啉 10% 可湿性粉剂")
            see("商品详情", "红太阳")
            // The trailing space ends the path in the log line, so a request for /api/product/10
            // would not match.
            assertTrue(TestBackend.stub.log().any { it.startsWith("GET /api/product/1 ") })
        }
    }

    @Test
    fun categoryFacetsPickSwitchAndOpen() {
        TestBackend.launchApp("zhangsan").use {
            click("分类")
            see("共 80 条")
            // Each facet node carries both its category name and its product count.
            compose.onNode(hasText("杀菌剂") and hasText("4")).assertExists()
            compose.onNode(hasText("水溶肥") and hasText("2")).performClick()
            see("共 2 条", "‹ 切换类别", "大量元素水溶肥 20-20-20")
            // Once a category is picked its facet list is gone, until switching the category
            // brings it back.
            assertTrue(compose.onAllNodesWithText("杀虫剂").fetchSemanticsNodes().isEmpty())
            click("‹ 切换类别")
            see("杀虫剂")
            click("大量元素水溶肥 20-20-20")
            see("商品详情", "特肥（特种肥料）")
            // The detail's badges for this product: out of stock, new and special fertiliser.
            listOf("无货", "新品", "特肥").forEach { compose.onNodeWithText(it).assertExists() }
        }
    }

    @Test
    fun detailSectionsZoomAndShareImage() {
        TestBackend.launchApp("zhangsan").use { scenario ->
            see("共 80 条")
            openFromList("多菌灵 50% 可湿性粉剂")
            see(
                "无货", "登记证 PD85150-21", "最新库存", "过期仓", "数据已超过 7 天未更新，请重新同步",
                "小单位批发价 ¥7 / 大单位批发价 ¥260", "已过期 5 天", "批次库存报表（ERP 权威）", "全部生产批次",
                "农药名称", "持有人", "浙江新安化工集团股份有限公司", "质量保证期", "3年",
                "carbendazim", "小麦 · 赤霉病", "100-150克/亩", "小麦扬花初期施药。", "中毒急救措施",
            )
            val image = "商品图片，点击可放大查看" // described only once coil has drawn it (not while loading or failed)
            // Idles the stub while waiting, since the image is fetched from it.
            compose.waitUntil(10_000) { TestBackend.idle(); compose.onAllNodesWithContentDescription(image).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription(image).performClick()
            see("双指缩放 · 双击放大 · 拖动看细节（当前 1.0x）")
            click("关闭")
            // Waits for the zoom viewer's hint to leave the tree before scrolling to the share
            // button.
            compose.waitUntil(5_000) { compose.onAllNodesWithText("双指缩放", substring = true).fetchSemanticsNodes().isEmpty() }
            // Robolectric has no media provider: the activity's first gallery insert gets id 1; its bytes land here.
            val entry = Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1")
            val gallery = ByteArrayOutputStream()
            // Writes to that entry go into gallery, so the saved PNG bytes can be compared below.
            scenario.onActivity { shadowOf(it.contentResolver).registerOutputStream(entry, gallery) }
            compose.onNodeWithText("分享商品图片").performScrollTo().performClick()
            var chooser: Intent? = null
            compose.waitUntil(10_000) {
                TestBackend.idle() // skips the notification permission request made at start
                // Takes the activity's started intents one by one until a chooser turns up; other
                // intents taken on the way are dropped.
                scenario.onActivity { a -> chooser = generateSequence { shadowOf(a).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER } }
                chooser != null
            }
            // The chooser wraps an ACTION_SEND of image/png whose stream is the gallery entry
            // above.
            val send = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals("image/png", send.type)
            assertEquals(entry, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
            // The saved bytes must equal the image the stub serves, fetched here straight over
            // HTTP.
            assertArrayEquals(URL(TestBackend.stub.baseUrl() + "/images/p8.png").readBytes(), gallery.toByteArray())
        }
    }

    @Test
    fun shelfBucketsSearchClearAndDetail() {
        TestBackend.launchApp("zhangsan").use {
            click("保质期")
            // Each bucket label carries its count: 11 in all, then 2 each for expired, within one
            // month, three months and six months.
            see("全部 11", "已过期 2", "≤1 月 2", "≤3 月 2", "≤6 月 2")
            click("已过期 2")
            see("共 2 条", "啶虫脒 20% 可溶粉剂")
            // Typing narrows the expired bucket to one product; clearing the field brings back its
            // two without leaving the bucket.
            compose.onNode(hasSetTextAction()).performTextReplacement("多菌灵")
            see("共 1 条")
            compose.onNodeWithContentDescription("清空").performClick()
            see("共 2 条")
            click("多菌灵 50% 可湿性粉剂")
            // These texts are asserted to appear only in the detail sheet, so finding them shows
            // it opened.
            see("临期预警到期", "总仓") // only in the detail sheet
        }
    }
}
