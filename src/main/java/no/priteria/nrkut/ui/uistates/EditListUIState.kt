/*
 * Edit-list screen state; listId, myList and errorMsg default to null, and both flags default to
 * false.
 */
package no.priteria.nrkut.ui.uistates

import no.priteria.nrkut.domain.models.UTList

data class EditListUIState(
    val backButtonIsActive: Boolean = false,
    val closeFilterAction: Boolean = false,
    val errorMsg: Int? = null,
    val listId: Long? = null,
    val myList: UTList? = null
)
