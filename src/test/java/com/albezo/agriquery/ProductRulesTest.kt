/*
 * Rules of the product layer tested below the UI: parsing a favourite's spec, the stock and new
 * flags read from backend values, and how the search and category view models page and treat late
 * replies. The view models run on Robolectric's paused main looper, so await and slowThenNewer
 * idle it while polling. The late-reply cases send one request through a HeldRequest, whose answer
 * is let through only after a newer request has been shown.
 */
package com.albezo.agriquery

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.albezo.agriquery.data.ApiClient
import com.albezo.agriquery.data.FavoriteItem
import com.albezo.agriquery.data.ModelsKt
import com.albezo.agriquery.data.ProductItem
import com.albezo.agriquery.data.Repository
import com.albezo.agriquery.ui.screen.CategoryViewModel
import com.albezo.agriquery.ui.screen.SearchViewModel
import com.albezo.agriquery.ui.screen.parseFavoriteSpec
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProductRulesTest {
    /**
     * Polls every 20 ms for up to 10 s, idling the main looper between checks; it returns quietly
     * on timeout, leaving the failure to the assertion that follows.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Sends [slow]'s request over a slow network, then [newer]'s; once [shown] holds, the slow reply comes and
     * is given time to reach the view model.
     */
    private fun slowThenNewer(slow: () -> Unit, newer: () -> Unit, shown: () -> Boolean) = HeldRequest().use { held ->
        System.setProperty("agriquery.baseUrl", held.baseUrl)
        slow()
        held.taken()
        newer()
        await(shown)
        held.answer()
        // About 25 × 20 ms = 500 ms of idling lets the late reply be handled, so the assertions
        // after it see whether it changed the state.
        repeat(25) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun favouriteSpecGivesFieldAndKeywordElseTheLabelKeyword() {
        fun spec(json: String?, label: String?) = parseFavoriteSpec(FavoriteItem(specJson = json, label = label))
        // With a field and a non-blank q, the spec wins over the label.
        assertEquals("crop" to "黄瓜", spec("""{"field":"crop","q":"黄瓜"}""", "作物:黄瓜"))
        assertEquals("all" to "吡虫啉", spec("""{"q":"吡虫啉"}""", null))
        // A blank q falls back to the label: the text after its first ASCII colon, trimmed, with
        // field all.
        assertEquals("all" to "苹果", spec("""{"field":"crop","q":" "}""", "品种: 苹果"))
        // JSON that does not parse also falls back to the label; only the first colon splits, so
        // a:b:c gives b:c.
        assertEquals("all" to "b:c", spec("not json", "a:b:c"))
        assertEquals("all" to "常用：霜霉病", spec(null, "常用：霜霉病")) // a full-width colon is no separator
    }

    @Test
    fun stockAndNewFlagsReadTheBackendValues() {
        fun item(json: String) = Gson().fromJson(json, ProductItem::class.java)
        // A zero with or without a unit, a non-numeric word, a blank and null all count as no
        // stock.
        val noStock = listOf("0 箱", "0.0", "缺货", " ", null).map { ModelsKt.isNoStock(ProductItem(stockRemain = it)) }
        assertEquals(listOf(true, true, true, true, true), noStock)
        // Leading spaces and decimals still read as stock.
        assertEquals(listOf(false, false), listOf("36 箱", " 12.5 kg").map { ModelsKt.isNoStock(ProductItem(stockRemain = it)) })
        // is_new counts as new when it is 1, "1" or true; 0 and a missing field do not.
        val isNew = listOf("""{"is_new":1}""", """{"is_new":"1"}""", """{"is_new":true}""", """{"is_new":0}""", "{}")
            .map { ModelsKt.isNewProduct(item(it)) }
        assertEquals(listOf(true, true, true, false, false), isNew)
    }

    /** With more matches than a page (60), "load more" pages the same keyword, not the whole catalogue (ui-gaps M20). */
    @Test
    fun loadMorePagesTheKeywordResult() {
        // Adds 60 copies of the first product, ids 101 to 160, whose names contain the keyword, so
        // the keyword matches 62 products: more than one 60-item page.
        val big = TestBackend.startWithSeed { seed ->
            val products = seed.getAsJsonArray("products")
            val first = products[0].asJsonObject // 吡虫啉 10% 可湿性粉剂; the seed has one more 吡虫啉 product
            for (k in 1..60) products.add(first.deepCopy().apply { addProperty("id", 100 + k); addProperty("product_name", "吡虫啉 批次 $k") })
        }
        // Kept so finally can restore the property, or clear it when it was unset.
        val base = System.getProperty("agriquery.baseUrl")
        try {
            System.setProperty("agriquery.baseUrl", big.baseUrl())
            val token = runBlocking { Repository.login("zhangsan", "123456").token }
            // The view model's requests use this token directly, with no UI login.
            ApiClient.tokenProvider = { token }
            val vm = SearchViewModel()
            fun items() = (vm.state.value as? SearchViewModel.State.Success)?.items
            vm.search("吡虫啉")
            await { items() != null }
            assertEquals(60, items()!!.size)
            vm.loadMore()
            await { items()!!.size > 60 && !vm.loadingMore.value }
            // 60 plus 2 gives 62 distinct ids: the second page continues the keyword result with
            // no product repeated or added from outside it.
            assertEquals(62, items()!!.size)
            assertEquals(62, items()!!.map { it.id }.toSet().size)
            assertTrue(items()!!.all { it.productName!!.contains("吡虫啉") })
        } finally {
            big.stop()
            if (base == null) System.clearProperty("agriquery.baseUrl") else System.setProperty("agriquery.baseUrl", base)
            TestBackend.forgetSession()
        }
    }

    /** A page or a search that comes back after a newer search leaves the newer list as it is. */
    @Test
    fun aLateReplyGivesWayToTheNewerSearch() {
        TestBackend.forgetSession()
        TestBackend.login(ApplicationProvider.getApplicationContext(), "zhangsan", "123456")
        val vm = SearchViewModel()
        fun names() = (vm.state.value as? SearchViewModel.State.Success)?.items?.map { it.productName }
        vm.loadAll()
        await { names()?.size == 60 }
        // Page 2 of all products, then a search.
        slowThenNewer({ vm.loadMore() }, { vm.search("多菌灵") }) { names() == listOf("多菌灵 50% 可湿性粉剂") }
        assertEquals(listOf("多菌灵 50% 可湿性粉剂"), names())
        // A favourite chip, then a search.
        slowThenNewer({ vm.searchSpec("crop", "黄瓜") }, { vm.search("多菌灵") }) { names() != null }
        assertEquals(listOf("多菌灵 50% 可湿性粉剂"), names())
        TestBackend.forgetSession()
    }

    /** A category's products that come back after another category was picked do not replace that one's. */
    @Test
    fun aLateCategoryGivesWayToTheLaterPick() {
        TestBackend.forgetSession()
        TestBackend.login(ApplicationProvider.getApplicationContext(), "zhangsan", "123456")
        val vm = CategoryViewModel()
        // The first category goes out over the held connection and the second is shown first; the
        // late reply for the first must not replace it.
        slowThenNewer({ vm.load("杀虫剂") }, { vm.load("水溶肥") }) { vm.state.value is CategoryViewModel.State.Success }
        val names = (vm.state.value as CategoryViewModel.State.Success).resp.results!!.map { it.productName }
        // Exactly the two fertiliser products of the later pick.
        assertEquals(setOf("氨基酸水溶肥", "大量元素水溶肥 20-20-20"), names.toSet())
        TestBackend.forgetSession()
    }
}
