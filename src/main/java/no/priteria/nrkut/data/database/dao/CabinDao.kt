/*
 * Room data-access interface for the Cabin table and the tables around it: owner groups, link
 * items, media, facility types, opening hours and areas. Reads come either as Flows, which Room
 * re-emits whenever the queried tables change, or as one-shot suspend calls. Writes of a single
 * cabin go through insertObjectGraph, which stores the owner first, then the cabin, then each
 * child list with its cross-reference rows, all in one transaction. The isLoading and failedToLoad
 * flags are set per cabin and hide rows from the map bounding-box queries. refresh combines the
 * forceUpdate flag and the unixTime column into one count.
 */
package no.priteria.nrkut.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import no.priteria.nrkut.data.database.entity.Area
import no.priteria.nrkut.data.database.entity.CabinAreaCrossRef
import no.priteria.nrkut.data.database.entity.CabinEntity
import no.priteria.nrkut.data.database.entity.CabinLinkItemCrossRef
import no.priteria.nrkut.data.database.entity.CabinMediaCrossRef
import no.priteria.nrkut.data.database.entity.CabinWithAll
import no.priteria.nrkut.data.database.entity.CabinWithBookmark
import no.priteria.nrkut.data.database.entity.FacilityType
import no.priteria.nrkut.data.database.entity.Group
import no.priteria.nrkut.data.database.entity.LinkItem
import no.priteria.nrkut.data.database.entity.MediaEntity
import no.priteria.nrkut.data.database.entity.OpeningHours

@Dao
interface CabinDao {

    /**
     * Emits null while no row has this shortId, and emits again whenever the Cabin table changes.
     */
    @Query("SELECT * FROM Cabin WHERE shortId = :id")
    fun getCabin(id: Long): Flow<CabinEntity?>

    /**
     * One-shot read of the same row; returns null when it is absent.
     */
    @Query("SELECT * FROM Cabin WHERE shortId = :id")
    suspend fun getSingleCabin(id: Long): CabinEntity?

    @Query("SELECT * FROM Cabin WHERE shortId IN (:ids)")
    fun getAllCabinsWithIdFlow(ids: List<Long>): Flow<List<CabinEntity>>
    /**
     * The transaction keeps the cabin rows and the bookmark relation that Room loads for
     * CabinWithBookmark consistent with each other.
     */
    @Transaction
    @Query("SELECT * FROM Cabin WHERE shortId IN (:ids)")
    fun getAllCabinsWithBookmarkWithIds(ids: List<Long>): Flow<List<CabinWithBookmark>>

    /**
     * REPLACE lets the owner be written every time; insertObjectGraph stores the returned row id
     * in the cabin's ownerGroupId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOwnerGroup(group: Group): Long

    /**
     * With IGNORE, Room returns -1 when the row conflicts, and insertObjectGraph relies on that
     * value to fall back to update.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(cabin: CabinEntity): Long
    @Update
    suspend fun update(cabin: CabinEntity)

    @Query(
        "SELECT COUNT(*) " +
        "FROM Cabin " +
        "WHERE shortId = :id " +
        "AND forceUpdate = 1")
    /**
     * Counts rows with this shortId and forceUpdate = 1; refresh treats exactly 1 as a forced
     * refresh.
     */
    suspend fun needToForceRefresh(id: Long): Int

    @Query(
        "SELECT COUNT(*) " +
                "FROM Cabin " +
                "WHERE shortId = :id " +
                "AND unixTime >= :timeout"
    )
    /**
     * A cabin with unixTime 1000 gives 1 for timeout 900 and 0 for timeout 1100; a missing cabin
     * gives 0.
     */
    suspend fun needToTimeRefresh(
        id: Long,
        timeout: Long
    ): Int

    @Query(
        "SELECT COUNT(*) " +
                "FROM Cabin " +
                "WHERE " +
                "unixTime >= :timeout"
    )
    /**
     * Same unixTime test as needToTimeRefresh, counted over every cabin.
     */
    suspend fun countCabinsNewerThan(
        timeout: Long
    ): Int

