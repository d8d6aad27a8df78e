package no.priteria.nrkut.ui.fragment

import android.animation.Animator
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.QueriedRenderedFeature
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.locationcomponent.location

import dagger.hilt.android.AndroidEntryPoint

import no.priteria.nrkut.R
import no.priteria.nrkut.databinding.FragmentMapBinding
import no.priteria.nrkut.domain.CabinListShortItem
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.PoiListShortItem
import no.priteria.nrkut.domain.RouteListShortItem
import no.priteria.nrkut.domain.TripListShortItem
import no.priteria.nrkut.interfaces.IOnBackPressed
import no.priteria.nrkut.ui.ZoomButtons
import no.priteria.nrkut.ui.models.MapFilterItem
import no.priteria.nrkut.ui.uistates.ExpandedState
import no.priteria.nrkut.ui.uistates.MapMainState
import no.priteria.nrkut.ui.uistates.isBrowsingRelatedItems

import timber.log.Timber

// This file shows part of the MapFragment class: the map-tap handling, item
// visibility and the navigation to item sheets, plus camera centring and GPS.
// Members used here but declared in other parts of the class:
//   fun getMapFragmentViewModel(): MapFragmentViewModel
//   fun getMapFilterViewModel(): MapFilterViewModel
//   private fun getMapBounds(): CoordinateBounds
//   private fun getPoisAreVisible(): Boolean
//   private fun getCabinsAreVisible(): Boolean
//   private fun getTripsAreVisible(): Boolean
//   fun turnOffGpsDisplay()
@AndroidEntryPoint
class MapFragment : Fragment(), IOnBackPressed, ZoomButtons.OnZoomButtonsListener {

    lateinit var binding: FragmentMapBinding

    lateinit var globalMapboxMap: MapboxMap
    var infoCardCollapsedHeightPx = 0
    var infoCardHalfedHeightPx = 0

    private lateinit var onIndicatorPositionChangedListener: OnIndicatorPositionChangedListener

    /**
     * The cabin, trip, poi and route lists are matched against tapped features by their "id"
     * property.
     */
    private var cabins: List<Feature> = listOf()

    private var trips: List<Feature> = listOf()

    private var pois: List<Feature> = listOf()

    private var routes: List<Feature> = listOf()

    var tripFilters: List<MapFilterItem> = listOf()
    var cabinFilters: List<MapFilterItem> = listOf()
    var poiFilters: List<MapFilterItem> = listOf()

    fun showCheckinFragment(shortItem: ListShortItem?) {
        // A null item shows no dialog.
        shortItem?.let {
            val checkinFragment = CheckInBottomSheetDialogFragment()
            val dialog = checkinFragment.newInstance(shortItem)
            dialog.show(childFragmentManager, "CheckInDialog")
        }
    }

    fun reloadMapItemsIfNecessary(
        alwaysLoad: Boolean = false) {
        Timber.d("LOG: reloadMapItemsIfNecessary")
        val mapState = mapFragmentViewModel.mapStateUI.value
        // we don't update if we show details or a list, unless alwaysLoad is set.
        if (mapState.mainUiState !is MapMainState.EntityDetail && mapState.mainUiState != MapMainState.ListState && mapState.mainUiState != MapMainState.ListStateCollapsed || alwaysLoad) {
            // Reloads only when zoomed in past 9 and no explicit visible list is set. Each of
            // trips, pois and cabins is activated for the same bounds.
            if (globalMapboxMap.cameraState.zoom > 9 && mapFragmentViewModel.mapStateUI.value.visibleList == null) {
                val mapBounds = mapBounds
                mapFragmentViewModel.activateTripsInBound(mapBounds)
                mapFragmentViewModel.activatePoisInBound(mapBounds)
                mapFragmentViewModel.activateCabinsInBound(mapBounds)
            }
        }
    }


