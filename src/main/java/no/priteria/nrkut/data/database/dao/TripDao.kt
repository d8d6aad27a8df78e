/*
 * Room data access for the trip table and the tables linked to it. Queries return a Flow when
 * callers should see later changes, and a one-shot suspend or blocking result otherwise. Writes go
 * through insertTrip, which carries a stored trip's isOffline value over its REPLACE.
 * insertObjectGraph then adds each related list and a cross-ref per item, keyed by the id that
 * insert returned. Everything runs in one transaction. refresh combines the forceUpdate check with
 * the unixTime check.
 */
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
import no.priteria.nrkut.data.database.entity.LinkItem
import no.priteria.nrkut.data.database.entity.MediaEntity
import no.priteria.nrkut.data.database.entity.TripAreaCrossRef
import no.priteria.nrkut.data.database.entity.TripEntity
import no.priteria.nrkut.data.database.entity.TripGroupCrossRef
import no.priteria.nrkut.data.database.entity.TripLinkItemCrossRef
import no.priteria.nrkut.data.database.entity.TripMediaCrossRef
import no.priteria.nrkut.data.database.entity.TripRecommendedCabin
import no.priteria.nrkut.data.database.entity.TripRecommendedPoi
import no.priteria.nrkut.data.database.entity.TripWithAll
import no.priteria.nrkut.data.database.entity.TripWithBookmark
import no.priteria.nrkut.data.database.entity.TripWithLinks

@Dao
interface TripDao {
    @Transaction
    @Query("SELECT DISTINCT activityType FROM trip WHERE activityType IS NOT NULL ORDER BY activityType")
    fun getTripActivityTypes(): Flow<List<String>>

    @Transaction
    @Query("SELECT DISTINCT grading FROM trip WHERE grading IS NOT NULL ORDER BY grading")
    fun getTripGradings(): Flow<List<String>>

    /**
     * Rows with a NULL grading are counted whenever their activityType matches, no matter what
     * gradings holds.
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM trip WHERE activityType IN (:activityTypes) AND (grading IN (:gradings) OR grading IS NULL)")
    suspend fun getActiveTrips(activityTypes: List<String>, gradings: List<String>): Int

    /**
     * BETWEEN is inclusive on both ends and needs southWest <= northEast on each axis, so a box
     * with southWestLon greater than northEastLon matches nothing.
     */
    @Transaction
    @Query("SELECT * FROM trip WHERE lat BETWEEN :southWestLat AND :northEastLat AND lng BETWEEN :southWestLon AND :northEastLon ORDER BY shortId")
    suspend fun getTripsInBBox(
        southWestLat: Double,
        southWestLon: Double,
        northEastLat: Double,
        northEastLon: Double
    ): List<TripEntity>

    /**
     * Same box filter as getTripsInBBox, but the Flow runs the query again each time the trip
     * table changes.
     */
    @Transaction
    @Query("SELECT * FROM trip WHERE lat BETWEEN :southWestLat AND :northEastLat AND lng BETWEEN :southWestLon AND :northEastLon ORDER BY shortId")
    fun getTripsInBBoxFlow(
        southWestLat: Double,
        southWestLon: Double,
        northEastLat: Double,
        northEastLon: Double
    ): Flow<List<TripEntity>>

    @Transaction
    @Query("SELECT * FROM trip WHERE shortId IN (:ids) ORDER BY shortId")
    fun getAllTripsWithIdFlow(ids: List<Long>): Flow<List<TripEntity>>

    @Transaction
    @Query("SELECT * FROM trip WHERE shortId IN (:ids) ORDER BY shortId")
    fun getAllTripsWithBookmarkWithIds(ids: List<Long>): Flow<List<TripWithBookmark>>

    @Transaction
    @Query("SELECT * FROM trip WHERE shortId IN (:ids) ORDER BY shortId")
    fun getTripsFlow(ids: List<Long>): Flow<List<TripWithBookmark>>

    /**
     * Combines the inclusive box filter with the same activity and grading rules as
     * getActiveTrips, and returns only the ids.
     */
    @Transaction
    @Query("SELECT shortId FROM trip WHERE lat BETWEEN :southWestLat AND :northEastLat AND lng BETWEEN :southWestLon AND :northEastLon AND activityType IN (:activityTypes) AND (grading IN (:gradings) OR grading IS NULL) ORDER BY shortId")
    fun getFilteredTripIdsInBBoxFlow(
        southWestLat: Double,
        southWestLon: Double,
        northEastLat: Double,
        northEastLon: Double,
        activityTypes: List<String>,
        gradings: List<String>
    ): Flow<List<Long>>

