package com.albezo.agriquery

import android.content.Context
import com.albezo.agriquery.data.ApiClient
import com.albezo.agriquery.data.Repository
import com.albezo.agriquery.data.SessionManager
import com.albezo.agriquery.stub.BackendStub
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The backend stand-in, started once per class loader; the app's base-address setting points at it. */
object TestBackend {
    private val instance: BackendStub by lazy { BackendStub.start(0) }

    val stub: BackendStub
        get() = instance.also { System.setProperty("agriquery.baseUrl", it.baseUrl()) }

    /** A new process: no session in memory, no token provider. */
    fun forgetSession() {
        SessionManager.InMemorySession.token = null
        SessionManager.InMemorySession.username = null
        SessionManager.InMemorySession.role = null
        ApiClient.tokenProvider = null
    }

    /** Logs in through the app's Repository and keeps the session the way the login screen does. */
    fun login(ctx: Context, account: String, password: String, remember: Boolean = true): SessionManager = runBlocking {
        stub
        val resp = Repository.login(account, password)
        val session = SessionManager(ctx)
        session.saveLogin(resp.token!!, resp.username ?: account, resp.role ?: "sales", remember, password)
        ApiClient.tokenProvider = { session.token() }
        session
    }

    /**
     * Starts MainActivity against the stand-in as a new process would: with [account], a session that
     * login remembered (or kept in memory only when [remember] is false); without, logged out.
     */
    fun launchApp(account: String? = null, password: String = "123456", remember: Boolean = true): ActivityScenario<MainActivity> {
        stub
        forgetSession()
        // On a device androidx.startup initialises WorkManager (manifest); Robolectric starts no providers.
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        if (account != null) {
            login(ApplicationProvider.getApplicationContext(), account, password, remember)
            if (remember) forgetSession()
        }
        return ActivityScenario.launch(MainActivity::class.java).also { idle() }
    }

    /** Lets the main looper and the app's coroutines run for [seconds] of virtual time. */
    fun idle(seconds: Long = 1) {
        repeat(5) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 200)) }
    }
}
