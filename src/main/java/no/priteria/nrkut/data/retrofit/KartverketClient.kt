/*
 * Lazily builds one shared Retrofit map-tile service the first time `instance` is read, with a
 * base URL that a system property can override. Its OkHttp client logs whole request and response
 * bodies and gives up after 3 seconds to connect or to read. The scalars converter is added before
 * Gson, so Retrofit tries it first.
 */
package no.priteria.nrkut.data.retrofit

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

// Object som kaller api
object KartverketClient{
    /**
     * Read once, when the object is first initialized, so setting the property after that has no
     * effect.
     */
    private val WMTS_FOLDER: String = System.getProperty("nrkut.tiles.url", "https://cache.kartverket.no/v1/wmts/")

    val instance: KartverketTileService by lazy {
        val okHttpBuilder = OkHttpClient.Builder()

        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        val okHttpClient: OkHttpClient = okHttpBuilder.addInterceptor(interceptor).connectTimeout(3000, TimeUnit.MILLISECONDS).readTimeout(3000, TimeUnit.MILLISECONDS).build()

        // Instantiere et objekt av typen Retrofit.Builder.
        Retrofit.Builder()
            .baseUrl(WMTS_FOLDER)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
            .create(KartverketTileService::class.java)
    }

}
