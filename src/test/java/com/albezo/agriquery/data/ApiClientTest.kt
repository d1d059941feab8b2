/*
 * Checks how ApiClient turns HTTP outcomes into ApiException codes and messages, and how it
 * percent-encodes text. The error test moves the base address, held in the agriquery.baseUrl
 * system property, from TestBackend's server to a throwaway JDK HttpServer and back. It resets
 * that property at the end so later tests reach TestBackend again.
 */
package com.albezo.agriquery.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.albezo.agriquery.TestBackend
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    /**
     * Returns the ApiException the call throws. A call that returns normally raises
     * AssertionError, which this catch does not swallow.
     */
    private fun failure(block: suspend () -> Unit): ApiException =
        try { runBlocking { block() }; throw AssertionError("no ApiException") } catch (e: ApiException) { e }

    @Test
    fun errorMapping() {
        val stub = TestBackend.stub
        TestBackend.forgetSession()
        // With no token provider the request carries no bearer token; the 401 must map to the
        // re-login message.
        val expired = failure { ApiClient.get("/api/shelf-life") }
        assertEquals(401, expired.code)
        assertEquals("登录已失效，请重新登录", expired.message)
        // With allow401, the wrong-password reply comes back as body text instead of an exception,
        // so the body's error can be checked.
        val body = runBlocking { ApiClient.postJson("/api/user/login", """{"account":"zhangsan","password":"x"}""", allow401 = true) }
        assertTrue(body, body.contains("账号或密码错误"))

        TestBackend.login(ApplicationProvider.getApplicationContext<Context>(), "zhangsan", "123456", remember = false)
        val missing = failure { Repository.productDetail(9999) }
        assertEquals(404, missing.code)
        assertEquals("商品不存在", missing.message)

        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val (code, text) = if (ex.requestURI.path == "/msg") 500 to """{"message":"维护中"}""" else 502 to "<html>bad gateway</html>"
            val bytes = text.toByteArray()
            ex.sendResponseHeaders(code, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            System.setProperty("agriquery.baseUrl", "http://127.0.0.1:${server.address.port}")
            assertEquals("维护中", failure { ApiClient.get("/msg") }.message)
            assertEquals("服务器返回 502", failure { ApiClient.get("/other") }.message)
        } finally {
            server.stop(0)
        }
        // The server is stopped and nothing listens on that port, so the failure is a transport
        // error with code 0 and a prefixed message.
        val down = failure { ApiClient.get("/msg") }
        assertEquals(0, down.code)
        assertTrue(down.message, down.message!!.startsWith("请求失败："))
        stub.baseUrl().let { System.setProperty("agriquery.baseUrl", it) }
    }

    @Test
    fun percentEncodeKeepsOnlyUnreservedCharacters() {
        // The unreserved marks - _ . ! ~ * ' ( ) pass through. Space, %, +, = and / are escaped as
        // %XX, as are the three UTF-8 bytes of the CJK character.
        assertEquals("a%20b%25%E4%B8%AD-_.!~*'()%2B%3D%2F", ApiClient.percentEncode("a b%中-_.!~*'()+=/"))
    }
}
