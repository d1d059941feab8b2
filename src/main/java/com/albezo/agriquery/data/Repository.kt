/*
 * Wraps each backend endpoint as a suspend call. Each call builds either a query map or a JSON
 * body, sends it through ApiClient's get, postJson, putJson or delete, and parses the returned
 * text with the one shared Gson into the response type given by a TypeToken. Optional query
 * filters are usually left out when blank, so the server only sees the ones that are set. The
 * object keeps no state besides the Gson and the log tag, so the calls need no particular order. A
 * parse failure propagates to the caller everywhere except releaseInfoFromJson.
 */
package com.albezo.agriquery.data

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * 数据仓库 —— 后端请求层。
 *
 * 把每个后端端点包成一个挂起函数：先经 [ApiClient] 取回原始 JSON 文本，
 * 再用 Gson 以对应的类型令牌解析成数据类。
 */
object Repository {

    /**
     * Log tag used only by the two release-info functions.
     */
    private const val TAG = "Repository"
    /**
     * A single Gson instance parses every response and also serializes non-primitive values inside
     * jsonBody.
     */
    private val gson = Gson()

    /** 把若干键值对拼成 JSON 请求体（null 值写成 JSON null）。 */
    private fun jsonBody(vararg pairs: Pair<String, Any?>): String {
        // Strings, numbers and booleans become JSON primitives. Anything else, such as a Map or
        // List, goes through gson.toJsonTree, so nested structure is kept. A repeated key
        // overwrites the earlier value.
        val obj = JsonObject()
        for ((k, v) in pairs) {
            when (v) {
                // A null value still writes the key, as JSON null, rather than leaving it out.
                null -> obj.add(k, null)
                is String -> obj.addProperty(k, v)
                is Number -> obj.addProperty(k, v)
                is Boolean -> obj.addProperty(k, v)
                else -> obj.add(k, gson.toJsonTree(v))
            }
        }
        return obj.toString()
    }

    // ---------- 商品类 ----------

    suspend fun browse(cat: String = "", q: String = "", field: String = "all", page: Int = 1, pageSize: Int = 60): BrowseResponse {
        // Blank cat and q are left out, while page and page_size are always sent. For example,
        // browse(q = "x") sends q=x, page=1 and page_size=60.
        val params = buildMap<String, String> {
            if (cat.isNotBlank()) put("cat", cat)
            if (q.isNotBlank()) put("q", q)
            // field is dropped when blank or "all", the default.
            if (field.isNotBlank() && field != "all") put("field", field)
            put("page", page.toString())
            put("page_size", pageSize.toString())
        }
        // The anonymous TypeToken subclass carries the full target type to Gson. Malformed JSON
        // makes fromJson throw, and that exception reaches the caller.
        return gson.fromJson(ApiClient.get("/api/browse", params), object : TypeToken<BrowseResponse>() {})
    }

    suspend fun search(keyword: String, field: String = "all", limit: Int = 60): SearchResponse {
        // Unlike browse, field and limit are always sent, even when field is "all". A blank
        // keyword is replaced by "%".
        val params = mapOf("field" to field, "q" to keyword.ifBlank { "%" }, "limit" to limit.toString())
        return gson.fromJson(ApiClient.get("/api/search", params), object : TypeToken<SearchResponse>() {})
    }

    suspend fun searchCombined(
        product: String = "",
        pesticide: String = "",
        crop: String = "",
        pest: String = "",
        ingredient: String = "",
        limit: Int = 2000
    ): SearchResponse {
        // This uses the same /api/search path as search, but sends one parameter per filled field
        // instead of field plus q. If every filter is blank, only limit (2000 by default) is sent.
        val params = buildMap<String, String> {
            if (product.isNotBlank()) put("product", product)
            if (pesticide.isNotBlank()) put("pesticide", pesticide)
            if (crop.isNotBlank()) put("crop", crop)
            if (pest.isNotBlank()) put("pest", pest)
            if (ingredient.isNotBlank()) put("ingredient", ingredient)
            put("limit", limit.toString())
        }
        return gson.fromJson(ApiClient.get("/api/search", params), object : TypeToken<SearchResponse>() {})
    }

