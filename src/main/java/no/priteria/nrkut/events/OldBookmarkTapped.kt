/*
 * Event wrapping one BookmarkModel in a mutable property for its handlers.
 */
package no.priteria.nrkut.events

import no.priteria.nrkut.ui.models.BookmarkModel

class OldBookmarkTapped (
    var bookmark: BookmarkModel
)
