// Small replacement for Apollo 3's HTTP cache module (not served here): the builder/option extensions the app calls, on apollo-runtime's interceptors.
package com.apollographql.apollo3.cache.http

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.MutableExecutionOptions
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import com.apollographql.apollo3.network.http.HttpInfo
import com.apollographql.apollo3.network.http.HttpNetworkTransport
import java.io.File
import kotlinx.coroutines.flow.Flow

internal const val FETCH_POLICY_HEADER = "X-APOLLO-HTTP-CACHE-FETCH-POLICY"
internal const val EXPIRE_TIMEOUT_HEADER = "X-APOLLO-HTTP-CACHE-EXPIRE-TIMEOUT"
internal const val OPERATION_TYPE_HEADER = "X-APOLLO-HTTP-CACHE-OPERATION-TYPE"
internal const val FROM_CACHE_HEADER = "X-APOLLO-FROM-HTTP-CACHE"

/** Stores responses to queries in [directory] (at most [maxSize] bytes) and answers from it under the fetch policy set. */
fun ApolloClient.Builder.httpCache(directory: File, maxSize: Long): ApolloClient.Builder {
    val cache = ApolloHttpCache.forDirectory(directory, maxSize)
    return addHttpInterceptor(CachingHttpInterceptor(cache))
        .addInterceptor(OperationTypeInterceptor)
}

/** The cache of a client built with [httpCache]. */
val ApolloClient.httpCache: ApolloHttpCache
    get() = (networkTransport as? HttpNetworkTransport)?.interceptors
        ?.filterIsInstance<CachingHttpInterceptor>()?.firstOrNull()?.cache
        ?: error("This ApolloClient has no HTTP cache: call httpCache() on its builder")

fun <T> MutableExecutionOptions<T>.httpFetchPolicy(httpFetchPolicy: HttpFetchPolicy): T =
    httpHeaders(withHeader(FETCH_POLICY_HEADER, httpFetchPolicy.name))

/** Stored responses older than [millis] are not answered from the cache (0: they never expire). */
fun <T> MutableExecutionOptions<T>.httpExpireTimeout(millis: Long): T =
    httpHeaders(withHeader(EXPIRE_TIMEOUT_HEADER, millis.toString()))

val <D : Operation.Data> ApolloResponse<D>.isFromHttpCache: Boolean
    get() = executionContext[HttpInfo]?.headers?.any { it.name.equals(FROM_CACHE_HEADER, true) && it.value == "true" } == true

// A later setting replaces an earlier one of the same name.
private fun MutableExecutionOptions<*>.withHeader(name: String, value: String): List<HttpHeader> =
    (httpHeaders ?: emptyList()).filterNot { it.name.equals(name, true) } + HttpHeader(name, value)

/** Tags each request with its operation type: only queries are cached, mutations always go to the network. */
private object OperationTypeInterceptor : ApolloInterceptor {
    override fun <D : Operation.Data> intercept(request: ApolloRequest<D>, chain: ApolloInterceptorChain): Flow<ApolloResponse<D>> {
        val type = if (request.operation is Query<*>) "query" else "other"
        return chain.proceed(request.newBuilder().addHttpHeader(OPERATION_TYPE_HEADER, type).build())
    }
}
