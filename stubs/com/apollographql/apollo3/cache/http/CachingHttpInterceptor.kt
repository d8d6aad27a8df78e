// Small replacement for Apollo 3's HTTP cache module (not served here): the HTTP interceptor that answers queries from ApolloHttpCache or stores the network's answer there.
package com.apollographql.apollo3.cache.http

import com.apollographql.apollo3.api.http.HttpBody
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.apollographql.apollo3.network.http.HttpInterceptorChain
import okio.Buffer
import okio.BufferedSink
import okio.ByteString
import org.json.JSONObject

internal class CachingHttpInterceptor(val cache: ApolloHttpCache) : HttpInterceptor {

    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        val own = setOf(FETCH_POLICY_HEADER, EXPIRE_TIMEOUT_HEADER, OPERATION_TYPE_HEADER).map { it.lowercase() }
        fun header(name: String) = request.headers.lastOrNull { it.name.equals(name, true) }?.value
        val isQuery = header(OPERATION_TYPE_HEADER) == "query"
        // A missing or unknown policy name falls back to CacheFirst, the only policy this stub
        // has. Apollo 3 also offers CacheOnly, NetworkFirst and NetworkOnly.
        val policy = header(FETCH_POLICY_HEADER)?.let { name -> HttpFetchPolicy.entries.firstOrNull { it.name == name } }
            ?: HttpFetchPolicy.CacheFirst
        val expireMillis = header(EXPIRE_TIMEOUT_HEADER)?.toLongOrNull() ?: 0L

        val body = request.body?.let { original -> Buffer().also { original.writeTo(it) }.readByteString() to original.contentType }
        val networkRequest = request.newBuilder()
            .headers(request.headers.filterNot { it.name.lowercase() in own })
            .apply { body?.let { (bytes, type) -> body(ByteStringBody(bytes, type)) } }
            .build()
        if (!isQuery) return chain.proceed(networkRequest)

        val key = request.method.name + " " + request.url + "\n" + (body?.first?.utf8() ?: "")
        when (policy) {
            HttpFetchPolicy.CacheFirst -> {
                val entry = cache.read(key)
                val fresh = entry != null && (expireMillis <= 0 || System.currentTimeMillis() - entry.savedAtMillis <= expireMillis)
                if (fresh) {
                    return HttpResponse.Builder(entry!!.statusCode)
                        .headers(entry.headers.map { (n, v) -> HttpHeader(n, v) } + HttpHeader(FROM_CACHE_HEADER, "true"))
                        .body(entry.body)
                        .build()
                }
            }
        }

        val response = chain.proceed(networkRequest)
        if (response.statusCode !in 200..299) return response
        val bytes = response.body?.use { it.readByteString() } ?: return response
        if (isCacheable(bytes)) {
            cache.write(key, ApolloHttpCache.Entry(System.currentTimeMillis(), response.statusCode, response.headers.map { it.name to it.value }, bytes))
        }
        return HttpResponse.Builder(response.statusCode).headers(response.headers).body(bytes).build()
    }

    override fun dispose() {}

    // Answers carrying GraphQL errors (or no data) are not kept, so a failure is not replayed from the cache.
    private fun isCacheable(bytes: ByteString): Boolean = try {
        val json = JSONObject(bytes.utf8())
        !json.isNull("data") && (json.optJSONArray("errors")?.length() ?: 0) == 0
    } catch (e: Exception) {
        false
    }

    private class ByteStringBody(private val bytes: ByteString, override val contentType: String) : HttpBody {
        override val contentLength: Long get() = bytes.size.toLong()
        override fun writeTo(bufferedSink: BufferedSink) {
            bufferedSink.write(bytes)
        }
    }
}
