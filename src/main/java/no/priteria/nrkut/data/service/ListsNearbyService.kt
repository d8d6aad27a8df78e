/*
 * Keeps the locally stored nearby lists in step with the server. A refresh fetches the lists near
 * a point and asks the list service whether each one's server copy is newer. Stale lists are
 * downloaded again before the whole fetched set is saved through the repository. The companion
 * holder builds one shared instance from a context.
 */
package no.priteria.nrkut.data.service

import android.content.Context
import com.mapbox.geojson.Point
import no.priteria.nrkut.SingletonHolder
import no.priteria.nrkut.data.database.entity.NearbyList
import no.priteria.nrkut.data.graphql.Apollo
import no.priteria.nrkut.data.graphql.ListClient
import no.priteria.nrkut.data.repository.ListsNearbyRepository

class ListsNearbyService private constructor(
    applicationContext: Context,
) {
    private val listService = ListService.getInstance(applicationContext)

    private val mItemRepository: ListsNearbyRepository =
        ListsNearbyRepository(applicationContext)

    suspend fun insertListsNearby(items: List<NearbyList>) {
        mItemRepository.insertListsNearby(items)
    }

    suspend fun refreshListsNearby(userLocation: Point) {
        val hikes = ListClient.refreshListsNearby(Apollo.apolloClient(), userLocation)
        // On a failed request the result is dropped and nothing is stored.
        if (hikes.isSuccess) {
            // A success that carries null ends the refresh without writing anything.
            val lists = hikes.getOrNull() ?: return
            lists.forEach { onService ->
                if (listService.updatesShouldBeDownload(
                        id = onService.id,
                        updatedOnServer = onService.updatedAt.toEpochSecond()
                    )
                ) {
                    // Lists are refreshed one at a time, and each is awaited before the nearby set
                    // is inserted.
                    listService.refreshList(onService.id, false)
                }
            }
            insertListsNearby(lists)
        }
    }

    suspend fun getAll(): List<Long> {
        return mItemRepository.getAll()
    }

    companion object : SingletonHolder<ListsNearbyService, Context>({
        ListsNearbyService(
            it
        )
    })
}
