/*
 * Click handler that passes an entry's image URL to the callback, doing nothing when the URL is
 * null.
 */
package no.priteria.nrkut.ui.compositions.guestbook

import no.priteria.nrkut.data.database.entity.GuestbookEntry

private class CardImageClick(
    private val entry: GuestbookEntry,
    private val onImageClicked: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        entry.imageURL?.let(onImageClicked)
    }
}