    @Query(
        "SELECT COUNT(*) " +
                "FROM Cabin " +
                "WHERE " +
                "serviceLevel IN (:serviceLevels) " +
                "AND cabinType IN (:cabinTypes)"
    )
    /**
     * Returns a count, not rows; an empty list in either argument makes the IN test false, so the
     * result is 0.
     */
    suspend fun getActiveCabins(
        serviceLevels: List<String>,
        cabinTypes: List<String>
    ): Int

    @Transaction
    @Query(
        "SELECT shortId " +
        "FROM Cabin " +
        "WHERE lat > :southWestLat " +
        "AND lng > :southWestLon " +
        "AND lat < :northEastLat " +
        "AND lng < :northEastLon " +
        "AND serviceLevel IN (:serviceLevels) " +
        "AND cabinType IN (:cabinTypes)"
    )
    /**
     * The bounds are strict, so a cabin lying exactly on an edge is left out. If the box crosses
     * the antimeridian, so that southWestLon is greater than northEastLon, nothing matches.
     */
    fun getFilteredCabinIdsInBBoxFlow(
        southWestLat: Double,
        southWestLon: Double,
        northEastLat: Double,
        northEastLon: Double,
        serviceLevels: List<String>,
        cabinTypes: List<String>
    ): Flow<List<Long>>

    @Transaction
    @Query("SELECT DISTINCT serviceLevel FROM Cabin")
    fun getCabinServiceLevels(): Flow<List<String>>

    @Transaction
    @Query(
        "DELETE FROM Cabin")
    /**
     * Not suspend, so the caller must run it off the main thread, as Room requires for blocking
     * queries.
     */
    fun deleteAll()