    private fun updateVisibleItems(
        tapppedPoint: Point?,
        firstItemShortId: Long
    ) {
        val mapState = mapFragmentViewModel.mapStateUI.value
        // In trip detail the visible set is pois, trips and cabins only. Routes are left out here
        // but included in the branch below.
        if (mapState.mainUiState is MapMainState.EntityDetail && (mapState.mainUiState as MapMainState.EntityDetail).activeItem is TripListShortItem) {
            val list = pois + trips + cabins
            val shortids = list.map { it.getNumberProperty("id").toLong() } // relies on that the properties has the shortId
            mapFragmentViewModel.setVisibleItems(shortids, tapppedPoint, firstItemShortId)
        } else {
            if (mapFragmentViewModel.mapStateUI.value.visibleList != null) {
                val list = pois + trips + cabins + routes
                val shortids =
                    list.map { it.getNumberProperty("id").toLong() } // relies on that the properties has the shortId
                mapFragmentViewModel.setVisibleItems(shortids, tapppedPoint, firstItemShortId)
            } else {
                // No visible list is set, so items around the tap are looked up with the current
                // filters and visibility toggles.
                val tappedItems = mapFragmentViewModel.getItemsAroundPoint(tapppedPoint,
                    firstItemShortId, tripFilters = tripFilters, cabinFilters = cabinFilters, poiFilters = poiFilters,
                    tripsAreVisible = tripsAreVisible, cabinsAreVisible = cabinsAreVisible, poisAreVisible = poisAreVisible,myTripsFilterEnabled = mapFilterViewModel.myTripFilterState.isActive)

                // The observer removes itself after the first result, so each tap sets the visible
                // items once.
                tappedItems.observe(viewLifecycleOwner) {
                    Timber.d("tappedItems: num features " + it.size)
                    mapFragmentViewModel.setVisibleItems(it, tapppedPoint, firstItemShortId)
                    tappedItems.removeObservers(viewLifecycleOwner)
                }
            }
        }
    }

    /**
     * Queries a 40 x 40 px box centred on the tap (20 px each side). The bottom-left corner adds
     * to y because screen y grows downward.
     */
    private fun onMapTapped(point: Point) {
        val pixel = globalMapboxMap.pixelForCoordinate(point)
        val distance = 20.0
        val leftBottom = ScreenCoordinate(pixel.x - distance, pixel.y + distance)
        val rightTop = ScreenCoordinate(pixel.x + distance, pixel.y - distance)
        val screenBox = ScreenBox(leftBottom, rightTop)

        // Only the four data layers are queried, so label layers never count as a hit.
        val nonLabelLayers = mutableListOf(
            "cabin-layer",
            "trip-layer",
            "poi-layer",
            "routes-layer"
        )

        val renderedQueryOptions = RenderedQueryOptions(
            nonLabelLayers,
            null
        )

        val fromTap = this

        globalMapboxMap.queryRenderedFeatures(
            RenderedQueryGeometry(screenBox),
            renderedQueryOptions
        ) { features ->
            features.value?.let { list: List<QueriedRenderedFeature> ->
                for (feature in list) {
                    // Each rendered hit is matched against the stored lists in the order cabins,
                    // trips, pois, routes. The first match wins, and returning skips the
                    // no-features call below.
                    val featureId = feature.queriedFeature.feature.getNumberProperty("id")
                    for (cFeature in cabins) {
                        if (featureId.toString() == cFeature.getStringProperty("id")) {
                            fromTap.showEntitiyInMiniCardList(point, cFeature.getNumberProperty("id").toLong())
                            return@queryRenderedFeatures
                        }
                    }
                    for (cFeature in trips) {
                        if (featureId.toString() == cFeature.getStringProperty("id")) {
                            fromTap.showEntitiyInMiniCardList(point, cFeature.getNumberProperty("id").toLong())
                            return@queryRenderedFeatures
                        }
                    }
                    for (cFeature in pois) {
                        if (featureId.toString() == cFeature.getStringProperty("id")) {
                            fromTap.showEntitiyInMiniCardList(point, cFeature.getNumberProperty("id").toLong())
                            return@queryRenderedFeatures
                        }
                    }
                    for (cFeature in routes) {
                        if (featureId.toString() == cFeature.getStringProperty("id")) {
                            fromTap.showEntitiyInMiniCardList(point, cFeature.getNumberProperty("id").toLong())
                            return@queryRenderedFeatures
                        }
                    }
                }
            }

            // didn't find the item in the data lists
            fromTap.mapFragmentViewModel.userTappedMapWithNoFeatures()
        }
    }

