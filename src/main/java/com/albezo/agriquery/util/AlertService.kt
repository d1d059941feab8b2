/*
 * Keeps alert polling alive in a foreground service. onCreate promotes the service to the
 * foreground, schedules the AlertWorker fallback and ensures notification channels. It then starts
 * a coroutine loop that polls at once and every 90 seconds, and arms a 5-minute wake-up alarm.
 * When that alarm fires, onStartCommand runs one poll and re-arms the alarm. The loop and the
 * alarm path both call stop once AlertPoller.hasSession is false. onDestroy cancels the scope that
 * all polling coroutines share.
 */
package com.albezo.agriquery.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import com.albezo.agriquery.work.AlertWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 预警轮询前台服务。
 *
 * 轮询策略：
 *  1. 前台循环：每 90s 轮询一次
 *  2. 兜底：排 5 分钟后的 Alarm，由闹钟唤醒执行一次轮询
 *
 * 触发方式：
 *  - ACTION_ALARM_POLL：闹钟唤醒，执行一次 pollOnce，结束后重排下一次唤醒
 *  - onCreate：启动前台循环
 *
 * 停止：登录态失效时 stopSelf。
 */
class AlertService : Service() {

    companion object {
        private const val TAG = "AlertService"
        private const val NOTIF_ID = 9999
        private const val POLL_INTERVAL_MS = 90_000L          // 前台加速轮询 90 秒
        private const val ALARM_INTERVAL_MS = 5 * 60 * 1000L  // 闹钟兜底 5 分钟
        const val ACTION_ALARM_POLL = "com.albezo.agriquery.ALARM_POLL"

        /**
         * On O and above this uses startForegroundService, which requires the service to call
         * startForeground soon after starting; onCreate does that. Failures are only logged, so
         * the caller gets no error back.
         */
        fun start(ctx: Context) {
            try {
                val intent = Intent(ctx, AlertService::class.java)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(ctx, intent)
                } else {
                    ctx.startService(intent)
                }
                Log.i(TAG, "AlertService 启动请求已发出")
            } catch (e: Exception) {
                Log.w(TAG, "启动 AlertService 失败（回落到 WorkManager）", e)
            }
        }

