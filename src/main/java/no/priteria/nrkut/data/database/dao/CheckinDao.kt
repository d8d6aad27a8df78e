/*
 * Reads and writes the two check-in tables, offlineCheckins and onDeviceCheckins, and also looks
 * up rows in cabin, poi and offlineGuestbookItems. Flow and LiveData queries re-run whenever their
 * tables change, so any write here pushes fresh lists to observers, while suspend queries run
 * once. Steps that must go together, such as clearing both tables or replacing all on-device rows,
 * run inside one Room transaction, so observers never see a half-finished state.
 * getNumberOfCheckinsByEntity combines both tables into per-entity totals.
 */
package no.priteria.nrkut.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import no.priteria.nrkut.data.database.entity.OfflineCheckin
import no.priteria.nrkut.data.database.entity.OfflineGuestbookItem
import no.priteria.nrkut.data.database.entity.OnDeviceCheckin
import no.priteria.nrkut.data.database.entity.TotalCheckins
import no.priteria.nrkut.domain.models.EntityTypeItem

@Dao
interface CheckinDao {
    @Query("SELECT * FROM offlineCheckins")
    fun getOfflineCheckinsFlow(): Flow<List<OfflineCheckin>>

    @Query("SELECT * FROM offlineCheckins")
    suspend fun getOfflineCheckins(): List<OfflineCheckin>

    @Query("SELECT * FROM offlineCheckins WHERE entityId = :entityId")
    fun getOfflineCheckinsForEntityFlow(entityId: Long): Flow<List<OfflineCheckin>>

    /**
     * Emits null while no offline check-in has this id, and emits again when that row is added,
     * changed or deleted.
     */
    @Query("SELECT * FROM offlineCheckins where id = :checkInId")
    fun getOfflineCheckIn(checkInId: Long): Flow<OfflineCheckin?>

    /**
     * Returns the SQLite rowid of the new row. The default ABORT strategy makes a primary-key
     * clash throw instead of overwriting.
     */
    @Insert
    suspend fun insertOfflineCheckin(checkin: OfflineCheckin): Long

    @Delete
    suspend fun deleteOfflineCheckin(checkin: OfflineCheckin)

    /**
     * Deletes by id alone, so no full entity is needed. When no row matches, nothing changes and
     * no error is raised.
     */
    @Query("DELETE FROM offlineCheckins WHERE id = :id")
    suspend fun deleteOfflineCheckin(id: Int)

    @Query("DELETE FROM offlineCheckins")
    suspend fun deleteAllOfflineCheckins()

    /**
     * Both deletes commit together. If the second throws, the first is rolled back, so the
     * on-device table is never emptied on its own.
     */
    @Transaction
    suspend fun deleteAll() {
        deleteAllOnDeviceCheckins()
        deleteAllOfflineCheckins()
    }

    @Query("SELECT * FROM onDeviceCheckins")
    fun getOnDeviceCheckinsFlow(): Flow<List<OnDeviceCheckin>>

    /**
     * Emits null while no on-device check-in has this id.
     */
    @Query("SELECT * FROM onDeviceCheckins where id = :checkInId")
    fun getOnDeviceCheckIn(checkInId: Long): Flow<OnDeviceCheckin?>

    /**
     * The GROUP BY returns one row for each distinct name of this entity. SQLite picks which
     * row of each group is returned.
     */
    @Query("SELECT * FROM onDeviceCheckins WHERE entityId = :entityId GROUP BY name")
    fun getCheckinsForEntityLiveData(entityId: Long): LiveData<List<OnDeviceCheckin>>

    @Query("SELECT * FROM onDeviceCheckins WHERE entityId = :entityId")
    fun getOnDeviceCheckinsForEntityFlow(entityId: Long): Flow<List<OnDeviceCheckin>>

    /**
     * Returns one row per entity. With a bare MAX, SQLite takes the other columns from the row
     * that has the latest date.
     */
    @Query(
        "SELECT *, MAX(date) Max FROM onDeviceCheckins " +
                "GROUP BY onDeviceCheckins.entityId"
    )
    fun getUniqueCheckins(): Flow<List<OnDeviceCheckin>>

