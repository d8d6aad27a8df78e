/*
 * Event carrying an optional ListShortItem; senders may pass null.
 */
package no.priteria.nrkut.events

import no.priteria.nrkut.domain.ListShortItem

class ShowCheckin(
    var shortItem: ListShortItem?
)
