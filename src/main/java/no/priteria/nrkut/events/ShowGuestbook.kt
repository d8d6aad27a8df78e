/*
 * Event holding a nullable ListShortItem for the guestbook to be shown.
 */
package no.priteria.nrkut.events

import no.priteria.nrkut.domain.ListShortItem

class ShowGuestbook(
    var shortItem: ListShortItem?
)
