package no.priteria.nrkut.ui.viewmodel

import no.priteria.nrkut.domain.ListShortItem

/**
 * Sorts the combined list of visible items by their sort order and publishes it as the
 * visible items of the view model.
 */
internal fun VisibleItemsSorter(viewModel: MapFragmentViewModel): suspend (List<ListShortItem>) -> Unit = { value ->
    val sorted = value.sortedBy { it.sortOrder }
    viewModel._visibleItems.emit(sorted)
}
