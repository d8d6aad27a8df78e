/*
 * Applies each context-header flag to the MapFragment's views: it shows or hides the header, sets
 * the header title from the view model's current state, and recolors the close and back buttons.
 */
package no.priteria.nrkut.ui.fragment

import android.view.View
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.FlowCollector
import no.priteria.nrkut.R
import no.priteria.nrkut.ui.uistates.MapMainState

internal class ContextHeaderUpdater(
    private val fragment: MapFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.contextHeader.visibility = if (value) View.VISIBLE else View.GONE
        // The title is read from current state, not from the flag: the visible list's name while
        // tapped items are listed, otherwise the highlighted item's name; a null name leaves the
        // title empty.
        if (fragment.mapFragmentViewModel.mapStateUI.value.mainUiState == MapMainState.ListTappedItemsState) {
            fragment.binding.contextTitle.text = fragment.mapFragmentViewModel.mapStateUI.value.visibleList?.name
        } else {
            fragment.binding.contextTitle.text =
                fragment.mapFragmentViewModel.mapStateUI.value.highlightedItem?.name
        }
        // The buttons take the bomull color while the header shows, and white otherwise.
        val color =
            if (value) {
                ContextCompat.getColor(fragment.requireContext(), R.color.bomull)
            } else {
                ContextCompat.getColor(fragment.requireContext(), android.R.color.white)
            }
        fragment.binding.closeButton.setBackgroundColor(color)
        fragment.binding.backButton.setBackgroundColor(color)
    }
}
