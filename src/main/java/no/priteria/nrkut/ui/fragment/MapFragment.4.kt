package no.priteria.nrkut.ui.fragment

import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.scalebar.scalebar
import dagger.hilt.android.AndroidEntryPoint
import no.priteria.nrkut.R
import no.priteria.nrkut.databinding.FragmentMapBinding
import no.priteria.nrkut.domain.CabinListShortItem
import no.priteria.nrkut.domain.PoiListShortItem
import no.priteria.nrkut.domain.TripListShortItem
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.interfaces.IOnBackPressed
import no.priteria.nrkut.ui.ZoomButtons
import no.priteria.nrkut.ui.helpers.CabinMapHelper
import no.priteria.nrkut.ui.helpers.PoiMapHelper
import no.priteria.nrkut.ui.helpers.TripMapHelper
import no.priteria.nrkut.ui.models.MapFilterItem
import no.priteria.nrkut.ui.models.MapPreferences
import no.priteria.nrkut.ui.uistates.ExpandedState
import no.priteria.nrkut.ui.uistates.MapMainState
import no.priteria.nrkut.ui.uistates.MapUIState
import no.priteria.nrkut.ui.uistates.isBrowsingRelatedItems
import no.priteria.nrkut.ui.uistates.isExpandedCardState
import no.priteria.nrkut.util.DeviceUtil
import no.priteria.nrkut.util.MapUtil

@AndroidEntryPoint
class MapFragment : Fragment(), IOnBackPressed, ZoomButtons.OnZoomButtonsListener {

    internal lateinit var binding: FragmentMapBinding
    internal lateinit var globalMapboxMap: MapboxMap
    internal var poiMapHelper: PoiMapHelper = PoiMapHelper()
    internal var cabinMapHelper: CabinMapHelper = CabinMapHelper()
    internal var tripMapHelper: TripMapHelper = TripMapHelper()

    internal var tripFilters: List<MapFilterItem> = listOf()
    internal var cabinFilters: List<MapFilterItem> = listOf()
    internal var poiFilters: List<MapFilterItem> = listOf()
    
    /**
     * Updates buttons visibility based on the map UI state
     */
    internal fun updateButtonVisibility(mainUiState: MapMainState, isBrowsingRelatedEntities: Boolean) {
        val isEntityDetail = mainUiState is MapMainState.EntityDetail

        // Back and close button
        if ((isEntityDetail && !mainUiState.isExpandedCardState())
            || mainUiState == MapMainState.ListState
            || mainUiState == MapMainState.ListStateCollapsed
            || mainUiState == MapMainState.ListTappedItemsState
        ) {
            binding.backButton.visibility = VISIBLE
            binding.closeButton.visibility = VISIBLE
        } else {
            binding.backButton.visibility = GONE
            binding.closeButton.visibility = GONE
        }

        // FABs
        if (mainUiState.isExpandedCardState() || mainUiState == MapMainState.ListStateExpanded) {
            binding.layersFab.hide()
            binding.locationFab.hide()
        } else {
            binding.layersFab.show()
            binding.locationFab.show()
        }

        // Zoom buttons
        if (mainUiState == MapMainState.DefaultState || mainUiState == MapMainState.TappedItemsState || mainUiState == MapMainState.ListTappedItemsState || isBrowsingRelatedEntities) {
            binding.zoomButtons.visibility = VISIBLE
        } else {
            binding.zoomButtons.visibility = GONE
        }

        // Elevation profile button
        val isExpandedEntityDetail = mainUiState is MapMainState.EntityDetail && mainUiState.expandedState != ExpandedState.Expanded
        // Throws if the view model holds no MapUIState yet, so this must only run once a state has
        // been emitted.
        val highlightedItem = (mapFragmentViewModel.mapStateUI.value as MapUIState).highlightedItem
        val isTrip = highlightedItem?.entityType == EntityType.TRIP
        binding.elevProfileButton.visibility = if (isExpandedEntityDetail && !isBrowsingRelatedEntities && isTrip) VISIBLE else GONE

        // Sjekk\Ut button
        binding.sjekkUTButton.visibility = if (isExpandedEntityDetail && !isBrowsingRelatedEntities && (highlightedItem?.entityType == EntityType.POI || highlightedItem?.entityType == EntityType.CABIN)) VISIBLE else GONE
    }

    internal fun handleHighlightedCabin(shortItem: CabinListShortItem, uiState: MapUIState) {
        // Throws if no preferences have been loaded yet.
        val preferences = mapPreferencesViewModel.mapPreferences.value as MapPreferences
        MapUtil.showHighlightedIcon(preferences, globalMapboxMap, shortItem, cabinMapHelper.cabinMarkers, poiMapHelper.poiMarkers, tripMapHelper.tripLayer)
        centerOnIcon(shortItem)

        // While related items are being browsed, the highlighted trip line and the selected trip
        // are kept so the cabin is shown alongside its trip.
        if (!uiState.mainUiState.isBrowsingRelatedItems()) {
            MapUtil.removeHighlightedLine(globalMapboxMap)
            mapFragmentViewModel.setSelectedTripOrRouteItem(null, true)
        }

        cabinMapHelper.hideCabinIconWhenSelected(shortItem.shortId)
        updateCabinFilters(cabinFilters)
    }

    internal fun handleHighlightedPoi(shortItem: PoiListShortItem, uiState: MapUIState) {
        val preferences = mapPreferencesViewModel.mapPreferences.value as MapPreferences
        MapUtil.showHighlightedIcon(preferences, globalMapboxMap, shortItem, cabinMapHelper.cabinMarkers, poiMapHelper.poiMarkers, tripMapHelper.tripLayer)
        centerOnIcon(shortItem)

        if (!uiState.mainUiState.isBrowsingRelatedItems()) {
            MapUtil.removeHighlightedLine(globalMapboxMap)
            mapFragmentViewModel.setSelectedTripOrRouteItem(null, true)
        }

        poiMapHelper.hidePoiIconWhenSelected(shortItem.shortId)
        updatePOIFilters(poiFilters)
    }

