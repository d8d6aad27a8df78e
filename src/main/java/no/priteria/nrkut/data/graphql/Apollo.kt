/*
 * Builds GraphQL clients on OkHttp against one server URL, read from a system property with a
 * fallback default. apolloClient lazily creates one unauthenticated client and reuses it, while
 * apolloClientAuthorized builds a new client on every call with a token interceptor and, unless
 * told otherwise, a disk HTTP cache with cache-first fetching. Both take their timeouts, request
 * limit and logging from createHttpClientBuilder. Every client passed through addCachingToClient
 * uses the same cache file, so clearing the cache on one clears what all of them stored.
 */
package no.priteria.nrkut.data.graphql

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import com.apollographql.apollo3.cache.http.httpCache
import com.apollographql.apollo3.cache.http.httpExpireTimeout
import com.apollographql.apollo3.cache.http.httpFetchPolicy
import com.apollographql.apollo3.network.okHttpClient
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import no.priteria.nrkut.AuthorizationInterceptor
import no.priteria.nrkut.UtApplication
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object Apollo {
    private val serverURL = System.getProperty("nrkut.graphql.url", "https://graphql-api.example")
    /**
     * Evaluated when the object first initialises, so UtApplication.context must already be
     * available by then.
     */
    private val publicCacheFile = File(UtApplication.context.cacheDir, "apolloCache")

    private var instance: ApolloClient? = null

    fun clearLoggedInState() {
        // Clears the HTTP cache, which is shared with the public Apollo client
        Apollo.apolloClientAuthorized("").httpCache.clearAll()
    }

    /**
     * Builds a copy of the client with a 10 MB disk cache. timeoutSeconds is turned into
     * milliseconds, so the default of 60 gives entries a 60000 ms expiry.
     */
    fun addCachingToClient(apolloClient: ApolloClient, timeoutSeconds: Long = 60): ApolloClient {
        return apolloClient
                .newBuilder()
                .httpCache(publicCacheFile, 10 * 1024 * 1024)
                .httpExpireTimeout(timeoutSeconds * 1000)
                .httpFetchPolicy(HttpFetchPolicy.CacheFirst)
                .build()
    }

    private fun createHttpClientBuilder(): OkHttpClient.Builder {
        val dispatcher = Dispatcher();
        // Each built client gets its own dispatcher, which caps it at 4 concurrent requests.
        dispatcher.maxRequests = 4

        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BASIC

        return OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .dispatcher(dispatcher)
            .addInterceptor(interceptor)
    }

    /**
     * Synchronized so that two threads calling this at the same time cannot each build and store a
     * separate instance.
     */
    @Synchronized
    fun apolloClient(): ApolloClient {
        if (instance != null) {
            // Return the preinitialized instance
            return instance as ApolloClient;
        }

        val httpClientBuilder = createHttpClientBuilder()

        instance = ApolloClient.Builder()
            .serverUrl(serverURL)
            .okHttpClient(httpClientBuilder.build())
            .build()

        return instance as ApolloClient
    }

    @JvmStatic
    @Synchronized
    fun apolloClientAuthorized(
        token: String,
        useCaching: Boolean = true,
        connectTimeout: Int = 10
    ): ApolloClient {
        // This connect timeout replaces the 60 seconds set in the shared builder, giving 10
        // seconds by default.
        val httpClient = createHttpClientBuilder()
            .connectTimeout(connectTimeout.toLong(), TimeUnit.SECONDS)
            .addInterceptor(AuthorizationInterceptor(token))
            .build()

        val client = ApolloClient.Builder()
            .serverUrl(serverURL)
            .okHttpClient(httpClient)
            .build()

        if (useCaching) {
            return addCachingToClient(client)
        } else {
            return client
        }
    }
}