    suspend fun productDetail(id: Int): ProductDetailResponse =
        gson.fromJson(ApiClient.get("/api/product/$id"), object : TypeToken<ProductDetailResponse>() {})

    suspend fun consumption(
        type: String,
        q: String = "",
        gq: String = "",
        cq: String = "",
        year: Int = 0,
        area: String = ""
    ): ConsumptionResponse {
        val params = buildMap<String, String> {
            put("type", type)
            // For type "pair", gq and cq are used and q is ignored. For every other type, only q
            // is used. type itself is always sent.
            if (type == "pair") {
                if (gq.isNotBlank()) put("gq", gq)
                if (cq.isNotBlank()) put("cq", cq)
            } else if (q.isNotBlank()) put("q", q)
            // A year of 0 means no year filter.
            if (year != 0) put("year", year.toString())
            if (area.isNotBlank()) put("area", area)
        }
        return gson.fromJson(ApiClient.get("/api/consumption", params), object : TypeToken<ConsumptionResponse>() {})
    }

    suspend fun shelfLife(): ShelfResponse =
        gson.fromJson(ApiClient.get("/api/shelf-life"), object : TypeToken<ShelfResponse>() {})

    // ---------- 预警 ----------

    suspend fun salesAlert(state: String = "", q: String = "", page: Int = 1, size: String = "all"): SalesAlertResponse {
        // page and size are always sent. size is a string whose default is "all".
        val params = buildMap<String, String> {
            if (state.isNotBlank()) put("state", state)
            if (q.isNotBlank()) put("q", q)
            put("page", page.toString())
            put("size", size)
        }
        return gson.fromJson(ApiClient.get("/api/sales-alert", params), object : TypeToken<SalesAlertResponse>() {})
    }

    // ---------- 业务员类 ----------

    suspend fun sales(year: Int? = null): SalesResponse {
        // A null year sends no query parameters at all.
        val params = if (year != null) mapOf("year" to year.toString()) else emptyMap<String, String>()
        return gson.fromJson(ApiClient.get("/api/sales", params), object : TypeToken<SalesResponse>() {})
    }

    suspend fun visits(from: String = "", to: String = "", salesperson: String = "all"): VisitsResponse {
        val params = buildMap<String, String> {
            if (from.isNotBlank()) put("from", from)
            if (to.isNotBlank()) put("to", to)
            // salesperson is always sent, defaulting to "all".
            put("salesperson", salesperson)
        }
        return gson.fromJson(ApiClient.get("/api/visits", params), object : TypeToken<VisitsResponse>() {})
    }

    suspend fun salesRank(year: Int, month: Int, area: String = ""): SalesRankResponse {
        // All three parameters are always sent, so an empty area goes out as area with an empty
        // value.
        val params = mapOf("year" to year.toString(), "month" to month.toString(), "area" to area)
        return gson.fromJson(ApiClient.get("/api/sales-rank", params), object : TypeToken<SalesRankResponse>() {})
    }

    // ---------- 用户 ----------

    suspend fun login(account: String, password: String): LoginResponse {
        val body = jsonBody("account" to account, "password" to password)
        // The login, send-code and reset-password calls pass true as the third postJson argument.
        // The favorites POST does not.
        return gson.fromJson(ApiClient.postJson("/api/user/login", body, true), object : TypeToken<LoginResponse>() {})
    }

    suspend fun sendCode(action: String, name: String, email: String): OkResponse {
        // The name argument is sent twice, under both "name" and "phone".
        val body = jsonBody("action" to action, "name" to name, "phone" to name, "email" to email)
        return gson.fromJson(ApiClient.postJson("/api/user/send-code", body, true), object : TypeToken<OkResponse>() {})
    }

    suspend fun resetPassword(account: String, email: String, code: String, password: String): OkResponse {
        val body = jsonBody("account" to account, "email" to email, "code" to code, "password" to password)
        return gson.fromJson(ApiClient.postJson("/api/user/reset-password", body, true), object : TypeToken<OkResponse>() {})
    }

    // ---------- 我的收藏 ----------

