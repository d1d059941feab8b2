/*
 * Sends HTTP requests to the backend and returns the raw response body as a string. Each public
 * call switches to the IO dispatcher and builds a request through buildRequest. That request gets
 * its URL from baseUrl plus a percent-encoded query, and an optional Bearer header from
 * tokenProvider. execute then runs it and turns transport failures and non-2xx statuses into
 * ApiException. tokenProvider is shared volatile state read on every request, so changing it
 * affects all later calls.
 */
package com.albezo.agriquery.data

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

/**
 * HTTP 客户端（okhttp3）。
 *
 * BASE_URL 是明文 http 地址，token 与业务数据均以明文传输。
 */
object ApiClient {
    /** 部署地址。 */
    const val BASE_URL = "http://203.0.113.10:8920"

    /** 实际请求的地址：系统属性 agriquery.baseUrl 可改指（如本机的后端替身），未设时为 BASE_URL。 */
    val baseUrl: String
        get() = System.getProperty("agriquery.baseUrl")?.takeIf { it.isNotBlank() } ?: BASE_URL

    private const val TAG = "ApiClient"

    /**
     * One shared client serves all calls; a read that exceeds 30 seconds surfaces as
     * SocketTimeoutException, which execute reports with its own message.
     */
    internal val client = OkHttpClient.Builder().apply {
        connectTimeout(15, TimeUnit.SECONDS)
        readTimeout(30, TimeUnit.SECONDS)
        writeTimeout(30, TimeUnit.SECONDS)
        retryOnConnectionFailure(true)
    }.build()

    /** 返回当前 token；为 null 或空白时不带鉴权头 */
    @Volatile
    var tokenProvider: (() -> String?)? = null

    // 编码参数用的十六进制字符表
    private const val HEX = "0123456789ABCDEF"

    /** 参数 key/value 按 UTF-8 字节统一做 percent-encode，含中文/空格均安全 */
    fun percentEncode(s: String): String {
        // This is only a starting capacity. A three-byte UTF-8 character becomes nine output
        // characters, e.g. "中" becomes "%E4%B8%AD", and the builder grows as needed.
        val sb = StringBuilder(s.length * 3)
        for (b in s.toByteArray(Charsets.UTF_8)) {
            // Masking turns the signed byte into 0..255, so non-ASCII bytes index HEX with a
            // non-negative high nibble.
            val c = b.toInt() and 0xFF
            // 不编码的字符：A-Z a-z 0-9 - _ . ! ~ * ' ( )
            if (c < 0x80 && "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_.!~*'()".indexOf(c.toChar()) >= 0) {
                sb.append(c.toChar())
            } else {
                // Appends the high and low nibble of the byte, e.g. a space (0x20) becomes "%20".
                sb.append('%').append(HEX[c shr 4]).append(HEX[b.toInt() and 0xF])
            }
        }
        return sb.toString()
    }

    /** JSON 请求体媒体类型 */
    private val JSON_MEDIA = "application/json; charset=utf-8".toMediaType()

    // ── public API ─────────────────────────────────────────

    suspend fun get(
        path: String,
        params: Map<String, String> = emptyMap()
    ): String = withContext(Dispatchers.IO) { execute(buildRequest(path, params, "GET", null)) }

    /**
     * allow401 is passed through to execute; get and delete never pass it, so a 401 on those
     * always throws.
     */
    suspend fun postJson(
        path: String,
        body: String,
        allow401: Boolean = false
    ): String = withContext(Dispatchers.IO) {
        execute(buildRequest(path, emptyMap(), "POST", body), allow401)
    }

    suspend fun putJson(
        path: String,
        body: String,
        allow401: Boolean = false
    ): String = withContext(Dispatchers.IO) {
        execute(buildRequest(path, emptyMap(), "PUT", body), allow401)
    }

    suspend fun delete(
        path: String,
        params: Map<String, String> = emptyMap()
    ): String = withContext(Dispatchers.IO) { execute(buildRequest(path, params, "DELETE", null)) }

    // ── 内部 ───────────────────────────────────────────────

    private fun buildRequest(path: String, params: Map<String, String>, method: String, body: String?): Request {
        val url = buildString {
            // baseUrl is read per request, so a changed system property applies from the next
            // call; path is appended as given, without encoding.
            append(baseUrl).append(path)
            if (params.isNotEmpty()) {
                append('?')
                // Pairs are joined in the map's iteration order.
                append(params.entries.joinToString("&") { (k, v) ->
                    "${percentEncode(k)}=${percentEncode(v)}"
                })
            }
        }
        return Request.Builder().apply {
            this.url(url)
            // The token is fetched on each request; a null provider, a null token or a blank token
            // means no Authorization header is sent.
            tokenProvider?.invoke()?.takeIf { it.isNotBlank() }?.let {
                // token 也做 percent-encode
                addHeader("Authorization", "Bearer ${percentEncode(it)}")
            }
            // GET 不带 body；DELETE 带空 body；PUT/POST 带 JSON body，默认 "{}"
            when (method) {
                "GET" -> get()
                "DELETE" -> delete()
                "PUT", "POST" -> this.method(method, (body ?: "{}").toRequestBody(JSON_MEDIA))
            }
        }.build()
    }

    /**
     * @param allow401AsBusiness 为 true 时 401 按业务错误处理：返回 body，而不是当成会话过期抛出。
     */
    private fun execute(request: Request, allow401AsBusiness: Boolean = false): String {
        // The two specific catches must stay ahead of the general Exception catch. All three throw
        // ApiException with code 0, so callers can tell transport failures from HTTP statuses.
        val response = try {
            client.newCall(request).execute()
        } catch (e: UnknownHostException) {
            Log.e(TAG, "网络不可达: ${request.url}", e)
            throw ApiException(0, "网络不可达，请检查网络连接")
        } catch (e: SocketTimeoutException) {
            Log.e(TAG, "请求超时: ${request.url}", e)
            throw ApiException(0, "请求超时，服务器响应较慢")
        } catch (e: Exception) {
            Log.e(TAG, "请求失败: ${request.url}", e)
            throw ApiException(0, "请求失败：${e.message ?: e.javaClass.simpleName}")
        }

        // The body is read fully and the response closed before the status is checked, so every
        // branch below works from bodyStr; a missing body becomes "".
        val bodyStr = response.body?.string() ?: ""
        response.close()

        val url = request.url
        return when (val code = response.code) {
            in 200..299 -> bodyStr
            401 -> if (allow401AsBusiness) {
                // 按业务错误处理：返回 body，由上层解析 error 字段
                Log.i(TAG, "401 业务失败（登录接口，按业务错误处理）: ${bodyStr.take(120)}")
                bodyStr
            } else {
                Log.w(TAG, "401 会话过期: $url")
                throw ApiException(401, "登录已失效，请重新登录")
            }
            else -> {
                Log.e(TAG, "HTTP $code: $url body=${bodyStr.take(200)}")
                // The server's own error text is preferred; otherwise a generic message is used,
                // e.g. a 500 with a non-JSON body gives "服务器返回 500".
                throw ApiException(code, extractError(bodyStr) ?: "服务器返回 $code")
            }
        }
    }

    /**
     * Tries "error" first, then "message"; a blank value counts as missing, and a body that is not
     * a JSON object yields null.
     */
    private fun extractError(body: String): String? = try {
        val obj = JSONObject(body)
        obj.optString("error").takeIf { it.isNotBlank() }
            ?: obj.optString("message").takeIf { it.isNotBlank() }
    } catch (_: Exception) { null }
}
