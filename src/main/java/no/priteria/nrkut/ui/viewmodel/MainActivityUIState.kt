/*
 * Pending things for the main activity to open, where null means nothing is waiting.
 */
package no.priteria.nrkut.ui.viewmodel

import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.models.UTList

data class MainActivityUIState(
    val offlineMapId: Long? = null,
    val list: UTList? = null,
    val listItem: ListShortItem? = null,
    val item: ListShortItem? = null,
)
