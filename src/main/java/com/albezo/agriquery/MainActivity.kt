/*
 * Hosts the single Compose screen and owns the navigation, login and alert-jump state that the UI
 * reads and changes through callbacks. On create it restores the stored session, points the API
 * token lookup at it, renders the root UI and installs back handling. It then runs a silent update
 * check and, when logged in, starts alert polling. A notification tap arrives through onCreate or
 * onNewIntent and is applied at once, or held until the login callback runs. Image sharing, image
 * saving and app updates run as coroutines on the lifecycle scope and report through toasts or the
 * update dialog state.
 */
package com.albezo.agriquery

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.albezo.agriquery.data.ApiClient
import com.albezo.agriquery.data.LegacyDataCompat
import com.albezo.agriquery.data.SessionManager
import com.albezo.agriquery.ui.AppNavKt
import com.albezo.agriquery.ui.TabDef
import com.albezo.agriquery.ui.components.UpdateDialogKt
import com.albezo.agriquery.ui.components.UpdateUiState
import com.albezo.agriquery.util.AlertPoller
import com.albezo.agriquery.util.AlertService
import com.albezo.agriquery.util.ImageShareHelper
import com.albezo.agriquery.util.NotificationHelper
import com.albezo.agriquery.util.UpdateManager
import com.albezo.agriquery.work.AlertWorker
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MainActivity : ComponentActivity() {

    companion object {
        private const val TAG = "MainActivity"
    }

    private lateinit var session: SessionManager
    /**
     * Compose watches these fields, so assigning any of them recomposes the content lambda given
     * to setContent. This is how the callbacks below drive navigation.
     */
    private var loggedIn by mutableStateOf(false)
    private var username by mutableStateOf("")
    private var userRole by mutableStateOf("sales")
    /**
     * Tabs are stored as TabDef ordinals, so the stored index depends on the declaration order of
     * TabDef.
     */
    private var tabIndex by mutableIntStateOf(TabDef.SEARCH.ordinal)
    /**
     * Non-null means a detail view is open over the current tab. handleBack clears it before it
     * touches the tab.
     */
    private var detailId by mutableStateOf<Int?>(null)
    // 通知点击跳转的「待打开单号」
    //  alertOpenSeq：每次需要定位一条新通知时 +1，保证重复点击同一条也能再次触发
    //  alertTargetBillNo：无单号时为 null
    private var alertOpenSeq by mutableIntStateOf(0)
    private var alertTargetBillNo by mutableStateOf<String?>(null)
    /**
     * Milliseconds of the last back press that showed the exit hint, or zero before any.
     */
    private var lastBackTime = 0L

    // alert loop
    private var alertLoopStarted = false
    /**
     * Handle to the foreground polling coroutine, kept so that stopAlerts can cancel it at once
     * instead of waiting for the flag check.
     */
    private var alertLoop: Job? = null

    // 待保存的图片 URL（等待存储权限回调后执行）
    private var pendingSaveUrl: String? = null

    // 新版本弹窗状态（null=不显示）
    private var updateState by mutableStateOf<UpdateUiState?>(null)

    /**
     * pendingSaveUrl is used only once, because it is cleared before saveImage runs. After a
     * grant, saveImage checks the permission again, finds it granted and starts the download.
     */
    private val requestStoragePerm = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        val url = pendingSaveUrl
        pendingSaveUrl = null
        if (granted && url != null) saveImage(url)
        else if (!granted) toast("已拒绝存储权限，无法保存到相册")
    }

    // 通知权限（Android 13+）：点允许就弹系统通知，点拒绝则告警只能在 App 内看
    private val requestNotifyPerm = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (!granted) {
            Log.i(TAG, "用户拒绝通知权限：告警不会弹通知，仅能在 App 内查看")
        }
    }

    /**
     * The session and ApiClient.tokenProvider are set before setContent and before startAlerts, so
     * the first composition and the first poll see the restored login.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "示例查询系统"
        // 本地登录态恢复失败时按未登录启动
        try {
            session = SessionManager(this)
            session.restoreToMemory() // 启动时把会话恢复到内存
            ApiClient.tokenProvider = { session.token() }
            loggedIn = session.isLoggedIn()
            username = session.username() ?: ""
            userRole = session.role()
        } catch (e: Exception) {
            Log.e(TAG, "本地登录态初始化失败，按未登录启动", e)
            // This fallback builds a new SessionManager without calling restoreToMemory, and the
            // token provider returns null, so ApiClient is given no token.
            session = SessionManager(this)
            ApiClient.tokenProvider = { null }
            loggedIn = false
            username = ""
            userRole = "sales"
        }

        // The lambda reads the state fields directly, which is what makes Compose call it again
        // when they change.
        val content: @Composable () -> Unit = {
            // AppRoot is Java (ui/AppNavKt.java): positional, in its declared order, with the composer and flags.
            AppNavKt.AppRoot(
                session,
                loggedIn,
                username,
                userRole,
                BuildConfig.VERSION_NAME,
                BuildConfig.VERSION_CODE,
                tabIndex,
                { i: Int -> tabIndex = i },
                detailId,
                { id: Int? -> detailId = id },
                // 通知跳转触发：seq 递增，targetBillNo 为 null 表示仅切 Tab
                alertOpenSeq,
                alertTargetBillNo,
                { user: String, role: String ->
                    username = user; userRole = role; loggedIn = true
                    detailId = null
                    tabIndex = TabDef.SEARCH.ordinal
                    startAlerts() // 登录即启动告警
                    // A notification jump stored while logged out is replayed here. The pending
                    // fields are cleared before applyAlertTarget runs, so the jump happens only
                    // once.
                    if (pendingAlertOpen) {
                        val billNo = pendingAlertBillNo
                        pendingAlertOpen = false
                        pendingAlertBillNo = null
                        applyAlertTarget(billNo)
                    }
                },
                {
                    // Logout clears the stored session first, then resets the in-memory state,
                    // then stops the alert loop, service and worker.
                    session.clear(); loggedIn = false
                    username = ""; userRole = "sales"
                    detailId = null; tabIndex = TabDef.SEARCH.ordinal
                    stopAlerts()
                },
                { checkUpdate(manual = true) },
                { NotificationHelper.openSystemSettings(this) },
                { url: String -> shareImage(url) }, // 商品图片 → 下载并分享
                currentComposer, 0, 0, 0
            )

            // 新版本弹窗（由 checkUpdate 驱动，null = 不显示）
            updateState?.let { state ->
                UpdateDialogKt.UpdateDialog(state, { startUpdate() }, { updateState = null }, currentComposer, 0)
            }
        }
        setContent(content = content)

        // 物理返回键 / 手势返回键 统一走 handleBack()
        // androidx routes the back key and the back gesture here on every API level.
        onBackPressedDispatcher.addCallback(this) { handleBack() }

        // 静默检查新版本
        checkUpdate(manual = false)

        // 若首次拉起就是因为点了通知（带 open_alert 的 Intent）
        handleAlertIntent(intent)

        // 预先建好通知渠道，之后告警回来能立刻弹
        NotificationHelper.ensureChannels(this)

        // Android 13+ 请求通知权限（拒绝也只是收不到系统弹窗，App 内仍能看到）
        ensureNotifyPermission()

        // 已登录则启动告警：WorkManager 后台周期 + 前台服务
        if (loggedIn) startAlerts()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent replaces the stored intent, so later reads of intent see this notification tap
        // and not the launch intent.
        setIntent(intent)
        handleAlertIntent(intent)
    }

    private fun ensureNotifyPermission() {
        // Below API 33 notifications need no runtime permission, so nothing is requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        val granted = ContextCompat.checkSelfPermission(
            this, Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
        if (!granted) {
            requestNotifyPerm.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /** 处理通知点击注入的「打开告警单」指令；未登录时先存着等登录后再处理。 */
    private fun handleAlertIntent(intent: Intent?) {
        // Only a non-blank open_alert extra triggers a jump. A blank alert_bill_no becomes null.
        val open = intent?.getStringExtra("open_alert")
        if (open.isNullOrBlank()) return
        val billNo = intent?.getStringExtra("alert_bill_no")?.takeIf { b -> b.isNotBlank() }
        // Repeated taps while logged out overwrite the held bill number, so only the latest one is
        // replayed after login.
        if (!loggedIn) {
            // 未登录：先记下，登录完成时由 onLoginSuccess 续上
            pendingAlertOpen = true
            pendingAlertBillNo = billNo
            Log.i(TAG, "通知跳转暂存（未登录）billNo=$billNo")
            return
        }
        applyAlertTarget(billNo)
    }

    private var pendingAlertOpen = false
    private var pendingAlertBillNo: String? = null

    /**
     * The detail view is closed first so that the sales tab shows. The counter rises even for a
     * repeated bill number, for example seq 3 to 4, so the UI sees a change and jumps again.
     */
    private fun applyAlertTarget(billNo: String?) {
        detailId = null
        tabIndex = TabDef.SALES.ordinal
        alertTargetBillNo = billNo
        alertOpenSeq++
        Log.i(TAG, "通知跳转：seq=$alertOpenSeq billNo=$billNo")
    }

    /** 二级返回键语义：详情先退详情，再把其他 Tab 收敛回查询页，最后才二次确认退出。 */
    private fun handleBack() {
        // Example with a detail open on the sales tab: the first back closes the detail, the
        // second returns to search, the third shows the hint, and a fourth within 2000 ms finishes
        // the activity.
        when {
            detailId != null -> { detailId = null }
            tabIndex != TabDef.SEARCH.ordinal -> { tabIndex = TabDef.SEARCH.ordinal }
            else -> {
                val now = System.currentTimeMillis()
                // Presses 2000 ms or more apart each reset the timestamp and show the hint again,
                // so the app never exits on them.
                if (now - lastBackTime < 2000) {
                    finish()
                } else {
                    lastBackTime = now
                    toast("再按一次退出应用")
                }
            }
        }
    }

    private fun saveImage(url: String) {
        // Write-storage permission is checked only below API 29. Without it, the URL is stored for
        // the permission callback and the method returns, and the download resumes from that
        // callback.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            pendingSaveUrl = url
            requestStoragePerm.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            return
        }
        lifecycleScope.launch {
            try {
                // The image is downloaded to a temporary file, copied into the gallery, and then
                // the temporary file is deleted.
                val (tmpFile, ext, mime) = ImageShareHelper.download(this@MainActivity, url)
                ImageShareHelper.saveToGallery(this@MainActivity, tmpFile, ext, mime)
                toast("已保存到相册")
                tmpFile.delete()
            } catch (e: Exception) {
                ImageShareHelper.logError("保存失败", e)
                toast("保存失败：${e.message}")
            }
        }
    }

    private fun shareImage(url: String) {
        lifecycleScope.launch {
            try {
                val (tmpFile, ext, mime) = ImageShareHelper.download(this@MainActivity, url)
                val uri: android.net.Uri
                // On API 29 and later the share uses the gallery entry that saveToGallery creates.
                // Older versions move the file into the app's pictures directory, or into internal
                // files when that directory is null, and share the URI from fileUri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    uri = ImageShareHelper.saveToGallery(this@MainActivity, tmpFile, ext, mime)
                } else {
                    val dir = getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES) ?: filesDir
                    // The millisecond timestamp in the name keeps shares made at different moments
                    // from overwriting each other.
                    val dst = java.io.File(dir, "share_${System.currentTimeMillis()}.$ext")
                    // renameTo returns false when the move fails, for example across storage
                    // volumes, so the file is copied instead. After a copy, the original stays
                    // until the delete below.
                    if (!tmpFile.renameTo(dst)) tmpFile.copyTo(dst)
                    uri = ImageShareHelper.fileUri(this@MainActivity, dst)
                }
                ImageShareHelper.share(this@MainActivity, uri, mime)
                tmpFile.delete()
            } catch (e: Exception) {
                ImageShareHelper.logError("分享失败", e)
                toast("分享失败：${e.message}")
            }
        }
    }

    private fun startAlerts() {
        // The worker and the service are scheduled again on every call. The in-activity loop is
        // guarded by alertLoopStarted, so calls from both onCreate and login start only one loop.
        AlertWorker.schedule(this)   // WorkManager 后台周期任务
        AlertService.start(this)     // 前台服务
        if (alertLoopStarted) return
        alertLoopStarted = true
        // Polls once right away, then every 60 s. The loop ends when stopAlerts cancels it or
        // lifecycleScope is cancelled on destroy.
        alertLoop = lifecycleScope.launch {
            AlertPoller.pollOnce(this@MainActivity)
            // 前台每分钟补一次
            while (isActive && alertLoopStarted) {
                delay(60_000)
                AlertPoller.pollOnce(this@MainActivity)
            }
        }
    }

    private fun stopAlerts() {
        // The loop is cancelled, not left to wake from its delay, so a login within the next 60 s
        // starts the only loop.
        alertLoopStarted = false
        alertLoop?.cancel()
        AlertService.stop(this)
        AlertWorker.cancel(this)
        AlertPoller.reset(this)
    }

    private fun checkUpdate(manual: Boolean) {
        lifecycleScope.launch {
            try {
                val info = UpdateManager.check(this@MainActivity, BuildConfig.VERSION_CODE)
                // A null result means there is no newer version, which is reported only for a
                // manual check. A blank apkUrl skips the prompt without any message.
                if (info == null) {
                    if (manual) toast("已是最新版本")
                    return@launch
                }
                if (info.apkUrl.isBlank()) {
                    // 版本配置缺 apkUrl：静默跳过
                    return@launch
                }
                // Automatic non-forced prompts are shown once per version, and the code is saved
                // before the dialog appears. For example, a stored 42 with server 42 returns here,
                // while server 43 stores 43 and shows the prompt. Forced and manual checks always
                // show it.
                if (!info.force && !manual) {
                    val prefs = getSharedPreferences("agriquery", MODE_PRIVATE)
                    // coerceInt reads the raw stored value, and any exception falls back to 0.
                    val lastPromptCode = try {
                        LegacyDataCompat.coerceInt(prefs.all["last_update_prompt_code"])
                    } catch (e: Exception) {
                        0
                    }
                    if (lastPromptCode == info.versionCode) return@launch
                    prefs.edit().putInt("last_update_prompt_code", info.versionCode).apply()
                }
                updateState = UpdateUiState.Prompt(info)
            } catch (e: Exception) {
                Log.w(TAG, "检查更新异常", e)
                // 不影响主流程；手动检查时提示失败
                if (manual) toast("检查更新失败：${e.message}")
            }
        }
    }

    private fun startUpdate() {
        // The method acts only from the Prompt state. A second tap during a download finds
        // Downloading and returns, so only one download starts.
        val state = updateState as? UpdateUiState.Prompt ?: return
        val info = state.info
        lifecycleScope.launch {
            try {
                // The download state starts with done 0 and total -1 until the first progress
                // report replaces it.
                updateState = UpdateUiState.Downloading(info = info, done = 0L, total = -1L)
                val apk = UpdateManager.downloadApk(
                    this@MainActivity, info.apkUrl
                ) { downloaded, total ->
                    runOnUiThread {
                        updateState = UpdateUiState.Downloading(info = info, done = downloaded, total = total)
                    }
                }
                // The dialog is cleared before install is called. On failure it is also cleared
                // and the error message is shown as a toast.
                updateState = null
                UpdateManager.install(this@MainActivity, apk)
            } catch (e: Exception) {
                Log.e(TAG, "更新失败", e)
                updateState = null
                toast("更新失败：${e.message}")
            }
        }
    }

    private fun toast(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}
