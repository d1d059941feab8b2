/*
 * Keeps the login session in two layers: a process-wide in-memory copy and private
 * SharedPreferences. Readers check memory first, then preferences, where the token counts only if
 * the remember flag is "1" and the expiry has not passed. saveLogin fills both layers, clear
 * empties both but keeps the saved username, and restoreToMemory copies a still-valid stored login
 * back into memory. Most readers catch exceptions and return a logged-out or empty default.
 */
package com.albezo.agriquery.data

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

class SessionManager(context: Context) {

    companion object {
        private const val PREFS_NAME = "agriquery"

        const val KEY_TOKEN = "icama_user_token"
        const val KEY_NAME = "icama_user_name"
        const val KEY_REMEMBER = "icama_user_remember"
        const val KEY_EXP = "icama_user_exp"
        const val KEY_ROLE = "icama_user_role"
        const val KEY_SAVED_USER = "icama_saved_user"
        const val KEY_SAVED_PASS = "icama_saved_pass"
        private const val REMEMBER_DAYS = 7L
        private const val TAG = "SessionManager"
    }

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * A singleton shared by every SessionManager instance, so a login saved through one instance
     * is seen by all; its values take precedence over preferences.
     */
    object InMemorySession {
        var token: String? = null
        var username: String? = null
        var role: String? = null
    }

    /**
     * Falls back to stored role, then to "sales" when neither layer has one or reading fails.
     */
    fun role(): String {
        return try {
            (InMemorySession.role ?: readString(KEY_ROLE)) ?: "sales"
        } catch (e: Exception) {
            Log.w(TAG, "role() 失败", e)
            "sales"
        }
    }

    init {
        migrateLegacyPrefs()
    }

    /**
     * Runs on each construction; a String expiry such as " 123 " is rewritten as Long 123, and an
     * unparsable one is removed, so readExpMillis sees one type.
     */
    private fun migrateLegacyPrefs() {
        try {
            val raw = prefs.all[KEY_EXP]
            if (raw is String) {
                val n = raw.trim().toLongOrNull()
                prefs.edit().apply {
                    if (n != null) putLong(KEY_EXP, n) else remove(KEY_EXP)
                    apply()
                }
                Log.i(TAG, "migrateLegacyPrefs: $KEY_EXP 由 String 迁移为 Long (ok=${n != null})")
            }
        } catch (e: Exception) {
            Log.w(TAG, "migrateLegacyPrefs 失败（忽略，不影响运行）", e)
        }
    }

    private fun readExpMillis(): Long {
        val raw = try {
            prefs.all[KEY_EXP]
        } catch (e: Exception) {
            null
        }
        return LegacyDataCompat.coerceMillis(raw)
    }

    private fun readString(key: String, default: String? = null): String? {
        return try {
            LegacyDataCompat.coerceString(prefs.all[key], default)
        } catch (e: Exception) {
            default
        }
    }

    /**
     * Memory wins even if no persisted login exists, so a non-remembered login lasts only for the
     * process.
     */
    fun token(): String? {
        return try {
            InMemorySession.token ?: run {
                val isRemember = readString(KEY_REMEMBER) == "1"
                // This return leaves token() itself, not just the run block.
                if (!isRemember) return null

                val exp = readExpMillis()
                // An expiry of 0 is treated as never expiring; a passed expiry wipes the whole
                // session via clear().
                if (exp != 0L && System.currentTimeMillis() >= exp) {
                    Log.w(TAG, "token: 记住登录已过期，清除")
                    clear()
                    return null
                }
                readString(KEY_TOKEN)
            }
        } catch (e: Exception) {
            Log.e(TAG, "token() 读取本地登录态失败，按未登录处理", e)
            null
        }
    }

    fun username(): String? {
        return try {
            InMemorySession.username ?: readString(KEY_NAME)
        } catch (e: Exception) {
            Log.w(TAG, "username() 失败", e)
            null
        }
    }

    fun wasRemembered(): Boolean {
        return try {
            readString(KEY_REMEMBER) == "1"
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Survives clear(), so the last username can be prefilled after logout.
     */
    fun savedUser(): String {
        return try {
            readString(KEY_SAVED_USER, "") ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Returns the stored password only while the remember flag is set.
     */
    fun savedPass(): String {
        return try {
            if (readString(KEY_REMEMBER) == "1") {
                readString(KEY_SAVED_PASS, "") ?: ""
            } else ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * A blank token counts as logged out.
     */
    fun isLoggedIn(): Boolean = !token().isNullOrBlank()

    /**
     * Role and username for prefill are always persisted; the token and password persist only when
     * remember is true, otherwise older copies are removed.
     */
    fun saveLogin(token: String, username: String, role: String, remember: Boolean, password: String) {
        prefs.edit().apply {
            putString(KEY_ROLE, role)
            putString(KEY_SAVED_USER, username)

            if (remember) {
                // 7 × 24 × 3600 × 1000 = 604,800,000 ms, so the stored login expires seven days
                // after this call.
                val expMillis = System.currentTimeMillis() + REMEMBER_DAYS * 24L * 3600L * 1000L
                putString(KEY_REMEMBER, "1")
                putLong(KEY_EXP, expMillis)
                putString(KEY_TOKEN, token)
                putString(KEY_NAME, username)
                putString(KEY_SAVED_PASS, password)
            } else {
                remove(KEY_REMEMBER)
                remove(KEY_EXP)
                remove(KEY_TOKEN)
                remove(KEY_NAME)
                remove(KEY_SAVED_PASS)
            }
            apply()
        }
        // Memory is set whether or not remember is on, and apply() writes preferences
        // asynchronously.
        InMemorySession.token = token
        InMemorySession.username = username
        InMemorySession.role = role
        Log.i(TAG, "saveLogin: user=$username role=$role remember=$remember")
    }

    /**
     * KEY_SAVED_USER is deliberately left in place.
     */
    fun clear() {
        prefs.edit().apply {
            remove(KEY_TOKEN)
            remove(KEY_NAME)
            remove(KEY_REMEMBER)
            remove(KEY_EXP)
            remove(KEY_ROLE)
            remove(KEY_SAVED_PASS)
            apply()
        }
        InMemorySession.token = null
        InMemorySession.username = null
        InMemorySession.role = null
    }

    /**
     * Skips work when memory already holds a token; token() then reads preferences and may clear
     * an expired login, and a failure leaves memory empty rather than half-filled.
     */
    fun restoreToMemory() {
        try {
            if (InMemorySession.token != null) return
            val t = token()
            if (!t.isNullOrBlank()) {
                InMemorySession.token = t
                InMemorySession.username = readString(KEY_NAME)
                InMemorySession.role = readString(KEY_ROLE) ?: "sales"
            }
        } catch (e: Exception) {
            Log.e(TAG, "restoreToMemory 失败（按未登录处理，不阻塞启动）", e)
            InMemorySession.token = null
            InMemorySession.username = null
            InMemorySession.role = null
        }
    }
}
