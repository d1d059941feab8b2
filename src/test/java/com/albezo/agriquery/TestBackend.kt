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
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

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

    /** Another stand-in, on its own port, whose seed is stubs/seed.json as [change] leaves it. */
    fun startWithSeed(change: (JsonObject) -> Unit): BackendStub {
        val dir = Files.createTempDirectory("seed")
        val seed = JsonParser.parseString(Files.readString(Path.of("stubs/seed.json"))).asJsonObject.also(change)
        Files.writeString(dir.resolve("seed.json"), seed.toString())
        System.setProperty("stub.dir", dir.toString())
        return try { BackendStub.start(0) } finally { System.clearProperty("stub.dir") }
    }
}

/**
 * A slow network for one request: the app's base address pointed at [baseUrl] sends its next request here,
 * where it waits until [answer] hands it on to the stand-in and returns the reply, or [close] drops it.
 */
class HeldRequest : AutoCloseable {
    private val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
    val baseUrl = "http://127.0.0.1:${server.localPort}"
    private val socket = CompletableFuture.supplyAsync { server.accept() }

    /** Waits until the request has come, then points the base address back at the stand-in. */
    fun taken(): Socket = socket.get(10, TimeUnit.SECONDS).also { TestBackend.stub }

    fun answer() {
        val input = taken().getInputStream().bufferedReader()
        val path = input.readLine().split(" ")[1]
        val auth = generateSequence { input.readLine()?.takeIf { it.isNotEmpty() } }.firstOrNull { it.startsWith("Authorization:", true) }
        val call = URL(TestBackend.stub.baseUrl() + path).openConnection() as HttpURLConnection
        auth?.let { call.setRequestProperty("Authorization", it.substringAfter(':').trim()) }
        val body = call.inputStream.readBytes()
        val head = "HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: ${body.size}\r\nConnection: close\r\n\r\n"
        taken().getOutputStream().write(head.toByteArray() + body)
        close()
    }

    override fun close() {
        server.close()
        if (socket.isDone && !socket.isCompletedExceptionally) socket.get().close()
    }
}
