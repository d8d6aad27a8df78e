package no.priteria.nrkut.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import no.priteria.nrkut.data.database.entity.Area
import no.priteria.nrkut.data.database.entity.Group
import no.priteria.nrkut.data.database.entity.MediaEntity
import no.priteria.nrkut.data.database.entity.RouteAreaCrossRef
import no.priteria.nrkut.data.database.entity.RouteEntity
import no.priteria.nrkut.data.database.entity.RouteGroupCrossRef
import no.priteria.nrkut.data.database.entity.RouteMediaCrossRef
import no.priteria.nrkut.data.database.entity.RouteWithAll
import no.priteria.nrkut.data.database.entity.RouteWithBookmark

@Dao
interface RouteDao {

    @Transaction
    @Query("SELECT * FROM route WHERE shortId IN (:ids)")
    fun getRoutesWithBookmarkWithIds(ids: List<Long>): Flow<List<RouteWithBookmark>>

    @Query("SELECT * FROM route WHERE shortId IN (:ids)")
    fun getRoutesWithIds(ids: List<Long>): Flow<List<RouteEntity>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(route: RouteEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllMedia(media: List<MediaEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllMediaRefs(crossRefs: List<RouteMediaCrossRef>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllGroups(groups: List<Group>): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllGroupRefs(crossRefs: List<RouteGroupCrossRef>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllAreas(areas: List<Area>): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllAreaCrossRefs(crossRefs: List<RouteAreaCrossRef>): List<Long>

    @Transaction
    suspend fun insertObjectGraph(
        route: RouteEntity,
        media: List<MediaEntity>?,
        groups: List<Group>?,
        areas: List<Area>?
    ) {
        // With IGNORE, a route whose key already exists is left unchanged and insert gives -1, so the
        // cross refs use the route's own key.
        insert(route)
        val routeId = route.shortId
        // A null list skips both the items and their cross refs. Media, groups and areas other
        // entities already stored are replaced; a cross ref already stored is kept.
        media?.let {
            insertAllMedia(it)
            // Cross refs use each item's own id, not the row ids returned by the insert.
            insertAllMediaRefs(it.map { m -> RouteMediaCrossRef(routeId, m.id) })
        }
        groups?.let {
            insertAllGroups(it)
            insertAllGroupRefs(it.map { g -> RouteGroupCrossRef(routeId, g.id) })
        }
        areas?.let {
            insertAllAreas(it)
            insertAllAreaCrossRefs(it.map { g -> RouteAreaCrossRef(routeId, g.id) })
        }
    }

    @Transaction
    @Delete
    suspend fun delete(route: RouteEntity)

    @Transaction
    @Query("SELECT * FROM route WHERE shortId = :id")
    fun getRoute(id: Long): Flow<RouteEntity>

    /**
     * The transaction makes the route and its related rows load as one consistent read.
     */
    @Transaction
    @Query("SELECT * FROM route WHERE shortId = :id")
    fun getRouteWithAll(id: Long): Flow<List<RouteWithAll>>

    @Transaction
    @Query("SELECT * FROM route WHERE shortId = :id")
    suspend fun getSingleRoute(id: Long): RouteEntity

    /**
     * A route matches when its position (lat, lng) lies in the query box, edges included. For
     * example, a route at lat 60 is returned for a box of 60–62.
     */
    @Transaction
    @Query("SELECT * FROM route WHERE lat >= :southWestLat AND lat <= :northEastLat AND lng >= :southWestLon AND lng <= :northEastLon")
    suspend fun getroutesInBBox(
        southWestLat: Double,
        southWestLon: Double,
        northEastLat: Double,
        northEastLon: Double
    ): List<RouteEntity>

    @Transaction
    @Query("SELECT * FROM route WHERE lat >= :southWestLat AND lat <= :northEastLat AND lng >= :southWestLon AND lng <= :northEastLon")
    fun getRoutesInBBoxFlow(
        southWestLat: Double,
        southWestLon: Double,
        northEastLat: Double,
        northEastLon: Double
    ): Flow<List<RouteEntity>>

    @Query("SELECT forceUpdate FROM route WHERE shortId = :id")
    suspend fun needToForceRefresh(id: Long): Int?

    /**
     * strftime('%s') gives seconds, so the ×1000 makes unixTime and timeout milliseconds.
     * The result is 1 only when the data is older than timeout and the route is not offline. For
     * example, a timeout of 3600000 with a download 2 hours ago gives 1.
     */
    @Query("SELECT :timeout <= (strftime('%s', 'now') * 1000 - unixTime) AND isOffline = 0 FROM route WHERE shortId = :id")
    suspend fun needToTimeRefresh(id: Long, timeout: Long): Int?

    @Query("UPDATE route SET isOffline = :isOffline WHERE shortId = :id")
    suspend fun setOffline(id: Long, isOffline: Boolean)

    @Query("UPDATE route SET failedToLoad = :failedToLoad WHERE shortId = :id")
    suspend fun updateFailedToLoad(id: Long, failedToLoad: Boolean)

    @Query("UPDATE route SET isLoading = :isLoading WHERE shortId = :id")
    suspend fun updateIsLoading(id: Long, isLoading: Boolean)

    // 0 when a forced refresh is flagged or the route is not stored (its queries give no row), otherwise the result of the timeout check
    suspend fun refresh(id: Long, timeout: Long): Int =
        if (needToForceRefresh(id) == 1) 0
        else needToTimeRefresh(id, timeout) ?: 0

}
