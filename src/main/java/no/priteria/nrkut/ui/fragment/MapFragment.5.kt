package no.priteria.nrkut.ui.fragment

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorBearingChangedListener
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.locationcomponent.location
import dagger.hilt.android.AndroidEntryPoint
import no.priteria.nrkut.data.mappers.ListStates
import no.priteria.nrkut.databinding.FragmentMapBinding
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.interfaces.IOnBackPressed
import no.priteria.nrkut.ui.ZoomButtons
import no.priteria.nrkut.ui.helpers.CabinMapHelper
import no.priteria.nrkut.ui.helpers.PoiMapHelper
import no.priteria.nrkut.ui.models.MapFilterItem
import no.priteria.nrkut.ui.uistates.MapUIState
import no.priteria.nrkut.util.DeviceUtil
import no.priteria.nrkut.util.MapUtil
import no.priteria.nrkut.util.StatLogUtil
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * Hosts the map and moves its overlay panels. It relies on the hosting activity implementing
 * OnLocationAskListener.
 */
@AndroidEntryPoint
class MapFragment : Fragment(), IOnBackPressed, ZoomButtons.OnZoomButtonsListener {

    private lateinit var globalMapboxMap: MapboxMap

    private lateinit var binding: FragmentMapBinding
    private var onLocationEnabledListener: OnLocationAskListener? = null

