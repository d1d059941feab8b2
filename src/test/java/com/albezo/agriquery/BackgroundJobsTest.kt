/*
 * Runs the app's background jobs end to end against the shared stub: the update prompt and APK
 * download, the alert polling with grouped notifications, and the alarm poll of AlertService.
 * Tests change what the stub serves (its release file, or the base address) and start the app
 * through TestBackend.launchApp, then wait with await, which idles the paused main looper before
 * each check. The release file is swapped by release() and put back in finally, so tests that run
 * later get the stub's usual release.
 */
package com.albezo.agriquery

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.albezo.agriquery.data.ApiClient
import com.albezo.agriquery.data.SessionManager
import com.albezo.agriquery.util.AlertService
import com.albezo.agriquery.work.AlertWorker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val ctx = ApplicationProvider.getApplicationContext<Application>()
    private val stub = TestBackend.stub

    /**
     * Granted up front so the notifications the alert polls post are not held back by a permission
     * check.
     */
    init { shadowOf(ctx).grantPermissions(Manifest.permission.POST_NOTIFICATIONS) }

    /**
     * Idling the main looper inside the condition lets posted main-thread work run between checks;
     * waitUntil fails after 10 s.
     */
    private fun await(cond: () -> Boolean) = compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); cond() }
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    private fun tap(text: String) = compose.onNodeWithText(text).performClick()
    /**
     * Only the latest toast counts; an earlier toast with the same text does not satisfy it.
     */
    private fun toast(text: String) = await { ShadowToast.getTextOfLatestToast() == text }
    /**
     * Writes a temporary release JSON and makes the stub serve it; for example release(98) gives
     * versionCode 98 and versionName 1.98, which the prompt shows as v1.98.
     */
    private fun release(code: Int, force: Boolean = false, apk: String = "/download/agriquery.apk") = stub.setReleaseFile(
        File.createTempFile("release", ".json").apply {
            writeText("""{"versionCode":$code,"versionName":"1.$code","apk":"$apk","note":"修复","force":$force}""")
        }.toPath())

    @Test
    fun updatePromptOncePerVersionManualCheckDownloadAndInstall() {
        // Makes PackageManager.canRequestPackageInstalls() report true for the install steps
        // below.
        shadowOf(ctx.packageManager).setCanRequestPackageInstalls(true)
        try {
            release(98)
            TestBackend.launchApp("zhangsan").use {
                await { shown("发现新版本 v1.98") }
                // Dismissing with the later button must close the prompt at once.
                tap("稍后")
                compose.onNodeWithText("发现新版本 v1.98").assertDoesNotExist()
            }
            // Counts release-file requests in the stub's log, so the second launch can wait for
            // its own check instead of asserting before it has run.
            val checks = { stub.log().count { it.startsWith("GET /app_release.json") } }
            val before = checks()
            TestBackend.launchApp("zhangsan").use {
                await { checks() > before }
                // Lets the reply to that check be handled before asserting that no prompt came.
                TestBackend.idle()
                compose.onNodeWithText("发现新版本 v1.98").assertDoesNotExist() // prompted once for 98
                tap("我的"); tap("检查更新")
                await { shown("发现新版本 v1.98") }
                tap("稍后")
                // A version code below 98 makes the manual check answer with the up-to-date toast
                // instead of a prompt.
                release(97)
                tap("检查更新")
                toast("已是最新版本")
            }
            // A forced release whose APK path the stub does not serve: the prompt has no later
            // button, and the failed download ends in a toast with the HTTP status and leaves
            // neither the prompt nor the progress shown.
            release(99, force = true, apk = "/download/missing.bin")
            TestBackend.launchApp().use {
                await { shown("发现新版本 v1.99") }
                compose.onNodeWithText("稍后").assertDoesNotExist()
                tap("立即更新")
                toast("更新失败：下载失败：HTTP 404")
                assertFalse(shown("发现新版本 v1.99") || shown("正在下载 v1.99"))
            }
            // The same forced release, now with the APK path the stub serves.
            release(99, force = true)
            TestBackend.launchApp().use {
                await { shown("发现新版本 v1.99") } // forced: shown on every start
                // The download can't begin while OkHttp's dispatcher is held (RealCall.execute syncs on it).
                synchronized(ApiClient.client.dispatcher) {
                    tap("立即更新")
                    // Checked while the dispatcher is still held, so the progress line must still
                    // read 0 B.
                    compose.onNodeWithText("正在下载 v1.99").assertIsDisplayed()
                    compose.onNodeWithText("已下载 0 B").assertIsDisplayed()
                }
                // The install activity is started only once the download has finished, so this
                // waits for the whole file.
                await { shadowOf(ctx).peekNextStartedActivity() != null }
                val apk = File(ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "agriquery_update.apk")
                val install = shadowOf(ctx).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, install.action)
                assertEquals("application/vnd.android.package-archive", install.type)
                assertEquals(FileProvider.getUriForFile(ctx, "com.albezo.agriquery.fileprovider", apk), install.data)
                // The saved file must hold all 64 × 1024 = 65536 bytes of the downloaded APK.
                assertEquals(64 * 1024L, apk.length())
                assertFalse(shown("正在下载 v1.99"))
            }
        } finally {
            // Restores the stub's usual release file even when an assertion above fails.
            stub.setReleaseFile(Paths.get("stubs/app_release.json"))
        }
    }

    /**
     * Logs in, then checks the poll work and AlertService are started, the posted alert
     * notifications, a second round of polls that posts nothing, a notification tap while the app
     * is open and while logged out, and the cleanup on logout.
     */
    @Test
    fun loggedInStartPollsNotifiesAndATapOpensTheBill() {
        val manager = ctx.getSystemService(NotificationManager::class.java)!!
        val nm = shadowOf(manager)
        // The poller's preferences; after logout they must be empty.
        val alerts = ctx.getSharedPreferences("agriquery_alerts", 0)
        val feeds = { stub.log().count { it.startsWith("GET /api/alerts/feed") } }
        // Only notifications whose group starts with alerts_ are counted.
        val posted = { nm.allNotifications.filter { it.group?.startsWith("alerts_") == true } }
        // single() fails when the unique work has no entry or more than one.
        val work = { WorkManager.getInstance(ctx).getWorkInfosForUniqueWork("agriquery_alert_poll").get().single().state }
        val atBill = hasText("◉ 通知中的这一单") and hasText("单据：XS0001")
        TestBackend.launchApp("zhangsan").use { app ->
            assertEquals(WorkInfo.State.ENQUEUED, work())
            assertEquals(AlertService::class.java.name, shadowOf(ctx).nextStartedService.component?.className)
            await { posted().size == 9 }
            // Three types in the seed's last 24 h, each with more than two: two notified plus a summary.
            val (summaries, items) = posted().partition { it.flags and Notification.FLAG_GROUP_SUMMARY != 0 }
            // Sorted so the check does not depend on the order of posting.
            assertEquals(listOf("alerts_blacklist", "alerts_lowprice", "alerts_sales"), summaries.map { it.group }.sorted())
            assertEquals(listOf(2, 2, 2), items.groupBy { it.group }.values.map { it.size })
            // Takes the intent held by the PendingIntent of the sales notification for bill
            // XS0001.
            val intent = items.filter { it.group == "alerts_sales" }.map { shadowOf(it.contentIntent).savedIntent }
                .first { it.getStringExtra("alert_bill_no") == "XS0001" }
            // As a launcher intent too: ActivityScenario follows only an activity whose getIntent() matches its launch intent.
            val open = { app.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it,
                Intent(intent).setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)) } }

            // Worker and service poll the feed again (the worker from an empty cursor): nothing is posted twice.
            manager.cancelAll()
            // Only the cursor is removed and the seen keys stay, so the seen keys alone must keep
            // the feed's alerts from being posted again; cancelAll above makes posted() count only
            // what these polls add.
            alerts.edit().remove("last_server_time").commit()
            // The feed count before the two polls; n + 2 means one request from the worker and one
            // from the service.
            val n = feeds()
            // doWork is called directly, outside WorkManager, and must report success.
            assertEquals(ListenableWorker.Result.success(), runBlocking { TestListenableWorkerBuilder<AlertWorker>(ctx).build().doWork() })
            val service = Robolectric.buildService(AlertService::class.java).create()
            await { feeds() >= n + 2 }
            // Destroys the service once its poll request is in the stub's log.
            service.destroy()
            assertEquals(0, posted().size)

            // A tap while the app is open (onNewIntent) opens the sales tab's alerts at that bill.
            open()
            // The bill row is found only once both texts sit on one node; the tab switch and load
            // are asynchronous, hence the wait before the display check.
            await { compose.onAllNodes(atBill).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(atBill).assertIsDisplayed()

            tap("我的"); tap("退出登录")
            // Logout cancels the unique poll work, stops AlertService and empties the alerts
            // preferences, each checked in turn.
            await { work() == WorkInfo.State.CANCELLED }
            assertEquals(AlertService::class.java.name, shadowOf(ctx).nextStoppedService.component?.className)
            assertEquals(emptyMap<String, Any>(), alerts.all)

            // A tap while logged out waits for the login.
            open()
            // The login form's fields are found by their labels; the same account as before logs
            // in again.
            compose.onNodeWithText("账号").performTextReplacement("zhangsan")
            compose.onNodeWithText("密码").performTextReplacement("123456")
            tap("登 录")
            // The bill is reached with no second tap, so the intent from before the login was kept
            // until it.
            await { compose.onAllNodes(atBill).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** A logout while the service's alarm poll waits on the network leaves no alarm to start the service again. */
    @Test
    fun logoutDuringAnAlarmPollLeavesNoAlarm() {
        // Robolectric's shadow records what AlarmManager was asked to schedule.
        val alarms = shadowOf(ctx.getSystemService(AlarmManager::class.java))
        val feeds = { stub.log().count { it.startsWith("GET /api/alerts/feed") } }
        TestBackend.forgetSession()
        TestBackend.login(ctx, "zhangsan", "123456")
        // Nothing here launches the activity, so the session and a test WorkManager are set up
        // directly.
        WorkManagerTestInitHelper.initializeTestWorkManager(ctx)
        val n = feeds()
        val service = Robolectric.buildService(AlertService::class.java).create() // a first poll, and the alarm
        // Waits up to 500 × 20 ms = 10 s for the first feed request to show in the stub's log; the
        // loop does not fail if it never comes.
        repeat(500) { if (feeds() == n) Thread.sleep(20) }
        Thread.sleep(300) // the first poll lets go of AlertPoller's latch
        // Inside this block the request sent to held.baseUrl gets no answer, so the alarm poll
        // below waits on the network.
        HeldRequest().use { held ->
            System.setProperty("agriquery.baseUrl", held.baseUrl)
            // Delivers the alarm-poll action to the already created service with flags 0 and start
            // id 2.
            service.withIntent(Intent(ctx, AlertService::class.java).setAction(AlertService.ACTION_ALARM_POLL)).startCommand(0, 2)
            // Once taken() returns the poll's request has been received, so the logout below
            // happens while the poll is in flight.
            held.taken()
            SessionManager(ctx).clear() // the logout: the session, then stopAlerts
            AlertService.stop(ctx)
            service.destroy()
        } // the held poll fails now
        // Gives the failing poll time to end before the scheduled alarms are read.
        Thread.sleep(500)
        // peekNextScheduledAlarm gives null when no alarm is pending.
        assertNull(alarms.peekNextScheduledAlarm())
    }
}
