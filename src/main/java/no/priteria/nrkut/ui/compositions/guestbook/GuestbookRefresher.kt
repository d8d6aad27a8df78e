/*
 * Broadcasts an updated guestbook entity id to eventState collectors. With no replay or buffer,
 * emit suspends until current collectors take it, and later collectors never see it.
 */
package no.priteria.nrkut.ui.compositions.guestbook

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
class GuestbookRefresher @Inject constructor() {

    private val _event = MutableSharedFlow<UpdatedGuestbook>()
    internal val eventState: SharedFlow<UpdatedGuestbook> = _event.asSharedFlow()

    suspend fun notifyGuestbookUpdated(entityId: Long) {
        _event.emit(UpdatedGuestbook(entityId))
    }
}
