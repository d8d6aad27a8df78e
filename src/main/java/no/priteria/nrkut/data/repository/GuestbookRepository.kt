/*
 * Stores and reads guestbook entries made offline, each keyed by a local offline check-in id,
 * through one GuestbookDao fetched at construction. Separate setters write an image public id, a
 * media id, or an uploaded flag together with a check-in id against that same local id.
 */
package no.priteria.nrkut.data.repository

import android.content.Context
import kotlinx.coroutines.flow.Flow
import no.priteria.nrkut.data.database.AppDatabase
import no.priteria.nrkut.data.database.dao.GuestbookDao
import no.priteria.nrkut.data.database.entity.OfflineGuestbookItem

class GuestbookRepository (applicationContext: Context) {
    private val dao: GuestbookDao = AppDatabase.getDatabase(applicationContext).guestbookDao()

    suspend fun insertOfflineItem(item: OfflineGuestbookItem) = dao.insertOfflineItem(item)

    suspend fun getOfflineGuestbookItems(localOfflineCheckinId: Int): OfflineGuestbookItem? {
        return dao.getOfflineGuestbookItems(localOfflineCheckinId);
    }

    suspend fun getOfflineEntryForCheckinId(checkinId: Int) = dao.getEntryForCheckinId(checkinId);

    suspend fun setImageIsUploaded(publicId: String, localOfflineCheckinId: Int) =
        dao.setImageIsUploaded(publicId, localOfflineCheckinId)

    suspend fun setMediaId(mediaId: Int, localOfflineCheckinId: Int) =
        dao.setMediaId(mediaId, localOfflineCheckinId)

    suspend fun setCheckinIsUploaded(isUploaded: Boolean, checkinId: Int, localOfflineCheckinId: Int) =
        dao.setCheckinIsUploaded(isUploaded, checkinId, localOfflineCheckinId)

    suspend fun deleteOfflineGuestbookItem(item: OfflineGuestbookItem) =
        dao.deleteOfflineGuestbookItem(item)

    suspend fun deleteOfflineGuestbookItem(checkinId: Int) =
        dao.deleteOfflineGuestbookItem(checkinId)

    /**
     * The entity id is an Int here, whereas the check-in repository passes entity ids as Long.
     */
    fun getOfflineEntriesForEntity(entityId: Int): Flow<List<OfflineGuestbookItem>> = dao.getOfflineEntriesForEntity(entityId)

    /**
     * The local id is widened to Long and a null comment becomes an empty string, while a null
     * media is passed on as null. For example, (3, null, null) reaches the DAO as (3L, "", null).
     */
    suspend fun updateOfflineGuestbookItem(localOfflineCheckinId: Int, comment: String?, media: String?) =
        dao.updateOfflineGuestbookItem(localOfflineCheckinId.toLong(), comment.orEmpty(), media)

}
