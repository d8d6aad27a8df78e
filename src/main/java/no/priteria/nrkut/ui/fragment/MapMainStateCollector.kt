/*
 * Applies each MapMainState emission to the fragment's map screen. Every emission updates button
 * visibility, the tapped-item highlight, search and filter evaluation, navigation and both bottom
 * sheets, then runs the setup for that state. Browsing related items inside an entity detail gets
 * its own handling: buttons collapse, the highlight is kept and the item sheet is hidden. Each
 * step reads the fragment's binding and sheet behaviors, so those must exist before collection
 * starts.
 */
package no.priteria.nrkut.ui.fragment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.FlowCollector
import no.priteria.nrkut.ui.uistates.MapMainState

/**
 * Collect map UI updates
 */
internal class MapMainStateCollector(val fragment: MapFragment) :
    FlowCollector<MapMainState> {
    override suspend fun emit(value: MapMainState) {
        val type = value

        val isEntityDetail = type is MapMainState.EntityDetail
        val browsingRelatedItems =
            type is MapMainState.EntityDetail && type.isBrowsingRelatedItems

        // Buttons collapse only while related items are being browsed, so every other state passes
        // false, including a plain entity detail.
        val collapseButtons = browsingRelatedItems
        fragment.updateButtonVisibility(value, collapseButtons)

        val overrideSelectedAnimation =
            // Keep the highlight for tapped items and while browsing related items
            value != MapMainState.TappedItemsState &&
                    value != MapMainState.ListTappedItemsState &&
                    !browsingRelatedItems

        // Worked cases: DefaultState gives true and true; TappedItemsState gives false and true;
        // EntityDetail with isBrowsingRelatedItems set gives false and false.
        fragment.animateTappedItems(overrideSelectedAnimation, !browsingRelatedItems)
        fragment.mapFragmentViewModel.evaluateSearchAndFilterState()

        // Show or hide navigation depending on state
        if (value is MapMainState.ListState || value is MapMainState.ListStateExpanded || isEntityDetail || value is MapMainState.ListStateCollapsed) {
            fragment.onLocationEnabledListener?.hideNavigation()
        } else {
            fragment.onLocationEnabledListener?.showNavigation()
        }

        // The item sheet shows for an entity detail only when related items are not being browsed.
        // The list sheet shows only for the three list states.
        fragment.binding.itemSheet.visibility = if (isEntityDetail && !browsingRelatedItems) View.VISIBLE else View.GONE

        fragment.binding.listSheet.visibility =
            if (value == MapMainState.ListState || value == MapMainState.ListStateCollapsed || value == MapMainState.ListStateExpanded)
                View.VISIBLE
            else View.GONE

        // Only one branch runs. ListStateExpanded sets the sheet behaviors directly:
        // bottomSheetBehavior is hidden and bottomListSheetBehavior is expanded. A state that
        // matches no branch skips this step.
        if (value is MapMainState.DefaultState) {
            fragment.setUiStateDefaultState()
        } else if (value is MapMainState.TappedItemsState || value == MapMainState.ListTappedItemsState) {
            fragment.setUiStateTappedItems()
        } else if (value is MapMainState.EntityDetail) {
            fragment.setUiStateEntityDetailState(value)
        } else if (value is MapMainState.ListState || value == MapMainState.ListStateCollapsed) {
            fragment.setUiStateListState(value)
        } else if (value is MapMainState.ListStateExpanded) {
            fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            fragment.bottomListSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

}
