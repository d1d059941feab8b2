/*
 * Polls a remote alert feed incrementally and turns entries not seen before into system
 * notifications. pollOnce holds a synchronized latch so rounds do not overlap, skips when no
 * session token exists, rewinds the stored cursor by an overlap window, fetches the feed and hands
 * it to dispatch, then moves the cursor to the server time from the response. dispatch checks
 * blacklist, low-price and sales entries against a persisted set of seen keys, shows at most two
 * detail notifications per type plus a summary for the rest, and saves the set. The cursor and the
 * seen keys share one SharedPreferences file, which reset clears.
 */
package com.albezo.agriquery.util

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Log

import com.albezo.agriquery.data.AlertFeedResponse
import com.albezo.agriquery.data.ApiClient
import com.albezo.agriquery.data.Repository
import com.albezo.agriquery.data.SessionManager

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * 告警轮询。
 *  - 记住上次 server_time 做增量，本地去重，发系统通知；
 *  - 首次（cursor 为空）以后端给的 server_time 起步。
 */
object AlertPoller {

    private const val TAG = "AlertPoller"
    private const val PREFS = "agriquery_alerts"
    private const val KEY_CURSOR = "last_server_time"
    private const val KEY_SEEN = "seen_keys"
    /**
     * Upper bound on the persisted seen-key set; trimming only happens in a round that adds new
     * keys.
     */
    private const val MAX_SEEN = 800
    /**
     * Each category shows at most this many detail notifications per round; the rest are only
     * counted in that category's summary.
     */
    private const val MAX_PER_TYPE = 2

    /**
     * 游标回退的重叠窗口(分钟)。重叠部分靠 seen_keys 本地去重，用户侧无重复推送。
     */
    private const val OVERLAP_MIN = 10

    /** 单次轮询：增量拉取 → 逐条去重 → 发通知。返回 false 表示本轮失败。 */
    suspend fun pollOnce(ctx: Context): Boolean {
        // 防重入：已有一轮在跑时直接跳过。
        if (!tryAcquire()) {
            // An overlapping call reports success, so callers do not count a skipped round as a
            // failure.
            return true
        }
        // The finally block releases the latch on every exit path, including the early returns and
        // any exception.
        try {
            val app = ctx.applicationContext
            val token = SessionManager(app).token()
            if (token.isNullOrBlank()) {
                Log.i(TAG, "未登录，跳过轮询")
                return true   // 无会话不算失败
            }
            // 用当前会话访问告警接口（随会话变化，登出或换号后不沿用旧 token）
            ApiClient.tokenProvider = { SessionManager(app).token() }

            val prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            // With no stored cursor, afterTime stays empty and is passed as is; otherwise a cursor
            // whose time part is 08:30:00 is requested from 08:20:00.
            val lastServerTime = prefs.getString(KEY_CURSOR, "").orEmpty()
            // 游标回退 OVERLAP_MIN 分钟再拉（重叠区靠 seen_keys 去重）
            val afterTime = if (lastServerTime.isNotBlank()) shiftBack(lastServerTime, OVERLAP_MIN) else ""

            val feed = try {
                Repository.alertFeed(since = afterTime)
            } catch (e: Exception) {
                Log.w(TAG, "拉取告警失败（下次再试）：${e.message}")
                // The cursor is left untouched on failure, so the next round asks for the same
                // window again.
                return false  // 本轮失败
            }
            if (feed.ok != true) {
                Log.w(TAG, "告警接口返回非 ok：${feed.error}")
                return false
            }

            // Notifications go out before the cursor advances; if dispatch throws, the cursor
            // stays put and the finally block still frees the latch.
            dispatch(app, prefs, feed)

            // 水位推到后端给的 server_time，下一轮才能增量
            val serverTime = feed.serverTime
            // A missing serverTime keeps the old cursor, so the next round re-fetches the same
            // range and relies on seen keys to drop repeats.
            if (!serverTime.isNullOrBlank()) {
                prefs.edit().putString(KEY_CURSOR, serverTime).apply()
            }
            return true
        } finally {
            release()
        }
    }