    suspend fun favorites(kind: String): FavoritesResponse {
        val params = mapOf("kind" to kind)
        return gson.fromJson(ApiClient.get("/api/favorites", params), object : TypeToken<FavoritesResponse>() {})
    }

    suspend fun addFavorite(kind: String, spec: Any?, label: String): OkResponse {
        // spec may be any value. A map or object is serialized as nested JSON, and null becomes
        // JSON null.
        val body = jsonBody("kind" to kind, "spec" to spec, "label" to label)
        return gson.fromJson(ApiClient.postJson("/api/favorites", body), object : TypeToken<OkResponse>() {})
    }

    suspend fun deleteFavorite(id: Int): OkResponse =
        gson.fromJson(ApiClient.delete("/api/favorites/$id"), object : TypeToken<OkResponse>() {})

    suspend fun clearFavorites(kind: String): OkResponse {
        val params = mapOf("kind" to kind)
        // Clearing uses DELETE with kind as a query parameter, while deleting one favorite puts
        // its id in the path.
        return gson.fromJson(ApiClient.delete("/api/favorites/clear", params), object : TypeToken<OkResponse>() {})
    }

    // ---------- 销售额填报 ----------

    suspend fun fillSales(salesperson: String, region: String, month: Int, target: Double): OkResponse {
        // month and target are written as JSON numbers.
        val body = jsonBody("salesperson" to salesperson, "region" to region, "month" to month, "target" to target)
        return gson.fromJson(ApiClient.putJson("/api/sales/fill", body), object : TypeToken<OkResponse>() {})
    }

    // ---------- 系统/更新 ----------

    /** GET /app_release.json */
    suspend fun releaseInfo(): ReleaseInfo {
        val txt = ApiClient.get("/app_release.json")
        // Only the first 200 characters of the raw response are logged, before it is parsed.
        Log.i(TAG, "releaseInfo: ${txt.take(200)}")
        return gson.fromJson(txt, object : TypeToken<ReleaseInfo>() {})
    }

    /** 解析一段 release JSON 文本；解析失败返回 null。 */
    fun releaseInfoFromJson(json: String): ReleaseInfo? = try {
        // Unlike the network calls, this function is not suspending. It catches any parse
        // exception, logs it and returns null instead of throwing.
        gson.fromJson(json, ReleaseInfo::class.java)
    } catch (e: Exception) {
        Log.w(TAG, "releaseInfoFromJson 解析失败：${e.message}")
        null
    }

    // ---------- 管理员 ----------

    suspend fun adminUpdateSales(salesperson: String, region: String, month: Int, target: Double? = null, actual: Double? = null): OkResponse {
        // A null target or actual is still sent, as an explicit JSON null, because jsonBody never
        // drops keys.
        val body = jsonBody("salesperson" to salesperson, "region" to region, "month" to month, "target" to target, "actual" to actual)
        return gson.fromJson(ApiClient.putJson("/api/admin/sales", body), object : TypeToken<OkResponse>() {})
    }

    suspend fun setRegionMap(map: Map<String, Any?>, mode: String = "replace"): OkResponse {
        // The map is written as a nested JSON object through gson.toJsonTree. mode defaults to
        // "replace".
        val body = jsonBody("map" to map, "mode" to mode)
        return gson.fromJson(ApiClient.putJson("/api/admin/sales/region-map", body), object : TypeToken<OkResponse>() {})
    }

    suspend fun setFillSwitch(open: Boolean?, month: Int?): OkResponse {
        // Either argument may be null, and each null is sent as JSON null.
        val body = jsonBody("open" to open, "month" to month)
        return gson.fromJson(ApiClient.putJson("/api/admin/sales/fill-switch", body), object : TypeToken<OkResponse>() {})
    }

    // ---------- 预警推送 ----------

    /** 拉取 [since] 之后新增的预警。 */
    suspend fun alertFeed(since: String, limit: Int = 30): AlertFeedResponse {
        // since is passed through unchanged, and limit defaults to 30.
        val params = mapOf("since" to since, "limit" to limit.toString())
        return gson.fromJson(ApiClient.get("/api/alerts/feed", params), object : TypeToken<AlertFeedResponse>() {})
    }
}
