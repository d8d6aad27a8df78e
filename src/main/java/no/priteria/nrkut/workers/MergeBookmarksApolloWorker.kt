package no.priteria.nrkut.workers

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.mapbox.geojson.Point

import no.priteria.nrkut.data.service.BookmarkService
import no.priteria.nrkut.data.service.ListService
import no.priteria.nrkut.ui.models.ShortItem

class MergeBookmarksApolloWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    private val listService = ListService.getInstance(applicationContext)
    private val bookmarkService = BookmarkService.getInstance(applicationContext)

    override suspend fun doWork(): Result {

        val localItems = bookmarkService.getAllBookmarksOffline()
        // A null or empty bookmark list skips the loop.
        if (!localItems.isNullOrEmpty()) {

            for (localItem in localItems) {

                // Skip bookmarks without a known item type
                val type = localItem.toItemType() ?: continue

                val id = localItem.shortId
                // A missing title becomes an empty string.
                val title = localItem.title ?: ""
                val location = Point.fromLngLat(localItem.lon, localItem.lat)
                val shortItem = ShortItem(id, title, type, location)
            }
        }

        // Success is returned whatever the loop does, so this work is never retried.
        return Result.success()
    }
}
