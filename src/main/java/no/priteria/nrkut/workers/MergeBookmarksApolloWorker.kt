package no.priteria.nrkut.workers

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.mapbox.geojson.Point

import no.priteria.nrkut.data.database.entity.EntityInList
import no.priteria.nrkut.data.mappers.ListMapper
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
                // Without a list id the add goes to the server alone, into the user's default list there
                val listItem = EntityInList(0, shortItem.entityId, shortItem.entityType, title, null, shortItem.coordinate, true, false)
                listService.addItemToMyList(null, ListMapper.entityInListToShortItem(listItem, null))
            }
        }

        // Success is returned whatever the server answers to the adds, so this work is never retried.
        return Result.success()
    }
}
