/*
 * Gives the app one entry point to check-in storage, which holds two kinds of records kept as
 * separate entity types: offline check-ins and on-device check-ins. Every member forwards to one
 * CheckinDao fetched from AppDatabase when the repository is built, so an instance holds no other
 * state. Members that return a Flow are for callers to collect over time, while suspend members do
 * a single read or write from a coroutine. getCheckin is the one place that merges both kinds into
 * the shared CheckIn type.
 */
package no.priteria.nrkut.data.repository

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import no.priteria.nrkut.data.database.AppDatabase
import no.priteria.nrkut.data.database.dao.CheckinDao
import no.priteria.nrkut.data.database.entity.OfflineCheckin
import no.priteria.nrkut.data.database.entity.OfflineGuestbookItem
import no.priteria.nrkut.data.database.entity.OnDeviceCheckin
import no.priteria.nrkut.data.database.entity.TotalCheckins
import no.priteria.nrkut.data.service.CheckIn
import no.priteria.nrkut.domain.models.EntityTypeItem

class CheckInRepository(applicationContext: Context) {
    /**
     * Set in init from the database for the given context, and every method depends on it.
     */
    private var checkinDao: CheckinDao

    init {
        val db = AppDatabase.getDatabase(applicationContext)
        checkinDao = db.checkinDao()
    }

    /**
     * This is a custom getter, so the DAO call runs on each read of the property instead of once
     * at construction; the same holds for the other Flow properties below.
     */
    val uniqueCheckins: Flow<List<OnDeviceCheckin>>
        get() = checkinDao.getUniqueCheckins()

    suspend fun insertOfflineCheckin(offlineCheckin: OfflineCheckin): Long {
        return checkinDao.insertOfflineCheckin(offlineCheckin);
    }

    suspend fun getOfflineCheckins() = checkinDao.getOfflineCheckins()

    val offlineCheckinsFlow: Flow<List<OfflineCheckin>>
        get() = checkinDao.getOfflineCheckinsFlow()


    suspend fun getNumberOfOnDeviceCheckins() = checkinDao.getNumberOfOnDeviceCheckins();

    val onDeviceCheckinsFlow get() = checkinDao.getOnDeviceCheckinsFlow()

    val numberOfCheckinsByEntity get() = checkinDao.getNumberOfCheckinsByEntity()


    /**
     * The two overloads delete an offline check-in either by the entity itself or by its integer
     * id.
     */
    suspend fun deleteOfflineCheckin(checkin: OfflineCheckin) = checkinDao.deleteOfflineCheckin(checkin)

    suspend fun deleteOfflineCheckin(checkinId: Int) = checkinDao.deleteOfflineCheckin(checkinId)


    suspend fun insertOnDeviceCheckin(checkin: OnDeviceCheckin) = checkinDao.insertOnDeviceCheckin(checkin)

    /**
     * The whole list and a userId, which may be null, go to a single DAO call instead of being
     * inserted one by one.
     */
    suspend fun insertOnDeviceCheckins(checkins: List<OnDeviceCheckin>, userId: Long?) {
        checkinDao.deleteAllAndInsertOnDeviceTransaction(checkins, userId);
    }

    /**
     * A null comment is passed through to the DAO as null; only the comment column is targeted.
     */
    suspend fun updateCheckIn(checkinId: Int, comment: String?) {
        checkinDao.updateCheckinComment(checkinId, comment)
    }

    suspend fun updateOfflineCheckinComment(checkinId: Int, comment: String?) =
        checkinDao.updateOfflineCheckinComment(checkinId, comment)

    suspend fun deleteAll() = checkinDao.deleteAll()

    suspend fun deleteOnDeviceCheckin(checkinId: Int) = checkinDao.deleteOnDeviceCheckin(checkinId)

    fun getOfflineCheckinsForEntityFlow(entityId: Long): Flow<List<OfflineCheckin>> {
        return checkinDao.getOfflineCheckinsForEntityFlow(entityId)
    }

    fun getOnDeviceCheckinsForEntityFlow(entityId: Long): Flow<List<OnDeviceCheckin>> {
        return checkinDao.getOnDeviceCheckinsForEntityFlow(entityId)
    }

    // An on-device check-in takes precedence over an offline one with the same id
    fun getCheckin(checkinId: Long): Flow<CheckIn?> {
        // combine emits nothing until both source flows have emitted once, then emits again
        // whenever either one changes. For example, with id 7 present only offline the result is
        // Offline; once an on-device row for 7 is emitted, the same flow switches to Online.
        return checkinDao.getOnDeviceCheckIn(checkinId).combine(
            checkinDao.getOfflineCheckIn(checkinId),
            transform = { onDeviceCheckin, offlineCheckin ->
                onDeviceCheckin?.let {
                    // A null on-device id is mapped to 0 in the Online model.
                    return@combine CheckIn.Online(
                        it.id ?: 0,
                        it.date,
                        it.name,
                        it.entityId,
                        it.comment
                    )
                } ?: offlineCheckin?.let {
                    // The offline id is copied without a fallback, and neither branch matching
                    // leads to the null return below.
                    return@combine CheckIn.Offline(
                        it.id,
                        it.date,
                        it.name,
                        it.entityId,
                        it.comment
                    )
                }

                return@combine null
            }
        )
    }

    suspend fun getEntityTypeForEntityIds(ids: List<Long>): List<EntityTypeItem> {
        return checkinDao.getEntityTypeForEntityIds(ids);
    }

    suspend fun getEntityTypeForEntityId(id: Long): EntityTypeItem? {
        return checkinDao.getEntityTypeForEntityId(id);
    }

    suspend fun getOfflineGuestbookEntryForOfflineCheckin(offlineCheckinId: Int) =
        checkinDao.getOfflineGuestbookEntryForOfflineCheckin(offlineCheckinId);
}
