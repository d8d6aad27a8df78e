/*
 * Holds an optional list id and UTList, plus a flag defaulting to true.
 */
package no.priteria.nrkut.ui.uistates

import no.priteria.nrkut.domain.models.UTList

data class MyListUIState(
    val listId : Long? = null,
    val list : UTList? = null,
    val isUserDefault: Boolean = true
)
