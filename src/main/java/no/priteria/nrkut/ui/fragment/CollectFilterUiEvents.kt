/*
 * Collects filter UI events while suspended and opens the filter dialog for each bottom-sheet
 * request. Every other event is ignored.
 */
package no.priteria.nrkut.ui.fragment

import no.priteria.nrkut.ui.viewmodel.MapFilterViewModel.UiEvent

internal suspend fun MapFragment.collectFilterUiEvents(): Unit =
    mapFilterViewModel.uiEvent.collect { event ->
        when (event) {
            UiEvent.ShowFilterBottomSheet -> FilterDialogFragment.getInstance()
                .show(requireActivity().supportFragmentManager, "")

            else -> {
            }
        }
    }