    internal fun handleHighlightedTrip(shortItem: TripListShortItem) {
        val mapPreferences = mapPreferencesViewModel.mapPreferences.value as MapPreferences
        MapUtil.showHighlightedIcon(mapPreferences, globalMapboxMap, shortItem, cabinMapHelper.cabinMarkers, poiMapHelper.poiMarkers, tripMapHelper.tripLayer)

        val mainUiState = (mapFragmentViewModel.mapStateUI.value as MapUIState).mainUiState
        // The camera moves to a trip only when it was picked from tapped items; otherwise the
        // current view is kept.
        if (mainUiState == MapMainState.TappedItemsState || mainUiState == MapMainState.ListTappedItemsState)
            centerOnIcon(shortItem)

        mapFragmentViewModel.setSelectedTripOrRouteItem(shortItem)

        tripMapHelper.hideTripIconWhenSelected(shortItem.shortId)
        updateTripFilters(tripFilters)
    }

    /**
     * Only trips have related items; any other active item leaves the map unchanged.
     */
    private fun displayRelatedItems(state: MapMainState.EntityDetail) {
        if (state.activeItem is TripListShortItem) {
            // A null or empty cabin list clears the visible cabins instead of turning on the cabin
            // layer.
            if (state.activeItem.recommendedCabins != null && state.activeItem.recommendedCabins.isNotEmpty()) {
                // get cabins with id in recommendedCabins
                mapFragmentViewModel.getCabinsWithIds(state.activeItem.recommendedCabins)
                // get visible cabins markers and display only those
                MapUtil.toggleLayer(globalMapboxMap, true, "cabin-layer")
            } else mapFragmentViewModel.setVisibleItemsToEmpty(cabins = true)

            if (state.activeItem.recommendedPoi != null && state.activeItem.recommendedPoi.isNotEmpty()) {
                // get pois with id in recommendedPois
                mapFragmentViewModel.getPOIsWithIds(state.activeItem.recommendedPoi)
                // get visible pois markers and display only those
                MapUtil.toggleLayer(globalMapboxMap, true, "poi-layer")
            } else mapFragmentViewModel.setVisibleItemsToEmpty(true)

            // get trip with shortID
            mapFragmentViewModel.getTripsWithIds(listOf(state.activeItem.shortId))
            // show trip marker and display it on map
            MapUtil.toggleLayer(globalMapboxMap, true, "trip-layer")
        }
    }

    /**
     * Only the positive button runs onClick; the negative button just dismisses the dialog.
     */
    private fun showAlert(title: Int, message: Int, positiveText: Int, negativeText: Int, onClick: () -> Unit) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ ->
                onClick.invoke()
            }
            .setNegativeButton(negativeText) { _, _ ->
            }
            .show()
    }

    private fun resetScalebar(topMargin: Float = DeviceUtil.dpToPx(143), leftMargin: Float = DeviceUtil.dpToPx(22)){
        val scaleBar = binding.mapView.scalebar
        // A null preference value is treated as disabled.
        scaleBar.enabled = mapPreferencesViewModel.isScaleBarEnabled.value == true
        scaleBar.marginTop = topMargin
        scaleBar.marginLeft = leftMargin
        scaleBar.textSize = 35f
        scaleBar.textBarMargin = 15f
        scaleBar.isMetricUnits = true
        scaleBar.setPrimaryColor(ContextCompat.getColor(requireContext(), R.color.colorGreenBase))
    }

    /**
     * Gets the coordinate bounds for the camera
     */
    private fun getMapBounds(): CoordinateBounds {
        // Rebuilds the camera from its current state, so the bounds match what is on screen,
        // including padding, pitch and bearing.
        val options = CameraOptions.Builder()
            .center(globalMapboxMap.cameraState.center)
            .padding(globalMapboxMap.cameraState.padding)
            .zoom(globalMapboxMap.cameraState.zoom)
            .pitch(globalMapboxMap.cameraState.pitch)
            .bearing(globalMapboxMap.cameraState.bearing)
            .build()

        return globalMapboxMap.coordinateBoundsForCamera(options)
    }

    /**
     * Enables the compass and places it above the layers button
     *
     * @param extraMargin extra margin subtracted from the top margin
     */
    private fun resetCompass(extraMargin: Float = DeviceUtil.dpToPx(0)) {
        // Runs after the pending layout pass, because the map and FAB heights read before layout
        // would be 0 and the margin would go negative.
        binding.mapView.post {
            //calculate top margin
            val layoutParams = binding.layersFab.layoutParams as? MarginLayoutParams
            // If the FAB's layout params carry no margins, the bottom margin is taken as 0.
            val layerFabBottomMargin = layoutParams?.bottomMargin ?: 0

            val screenHeight = binding.mapView.height

            // Places the compass a fixed 60dp above the top edge of the layers FAB, counted down
            // from the map's full height. For example, a 2000px-tall map, a 48px FAB bottom
            // margin, a 168px FAB, 180px from dpToPx(60) and no extra margin give a top margin of
            // 1604px.
            val topMargin =
                screenHeight - layerFabBottomMargin - binding.layersFab.height - DeviceUtil.dpToPx(60) - extraMargin

            with(binding.mapView.compass) {
                enabled = true
                marginBottom = 0f
                marginLeft = 0f
                marginRight = DeviceUtil.dpToPx(21)
                marginTop = topMargin
            }
        }
    }

}
