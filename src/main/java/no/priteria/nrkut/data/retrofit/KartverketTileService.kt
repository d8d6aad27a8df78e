package no.priteria.nrkut.data.retrofit

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Kartverket's WMTS tile cache: one topographic tile (web mercator, PNG) by zoom, column and row.
 */
interface KartverketTileService {
    @GET("1.0.0/topo/default/webmercator/{z}/{y}/{x}.png")
    suspend fun getTopoTile(
        @Path("z") zoom: Int,
        @Path("x") x: Int,
        @Path("y") y: Int
    ): Response<ResponseBody>
}