        fun stop(ctx: Context) {
            try {
                // 取消闹钟
                val am = ctx.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
                // The alarm can be cancelled only if this PendingIntent matches the one from
                // scheduleAlarm: same component, same action and same request code 1001.
                val intent = Intent(ctx, AlertService::class.java).setAction(ACTION_ALARM_POLL)
                val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                if (am != null) am.cancel(PendingIntent.getService(ctx, 1001, intent, flags))

                ctx.stopService(Intent(ctx, AlertService::class.java))
                Log.i(TAG, "AlertService 已停止（含撤销闹钟）")
            } catch (e: Exception) {
                Log.w(TAG, "停止 AlertService 失败", e)
            }
        }
    }

    /**
     * SupervisorJob means a failing alarm-poll coroutine does not cancel the main loop or other
     * polls.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        try {
            val notif = NotificationHelper.buildServiceNotification(this)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ServiceCompat.startForeground(
                    this, NOTIF_ID, notif,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                )
            } else {
                startForeground(NOTIF_ID, notif)
            }
        } catch (e: Exception) {
            Log.e(TAG, "startForeground 失败，服务退出", e)
            // Returning here skips the worker, the channels and the loop, so this instance never
            // polls.
            stopSelf()
            return
        }

        // 调度 WorkManager 兜底
        AlertWorker.schedule(this)

        // 渠道确保
        NotificationHelper.ensureChannels(this)

        // 启动前台轮询 + alarm 兜底
        startLoop()
    }

    /**
     * The first poll runs without a session check; later polls check first. With 90 s waits, polls
     * start at about 0 s, then about 90 s after each poll finishes, so the time a poll takes adds
     * to each interval.
     */
    private fun startLoop() {
        scope.launch {
            Log.i(TAG, "轮询协程已启动（前台加速循环 ${POLL_INTERVAL_MS / 1000}s + Alarm 兜底）")

            // 首轮：立即执行一次轮询
            AlertPoller.pollOnce(this@AlertService)
            if (!isActive) { Log.w(TAG, "轮询协程已退出（isActive=false）"); return@launch }
            delay(POLL_INTERVAL_MS)

            while (true) {
                if (!AlertPoller.hasSession(this@AlertService)) {
                    Log.i(TAG, "登录态已失效，服务自停")
                    // stop cancels the alarm and stops the service, whose onDestroy then cancels
                    // the scope. The return ends the loop at once rather than at the next
                    // suspension point.
                    stop(this@AlertService)
                    Log.w(TAG, "轮询协程已退出（isActive=false）")
                    return@launch
                }
                val ok = AlertPoller.pollOnce(this@AlertService)
                Log.d(TAG, "前台轮询完成 ok=$ok")
                if (!isActive) { Log.w(TAG, "轮询协程已退出（isActive=false）"); return@launch }
                delay(POLL_INTERVAL_MS)
            }
        }

        // 启动 Alarm 兜底（5 分钟一次）
        scheduleAlarm()
    }

    private fun scheduleAlarm() {
        val am = getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        if (am == null) {
            Log.w(TAG, "取不到 AlarmManager，仅保留前台循环")
            return
        }
        val pi = PendingIntent.getService(
            this, 1001,
            Intent(this, AlertService::class.java).setAction(ACTION_ALARM_POLL),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )
        // This is wall-clock time for RTC_WAKEUP: now plus 300 000 ms, which is 300 s.
        val triggerAt = System.currentTimeMillis() + ALARM_INTERVAL_MS
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // setExactAndAllowWhileIdle can fire while the device is idle. If the exact call
                // throws, the catch falls back to an inexact set at the same trigger time.
                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pi)
            } else {
                am.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pi)
            }
            Log.d(TAG, "已排下一次唤醒轮询（${ALARM_INTERVAL_MS / 1000}s 后）")
        } catch (e: Exception) {
            Log.w(TAG, "精确闹钟被拒，退化为非精确", e)
            try {
                am.set(AlarmManager.RTC_WAKEUP, triggerAt, pi)
            } catch (e2: Exception) {
                Log.w(TAG, "排闹钟彻底失败", e2)
            }
        }
    }

    /**
     * Any intent other than the alarm action does nothing here, including a repeated start or a
     * sticky restart with a null intent. The loop is started only in onCreate.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // 闹钟唤醒：执行一次轮询
        if (intent?.action == ACTION_ALARM_POLL) {
            Log.d(TAG, "闹钟唤醒：执行一次轮询")
            scope.launch {
                var rearm = false
                try {
                    if (AlertPoller.hasSession(this@AlertService)) {
                        rearm = true
                        val ok = AlertPoller.pollOnce(this@AlertService)
                        Log.d(TAG, "闹钟轮询完成 ok=$ok")
                    } else {
                        Log.i(TAG, "闹钟触发时已无登录态，撤销后续唤醒")
                        stop(this@AlertService)
                    }
                } finally {
                    // Runs whether pollOnce returns or throws; not once the session is gone, nor once
                    // onDestroy has cancelled the scope (a service started again arms it in onCreate).
                    if (rearm && isActive) scheduleAlarm() // 继续排下一次
                }
            }
        }
        // After the system kills the service, START_STICKY lets it recreate the service.
        // Recreation runs onCreate again, which restarts the loop and the alarm.
        return START_STICKY
    }

    override fun onDestroy() {
        // Cancellation takes effect at the next suspension point or isActive check. That stops the
        // 90-second loop and keeps a running alarm poll from re-arming.
        scope.cancel()
        Log.i(TAG, "AlertService onDestroy")
        super.onDestroy()
    }
}
