package no.priteria.nrkut.ui.compositions.guestbook

import no.priteria.nrkut.data.database.entity.GuestbookEntry

/** Entry callback that does nothing */
internal val otherNoOpEntryAction: (GuestbookEntry) -> Unit =
    { _: GuestbookEntry ->
      // no-op
    }
