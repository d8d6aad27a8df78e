package no.priteria.nrkut

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the signed-in user's Firebase ID token with every request of the authorized GraphQL client.
 */
class AuthorizationInterceptor(private val token: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader("Authorization", "Bearer $token")
            .build()
        return chain.proceed(request)
    }
}
