/*
 * Meets the tile repository contract by passing each request to getTopoTile on the shared client,
 * so the first download also builds that client.
 */
package no.priteria.nrkut.data.retrofit

import okhttp3.ResponseBody

import retrofit2.Response

class KartverketTileRepositoryImpl: KartverketTileRepository {
    override suspend fun downloadTile(zoom: Int, x: Int, y: Int): Response<ResponseBody> {
        return KartverketClient.instance.getTopoTile(zoom, x, y)
    }
}