    @Query(
        "UPDATE Cabin SET isOffline = :isOffline WHERE shortId = :cabinId"
    )
    /**
     * Also blocking; it changes only the isOffline column and leaves the rest of the row as it is.
     */
    fun setOffline(cabinId: Long, isOffline: Boolean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(cabins: List<CabinEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOfflineItems(cabins: List<CabinEntity>)

    @Transaction
    fun deleteAllAndInsertTransaction(cabins: List<CabinEntity>) {
        deleteAll()
        insertAll(cabins)
    }

    /**
     * Room matches the row to delete by its primary key.
     */
    @Delete
    fun delete(cabin: CabinEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllLinkItems(linkItems: List<LinkItem>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllLinkItemRefs(crossRefs: List<CabinLinkItemCrossRef>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllFacilityTypes(types: List<FacilityType>) : List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllOpeningHours(crossRefs: List<OpeningHours>)

    @Transaction
    @Query(
        "DELETE FROM facilityType WHERE cabinId = :cabinId"
    )
    /**
     * Facility types are keyed by cabinId, so insertObjectGraph clears them before reinserting the
     * current set.
     */
    suspend fun resetFacilityTypesForCabin(cabinId: Long)

    @Transaction
    @Query(
        "DELETE FROM OpeningHours WHERE cabinId = :cabinId"
    )
    suspend fun resetOpeningHoursForCabin(cabinId: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllMedia(media: List<MediaEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllMediaRefs(crossRefs: List<CabinMediaCrossRef>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllAreas(areas: List<Area>) : List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllAreaCrossRefs(crossRefs: List<CabinAreaCrossRef>) : List<Long>

    @Transaction
    suspend fun insertObjectGraph(
        links: List<LinkItem>?,
        owner: Group?,
        cabin: CabinEntity,
        facilityTypes: List<FacilityType>?,
        media: List<MediaEntity>?,
        openingHours: List<OpeningHours>?,
        areas: List<Area>?
    ) {
        // The owner goes in first so that its id is written into the passed cabin object before
        // the cabin row is stored.
        owner?.let {
            cabin.ownerGroupId = insertOwnerGroup(it)
        }
        val result = insert(cabin)

        // Insert was ignored because the cabin already exists
        if (result < 1L) {
            // update overwrites every column of the existing row, including the ownerGroupId set
            // above.
            update(cabin)
        }

        // A null list leaves this cabin's stored rows untouched; the link items are written before
        // the cross-references that point at them.
        if (links != null) {
            insertAllLinkItems(links)
            val crossRefs = links.map {
                CabinLinkItemCrossRef(cabinId = cabin.shortId, linkItemId = it.id) }
            insertAllLinkItemRefs(crossRefs)
        }

        if (media != null) {
            insertAllMedia(media)
            val crossRefs = media.map {
                CabinMediaCrossRef(cabinId = cabin.shortId, mediaId = it.id) }
            insertAllMediaRefs(crossRefs)
        }

        if (facilityTypes != null) {
            // Clearing first drops types that are no longer in the list; an empty list leaves the
            // cabin with none, while null keeps the old ones.
            resetFacilityTypesForCabin(cabin.shortId)
            insertAllFacilityTypes(facilityTypes)
        }

        if (openingHours != null) {
            resetOpeningHoursForCabin(cabin.shortId)
            insertAllOpeningHours(openingHours)
        }

        if (areas != null) {
            insertAllAreas(areas)
            val crossRefs = areas.map {
                CabinAreaCrossRef(cabinId = cabin.shortId, areaId = it.id) }
            insertAllAreaCrossRefs(crossRefs)
        }
    }

    @Query(
        "UPDATE Cabin SET isLoading = :isLoading WHERE shortId = :id"
    )
    /**
     * While isLoading is set, the cabin is left out of the bounding-box Flows that filter on
     * isLoading = 0.
     */
    suspend fun updateIsLoading(
        id: Long,
        isLoading: Boolean
    )

    @Query(
        "UPDATE Cabin SET failedToLoad = :failedToLoad WHERE shortId = :id"
    )
    suspend fun updateFailedToLoad(
        id: Long,
        failedToLoad: Boolean
    )

    @Transaction
    @Query("SELECT * FROM Cabin WHERE shortId = :id")
    fun getCabinWithAll(id: Long): Flow<CabinWithAll>

    @Transaction
    @Query("SELECT * FROM Cabin WHERE shortId = :id")
    suspend fun getCabinWithBookmark(id: Long): CabinWithBookmark

    /**
     * Same box test as getCabinsInBBoxFlow, with the bookmark relation loaded for each row and
     * loading or failed cabins hidden.
     */
    @Transaction
    @Query(
        "SELECT * " +
                "FROM Cabin " +
                "WHERE lat > :southWestLat " +
                "AND lng > :southWestLon " +
                "AND lat < :northEastLat " +
                "AND lng < :northEastLon " +
                "AND isLoading = 0 " +
                "AND failedToLoad = 0"
    )
    fun getCabinWithBookmarkInBBox(
        southWestLat: Double,
        southWestLon: Double,
        northEastLat: Double,
        northEastLon: Double
    ): Flow<List<CabinWithBookmark>>

    // A forced refresh always yields 0, otherwise the count of cabins updated since the timeout
    suspend fun refresh(id: Long, timeout: Long) : Int {
        // For example, forceUpdate = 1 returns 0 even if unixTime is recent; otherwise a cabin
        // with unixTime 1000 and timeout 900 returns 1.
        return if (needToForceRefresh(id) == 1) 0
        else {
            needToTimeRefresh(id, timeout)
        }
    }

    @Query(
        "SELECT * " +
        "FROM Cabin " +
        "WHERE lat > :southWestLat " +
        "AND lng > :southWestLon " +
        "AND lat < :northEastLat " +
        "AND lng < :northEastLon " +
        "AND isLoading = 0 " +
        "AND failedToLoad = 0" )
    fun getCabinsInBBoxFlow (
        southWestLat: Double,
        southWestLon: Double,
        northEastLat: Double,
        northEastLon: Double
    ): Flow<List<CabinEntity>>

    @Query(
        "SELECT * " +
        "FROM Cabin " +
        "WHERE lat > :southWestLat " +
        "AND lng > :southWestLon " +
        "AND lat < :northEastLat " +
        "AND lng < :northEastLon")
    /**
     * One-shot version that, unlike the Flow queries, also returns cabins that are still loading
     * or failed to load.
     */
    suspend fun getCabinsInBBox(
        southWestLat: Double,
        southWestLon: Double,
        northEastLat: Double,
        northEastLon: Double
    ): List<CabinEntity>
}
