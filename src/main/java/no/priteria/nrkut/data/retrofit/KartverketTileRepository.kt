/*
 * Hides how one map tile is downloaded by zoom and x/y index, and returns the raw HTTP response.
 */
package no.priteria.nrkut.data.retrofit

import okhttp3.ResponseBody

import retrofit2.Response

interface KartverketTileRepository {
    suspend fun downloadTile(zoom: Int, x: Int, y: Int): Response<ResponseBody>
}