    @Transaction
    @Query("SELECT * FROM trip WHERE shortId = :id")
    fun getTrip(id: Long): Flow<TripEntity>

    @Transaction
    @Query("SELECT * FROM trip WHERE shortId = :id")
    fun getTripWithAll(id: Long): Flow<TripWithAll>

    @Transaction
    @Query("SELECT * FROM trip WHERE shortId = :id")
    fun getTripWithLinks(id: Long): Flow<TripWithLinks>

    /**
     * Unlike getTrip, this returns null when no row exists; insertTrip relies on that to tell a
     * new trip from a stored one.
     */
    @Transaction
    @Query("SELECT * FROM trip WHERE shortId = :id")
    suspend fun getSingleTrip(id: Long): TripEntity?

    @Transaction
    @Query("SELECT * FROM trip WHERE shortId = :id")
    suspend fun getTripWithBookmark(id: Long): TripWithBookmark

    @Transaction
    @Query("SELECT * FROM trip WHERE lat BETWEEN :southWestLat AND :northEastLat AND lng BETWEEN :southWestLon AND :northEastLon ORDER BY shortId")
    fun getTripWithBookmarkInBBox(
        southWestLat: Double,
        southWestLon: Double,
        northEastLat: Double,
        northEastLon: Double
    ): Flow<List<TripWithBookmark>>

    /**
     * Not suspend, so it blocks the calling thread.
     */
    @Delete
    fun delete(trip: TripEntity)

    /**
     * REPLACE removes a conflicting row before inserting, so columns not set on trip are lost; the
     * returned Long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(trip: TripEntity): Long

    /**
     * Updates nothing when no trip has this shortId.
     */
    @Query("UPDATE trip SET isLoading = :isLoading WHERE shortId = :id")
    suspend fun updateIsLoading(id: Long, isLoading: Boolean)

    @Query("UPDATE trip SET failedToLoad = :failedToLoad WHERE shortId = :id")
    suspend fun updateFailedToLoad(id: Long, failedToLoad: Boolean)

    @Query("UPDATE trip SET isOffline = :isOffline WHERE shortId = :id")
    suspend fun setOffline(id: Long, isOffline: Boolean)

    /**
     * Writes to the poi table, not trip; a shortId with no stored poi row changes nothing.
     */
    @Query("UPDATE poi SET name = :name, primaryType = :primaryType, primaryPictureUri = :primaryPictureUri, lat = :lat, lng = :lng WHERE shortId = :shortId")
    suspend fun updatePoi(
        shortId: Long,
        name: String,
        primaryType: String,
        primaryPictureUri: String?,
        lat: Double,
        lng: Double
    )

    /**
     * The dntCabin parameter fills the isDNTCabin column.
     */
    @Query("UPDATE cabin SET isDNTCabin = :dntCabin, name = :name, serviceLevel = :serviceLevel, lat = :lat, lng = :lng, primaryPictureUri = :primaryPictureUri, cabinType = :cabinType WHERE shortId = :shortId")
    suspend fun updateCabin(
        shortId: Long,
        name: String,
        serviceLevel: String,
        dntCabin: Boolean,
        lat: Double,
        lng: Double,
        primaryPictureUri: String?,
        cabinType: String?,
    )

    /**
     * Counts only rows whose forceUpdate column is 1, so any other value counts as not forced.
     */
    @Query("SELECT COUNT(*) FROM trip WHERE shortId = :id AND forceUpdate = 1")
    suspend fun needToForceRefresh(id: Long): Int

    /**
     * Nonzero only when this trip was stored at or after timeout (a unixTime in milliseconds).
     */
    @Query("SELECT COUNT(*) FROM trip WHERE shortId = :id AND unixTime >= :timeout")
    suspend fun needToTimeRefresh(id: Long, timeout: Long): Int

    /**
     * Strictly newer: a trip stored exactly at date is not counted.
     */
    @Query("SELECT COUNT(*) FROM trip WHERE unixTime > :date")
    fun countTripsNewerThan(date: Long): Int

    /**
     * Blocking, like insertAll.
     */
    @Query("DELETE FROM trip")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(cabins: List<TripEntity>)

    /**
     * Both steps share one transaction, so a failure in insertAll rolls back the delete, and
     * observers never see the table empty in between.
     */
    @Transaction
    fun deleteAllAndInsertTransaction(trips: List<TripEntity>) {
        deleteAll()
        insertAll(trips)
    }