    private fun dispatch(ctx: Context, prefs: SharedPreferences, feed: AlertFeedResponse) {
        // A mutable copy is edited and written back only at the end, and only if this round found
        // something new.
        var seen = (prefs.getStringSet(KEY_SEEN, emptySet()) ?: emptySet()).toMutableSet()

        // ---- 黑名单 → alerts_blacklist 组 ----
        val blNew = (feed.blacklist ?: emptyList()).filter { h ->
            val key = "BL|${h.billNo}|${h.keyword}|${h.goodsName}"
            key !in seen
        }
        val blShown = blNew.take(MAX_PER_TYPE)
        // The index, 0 or 1 here, is passed to notifyBlacklist with the bill number.
        for ((i, h) in blShown.withIndex()) {
            val title = "黑名单产品下单：${h.consumerName ?: "-"}"
            val text = buildString {
                append("产品：").append(h.goodsName ?: "-")
                append("（命中「").append(h.keyword ?: "-").append("」）\n")
                append("业务员：").append(h.workOper ?: "-")
                append("　数量：").append(formatNum(h.quantity)).append(h.unit ?: "")
                if (h.billNo != null) append("\n单据：").append(h.billNo)
            }
            NotificationHelper.notifyBlacklist(ctx, i, title, text, h.billNo)
        }
        // Example: 5 new hits, 2 shown, so the summary reports 5 in total and 3 more.
        if (blNew.size > blShown.size) {
            val more = blNew.size - blShown.size
            NotificationHelper.notifySummary(
                ctx, "alerts_blacklist", 1099,
                "黑名单命中 ${blNew.size} 条", "另有 $more 条未展开，点击查看全部"
            )
        }
        // Every new entry is marked seen, not only the shown ones, so entries folded into the
        // summary never get their own notification later.
        for (h in blNew) {
            seen.add("BL|${h.billNo}|${h.keyword}|${h.goodsName}")
        }
        val blLen = blNew.size   // 本轮新增的黑名单条数

        // ---- 低价 → alerts_lowprice 组 ----
        val lpNew = (feed.lowprice ?: emptyList()).filter { h ->
            val key = "LP|${h.billNo}|${h.goodsName}|${h.curPrice}"
            // The key includes curPrice, so the same bill and goods at a different price counts as
            // a new alert.
            key !in seen
        }
        val lpShown = lpNew.take(MAX_PER_TYPE)
        for ((i, h) in lpShown.withIndex()) {
            val title = "低价开单：${h.consumerName ?: "-"}"
            val text = buildString {
                append("产品：").append(h.goodsName ?: "-").append("\n")
                append("开单价 ").append(formatNum(h.curPrice)).append(" / 标价 ").append(formatNum(h.stdPrice))
                append("（降 ").append(formatNum(h.discountPct)).append("%）\n")
                append("业务员：").append(h.workOper ?: "-")
                if (h.billNo != null) append("\n单据：").append(h.billNo)
            }
            NotificationHelper.notifyLowprice(ctx, i, title, text, h.billNo)
        }
        if (lpNew.size > lpShown.size) {
            val more = lpNew.size - lpShown.size
            NotificationHelper.notifySummary(
                ctx, "alerts_lowprice", 2099,
                "低价开单 ${lpNew.size} 条", "另有 $more 条未展开，点击查看全部"
            )
        }
        for (h in lpNew) {
            seen.add("LP|${h.billNo}|${h.goodsName}|${h.curPrice}")
        }
        val lpLen = lpNew.size

        // ---- 新销售单 → alerts_sales 组 ----
        // 只按“单据”去重。
        val slNew = (feed.sales ?: emptyList()).filter { b ->
            val key = "SL|${b.billNo}"
            // Sales are keyed by bill number only, so a later change to the same bill's amount or
            // state is not notified again.
            key !in seen
        }
        val slShown = slNew.take(MAX_PER_TYPE)
        for ((i, b) in slShown.withIndex()) {
            val title = "新销售单：${b.consumerName ?: "-"}"
            val text = buildString {
                append("金额：¥").append(formatMoney(b.amount))
                if (b.stateCn != null) append("　").append(b.stateCn)
                append("\n业务员：").append(b.workOper ?: "-")
                if (b.workTime != null) append("　").append(b.workTime)
                if (b.billNo != null) append("\n单据：").append(b.billNo)
            }
            NotificationHelper.notifySales(ctx, i, title, text, b.billNo)
        }
        if (slNew.size > slShown.size) {
            val more = slNew.size - slShown.size
            NotificationHelper.notifySummary(
                ctx, "alerts_sales", 3099,
                "新增销售单 ${slNew.size} 笔", "另有 $more 笔未展开，点击查看全部"
            )
        }
        for (b in slNew) {
            seen.add("SL|${b.billNo}")
        }
        val slLen = slNew.size

        // The seen set is saved only when at least one category had new entries.
        if (slLen + blLen + lpLen > 0) {
            Log.i(
                TAG,
                "新增告警 黑名单=$blLen 低价=$lpLen 销售额=$slLen（每类明细最多弹 $MAX_PER_TYPE 条，超出已汇总）"
            )
            // seen 上限裁剪（FIFO 近似：保留集合迭代序后 tail MAX_SEEN）
            if (seen.size > MAX_SEEN) {
                // Keeps the last MAX_SEEN keys in iteration order. With 850 keys, 50 are dropped,
                // and a dropped key can be notified again if the feed still returns it.
                seen = seen.toList().takeLast(MAX_SEEN).toMutableSet()
            }
            prefs.edit().putStringSet(KEY_SEEN, seen).apply()
        }
    }

