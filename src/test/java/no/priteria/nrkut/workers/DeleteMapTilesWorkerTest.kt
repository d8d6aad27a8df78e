/*
 * Saves two overlapping offline maps and writes a one-byte file for every zoom-15 tile of both. It
 * then removes one map from OfflineMapService and runs DeleteMapTilesWorker directly with that
 * map's bounds, through workerParameters. The test expects the tiles only the deleted map covered
 * to be gone from disk and every tile of the kept map to remain.
 */
package no.priteria.nrkut.workers

import no.priteria.nrkut.testing.workerParameters
import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import java.io.File
import kotlinx.coroutines.runBlocking
import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.data.database.entity.OfflineMapsEntity
import no.priteria.nrkut.data.service.OfflineMapService
import no.priteria.nrkut.domain.TileItem
import no.priteria.nrkut.util.MapUtil
import no.priteria.nrkut.util.TopoTilesUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Deleting an offline map removes its topographic tiles from disk, but keeps the tiles that
 * another saved offline map still covers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UtApplication::class)
class DeleteMapTilesWorkerTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun deletesOnlyTheTilesNoOtherOfflineMapUses() = runBlocking {
        val service = OfflineMapService.getInstance(context)
        // Two areas side by side that share a strip of zoom-15 tiles
        val deleted = OfflineMapsEntity(name = "A", minLat = 60.0, maxLat = 60.01, minLon = 10.0, maxLon = 10.03)
        // The longitudes overlap from 10.02 to 10.03, which gives the shared strip.
        val kept = OfflineMapsEntity(name = "B", minLat = 60.0, maxLat = 60.01, minLon = 10.02, maxLon = 10.05)
        // insert returns the new row's id, which is stored back so delete targets that row.
        deleted.id = service.insert(deleted)
        kept.id = service.insert(kept)

        val deletedTiles = tilesOf(deleted)
        val keptTiles = tilesOf(kept).toSet()
        (deletedTiles + keptTiles).forEach { tileFile(it).apply { parentFile!!.mkdirs() }.writeBytes(byteArrayOf(1)) }
        val shared = deletedTiles.filter { it in keptTiles }
        // Guards the premise: some tiles shared, not all, or the checks below would prove nothing.
        assertTrue(shared.isNotEmpty() && shared.size < deletedTiles.size)

        // The map leaves the store before the worker runs, so only the kept map is still saved
        // while tiles are removed.
        service.delete(deleted)
        val input = Data.Builder()
            .putBoolean(DeleteMapTilesWorker.KEY_IS_DOWNLOADING_TRIP_ARG, false)
            .putDouble(DeleteMapTilesWorker.KEY_MIN_LAT_ARG, deleted.minLat)
            .putDouble(DeleteMapTilesWorker.KEY_MIN_LON_ARG, deleted.minLon)
            .putDouble(DeleteMapTilesWorker.KEY_MAX_LAT_ARG, deleted.maxLat)
            .putDouble(DeleteMapTilesWorker.KEY_MAX_LON_ARG, deleted.maxLon)
            .build()

        // Called directly, without WorkManager, and waited on inside runBlocking.
        val result = DeleteMapTilesWorker(context, workerParameters(input)).doWork()

        assertEquals(ListenableWorker.Result.success(), result)
        deletedTiles.filter { it !in keptTiles }.forEach { assertFalse("$it still on disk", tileFile(it).exists()) }
        keptTiles.forEach { assertTrue("$it was deleted", tileFile(it).exists()) }
    }

    /**
     * Note the argument order: boundsFromCoordinates takes longitude before latitude.
     */
    private fun tilesOf(map: OfflineMapsEntity): List<TileItem> = TopoTilesUtil.getTileItemsForBounds(
        MapUtil.boundsFromCoordinates(map.minLon, map.minLat, map.maxLon, map.maxLat), 15
    )

    // The layout the download worker writes: <tiles dir>/z/x/y.png
    private fun tileFile(tile: TileItem) =
        File(context.getDir("tiles", Context.MODE_PRIVATE), "${tile.z}/${tile.x}/${tile.y}.png")
}
