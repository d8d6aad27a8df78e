/*
 * Deletes downloaded map tile PNGs for an area or a trip, but spares tiles that any saved offline
 * map still covers. doWork reads the bounds and the trip id from the input data and validates
 * them. deleteTiles then collects candidate tiles at zoom 15, builds a keep-list from each offline
 * map's bounds and removes every candidate that is not on it from the app's private z/x/y tile
 * directory. isTrip and shortTripId are set in doWork before deleteTiles reads them. Invalid input
 * is reported to Crashlytics and still ends in success.
 */
package no.priteria.nrkut.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mapbox.maps.CoordinateBounds
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import no.priteria.nrkut.data.service.OfflineMapService
import no.priteria.nrkut.data.service.TripService
import no.priteria.nrkut.domain.TileItem
import no.priteria.nrkut.util.MapUtil
import no.priteria.nrkut.util.TopoTilesUtil
import org.json.JSONException
import timber.log.Timber

class DeleteMapTilesWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    private var tripService: TripService = TripService.getInstance(applicationContext)
    private val offlineMapService: OfflineMapService =
        OfflineMapService.getInstance(applicationContext)

    private var isTrip: Boolean = false
    private var shortTripId: Long = 0L

    override suspend fun doWork(): Result {

        isTrip = inputData.getBoolean(KEY_IS_DOWNLOADING_TRIP_ARG, false)
        shortTripId = inputData.getLong(KEY_TRIP_SHORT_ID_ARG, -1L)

        val minLat = inputData.getDouble(KEY_MIN_LAT_ARG, 0.0)
        val minLon = inputData.getDouble(KEY_MIN_LON_ARG, 0.0)
        val maxLat = inputData.getDouble(KEY_MAX_LAT_ARG, 0.0)
        val maxLon = inputData.getDouble(KEY_MAX_LON_ARG, 0.0)

        // A missing key yields 0.0, so an absent coordinate, or one that is exactly 0.0, stops the
        // work. Returning success keeps WorkManager from rerunning the job with the same input.
        if (minLat == 0.0 || minLon == 0.0 || maxLat == 0.0 || maxLon == 0.0) {
            FirebaseCrashlytics.getInstance()
                .recordException(IllegalArgumentException("Invalid parameters supplied to worker"))
            return Result.success()
        }

        // A trip deletion needs a real id, and -1 is the missing-key default.
        if (isTrip && shortTripId == -1L) {
            FirebaseCrashlytics.getInstance()
                .recordException(IllegalArgumentException("Invalid trip parameters supplied to worker"))
            return Result.success()
        }

        // This call takes longitude before latitude, unlike the order of the input keys.
        val bounds = MapUtil.boundsFromCoordinates(minLon, minLat, maxLon, maxLat)

        deleteTiles(bounds)

        return Result.success()
    }

    private suspend fun deleteTiles(deletedBounds: CoordinateBounds) {
        val tilesToDelete = mutableListOf<TileItem>()
        //Find tiles for bounds or trip depending on isTrip
        if (!isTrip) {
            // Zoom 15 matches the zoom used for the keep-list, so the candidate and keep tiles can
            // match on equality.
            val tiles = TopoTilesUtil.getTileItemsForBounds(deletedBounds, 15)
            tilesToDelete.addAll(tiles)
        } else {
            // An unknown trip id leaves the candidate list empty, so nothing is deleted.
            tripService.getSingleTrip(shortTripId)?.let {
                val tiles = TopoTilesUtil.getTileItemsForTripPath(deletedBounds, it.path!!)
                tilesToDelete.addAll(tiles)
            } ?: Timber.w("Attempted to delete map tiles for non-existing Trip with id %s", shortTripId)
        }

        //Find tiles that cant be deleted because they overlap with existing offline maps
        val listOfTilesToKeep = mutableListOf<TileItem>()
        // Only JSON and encoding exceptions are caught per map. That map contributes no kept
        // tiles, and the remaining maps are still processed.
        offlineMapService.getListOfOfflineMaps().forEach {
            try {
                val bounds = MapUtil.boundsFromCoordinates(it.minLon, it.minLat, it.maxLon, it.maxLat)
                val tilesToKeep = TopoTilesUtil.getTileItemsForBounds(bounds, 15)
                // Duplicates across overlapping offline maps are skipped. contains is a linear
                // scan, so this grows quadratically with the tile count.
                tilesToKeep.forEach { tileItem -> if (!listOfTilesToKeep.contains(tileItem)) { listOfTilesToKeep.add(tileItem) } }
            } catch (e: JSONException) {
                FirebaseCrashlytics.getInstance()
                    .recordException(e)
            } catch (e: UnsupportedEncodingException) {
                FirebaseCrashlytics.getInstance()
                    .recordException(e)
            }
        }

        //Filter the tiles and delete tiles that are not in use
        var numberOfTilesDeleted = 0
        tilesToDelete.forEach {
            // Matching relies on TileItem equality. For example, a candidate tile also inside a
            // saved map's bounds stays on disk.
            if (!listOfTilesToKeep.contains(it)) {
                deleteTileFromDestination(it)
                // The count covers every candidate not kept, including files that were already
                // missing or that failed to delete.
                numberOfTilesDeleted += 1
            }
        }

        Timber.v("Numbers of tiles deleted: %s", numberOfTilesDeleted)
    }

    /**
     * Any failure is logged and reported here, so one bad tile does not stop the loop over the
     * others.
     */
    private fun deleteTileFromDestination(tileItem: TileItem) {
        try {
            val file = this.getFile(tileItem)
            if (file.exists() && !file.delete()) {
                throw IOException("Could not delete tileitem file " + file.absolutePath)
            }
        } catch (e: Exception) {
            Timber.w(e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }


    /**
     * Resolves the tile to root/z/x/y.png, for example z=15, x=17000, y=9000 becomes
     * 15/17000/9000.png.
     */
    private fun getFile(tileItem: TileItem): File {

        // getDir creates this private directory if it does not exist.
        val root = applicationContext.getDir("tiles", Context.MODE_PRIVATE)

        var dir = File(root, tileItem.z.toString())

        // mkdir creates the z and x folders even when the worker is only deleting. Its return
        // value is ignored when a folder already exists.
        dir.mkdir()
        dir = File(dir, tileItem.x.toString())
        dir.mkdir()
        return File(dir, tileItem.y.toString() + ".png")
    }

    companion object {
        const val KEY_IS_DOWNLOADING_TRIP_ARG = "IS_DOWNLOADING_TRIP"
        const val KEY_TRIP_SHORT_ID_ARG = "KEY_TRIP_SHORT_ID_ARG"
        const val KEY_MIN_LAT_ARG = "MIN_LAT"
        const val KEY_MIN_LON_ARG = "MIN_LON"
        const val KEY_MAX_LAT_ARG = "MAX_LAT"
        const val KEY_MAX_LON_ARG = "MAX_LON"
    }
}
