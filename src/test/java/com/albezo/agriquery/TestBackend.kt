package com.albezo.agriquery

import android.content.Context
import com.albezo.agriquery.data.ApiClient
import com.albezo.agriquery.data.Repository
import com.albezo.agriquery.data.SessionManager
import com.albezo.agriquery.stub.BackendStub
import kotlinx.coroutines.runBlocking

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
}