    /** 把时间串往回挪 minutes 分钟；解析失败返回原串（仍按原水位跑）。 */
    private fun shiftBack(boundary: String, minutes: Int): String {
        return try {
            val s = boundary.trim()
            // java.time is used from API 26; older devices take the SimpleDateFormat and Calendar
            // path below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val fmt = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                LocalDateTime.parse(s, fmt).minusMinutes(minutes.toLong()).format(fmt)
            } else {
                // 低版本兜底：SimpleDateFormat + Calendar 的分钟减法
                run {
                    val sdf = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
                    // Because run is inline, this return leaves shiftBack itself with the
                    // unchanged boundary.
                    val d = sdf.parse(s) ?: return boundary
                    val cal = java.util.Calendar.getInstance()
                    cal.time = d
                    // Subtracting minutes rolls over the day, so 00:05:00 becomes 23:55:00 of the
                    // previous day.
                    cal.add(java.util.Calendar.MINUTE, -minutes)
                    sdf.format(cal.time)
                }
            }
        } catch (e: Exception) {
            Log.w(TAG, "回退游标失败，按原值使用：${e.message}")
            boundary
        }
    }

    /**
     * Whole numbers print without decimals (12.0 gives "12"), and other numbers round to two
     * places (12.345 gives "12.35"). Non-numbers use toString, and null gives "-".
     */
    private fun formatNum(o: Any?): String {
        if (o == null) return "-"
        return when (o) {
            is Number -> {
                val d = o.toDouble()
                if (d == d.toLong().toDouble()) d.toLong().toString() else String.format("%.2f", d)
            }
            else -> o.toString()
        }
    }

    /**
     * Adds grouping and two decimals, so 1234.5 gives "1,234.50". String.format uses the default
     * locale, so separators can differ.
     */
    private fun formatMoney(o: Any?): String {
        if (o == null) return "-"
        return when (o) {
            is Number -> String.format("%,.2f", o.toDouble())
            else -> o.toString()
        }
    }

    /** 清游标+已读集合。 */
    fun reset(ctx: Context) {
        // clear() removes both the cursor and the seen keys, so the next poll runs as a first
        // round with no rewind and may notify earlier alerts again.
        ctx.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit().clear().apply()
    }

    // ---- 防重入闩 ----
    @Volatile private var running = false
    /**
     * Holds the acquisition time for the timeout check; it is zero while idle.
     */
    @Volatile private var runningSince = 0L
    // 单轮最长允许“占住”锁的时间，超时后自动强制重置，避免永久卡住。
    private const val RUNNING_TIMEOUT_MS = 3 * 60 * 1000L

    private fun tryAcquire(): Boolean = synchronized(this) {
        val now = System.currentTimeMillis()
        // A latch held for more than three minutes is forced free, so a round that is still
        // running no longer blocks a new one.
        if (running && now - runningSince > RUNNING_TIMEOUT_MS) {
            Log.w(TAG, "上一轮轮询疑似卡死（超过 ${RUNNING_TIMEOUT_MS / 1000}s），强制重置")
            running = false
        }
        if (running) return false
        running = true
        runningSince = now
        true
    }
    private fun release() = synchronized(this) { running = false; runningSince = 0L }

    /** 当前是否已存有会话 */
    fun hasSession(ctx: Context): Boolean {
        // Any exception from SessionManager is treated as having no session.
        return try {
            !SessionManager(ctx.applicationContext).token().isNullOrBlank()
        } catch (e: Exception) { false }
    }
}
