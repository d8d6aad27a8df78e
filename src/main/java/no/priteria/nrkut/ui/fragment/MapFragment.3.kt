package no.priteria.nrkut.ui.fragment

import android.widget.FrameLayout
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HALF_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.composethemeadapter.MdcTheme
import com.mapbox.maps.MapboxMap
import dagger.hilt.android.AndroidEntryPoint
import no.priteria.nrkut.R
import no.priteria.nrkut.databinding.FragmentMapBinding
import no.priteria.nrkut.interfaces.IOnBackPressed
import no.priteria.nrkut.ui.ZoomButtons
import no.priteria.nrkut.ui.helpers.CabinMapHelper
import no.priteria.nrkut.ui.helpers.PoiMapHelper
import no.priteria.nrkut.ui.helpers.TripMapHelper
import no.priteria.nrkut.ui.uistates.ExpandedState
import no.priteria.nrkut.ui.uistates.FilterCategory
import no.priteria.nrkut.ui.uistates.MainUiFilterModel
import no.priteria.nrkut.ui.uistates.MapMainState
import no.priteria.nrkut.util.DeviceUtil
import no.priteria.nrkut.util.MapUtil

@AndroidEntryPoint
class MapFragment : Fragment(), IOnBackPressed, ZoomButtons.OnZoomButtonsListener {

    private lateinit var binding: FragmentMapBinding

    private lateinit var bottomListSheetBehavior: BottomSheetBehavior<FrameLayout>
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>

    private lateinit var globalMapboxMap: MapboxMap

    /**
     * Pixel heights of the info card; they stay 0 until set, and buttons and compass are
     * translated by them.
     */
    private var infoCardCollapsedHeightPx = 0
    private var infoCardHalfedHeightPx = 0

    private var poiMapHelper = PoiMapHelper()
    private var cabinMapHelper = CabinMapHelper()
    private var tripMapHelper = TripMapHelper()
    private fun setUpFilterViews() {
        binding.newFilterRow.setContent {
            val myTripFiltersEnabled by mapFilterViewModel.showMyTripFilter.collectAsState()

            // A constant key makes this effect start once when the row enters composition and
            // never restart on recomposition.
            LaunchedEffect("uiEvent") {
                uiEventEffect(this@MapFragment)
            }
            // Keyed on the state object itself, so the effect restarts only when a different
            // object is supplied, not when its contents change.
            LaunchedEffect(mapFilterViewModel.tripFilterState) {
                tripFilterEffect(this@MapFragment)
            }
            LaunchedEffect(mapFilterViewModel.poiFilterState) {
                poiFilterEffect(this@MapFragment)
            }
            LaunchedEffect(mapFilterViewModel.cabinFilterState) {
                cabinFilterEffect(this@MapFragment)
            }
            LaunchedEffect(mapFilterViewModel.myTripFilterState) {
                myTripFilterEffect(this@MapFragment)
            }
            MdcTheme {
                filterRowContent(this, myTripFiltersEnabled)
            }
        }
    }

    private fun updateMiniCardListOnFilterChange() {
        val currentUiState = mapFragmentViewModel.mapStateUI.value
        // Nothing is refreshed when no item is highlighted or it has no coordinate.
        currentUiState.highlightedItem?.let {
            it.coordinate?.let { coordinates ->
                updateVisibleItems(
                    coordinates,
                    it.shortId
                )
            }
        }
    }

    private fun clearFilterOnClick(mainFilterModel: MainUiFilterModel) {
        when (mainFilterModel.type) {
            FilterCategory.Trip -> {
                showClearFilterDialog(
                    R.string.filter_remove_trip_question,
                    mainFilterModel.selectedFiltersCount
                ) { mapFilterViewModel.removeAllTripFilters() }
            }
            FilterCategory.Cabin -> {
                showClearFilterDialog(
                    R.string.filter_remove_cabin_question,
                    mainFilterModel.selectedFiltersCount
                ) { mapFilterViewModel.removeAllCabinFilters() }
            }
            FilterCategory.Poi -> {
                showClearFilterDialog(
                    R.string.filter_remove_poi_question,
                    mainFilterModel.selectedFiltersCount
                ) { mapFilterViewModel.removeAllPoiFilters() }
            }
            // My-trip filters are cleared without a confirmation dialog.
            FilterCategory.MyTrip -> {
                mapFilterViewModel.removeAllMyTripFilters()
            }
            else -> {}
        }
    }

    // Asks for confirmation only when there are selected filters to clear
    private fun showClearFilterDialog(
        text: Int,
        filterCount: Int,
        onClear: () -> Unit
    ) {
         // With zero selected filters, onClear runs at once.
         if (filterCount > 0) {
            showAlert(
                R.string.are_you_sure,
                text,
                R.string.yes,
                R.string.cancel,
                { onClear() }
            )
        } else {
            onClear()
        }
    }

