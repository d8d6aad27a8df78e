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

    @Query("SELECT * FROM OfflineGuestbookItem")
    fun getOfflineEntriesForEntity(entityId: Int): Flow<List<OfflineGuestbookItem>>

    /**
     * This filters on checkInId. The next query filters on offlineCheckinId, a separate column.
     */
    @Query("SELECT * FROM OfflineGuestbookItem WHERE checkInId = :checkinId")
    fun getOfflineEntriesForCheckinId(checkinId: Int): Flow<List<OfflineGuestbookItem>>

    @Query("SELECT * FROM OfflineGuestbookItem WHERE offlineCheckinId = :localCheckInId")
    fun getOfflineEntriesForLocalCheckinId(localCheckInId: Int): Flow<List<OfflineGuestbookItem>>

    /**
     * Deletes every item stored for this offlineCheckinId, not a single row.
     */
    @Query("DELETE FROM OfflineGuestbookItem WHERE offlineCheckinId = :checkinId")
    suspend fun deleteOfflineGuestbookItem(checkinId: Int)

    @Delete
    suspend fun deleteOfflineGuestbookItem(item: OfflineGuestbookItem)

    /**
     * Returns null when no item has this checkInId. If several match, Room returns the first.
     */
    @Query("SELECT * FROM OfflineGuestbookItem WHERE checkInId = :checkinId")
    suspend fun getEntryForCheckinId(checkinId: Int): OfflineGuestbookItem?

    @Query(
        "UPDATE OfflineGuestbookItem SET guestbookComment = :comment, mediaPaths = :media " +
                "WHERE offlineCheckinId = :localOfflineCheckinId"
    )
    /**
     * Applies to every item with this offlineCheckinId. All media paths are stored together in the
     * one mediaPaths string.
     */
    suspend fun updateOfflineGuestbookItem(
        localOfflineCheckinId: Long,
        comment: String,
        media: String
    )

    @Query("SELECT * FROM OfflineGuestbookItem WHERE offlineCheckinId = :localOfflineCheckinId")
    suspend fun getOfflineGuestbookItems(localOfflineCheckinId: Int): OfflineGuestbookItem?

    @Query("UPDATE OfflineGuestbookItem SET media_id = :mediaId WHERE offlineCheckinId = :localOfflineCheckinId")
    suspend fun setMediaId(mediaId: Int, localOfflineCheckinId: Int)

    /**
     * publicId is a LIKE pattern. Without % wildcards from the caller it must match the whole
     * mediaPaths value. LIKE ignores ASCII case.
     */
    @Query("UPDATE OfflineGuestbookItem SET isImageUploaded = 1 WHERE mediaPaths LIKE :publicId AND offlineCheckinId = :localOfflineCheckinId")
    suspend fun setImageIsUploaded(publicId: String, localOfflineCheckinId: Int)

    @Query("UPDATE OfflineGuestbookItem SET offlineCheckinId = :isUploaded WHERE checkInId = :checkinId AND offlineCheckinId = :localOfflineCheckinId")
    suspend fun setCheckinIsUploaded(isUploaded: Boolean, checkinId: Int, localOfflineCheckinId: Int)
}
