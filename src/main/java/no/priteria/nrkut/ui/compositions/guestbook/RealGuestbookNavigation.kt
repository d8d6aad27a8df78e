/*
 * Starts GuestbookActivity for one entity, passing its id and type as intent extras under the key
 * constants declared in this file. The receiving side has to read the extras with the same keys.
 * The other string constants name an entry-id argument and a start destination.
 */
package no.priteria.nrkut.ui.compositions.guestbook

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import no.priteria.nrkut.ui.activity.GuestbookActivity
import no.priteria.nrkut.ui.navigation.GuestbookNavigation

class RealGuestbookNavigation @Inject constructor() : GuestbookNavigation {
    override fun openGuestbook(context: Context, entityId: Long, entityType: String) {
        val intent = Intent(context, GuestbookActivity::class.java)
            .putExtra(EntityIdParam, entityId)
            .putExtra(EntityTypeParam, entityType)
        context.startActivity(intent)
    }

    override fun openAddEntryBottomSheet(context: Context) {
        TODO("Not yet implemented")
    }
}

const val EntityIdParam = "entityId"
const val EntityTypeParam = "entityType"

const val EntryIdParam = "entryId"

const val Start = "start_destination"
