package no.priteria.nrkut.data.retrofit.retrofit

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Entur's geocoder: the stops ("venue" layer) nearest a point, as GeoJSON text.
 */
interface EnturClient {
    @GET("reverse")
    fun getReverseGeocoder(
        @Query("point.lat") latitude: Double,
        @Query("point.lon") longitude: Double,
        @Query("boundary.circle.radius") radiusKm: Int,
        @Query("size") size: Int,
        @Query("layers") layers: String
    ): Call<String>
}