    fun showTripChart(show: Boolean) {
        if (show) {
            val myFragment = TripChartFragment()
            val bundle = Bundle()
            bundle.putSerializable("item", mapFragmentViewModel.mapStateUI.value.highlightedItem)
            val mainUiState = mapFragmentViewModel.mapStateUI.value.mainUiState
            // The chart is given the half-sheet height only in detail view with the Default
            // expanded state. Every other case gets the collapsed height.
            if (mainUiState is MapMainState.EntityDetail && mainUiState.expandedState == ExpandedState.Default) {
                bundle.putInt("sheetHeight", infoCardHalfedHeightPx)
            } else {
                bundle.putInt("sheetHeight", infoCardCollapsedHeightPx)
            }
            myFragment.arguments = bundle
            // commitAllowingStateLoss lets the replacement run after the activity state is saved,
            // at the cost of it being lost on restore.
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.itemSheet, myFragment).commitAllowingStateLoss()
        } else {
            // Hiding the chart puts the trip item sheet back, using the same highlighted item.
            val myFragment = TripItemFragment()
            val bundle = Bundle()
            bundle.putSerializable("item", mapFragmentViewModel.mapStateUI.value.highlightedItem)
            myFragment.arguments = bundle
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.itemSheet, myFragment).commitAllowingStateLoss()
        }
    }

    fun showEntitiyInMiniCardList(tappedPoint: Point?, tappedShortId: Long) {
        val mainState = mapFragmentViewModel.mapStateUI.value.mainUiState
        // The state stays EntityDetail (copied with showMiniCard), so updateVisibleItems runs in
        // its detail branch.
        if (mainState is MapMainState.EntityDetail) {
            updateVisibleItems(tappedPoint,tappedShortId)
            mapFragmentViewModel.setMainStateUI(mainState.copy(showMiniCard = true))
        } else if (mainState == MapMainState.ListState || mainState == MapMainState.ListTappedItemsState || mainState == MapMainState.ListStateExpanded || mainState == MapMainState.ListStateCollapsed) {
            // The state is switched first, so updateVisibleItems sees a non-detail state.
            mapFragmentViewModel.setMainStateUI(MapMainState.ListTappedItemsState) // Keep list state but make a hidden list
            updateVisibleItems(tappedPoint, tappedShortId)
        } else {
            mapFragmentViewModel.setMainStateUI(MapMainState.TappedItemsState)
            updateVisibleItems(tappedPoint, tappedShortId)
        }
    }

    private fun showEntityInDetailedView(
        item: ListShortItem,
        saveToNavigationHistory: Boolean = false
    ) {
        val state = mapFragmentViewModel.mapStateUI.value
        // The saved entry is the active item of the current state, so the cast requires the
        // current state to be EntityDetail.
        if (isBrowsingRelatedItems(state.mainUiState) || saveToNavigationHistory) {
            // save map-state to history
            mapFragmentViewModel.saveStateToNavigationHistory(
                (state.mainUiState as MapMainState.EntityDetail).activeItem,
                Pair(mapBounds, false)
            )
        }
        // The state is set before the sheet fragment is replaced.
        mapFragmentViewModel.setMainStateUI(MapMainState.EntityDetail(item))
        navigateToEntity(item)
    }

    fun navigateToEntity(item: ListShortItem) {
        val fm = requireActivity().supportFragmentManager
        // Cabins, pois and routes get only their shortId. Trips get the whole serialized item. Any
        // other item type leaves the sheet unchanged.
        if (item is CabinListShortItem) {
            val myFragment = CabinItemFragment()
            val bundle = Bundle()
            bundle.putLong("shortId", item.shortId)
            myFragment.arguments = bundle
            fm.beginTransaction()
                .replace(R.id.itemSheet, myFragment).commitAllowingStateLoss()
        } else if (item is TripListShortItem) {
            val myFragment = TripItemFragment()
            val bundle = Bundle()
            bundle.putSerializable("item", item)
            myFragment.arguments = bundle
            fm.beginTransaction()
                .replace(R.id.itemSheet, myFragment).commitAllowingStateLoss()
        } else if (item is PoiListShortItem) {
            val myFragment = POIItemFragment()
            val bundle = Bundle()
            bundle.putLong("shortId", item.shortId)
            myFragment.arguments = bundle
            fm.beginTransaction()
                .replace(R.id.itemSheet, myFragment).commitAllowingStateLoss()
        } else if (item is RouteListShortItem) {
            val myFragment = RouteItemFragment()
            val bundle = Bundle()
            bundle.putLong("shortId", item.shortId)
            myFragment.arguments = bundle
            fm.beginTransaction()
                .replace(R.id.itemSheet, myFragment).commitAllowingStateLoss()
        }
    }

    fun centerOnIcon(shortItem: ListShortItem) {
        // An item without a coordinate falls back to longitude 0, latitude 0. The current zoom is
        // kept.
        changeLocationWithAnimation(
            shortItem.coordinate ?: Point.fromLngLat(0.0, 0.0),
            globalMapboxMap.cameraState.zoom
        )
    }


    private fun changeLocationWithAnimation(
        point: Point,
        zoom: Double
    ) {
        // The GPS display is turned off before the camera moves.
        turnOffGpsDisplay()

        val cameraPosition =
            CameraOptions.Builder().center(point).zoom(zoom).build()

        globalMapboxMap.flyTo(
            cameraPosition,
            MapAnimationOptions.Builder().duration(500).build(),
            object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                // Items reload only when the 500 ms flight finishes. A cancelled flight reloads
                // nothing.
                override fun onAnimationEnd(p0: Animator) {
                    reloadMapItemsIfNecessary()
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }
            }
        )
    }

    fun activateGPS() {
        binding.mapView.location.enabled = true
        binding.mapView.location.addOnIndicatorPositionChangedListener(
            onIndicatorPositionChangedListener
        )
    }

    companion object
}
