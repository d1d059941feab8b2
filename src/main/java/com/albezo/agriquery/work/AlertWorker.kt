package com.albezo.agriquery.work

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.albezo.agriquery.util.AlertPoller
import java.util.concurrent.TimeUnit

/** WorkManager 周期兜底：Activity 和前台服务都不在时继续轮询告警。 */
class AlertWorker(ctx: Context, params: WorkerParameters) : CoroutineWorker(ctx, params) {

    override suspend fun doWork(): Result =
        if (AlertPoller.pollOnce(applicationContext)) Result.success() else Result.retry()

    companion object {
        private const val NAME = "agriquery_alert_poll"

        /** KEEP：重复调用（每次 startAlerts、服务 onCreate）不会重置周期。 */
        fun schedule(ctx: Context) {
            val request = PeriodicWorkRequestBuilder<AlertWorker>(15, TimeUnit.MINUTES)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(ctx).enqueueUniquePeriodicWork(NAME, ExistingPeriodicWorkPolicy.KEEP, request)
        }

        fun cancel(ctx: Context) {
            WorkManager.getInstance(ctx).cancelUniqueWork(NAME)
        }
    }
}
