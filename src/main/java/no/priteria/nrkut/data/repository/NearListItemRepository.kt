/*
 * Gives nearby list items from the app database: it replaces them in bulk, pages them by entity
 * type and marks one item's details as loaded, each call going to the same DAO.
 */
package no.priteria.nrkut.data.repository

import android.content.Context
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import no.priteria.nrkut.data.database.AppDatabase
import no.priteria.nrkut.data.database.dao.NearListItemDao
import no.priteria.nrkut.data.database.entity.NearbyListItem
import no.priteria.nrkut.enums.EntityType

/**
 * The NearListItemRepository provides the nearby list items.
 * To avoid loading the entire database at once, it provides
 * a flow of paged results.
 */
class NearListItemRepository(applicationContext: Context) {

    private val dao: NearListItemDao = AppDatabase.getDatabase(applicationContext).nearListItemDao()

    suspend fun refreshNearbyItems(items: List<NearbyListItem>) {
        dao.refreshNearbyItems(items)
    }

    /**
     * The lambda captures entityType, so every new PagingSource built after an invalidation
     * filters on the same type.
     */
    fun getNearListItems(entityType: EntityType): Flow<PagingData<NearbyListItem>> {
        return Pager(
            config = PagingConfig(
                pageSize = 3,
                prefetchDistance = 1,
                enablePlaceholders = true
            ),
            pagingSourceFactory = { dao.getNearListItems(entityType) }
        ).flow
    }

    /**
     * The flag comes first and the shortId second, in the same order the DAO method takes them.
     */
    suspend fun setDetailsLoaded(detailsLoaded: Boolean, shortId: Long) {
        dao.setDetailsLoaded(detailsLoaded, shortId)
    }

}