    private fun setUiStateEntityDetailState(state: MapMainState.EntityDetail) {
        // Browsing related items takes precedence over expandedState, so an Expanded entity that
        // is browsing still hides both sheets.
        when {
            state.isBrowsingRelatedItems -> {
                // The FABs move up by 131 dp; the compass gets the negated value so it shifts the
                // opposite way, e.g. 262 px at density 2.
                val fabsTransY = DeviceUtil.dpToPx(-131)
                binding.locationFab
                    .animate()
                    .setDuration(100)
                    .translationY(fabsTransY)
                binding.layersFab
                    .animate()
                    .setDuration(100)
                    .translationY(fabsTransY)
                bottomSheetBehavior.state = STATE_HIDDEN
                bottomListSheetBehavior.state = STATE_HIDDEN
                displayRelatedItems(state)
                resetScalebar()
                resetCompass(-fabsTransY)
            }
            // Fully expanded leaves the buttons and compass where they are.
            state.expandedState == ExpandedState.Expanded -> {
                bottomSheetBehavior.state = STATE_EXPANDED
                bottomListSheetBehavior.state = STATE_HIDDEN
            }
            else -> {
                // States other than Collapsed and Default leave the detail sheet where it is, but
                // the steps below still run.
                when (state.expandedState) {

                    ExpandedState.Collapsed -> {
                        translateButtons(infoCardCollapsedHeightPx)
                        bottomSheetBehavior.state = STATE_COLLAPSED
                        // The compass offset is the card height less 76 dp, converted back to
                        // pixels; a 200 dp collapsed card gives 124 dp.
                        val compassTransY = DeviceUtil.pxToDp(infoCardCollapsedHeightPx) - 76
                        resetCompass(DeviceUtil.dipToPixels(compassTransY, requireContext()).toFloat())

                    }
                    ExpandedState.Default -> {
                        translateButtons(infoCardHalfedHeightPx)
                        bottomSheetBehavior.state = STATE_HALF_EXPANDED
                        val compassTransY = DeviceUtil.pxToDp(infoCardHalfedHeightPx) - 76
                        resetCompass(DeviceUtil.dipToPixels(compassTransY, requireContext()).toFloat())
                    }
                    else -> { /* empty */
                    }

                }
                bottomListSheetBehavior.state = STATE_HIDDEN
                // Base layers are hidden while an entity is shown; the default and tapped states
                // bring them back through toggleLayerVisibilityBasedOnFilters.
                MapUtil.toggleLayer(globalMapboxMap, false, "trip-layer")
                MapUtil.toggleLayer(globalMapboxMap, false, "cabin-layer")
                MapUtil.toggleLayer(globalMapboxMap, false, "poi-layer")
                displayRelatedItems(state)
                resetScalebar(DeviceUtil.dpToPx(83), DeviceUtil.dpToPx(22))
            }
        }
    }

    private fun setUiStateListState(mainUiState: MapMainState) {
        // Any highlight is dropped before switching to the list, so no highlighted marker stays on
        // the map.
        MapUtil.removeHighlightedLayer(
            globalMapboxMap,
            cabinMapHelper.getCabinMarkers(),
            poiMapHelper.getPoiMarkers(),
            tripMapHelper.tripLayer
        )
        when (mainUiState) {
            MapMainState.ListState -> {
                translateButtons(infoCardHalfedHeightPx)
                val compassRes = DeviceUtil.pxToDp(infoCardHalfedHeightPx) - 76
                resetCompass(DeviceUtil.dipToPixels(compassRes, requireContext()).toFloat())
                bottomListSheetBehavior.state = STATE_HALF_EXPANDED
            }
            else -> {
                translateButtons(infoCardCollapsedHeightPx)
                val compassRes = DeviceUtil.pxToDp(infoCardCollapsedHeightPx) - 76
                resetCompass(DeviceUtil.dipToPixels(compassRes, requireContext()).toFloat())
                bottomListSheetBehavior.state = STATE_COLLAPSED
            }
        }
        // The detail sheet is always hidden here, so the list sheet never shares the screen with
        // it.
        bottomSheetBehavior.state = STATE_HIDDEN
    }

    private fun setUiStateTappedItems() {
        val fabsTransY = DeviceUtil.dpToPx(-131)
        binding.locationFab
            .animate()
            .setDuration(100)
            .translationY(fabsTransY)
        binding.layersFab
            .animate()
            .setDuration(100)
            .translationY(fabsTransY)
        bottomSheetBehavior.state = STATE_HIDDEN
        // Both sheets are hidden so the tapped items are shown without either sheet.
        bottomListSheetBehavior.state = STATE_HIDDEN
        toggleLayerVisibilityBasedOnFilters()
        resetScalebar()
        resetCompass(-fabsTransY)
    }

    private fun setUiStateDefaultState() {
        MapUtil.removeHighlightedLayer(
            globalMapboxMap,
            cabinMapHelper.getCabinMarkers(),
            poiMapHelper.getPoiMarkers(),
            tripMapHelper.tripLayer
        )

        // The highlight is cleared in the view model as well as on the map, so later filter
        // changes find nothing to refresh.
        mapFragmentViewModel.removeHighlightedItem()
        bottomSheetBehavior.state = STATE_HIDDEN
        bottomListSheetBehavior.state = STATE_HIDDEN
        // Returns the FABs to their resting position, undoing the 131 dp lift.
        binding.locationFab
            .animate()
            .setDuration(100)
            .translationY(0f)
        binding.layersFab
            .animate()
            .setDuration(100)
            .translationY(0f)
        toggleLayerVisibilityBasedOnFilters()
        resetScalebar()
        resetCompass()
    }

}
