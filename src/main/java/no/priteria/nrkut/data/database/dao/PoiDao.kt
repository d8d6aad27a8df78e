/*
 * Room data access for points of interest (POIs) and the link items, media, groups, types and
 * areas tied to them. Most reads filter on isOffline = 1, so map, count and detail queries see
 * only POIs kept offline, while deleteAll clears the rest. The @Transaction default methods
 * combine the REPLACE inserts: insertObjectGraph stores a POI first and uses its returned row id
 * to build every cross-reference row. insertAllWithPoiTypes clears non-offline rows before storing
 * a batch with its types, and refresh merges two CASE queries into one status code.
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
import no.priteria.nrkut.data.database.entity.POIEntity
import no.priteria.nrkut.data.database.entity.POIWithAll
import no.priteria.nrkut.data.database.entity.POIWithLinks
import no.priteria.nrkut.data.database.entity.PoiAreaCrossRef
import no.priteria.nrkut.data.database.entity.PoiGroupCrossRef
import no.priteria.nrkut.data.database.entity.PoiLinkItemCrossRef
import no.priteria.nrkut.data.database.entity.PoiMediaCrossRef
import no.priteria.nrkut.data.database.entity.PoiPoiTypeCrossRef
import no.priteria.nrkut.data.database.entity.PoiType
import no.priteria.nrkut.data.database.entity.PoiWithBookmark

@Dao
interface PoiDao {

    /**
     * Counts offline POIs whose primaryType is in the list; Room expands the list into one
     * placeholder per element.
     */
    @Query("""
        SELECT count(*) FROM POIEntity 
        WHERE isOffline = 1 AND primaryType IN (:primaryTypes)
    """)
    suspend fun getActivePOIs(primaryTypes: List<String>): Int

    @Transaction
    @Query("""
        SELECT * FROM POIEntity 
        WHERE isOffline = 1 AND southWestLat > :southWestLat AND southWestLat < :northEastLat 
            AND southWestLon > :southWestLon AND southWestLon < :northEastLon 
    """)
    /**
     * Tests only the POI's south-west corner, with strict bounds: for a box from latitude 59.0 to
     * 60.0, a POI whose southWestLat is exactly 60.0 is left out.
     */
    fun getPoiWithBookmarkInBBox(
        southWestLat: Double, southWestLon: Double, northEastLat: Double, northEastLon: Double
    ): Flow<List<PoiWithBookmark>>

    /**
     * Unlike the corner queries, this one needs the POI's whole box inside the query box. For a
     * query spanning latitude 59 to 61, a POI spanning 60.5 to 61.2 is excluded here but would
     * pass the corner test.
     */
    @Query("""
            SELECT * 
            FROM POIEntity 
            WHERE isOffline = 1 AND southWestLat > :southWestLat AND northEastLat < :northEastLat 
                AND southWestLon > :southWestLon AND northEastLon < :northEastLon 
        """)
    fun getPoisInBBoxFlow(southWestLat: Double, southWestLon: Double, northEastLat: Double, northEastLon: Double): Flow<List<POIEntity>>

    @Query("""
            SELECT id 
            FROM POIEntity 
            WHERE isOffline = 1 AND southWestLat > :southWestLat AND southWestLat < :northEastLat 
                AND southWestLon > :southWestLon AND southWestLon < :northEastLon 
                AND primaryType IN (:primaryTypes)
        """)
    /**
     * Uses the same corner test as getPoiWithBookmarkInBBox and adds the type filter, returning
     * only ids.
     */
    fun getFilteredPoiIdsInBBoxFlow(
        southWestLat: Double,
        southWestLon: Double,
        northEastLat: Double,
        northEastLon: Double,
        primaryTypes: List<String>
    ): Flow<List<Long>>

    @Query(
        "SELECT DISTINCT primaryType FROM POIEntity " +
        "WHERE isOffline = 1 "
    )
    /**
     * The Flow re-runs the query and emits again whenever the POIEntity table changes.
     */
    fun getPoiPrimaryTypes(): Flow<List<String>>

    /**
     * Matches on shortId, not id, and returns null when no offline row has that shortId.
     */
    @Query("SELECT * FROM POIEntity WHERE isOffline = 1 AND shortId = :id")
    suspend fun getSinglePoi(id: Long): POIEntity?

    @Transaction
    @Query("""
        SELECT 
            p.*,
            b.id as bookmarkId, b.timestamp as bookmarkedAt, b.comment as bookmarkComment, 
            g.id as groupId
        FROM POIEntity AS p 
        LEFT JOIN Bookmark as b ON p.id = b.poiId
        LEFT JOIN POIGroupCrossRef AS refs ON p.id = refs.poiId 
        LEFT JOIN `Group` AS g ON refs.groupId = g.id 
        WHERE isOffline = 1 AND p.id = :id
    """)
    /**
     * The LEFT JOINs keep a POI that has no bookmark or group, leaving the aliased bookmark and
     * group columns null.
     */
    suspend fun getPoiWithBookmark(id: Long): PoiWithBookmark

    /**
     * With REPLACE, an incoming row whose key already exists replaces the stored row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllLinkItems(linkItems: List<LinkItem>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllLinkRefs(crossRefs: List<PoiLinkItemCrossRef>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllMedia(media: List<MediaEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllMediaRefs(crossRefs: List<PoiMediaCrossRef>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllGroups(groups: List<Group>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllGroupRefs(crossRefs: List<PoiGroupCrossRef>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllPoiTypes(items: List<PoiType>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllPoiTypeRefs(crossRefs: List<PoiPoiTypeCrossRef>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllAreas(areas: List<Area>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllAreaRefs(crossRefs: List<PoiAreaCrossRef>): List<Long>

    /**
     * Filters on isOffline = 1, while getPOIWithLinks below returns the POI whatever its offline
     * flag.
     */
    @Transaction
    @Query("SELECT * FROM POIEntity WHERE isOffline = 1 AND shortId = :id")
    fun getPOIWithAll(id: Long): Flow<POIWithAll>

    @Transaction
    @Query("SELECT * FROM POIEntity WHERE shortId = :shortId")
    fun getPOIWithLinks(shortId: Long): Flow<POIWithLinks>

    /**
     * Keyed by shortId, so the update changes nothing when no row matches.
     */
    @Query("""
        UPDATE POIEntity 
        SET isOffline = :isOffline 
        WHERE shortId = :id
    """)
    suspend fun setOffline(id: Long, isOffline: Boolean)

    @Query("UPDATE POIEntity " +
            "SET isLoading = :isLoading " +
            "WHERE shortId = :id")
    suspend fun updateIsLoading(id: Long, isLoading: Boolean)

    @Query("UPDATE POIEntity " +
            "SET failedToLoad = :failedToLoad " +
            "WHERE shortId = :id")
    suspend fun updateFailedToLoad(id: Long, failedToLoad: Boolean)

    @Query("""
        SELECT * FROM POIEntity 
        WHERE isOffline = 1 AND southWestLat > :southWestLat AND southWestLat < :northEastLat 
            AND southWestLon > :southWestLon AND southWestLon < :northEastLon 
    """)
    /**
     * One-shot counterpart of getPoiWithBookmarkInBBox, using the same strict south-west-corner
     * test.
     */
    suspend fun getPoisInBBox(
        southWestLat: Double, southWestLon: Double, northEastLat: Double, northEastLon: Double
    ): List<POIEntity>

    /**
     * Emits null while no row has this shortId and emits again when the row appears.
     */
    @Query("SELECT * FROM POIEntity WHERE shortId = :id")
    fun getPoiFlow(id: Long): Flow<POIEntity?>

    /**
     * Deletes only rows with isOffline = 0, so POIs marked offline survive.
     */
    @Query("DELETE FROM POIEntity WHERE isOffline = 0")
    suspend fun deleteAll()

    /**
     * Room matches the row to delete by the entity's primary key.
     */
    @Delete
    suspend fun delete(poi: POIEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(pois: List<POIEntity>)

    /**
     * Both steps share one transaction, so if insertAll throws, the deletion is rolled back as
     * well.
     */
    @Transaction
    suspend fun deleteAllAndInsertTransaction(pois: List<POIEntity>) {
        deleteAll()
        insertAll(pois)
    }

    /**
     * The INNER JOIN returns only bookmarked POIs, filtered by bookmark ids rather than POI ids,
     * with the newest bookmark first.
     */
    @Query("SELECT p.*, b.id as bookmarkId, b.timestamp as bookmarkedAt, b.comment as bookmarkComment"
    + " FROM POIEntity p INNER JOIN Bookmark b ON p.id = b.poiId WHERE b.id IN (:ids)"
    + " ORDER BY b.timestamp DESC")
    fun getAllPoisWithBookmarkWithIds(ids: List<Long>): Flow<List<PoiWithBookmark>>

    @Query("SELECT * FROM POIEntity WHERE shortId IN (:ids)")
    fun getAllPoisWithIdFlow(ids: List<Long>): Flow<List<POIEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(poi: POIEntity): Long

    /**
     * Counts rows whose t is strictly below the given value.
     */
    @Query("SELECT count(*) FROM POIEntity WHERE t < :date")
    suspend fun countPoisNewerThan(date: Long): Int

    @Query("""
        SELECT
            CASE
                WHEN isForceRefresh = 1 THEN 1 -- Force refresh
                WHEN t = -1 THEN 1 -- Needs refresh
                ELSE 0
            END AS refreshStatus
        FROM POIEntity WHERE shortId = :id
    """)
    /**
     * Returns 1 when the row is flagged for forced refresh or its t is -1, and 0 otherwise.
     */
    suspend fun needToForceRefresh(id: Long): Int

    @Query("""
        SELECT 
            CASE
                WHEN lastRefresh IS NULL THEN 0 -- needs refresh
                WHEN lastRefresh < (CURRENT_DATE - :timeout) THEN 0 -- timeout
                WHEN isLoading = 1 THEN 2 -- is loading
                ELSE 1 -- is ready
            END AS refreshStatus
        FROM POIEntity WHERE shortId = :id
    """
    )
    /**
     * The WHEN branches are checked in order. A stale or missing lastRefresh yields 0 even while
     * isLoading is 1, and the loading code 2 appears only for rows that pass the age checks.
     */
    suspend fun needToTimeRefresh(id: Long, timeout: Long): Int

    @Transaction
    suspend fun refresh(id: Long, timeout: Long): Int {
        // A forced refresh is mapped to 0, the same code needToTimeRefresh uses for "needs
        // refresh". For example, isForceRefresh = 1 gives 0, and otherwise a loading row that is
        // recent enough gives 2.
        return when (needToForceRefresh(id)) {
            1 -> {
                0
            }

            else -> {
                needToTimeRefresh(id, timeout)
            }
        }
    }

    @Transaction
    suspend fun insertAllWithPoiTypes(poiWithTypesList: List<Pair<POIEntity, List<PoiType>>>) {
        // Removes non-offline rows first, so the lookups below find only rows already marked
        // offline.
        deleteAll()

        // Each POI's primaryType is added as a type whose id and name both equal it. A POI with
        // primaryType "hut" and types [a] ends up linked to a and to hut, giving two
        // cross-reference rows.
        poiWithTypesList.forEach { (poi, poiTypes) ->
            val poiTypeList = poiTypes.plus(
                PoiType(
                    id = poi.primaryType,
                    name = poi.primaryType
                )
            )
            // getSinglePoi filters on isOffline = 1, so null here covers both a missing POI and
            // one stored with isOffline = 0.
            val storedPoi = getSinglePoi(poi.shortId)
            // In case poi does not already exist in DB, or has offline=false
            if (storedPoi == null) {
                // The row id returned by insert is reused as poiId in every type cross-reference.
                val poiId = insert(poi)
                insertAllPoiTypes(poiTypeList)
                insertAllPoiTypeRefs(
                    poiTypeList.map { poiType ->
                        PoiPoiTypeCrossRef(
                            poiId = poiId,
                            poiTypeId = poiType.id
                        )
                    }
                )
            } else if (!storedPoi.isOffline) {
                val poiId = insert(poi)
                insertAllPoiTypes(poiTypeList)

                insertAllPoiTypeRefs(
                    poiTypeList.map { poiType ->
                        PoiPoiTypeCrossRef(
                            poiId = poiId,
                            poiTypeId = poiType.id
                        )
                    }
                )
            }
        }
    }

    @Transaction
    suspend fun insertObjectGraph(
        entity: POIEntity,
        links: List<LinkItem>?,
        media: List<MediaEntity>?,
        groups: List<Group>?,
        poiTypes: List<PoiType>?,
        areas: List<Area>?
    ) {
        // OneToMany relationship (insert poi first to get id)
        val poiId = insert(entity)
        // ManyToMany relationship
        if (links != null) {
            // Each non-null list is stored first, then linked to the POI through a cross-reference
            // built from each item's id; a null list skips that relation entirely.
            insertAllLinkItems(links)

            insertAllLinkRefs(
                links.map { linkItem ->
                    PoiLinkItemCrossRef(
                        poiId = poiId,
                        linkItemId = linkItem.id
                    )
                }
            )
        }

        // Media rows and their cross-references follow the same store-then-link order as links.
        if (media != null) {
            insertAllMedia(media)
            insertAllMediaRefs(
                media.map { mediaItem ->
                    PoiMediaCrossRef(
                        poiId = poiId,
                        mediaId = mediaItem.id
                    )
                }
            )
        }

        // Groups are linked through PoiGroupCrossRef, the table getPoiWithBookmark joins to find
        // groupId.
        if (groups != null) {
            insertAllGroups(groups)
            insertAllGroupRefs(
                groups.map { group ->
                    PoiGroupCrossRef(
                        poiId = poiId,
                        groupId = group.id
                    )
                }
            )
        }

        // Unlike insertAllWithPoiTypes, nothing adds the POI's primaryType here, so only the given
        // types are linked.
        if (poiTypes != null) {
            insertAllPoiTypes(poiTypes)
            insertAllPoiTypeRefs(
                poiTypes.map {
                    PoiPoiTypeCrossRef(
                        poiId = poiId,
                        poiTypeId = it.id
                    )
                }
            )
        }

        // Areas are handled last, in the same way, and the whole graph commits or rolls back
        // together with the POI insert.
        if (areas != null) {
            insertAllAreas(areas)
            insertAllAreaRefs(
                areas.map {
                    PoiAreaCrossRef(
                        poiId = poiId,
                        areaId = it.id
                    )
                }
            )
        }
    }
}