    @Query("SELECT shortId, 'CABIN' AS entityType, serviceLevel AS type, isDNTCabin FROM cabin WHERE shortId = :id " +
            "UNION SELECT shortId, 'POI' AS entityType, primaryType AS type, 0 AS isDNTCabin FROM poi WHERE shortId = :id")
    /**
     * Returns null when no cabin or POI has this id.
     */
    suspend fun getEntityTypeForEntityId(id: Long): EntityTypeItem?

    @Query("SELECT shortId, 'CABIN' AS entityType, serviceLevel AS type, isDNTCabin FROM cabin WHERE shortId IN (:ids) " +
            "UNION SELECT shortId, 'POI' AS entityType, primaryType AS type, 0 AS isDNTCabin FROM poi WHERE shortId IN (:ids)")
    /**
     * UNION drops exact duplicate rows. An id present in both cabin and poi still gives two items,
     * because entityType differs. An empty id list yields an empty result.
     */
    suspend fun getEntityTypeForEntityIds(ids: List<Long>): List<EntityTypeItem>

    @Insert
    suspend fun insertOnDeviceCheckin(checkin: OnDeviceCheckin)

    /**
     * Rows whose key already exists are skipped without error. For example, three rows with one
     * clashing id insert two.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOnDeviceCheckins(checkin: List<OnDeviceCheckin>)

    @Query("DELETE FROM onDeviceCheckins WHERE id = :checkinId")
    suspend fun deleteOnDeviceCheckin(checkinId: Int)

    /**
     * Replaces the whole on-device table as one unit, so observers get the old list or the new
     * list, never an empty one in between. An empty list leaves the table empty.
     */
    @Transaction
    suspend fun deleteAllAndInsertOnDeviceTransaction(checkins: List<OnDeviceCheckin>, userId: Long? = null) {
        deleteAllOnDeviceCheckins()
        insertOnDeviceCheckins(checkins)
    }

    @Query("DELETE FROM onDeviceCheckins")
    suspend fun deleteAllOnDeviceCheckins()

    @Query("SELECT COUNT(*) FROM onDeviceCheckins")
    suspend fun getNumberOfOnDeviceCheckins(): Int

    /**
     * Check-ins from both tables are summed per entity. UNION ALL keeps both counts: 2
     * on-device plus 1 offline for the same entity gives 3.
     */
    @Query(
        "SELECT entityId, name, SUM(Count) AS totalCheckins, MAX(lastCheckin) AS lastCheckin, MAX(isOffline) AS hasOffline FROM (" +
                "SELECT entityId, name, COUNT(entityId) Count, MAX(date) lastCheckin, 0 AS isOffline FROM onDeviceCheckins GROUP BY entityId " +
                "UNION ALL SELECT entityId, name, COUNT(entityId) Count, MAX(date) lastCheckin, 1 AS isOffline FROM offlineCheckins GROUP BY entityId " +
                ") A GROUP BY A.entityId"
    )
    /**
     * hasOffline is 1 when the entity has at least one offline row, and lastCheckin is the later
     * date across both tables. An entity in only one table still appears, with that table's count.
     */
    fun getNumberOfCheckinsByEntity(): Flow<List<TotalCheckins>>

    @Query(
        "SELECT * FROM offlineGuestbookItems " +
                "WHERE offlineGuestbookItems.localOfflineCheckinId = :offlineCheckinId"
    )
    suspend fun getOfflineGuestbookEntryForOfflineCheckin(offlineCheckinId: Int): OfflineGuestbookItem

    /**
     * A null comment clears the stored one. An id with no row changes nothing.
     */
    @Query("UPDATE onDeviceCheckins SET comment = :comment where id = :checkinId")
    suspend fun updateCheckinComment(checkinId: Int, comment: String?)

    @Query(
        "UPDATE offlineCheckins " +
                "SET comment = :comment " +
                "WHERE id = :checkinId"
    )
    suspend fun updateOfflineCheckinComment(checkinId: Int, comment: String?)
}
