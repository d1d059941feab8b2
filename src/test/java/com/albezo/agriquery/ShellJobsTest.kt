/*
 * Covers the app shell under Robolectric: startup routing between login and the product list,
 * login and its remember-me switch, password reset, tab and back-button order, and logout. Each
 * test launches MainActivity through TestBackend, which points the app at its local HTTP server.
 * When given an account, TestBackend stores a remembered login and clears the in-memory session,
 * so startup must restore the session from the "agriquery" preferences. The reset test changes
 * lisi's password on the shared server and sets it back at its end, because other tests log in
 * with the seed password.
 */
package com.albezo.agriquery

import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.albezo.agriquery.data.Repository
import com.albezo.agriquery.data.SessionManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShellJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val ctx = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Picks the editable node whose text includes the label, which is how the account, password
     * and reset fields are told apart.
     */
    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label))
    private fun see(text: String) {
        compose.waitUntil(10_000) { TestBackend.idle(); compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }
    private fun see(text: String, substring: Boolean) {
        compose.waitUntil(10_000) { TestBackend.idle(); compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
    }
    /**
     * Text replacement clears anything left by an earlier attempt, so login can be called again
     * after a failed try.
     */
    private fun login(account: String, password: String) {
        field("账号").performTextReplacement(account)
        field("密码").performTextReplacement(password)
        compose.onNodeWithText("登 录").performClick()
    }

    @Test
    fun startShowsLoginOrRestoresTheRememberedSession() {
        // Without an account the app must open on the login button. With a remembered account it
        // must go straight to the product list.
        TestBackend.launchApp().use { see("登 录") }
        TestBackend.launchApp("zhangsan").use { see("吡虫啉", substring = true) }
        TestBackend.login(ctx, "zhangsan", "123456")
        TestBackend.forgetSession()
        // The stored expiry is set 1 ms in the past after the memory session is cleared, so the
        // next launch must reject the remembered login and show login again.
        ctx.getSharedPreferences("agriquery", 0).edit().putLong(SessionManager.KEY_EXP, System.currentTimeMillis() - 1).commit()
        ActivityScenario.launch(MainActivity::class.java).use { see("登 录") }
    }

    @Test
    fun loginRemembersTheSessionAndShowsErrors() {
        TestBackend.launchApp().use {
            // Submitting with both fields empty must show the prompt to enter account and
            // password.
            compose.onNodeWithText("登 录").performClick()
            see("请输入账号和密码。")
            login("zhangsan", "wrong")
            see("账号或密码错误")
            // The login screen's toggleable node is taken as remember-me. Turning it on before the
            // successful login is what the later check for KEY_REMEMBER "1" expects.
            compose.onNode(isToggleable()).performClick()
            login("zhangsan", "123456")
            see("吡虫啉", substring = true)
            assertEquals("1", ctx.getSharedPreferences("agriquery", 0).getString(SessionManager.KEY_REMEMBER, null))
            // With the in-memory session cleared, isLoggedIn can only be true from the stored
            // token.
            TestBackend.forgetSession()
            assertTrue(SessionManager(ctx).isLoggedIn())
        }
    }

    @Test
    fun forgotPasswordSendsACodeAndResets() {
        TestBackend.launchApp().use {
            compose.onNodeWithText("忘记密码？").performClick()
            see("找回密码")
            // The reset form has its own account field; index 1 skips the login screen's field,
            // which is still in the tree.
            compose.onAllNodes(hasSetTextAction() and hasText("账号"))[1].performTextReplacement("lisi")
            // An address without "@" comes first to get the format error, then is replaced with a
            // valid one.
            field("邮箱").performTextInput("lisi.albezo.cn")
            compose.onNodeWithText("获取验证码").performClick()
            see("邮箱格式不正确。")
            field("邮箱").performTextReplacement("lisi@albezo.cn")
            compose.onNodeWithText("获取验证码").performClick()
            see("验证码已发送，请查收邮箱。")
            see("秒后重发", substring = true)
            // The server logs each send-code line with the account and the six-digit code. The
            // last match is taken, so a code from an earlier send is not reused.
            val code = Regex("account=lisi .*code=(\\d{6})").findAll(TestBackend.stub.log().joinToString("\n")).last().groupValues[1]
            field("验证码").performTextInput(code)
            field("新密码（至少 6 位）").performTextInput("lisi2026")
            field("确认新密码").performTextInput("lisi2026")
            compose.onNodeWithText("重置密码").performClick()
            see("重置成功，请用新密码登录。")
            // Waits for the reset title to leave the tree, so the fields login() finds belong to
            // the login screen.
            compose.waitUntil(10_000) { TestBackend.idle(); compose.onAllNodesWithText("找回密码").fetchSemanticsNodes().isEmpty() }
            login("lisi", "lisi2026")
            see("吡虫啉", substring = true)
        }
        runBlocking { // the seed password back, for the other tests
            // Runs after the scenario has closed, calling Repository directly, and again reads the
            // code from the server log.
            Repository.sendCode("reset", "lisi", "lisi@albezo.cn")
            val code = Regex("account=lisi .*code=(\\d{6})").findAll(TestBackend.stub.log().joinToString("\n")).last().groupValues[1]
            Repository.resetPassword("lisi", "lisi@albezo.cn", code, "123456")
        }
    }

    @Test
    fun tabsAndBackOrder() {
        TestBackend.launchApp("zhangsan").use { scenario ->
            for ((tab, shows) in listOf("分类" to "全部", "销售" to "预警", "保质期" to "已过期", "我的" to "检查更新")) {
                compose.onAllNodesWithText(tab).onFirst().performClick()
                see(shows, substring = true)
            }
            compose.onNodeWithText("查询").performClick()
            see("吡虫啉 10%", substring = true)
            compose.onAllNodesWithText("吡虫啉 10%", substring = true).onFirst().performClick()
            see("商品详情")
            // Back goes through the activity's OnBackPressedDispatcher, then Compose is left to
            // settle before the next check.
            val back = { scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }; compose.waitForIdle() }
            back()
            see("吡虫啉", substring = true)
            // The first back must close the detail page and return to the query list.
            assertTrue(compose.onAllNodesWithText("商品详情").fetchSemanticsNodes().isEmpty())
            compose.onNodeWithText("我的").performClick()
            // Back from another tab must return to the query tab rather than leave the app.
            back()
            see("吡虫啉", substring = true)
            back()
            // On the query tab the first back only shows a toast, read through Robolectric's
            // ShadowToast.
            assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
            back()
            // A second back straight after the toast must finish the activity.
            scenario.onActivity { assertTrue(it.isFinishing) }
        }
    }

    @Test
    fun logoutReturnsToLoginAndClearsTheSession() {
        TestBackend.launchApp("zhangsan").use {
            compose.onNodeWithText("我的").performClick()
            compose.onNodeWithText("退出登录").performClick()
            see("登 录")
            // Logout must remove the token from SessionManager and show the login screen with its
            // title.
            assertNull(SessionManager(ctx).token())
            compose.onNodeWithText("示例查询系统").assertIsDisplayed()
        }
    }
}
