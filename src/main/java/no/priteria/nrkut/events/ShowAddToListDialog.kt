/*
 * Event carrying a non-null ListShortItem for the add-to-list dialog.
 */
package no.priteria.nrkut.events

import no.priteria.nrkut.domain.ListShortItem

class ShowAddToListDialog(
    var shortItem: ListShortItem
)