    private var poiMapHelper = PoiMapHelper()
    private var cabinMapHelper = CabinMapHelper()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A non-Activity context becomes null here. Casting null to the nullable listener type
        // succeeds, so the listener just stays null.
        val activity = context as? Activity
        onLocationEnabledListener = try {
            activity as OnLocationAskListener?
        } catch (e: ClassCastException) {
            // Rethrown with a message that names the activity that is missing the interface.
            throw ClassCastException("$activity must implement OnLocationAskListener")
        }
    }

    override fun onStart() {
        super.onStart()
        // Events are only received between onStart and onStop. Register and unregister must stay
        // paired, or EventBus rejects a second registration.
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        StatLogUtil.logEvent(requireContext(), "map_view_opened")
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding and both lateinit listeners must be assigned before this runs. Reading an
        // unassigned lateinit throws.
        binding.mapView.location.removeOnIndicatorBearingChangedListener(
            onIndicatorBearingChangedListener
        )
        binding.mapView.location.removeOnIndicatorPositionChangedListener(
            onIndicatorPositionChangedListener
        )
    }

    private lateinit var onIndicatorBearingChangedListener: OnIndicatorBearingChangedListener
    private lateinit var onIndicatorPositionChangedListener: OnIndicatorPositionChangedListener

    fun toggleLayerVisibilityBasedOnFilters() {
        // The cast throws if the LiveData has no value yet.
        val mapStateUI: MapUIState = (mapFragmentViewModel.mapStateUI.value as MapUIState)
        val visibleList: UTList? = mapStateUI.visibleList
        // Only without a visible list do the filter toggles decide each layer. While a list is
        // shown, all three layers are forced on.
        if (visibleList == null) {
            Timber.d("LOG: toggleLayerVisibilityBasedOnFilters")

            val tripsAreVisible = tripsAreVisible
            val cabinsAreVisible = cabinsAreVisible
            val poisAreVisible = poisAreVisible
            Timber.d("LOG: tripsAreVisible: " + tripsAreVisible + ", cabinsAreVisible: " + cabinsAreVisible + ", poisAreVisible: " + poisAreVisible)

            MapUtil.toggleLayer(
                globalMapboxMap,
                tripsAreVisible,
                "trip-layer"
            )
            MapUtil.toggleLayer(
                globalMapboxMap,
                cabinsAreVisible,
                "cabin-layer"
            )
            MapUtil.toggleLayer(globalMapboxMap, poisAreVisible, "poi-layer")
        } else {
            MapUtil.toggleLayer(
                globalMapboxMap,
                true,
                "trip-layer"
            )
            MapUtil.toggleLayer(
                globalMapboxMap,
                true,
                "cabin-layer"
            )
            MapUtil.toggleLayer(globalMapboxMap, true, "poi-layer")
        }
    }

    private val poisAreVisible: Boolean
        get() {
            val filterItem = mapFilterViewModel.poiFilterState
            return filterItem.isActive
        }

    private val cabinsAreVisible: Boolean
        get() {
            val filterItem = mapFilterViewModel.cabinFilterState
            return filterItem.isActive
        }

    private val tripsAreVisible: Boolean
        get() {
            val tripFilterActive = mapFilterViewModel.tripFilterState.isActive
            val myTripFilterActive = mapFilterViewModel.myTripFilterState.isActive

            // The trip layer is visible when either the trip filter or the my-trip filter is
            // active.
            return tripFilterActive || myTripFilterActive
        }

    fun animateSearchAndFilters(hide: Boolean) {
        if (hide) {
            // Moving the view 500dp above the top pushes it off screen.
            binding.searchAndFilters.animate().y(-DeviceUtil.dpToPx(500).toFloat())
        } else {
            binding.searchAndFilters.animate().y(DeviceUtil.dpToPx(0).toFloat())
        }
    }

    private fun animateZoomButtons(lower: Boolean) {
        if (lower) {
            binding.zoomButtons.animate().y(DeviceUtil.dpToPx(215).toFloat())
        } else {
            binding.zoomButtons.animate().y(DeviceUtil.dpToPx(140).toFloat())
        }
    }

    fun animateTappedItems(hide: Boolean, includeNavbarMargin: Boolean = true) {
        if (hide) {
            // Placing its top at the device height puts the panel just below the visible area.
            binding.tappedItems.animate().y(DeviceUtil.deviceHeight(requireContext()).toFloat())
        } else {
            // The nested posts let both the map and the panel finish layout first, so their
            // heights are measured and not zero.
            binding.mapView.post(
                Runnable {
                    val deviceHeight = binding.mapView.height.toFloat()
                    // 95dp clears the navigation bar; otherwise a 16dp gap is kept. For example,
                    // map 2000px, panel 400px, 95dp at density 2 = 190px, so y = 2000 − 590 =
                    // 1410.
                    val margin = if (includeNavbarMargin) 71 + 24 else 16
                    binding.tappedItems.post(Runnable {
                        val itemHeight =
                            (binding.tappedItems.height + DeviceUtil.dpToPx(margin)).toFloat()
                        val yPosition = deviceHeight - itemHeight
                        binding.tappedItems.animate().y(yPosition)
                    })
                })
        }
    }

    override fun onBackPressed(): Boolean {
        // Back is consumed only while this fragment is added and visible; otherwise it passes to
        // the caller.
        return if (isAdded && isVisible) {
            mapFragmentViewModel.userTappedBack(action = {

                navigateToEntity(it.entity)
            })

            // This returns from onBackPressed directly, so back is reported as handled even before
            // the action runs.
            return true
        } else {
            false
        }
    }

    interface OnLocationAskListener {
        fun mapAsksForLocation(askForPreciseLocation: Boolean)
        fun hideNavigation()
        fun showNavigation()
    }

    fun updateTripFilters(allFilters: List<MapFilterItem>) {
        // Filters go only to visible layers. A hidden layer keeps its old filter until it is shown
        // and updated.
        if (tripsAreVisible) {
            MapUtil.filterItems(
                globalMapboxMap,
                allFilters,
                "trip-layer",
                myTripsOnly = mapFilterViewModel.myTripFilterState.isActive
            )
        }
    }

    fun updateCabinFilters(allFilters: List<MapFilterItem>) {
        if (cabinsAreVisible) {
            MapUtil.filterItems(globalMapboxMap, allFilters, "cabin-layer")
        }
    }

    fun updatePOIFilters(allFilters: List<MapFilterItem>) {
        if (poisAreVisible) {
            MapUtil.filterItems(globalMapboxMap, allFilters, "poi-layer")
        }
    }

    private fun updatePOILayer() {
        mapPreferencesViewModel.mapPreferences.value?.let {
            poiMapHelper.update(it)
        }
    }

    private fun updateCabinLayer() {
        mapPreferencesViewModel.mapPreferences.value?.let {
            cabinMapHelper
                .update(it)
        }
    }

    private fun showCabin(item: ListShortItem, saveToNavigationHistory: Boolean = false) {
        showEntityInDetailedView(item, saveToNavigationHistory)
        mapFragmentViewModel.setSelectedTripOrRouteItem(null, true)
        item.coordinate?.let { point ->
            val bounds = mapBounds
            // The bounds are saved before the camera moves, so the previous view can be restored.
            mapFragmentViewModel.saveLastUsedBounds(bounds)

            // The camera zooms in to at least 14 but never zooms out. For example, 12 becomes 14
            // and 16 stays 16.
            val zoom = if (globalMapboxMap.cameraState.zoom > 14.0) {
                globalMapboxMap.cameraState.zoom
            } else {
                14.0
            }

            changeLocationWithAnimation(point, zoom)
        }
    }


    private fun showPOI(item: ListShortItem, saveToNavigationHistory: Boolean = false) {
        showEntityInDetailedView(item, saveToNavigationHistory)
        mapFragmentViewModel.setSelectedTripOrRouteItem(null, true)

        item.coordinate?.let { point ->
            val bounds = mapBounds
            mapFragmentViewModel.saveLastUsedBounds(bounds)

            val zoom = if (globalMapboxMap.cameraState.zoom > 14.0) {
                globalMapboxMap.cameraState.zoom
            } else {
                14.0
            }

            changeLocationWithAnimation(point, zoom)
        }
    }


    private fun showTrip(item: ListShortItem, saveToNavigationHistory: Boolean = false) {
        showEntityInDetailedView(item, saveToNavigationHistory)
        Timber.d("getMyBounds save to: $mapBounds")

        // Bounds are saved only when the item has a coordinate. The animation to the trip bounds
        // always runs.
        if (item.coordinate != null) {
            mapFragmentViewModel.saveLastUsedBounds(mapBounds)

        }
        mapFragmentViewModel.animateToTripBounds(item)

    }

    fun showRoute(item: ListShortItem) {
        val liveData = routeViewModel.getRoute(item.shortId)
        // Emissions that are null or have no details loaded are skipped. The observer removes
        // itself after the first loaded route, so the camera animates only once.
        liveData.observe(viewLifecycleOwner, Observer { route ->

            route?.let {
                if (it.detailsLoaded) {

                    showEntityInDetailedView(ListShortItem.createFromRoute(it, false))

                    // The route path is parsed as a GeoJSON LineString, and its points give the
                    // bounds.
                    val trip = LineString.fromJson(it.path)
                    val points = mutableListOf<Point>()
                    trip.coordinates().forEach { coord ->
                        points.add(coord)
                    }
                    val bounds = MapUtil.getBounds(points)
                    mapFragmentViewModel.animateToBounds(bounds)
                    liveData.removeObservers(viewLifecycleOwner)
                }
            }
        })

    }

    private fun showUTListFromSearch(id: Long, name: String) {
        // A search hit opens as a temporary, empty, undated list that is neither a favorite nor
        // downloaded.
        openList(
            UTList(
                id,
                name,
                state = ListStates.NODATE,
                listItems = emptyList(),
                isTemporary = true,
                isFavorite = false,
                isDownloaded = false
            )
        )
    }

}