    // A forced refresh short-circuits to 0; otherwise the time-based check decides.
    @Transaction
    suspend fun refresh(id: Long, timeout: Long): Int {
        // needToForceRefresh counts matching rows with forceUpdate = 1, so only a count of
        // exactly 1 takes this branch.
        return if (needToForceRefresh(id) == 1) {
            0
        } else {
            // Example: with timeout 1000, a stored unixTime of 1500 returns 1, 900 returns 0, and
            // a missing trip also returns 0.
            needToTimeRefresh(id, timeout)
        }
    }

    /**
     * REPLACE only overwrites matching rows; recommendations that are absent from a new list stay
     * until clearCabinRecommendationsForTrip removes them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecommendedCabin(recommendedCabins: List<TripRecommendedCabin>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecommendedPoi(recommendedPois: List<TripRecommendedPoi>)

    @Query("DELETE FROM trip_recommended_cabin WHERE tripId = :tripId")
    suspend fun clearCabinRecommendationsForTrip(tripId: Long)

    @Query("DELETE FROM trip_recommended_poi WHERE tripId = :tripId")
    suspend fun clearPoiRecommendationsForTrip(tripId: Long)

    /**
     * Blocking, unlike the Flow variants below.
     */
    @Query("SELECT poiId FROM trip_recommended_poi WHERE tripId = :id")
    fun getRecommendedPois(id: Long): List<Long>

    @Query("SELECT cabinId FROM trip_recommended_cabin WHERE tripId = :id")
    fun getRecommendedCabins(id: Long): List<Long>

    @Query("SELECT poiId FROM trip_recommended_poi WHERE tripId = :id")
    fun getRecommendedPoisFlow(id: Long): Flow<List<Long>>

    @Query("SELECT cabinId FROM trip_recommended_cabin WHERE tripId = :id")
    fun getRecommendedCabinsFlow(id: Long): Flow<List<Long>>

    /**
     * IGNORE leaves an existing link item unchanged and puts -1 in the returned list for it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllLinkItems(linkItems: List<LinkItem>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllLinkRefs(crossRefs: List<TripLinkItemCrossRef>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllMedia(media: List<MediaEntity>): List<Long>

    /**
     * Cross-refs use REPLACE here, while group refs below use IGNORE.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllMediaRefs(crossRefs: List<TripMediaCrossRef>): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllGroups(groups: List<Group>): List<Long>

    /**
     * With IGNORE, an existing trip-group pair is kept and its returned id is -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllGroupRefs(crossRefs: List<TripGroupCrossRef>): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllAreaItems(areas: List<Area>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllAreaRefs(crossRefs: List<TripAreaCrossRef>): List<Long>

    // Keeps the offline flag of an already stored trip when it is replaced.
    @Transaction
    suspend fun insertTrip(trip: TripEntity): Long {
        // REPLACE drops the old row, so without this lookup the offline flag would take the
        // incoming entity's value.
        val queryResult = getSingleTrip(trip.shortId)
        // With no stored row, the incoming isOffline value is kept. Note that trip is changed in
        // place.
        if (queryResult != null) {
            trip.isOffline = queryResult.isOffline
        }
        return insert(trip)
    }

    @Transaction
    suspend fun insertObjectGraph(
        trip: TripEntity,
        links: List<LinkItem>?,
        media: List<MediaEntity>?,
        groups: List<Group>?,
        areas: List<Area>?
    ) {
        // tripId is the row id from insert and keys every cross-ref below.
        val tripId = insertTrip(trip)

        // A null list skips both the items and their refs. An empty list runs both inserts with
        // nothing in them. Refs already stored for this trip are not removed here.
        if (links != null) {
            insertAllLinkItems(links)
            // Each ref uses the item's own id, so it still points at the stored row when IGNORE
            // skipped the item.
            insertAllLinkRefs(links.map {
                TripLinkItemCrossRef(tripId, it.id)
            })
        }

        if (areas != null) {
            insertAllAreaItems(areas)
            insertAllAreaRefs(areas.map {
                TripAreaCrossRef(tripId, it.id)
            })
        }

        if (media != null) {
            insertAllMedia(media)
            insertAllMediaRefs(media.map {
                TripMediaCrossRef(tripId, it.id)
            })
        }

        if (groups != null) {
            insertAllGroups(groups)
            insertAllGroupRefs(groups.map {
                TripGroupCrossRef(tripId, it.id)
            })
        }
    }
}
