/*
 * Creates geocoder API services from one lazily built Retrofit instance. Its HTTP client stamps a
 * client-name header on each request, and its converter hands response bodies back as plain
 * strings.
 */
package no.priteria.nrkut.data.retrofit.retrofit

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Builds Retrofit services for Entur's API. Entur asks every client to name itself in the
 * ET-Client-Name header.
 */
object ServiceGenerator {
    /**
     * Read from a system property when that property is set, so the base URL can be overridden at
     * run time; otherwise the default is used.
     */
    private val ENTUR_GEOCODER_URL = System.getProperty("nrkut.entur.url", "https://api.entur.io/geocoder/v1/")
    private const val CLIENT_NAME = "priteria-nrkut"

    private val enturRetrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("ET-Client-Name", CLIENT_NAME).build())
            }
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
        Retrofit.Builder()
            .baseUrl(ENTUR_GEOCODER_URL)
            .addConverterFactory(ScalarsConverterFactory.create())
            .client(client)
            .build()
    }

    fun <S> createEnturService(serviceClass: Class<S>): S = enturRetrofit.create(serviceClass)
}
