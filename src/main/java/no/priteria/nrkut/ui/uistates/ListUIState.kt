/*
 * List screen state: private by default, zero followers, and a nullable isFollowing flag.
 */
package no.priteria.nrkut.ui.uistates

import no.priteria.nrkut.domain.models.UTList

data class ListUIState(
    val listId: Long? = null,
    val list: UTList? = null,
    val isPrivate: Boolean = true,
    val isFollowing: Boolean? = null,
    val numFollowers: Int = 0
)
