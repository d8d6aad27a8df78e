/*
 * Contract for opening an entity's guestbook or its add-entry bottom sheet.
 */
package no.priteria.nrkut.ui.navigation

import android.content.Context

interface GuestbookNavigation {
    fun openGuestbook(context: Context, entityId: Long, entityType: String)
    fun openAddEntryBottomSheet(context: Context)
}
