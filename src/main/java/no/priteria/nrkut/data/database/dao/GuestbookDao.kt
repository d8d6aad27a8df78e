package no.priteria.nrkut.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import no.priteria.nrkut.data.database.entity.OfflineGuestbookItem

@Dao
interface GuestbookDao {
    @Insert
    suspend fun insertOfflineItem(offlineGuestbookItem: OfflineGuestbookItem)

    @Query("SELECT * FROM offlineGuestbookItems WHERE entityId = :entityId")
    fun getOfflineEntriesForEntity(entityId: Int): Flow<List<OfflineGuestbookItem>>

    /**
     * This filters on checkinId. The next query filters on localOfflineCheckinId, a separate column.
     */
    @Query("SELECT * FROM offlineGuestbookItems WHERE checkinId = :checkinId")
    fun getOfflineEntriesForCheckinId(checkinId: Int): Flow<List<OfflineGuestbookItem>>

    @Query("SELECT * FROM offlineGuestbookItems WHERE localOfflineCheckinId = :localCheckInId")
    fun getOfflineEntriesForLocalCheckinId(localCheckInId: Int): Flow<List<OfflineGuestbookItem>>

    /**
     * Deletes every item stored for this localOfflineCheckinId, not a single row.
     */
    @Query("DELETE FROM offlineGuestbookItems WHERE localOfflineCheckinId = :checkinId")
    suspend fun deleteOfflineGuestbookItem(checkinId: Int)

    @Delete
    suspend fun deleteOfflineGuestbookItem(item: OfflineGuestbookItem)

    /**
     * Returns null when no item has this checkinId. If several match, Room returns the first.
     */
    @Query("SELECT * FROM offlineGuestbookItems WHERE checkinId = :checkinId")
    suspend fun getEntryForCheckinId(checkinId: Int): OfflineGuestbookItem?

    @Query(
        "UPDATE offlineGuestbookItems SET comment = :comment, imageURI = :media " +
                "WHERE localOfflineCheckinId = :localOfflineCheckinId"
    )
    /**
     * Applies to every item with this localOfflineCheckinId. All media paths are stored together in the
     * one imageURI string.
     */
    suspend fun updateOfflineGuestbookItem(
        localOfflineCheckinId: Long,
        comment: String,
        media: String?
    )

    @Query("SELECT * FROM offlineGuestbookItems WHERE localOfflineCheckinId = :localOfflineCheckinId")
    suspend fun getOfflineGuestbookItems(localOfflineCheckinId: Int): OfflineGuestbookItem?

    @Query("UPDATE offlineGuestbookItems SET imageMediaId = :mediaId WHERE localOfflineCheckinId = :localOfflineCheckinId")
    suspend fun setMediaId(mediaId: Int, localOfflineCheckinId: Int)

    @Query("UPDATE offlineGuestbookItems SET imageIsUploaded = 1, imagePublicId = :publicId WHERE localOfflineCheckinId = :localOfflineCheckinId")
    suspend fun setImageIsUploaded(publicId: String, localOfflineCheckinId: Int)

    @Query("UPDATE offlineGuestbookItems SET checkinIsUploaded = :isUploaded, checkinId = :checkinId WHERE localOfflineCheckinId = :localOfflineCheckinId")
    suspend fun setCheckinIsUploaded(isUploaded: Boolean, checkinId: Int, localOfflineCheckinId: Int)
}
