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
    @Query("SELECT * FROM OfflineCheckin")
    fun getOfflineCheckinsFlow(): Flow<List<OfflineCheckin>>

    @Query("SELECT * FROM OfflineCheckin")
    suspend fun getOfflineCheckins(): List<OfflineCheckin>

    @Query("SELECT * FROM OfflineCheckin WHERE EntityId = :entityId")
    fun getOfflineCheckinsForEntityFlow(entityId: Long): Flow<List<OfflineCheckin>>

    @Query("SELECT * FROM OfflineCheckin where OfflineCheckinId = :checkInId")
    fun getOfflineCheckIn(checkInId: Long): Flow<OfflineCheckin?>

    @Insert
    suspend fun insertOfflineCheckin(checkin: OfflineCheckin): Long

    @Delete
    suspend fun deleteOfflineCheckin(checkin: OfflineCheckin)

    @Query("DELETE FROM OfflineCheckin WHERE OfflineCheckinId = :id")
    suspend fun deleteOfflineCheckin(id: Int)

    @Query("DELETE FROM OfflineCheckin")
    suspend fun deleteAllOfflineCheckins()

    /**
     * Both tables are cleared in one transaction, so either both end up empty or, if a delete
     * fails, neither is changed.
     */
    @Transaction
    suspend fun deleteAll() {
        deleteAllOnDeviceCheckins()
        deleteAllOfflineCheckins()
    }

    @Query("SELECT * FROM OnDeviceCheckin")
    fun getOnDeviceCheckinsFlow(): Flow<List<OnDeviceCheckin>>

    @Query("SELECT * FROM OnDeviceCheckin where checkInId = :checkInId")
    fun getOnDeviceCheckIn(checkInId: Long): Flow<OnDeviceCheckin?>

    /**
     * The GROUP BY returns one row for each distinct entityName of this entity. SQLite picks which
     * row of each group is returned.
     */
    @Query("SELECT * FROM OnDeviceCheckin WHERE EntityId = :entityId GROUP BY entityName")
    fun getCheckinsForEntityLiveData(entityId: Long): LiveData<List<OnDeviceCheckin>>

    @Query("SELECT * FROM OnDeviceCheckin WHERE EntityId = :entityId")
    fun getOnDeviceCheckinsForEntityFlow(entityId: Long): Flow<List<OnDeviceCheckin>>

    /**
     * Returns one row per entity. Because of the LEFT JOIN, entities without an EntityType row
     * still appear, with a null Type. With a bare MAX, SQLite takes the other columns from the row
     * that has the latest GuestbookDate.
     */
    @Query(
        "SELECT EntityType.Type, OnDeviceCheckin.EntityId, MAX(GuestbookDate)  Max FROM OnDeviceCheckin " +
                "LEFT JOIN EntityType ON EntityType.EntityId = OnDeviceCheckin.EntityId " +
                "GROUP BY OnDeviceCheckin.EntityId"
    )
    fun getUniqueCheckins(): Flow<List<OnDeviceCheckin>>

    @Query("SELECT EntityType.Type, EntityType.EntityId FROM EntityType " +
            "WHERE EntityType.EntityId = :id")
    /**
     * Returns null when no EntityType row has this id.
     */
    suspend fun getEntityTypeForEntityId(id: Long): EntityTypeItem?

    @Query("SELECT EntityType.Type, EntityType.EntityId FROM EntityType " +
            "WHERE EntityType.EntityId IN (:ids)")
    suspend fun getEntityTypeForEntityIds(ids: List<Long>): List<EntityTypeItem>

    @Insert
    suspend fun insertOnDeviceCheckin(checkin: OnDeviceCheckin)

    /**
     * IGNORE skips rows whose key already exists instead of aborting the whole batch.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOnDeviceCheckins(checkin: List<OnDeviceCheckin>)

    @Query("DELETE FROM OnDeviceCheckin WHERE checkInId = :checkinId")
    suspend fun deleteOnDeviceCheckin(checkinId: Int)

    /**
     * The delete and the insert share one transaction. Readers never see the empty table in
     * between, and a failed insert restores the old rows.
     */
    @Transaction
    suspend fun deleteAllAndInsertOnDeviceTransaction(checkins: List<OnDeviceCheckin>, userId: Long? = null) {
        deleteAllOnDeviceCheckins()
        insertOnDeviceCheckins(checkins)
    }

    @Query("DELETE FROM OnDeviceCheckin")
    suspend fun deleteAllOnDeviceCheckins()

    @Query("SELECT COUNT(*) FROM OnDeviceCheckin")
    suspend fun getNumberOfOnDeviceCheckins(): Int

    /**
     * Check-ins from both tables are summed per entity type. UNION ALL keeps both counts: 2
     * on-device plus 1 offline for the same entity gives 3. Entities without an EntityType row are
     * grouped together under a null type.
     */
    @Query(
        "SELECT EntityType.type, SUM(Count) FROM (" +
                "SELECT EntityId, COUNT(EntityId) Count FROM OnDeviceCheckin GROUP BY EntityId " +
                "UNION ALL SELECT EntityId, COUNT(EntityId) Count FROM OfflineCheckin GROUP BY EntityId " +
                ") A LEFT JOIN EntityType ON EntityType.EntityId = A.Entityid GROUP BY EntityType.Type"
    )
    fun getNumberOfCheckinsByEntity(): Flow<List<TotalCheckins>>

    @Query(
        "SELECT * FROM OfflineGuestbookItem " +
                "WHERE OfflineGuestbookItem.offlineCheckinId = :offlineCheckinId"
    )
    suspend fun getOfflineGuestbookEntryForOfflineCheckin(offlineCheckinId: Int): OfflineGuestbookItem

    @Query("UPDATE OnDeviceCheckin SET guestbookComment = :comment where checkInId = :checkinId")
    suspend fun updateCheckinComment(checkinId: Int, comment: String)

    @Query(
        "UPDATE OfflineGuestbookItem " +
                "SET guestbookComment = :comment " +
                "WHERE offlineCheckinId = :checkinId"
    )
    suspend fun updateOfflineCheckinComment(checkinId: Int, comment: String)
}
