package no.priteria.nrkut.ui.fragment

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import com.google.android.material.composethemeadapter.MdcTheme
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.common.MapboxOptions
import com.mapbox.geojson.Feature
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.MapboxMapsOptions
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.mapsOptions
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.gestures
import dagger.hilt.android.AndroidEntryPoint
import no.priteria.nrkut.R
import no.priteria.nrkut.TileStore
import no.priteria.nrkut.databinding.FragmentMapBinding
import no.priteria.nrkut.interfaces.IOnBackPressed
import no.priteria.nrkut.ui.ZoomButtons
import no.priteria.nrkut.ui.helpers.CabinMapHelper
import no.priteria.nrkut.ui.helpers.MapHelper
import no.priteria.nrkut.ui.helpers.PoiMapHelper
import no.priteria.nrkut.ui.helpers.RouteMapHelper
import no.priteria.nrkut.ui.helpers.TripMapHelper
import no.priteria.nrkut.util.MapUtil
import no.priteria.nrkut.util.StatLogUtil
import timber.log.Timber

@AndroidEntryPoint
class MapFragment : Fragment(), IOnBackPressed, ZoomButtons.OnZoomButtonsListener {

    lateinit var binding: FragmentMapBinding
    lateinit var globalMapboxMap: MapboxMap

    var onLocationEnabledListener: OnLocationAskListener? = null

    /**
     * Each source is created once per fragment and shared with its helper, which fills it as data
     * arrives.
     */
    private var cabinsSource = geoJsonSource("cabin-source") {
        cabinsSourceBuilder(this)
    }

    private var tripsSource = geoJsonSource("trip-source") {
        tripsSourceBuilder(this)
    }

    private var poisSource = geoJsonSource("poi-source") {
        poisSourceBuilder(this)
    }

    private var routesSource = geoJsonSource("routes-source")

    /**
     * These hold the lists last drawn and stay empty until the matching observer first fires.
     */
    private var cabins = emptyList<Feature>()
    private var trips = emptyList<Feature>()
    private var pois = emptyList<Feature>()
    private var routes = emptyList<Feature>()

    private var mapHelper = MapHelper()
    var poiMapHelper = PoiMapHelper()
    var cabinMapHelper = CabinMapHelper()
    var tripMapHelper = TripMapHelper()
    private var routeMapHelper = RouteMapHelper()

    /**
     * Lets the host react to location requests and show or hide navigation.
     */
    interface OnLocationAskListener {
        fun mapAsksForLocation(askForPreciseLocation: Boolean)
        fun hideNavigation()
        fun showNavigation()
    }

    companion object

    /**
     * Sets up gestures, layers and observers; every observer is tied to the view lifecycle and
     * stops when the view is destroyed.
     */
    private fun onMapReady() {

        Timber.e("onMapReady")
        MapboxOptions.accessToken = "YOUR_MAPBOX_ACCESS_TOKEN"
        MapboxOptions.mapsOptions
        MapboxMapsOptions.tileStore = TileStore.tileStore()
        binding.zoomButtons.setListener(this)
        binding.mapView.gestures.run {
            pitchEnabled = false
            rotateEnabled = true
            addOnMapClickListener(OnMapClickListener {
                onMapTapped(it)
                // Returning false leaves the tap unconsumed, so other map click listeners still
                // receive it.
                return@OnMapClickListener false
            })
            addOnMapLongClickListener(OnMapLongClickListener {
                // A null point opens no dialog, but the press is still left unconsumed.
                it?.let {
                    val activity = this@MapFragment
                    StatLogUtil.logEvent(requireContext(), "map_view_custom_point_opened")
                    CoordinatesBottomSheetDialog().newInstance(it)
                        .show(activity.childFragmentManager, "CheckInDialog")
                }
                return@OnMapLongClickListener false
            })
            val crossHairs = AppCompatResources.getDrawable(requireContext(), R.drawable.crosshairs)
            addOnMoveListener(object : OnMoveListener {
                // Any manual pan drops location following and switches the button to the
                // crosshairs icon.
                override fun onMoveBegin(detector: MoveGestureDetector) {
                    binding.locationFab.setImageDrawable(
                        crossHairs
                    )
                    turnOffGpsDisplay()
                }

                override fun onMove(detector: MoveGestureDetector): Boolean {
                    // Returning false leaves the pan to the map; returning true would consume it
                    // and freeze the camera.
                    return false
                }

                override fun onMoveEnd(detector: MoveGestureDetector) {
                    // Bounds are saved and items reloaded only once the pan ends, not on every
                    // move step.
                    mapPreferencesViewModel.saveLastUsedBounds(mapBounds)
                    // update pois and cabs
                    reloadMapItemsIfNecessary()
                }
            })
        }

        poiMapHelper.initPOILayer(globalMapboxMap, poisSource)

        // The trip layer gets the id "poi-layer", so initPOILayer is called just before this.
        tripMapHelper.initTripLayer(
            globalMapboxMap,
            requireContext(),
            tripsSource,
            "poi-layer"
        )
        cabinMapHelper.initCabinLayer(globalMapboxMap, cabinsSource)
        routeMapHelper.initRouteLayer(globalMapboxMap, routesSource, requireContext())

        mapFragmentViewModel.getIconNames().observe(viewLifecycleOwner) {

            // The two arrow icons are always registered alongside the names from the view model;
            // the set removes duplicates.
            val set = HashSet<String>()
            set.add("ic_retningspil")
            set.add("ic_retningspil_dobbel")
            it.forEach {
                set.add(it)
            }
            mapHelper.addImagesToMap(set, globalMapboxMap, requireContext())
        }

        binding.tappedItems.setContent {
            MdcTheme {
                tappedItemsContent(this)
            }
        }

        mapFragmentViewModel.getAllCabins().observe(viewLifecycleOwner) {
            // A null list is treated as empty, which clears the cabin layer.
            val items = it ?: emptyList<Feature>()
            Timber.d("Number of cabins are %s", items.size)
            cabinMapHelper.updateCabinLayer(items, cabinsSource)
            // Checked-in marking uses the latest check-ins already loaded, or none if they have
            // not arrived yet.
            if (items.isNotEmpty()) {
                cabinMapHelper.updateCheckedInCabins(cabinsSource, mapFragmentViewModel.getCheckins().value ?: emptyList())
            }
            cabins = items
        }

        mapFragmentViewModel.getAllPOIs().observe(viewLifecycleOwner) {
            val items = it ?: emptyList<Feature>()
            Timber.d("Number of POIs are %s", items.size)

            poiMapHelper.updatePOILayer(items, poisSource)
            if (items.isNotEmpty()) {
                poiMapHelper.updateCheckedInPOIs(poisSource, mapFragmentViewModel.getCheckins().value ?: emptyList())
            }
            pois = items
        }

        mapFragmentViewModel.getAllTrips().observe(viewLifecycleOwner) {
            val items = it ?: emptyList<Feature>()
            Timber.d("mapFragmentViewModel.allTrips changed - Number of trips are %s", items.size)

            tripMapHelper.updateTripLayer(items, tripsSource)
            trips = items
        }

        mapFragmentViewModel.getAllRoutes().observe(viewLifecycleOwner) {
            it?.let {
                Timber.d("Number of routes are %s", it.size)
                // Routes are redrawn only when the count changes, so a new list of the same size
                // keeps the old features on the map.
                if (it.size != routes.size) {
                    routeMapHelper.updateRouteLayer(it, routesSource)
                    routes = it
                }
            }
        }

        // Location is requested without precise accuracy only when permission is already granted;
        // otherwise nothing is asked here.
        if (PermissionsManager.areLocationPermissionsGranted(requireContext())) {
            onLocationEnabledListener?.mapAsksForLocation(false)
        }

        // Toggling my check-ins redraws both the cabin and POI layers.
        mapPreferencesViewModel.areMyCheckinsEnabled.observe(viewLifecycleOwner) {
            updateCabinLayer()
            updatePOILayer()
        }

        mapPreferencesViewModel.areWinterTrailsEnabled.observe(viewLifecycleOwner) {
            MapUtil.toggleWinterTrails(globalMapboxMap, it)
        }

        mapPreferencesViewModel.areSummerTrailsEnabled.observe(viewLifecycleOwner) {
            MapUtil.toggleSummerTrails(globalMapboxMap, it)
        }

        mapPreferencesViewModel.isSlopesEnabled.observe(viewLifecycleOwner) {
            MapUtil.toggleSlopesLayer(globalMapboxMap, it)
        }

        mapPreferencesViewModel.isTopoMapEnabled.observe(viewLifecycleOwner) {
            MapUtil.toggleTopoMap(globalMapboxMap, it, requireContext())
            mapPreferencesViewModel.isGreyscaleMapEnabled.observe(viewLifecycleOwner,
                greyscaleMapObserver(
                    this
                )
            )
        }

        mapPreferencesViewModel.areZoomButtonsEnabled.observe(viewLifecycleOwner) {
            binding.zoomButtons.toogleZoomControls(it)
        }

        mapPreferencesViewModel.isScaleBarEnabled.observe(viewLifecycleOwner) {
            toogleScalebar(it)
        }

        // New check-ins re-mark both POIs and cabins whenever the lists change.
        mapFragmentViewModel.getCheckins().observe(viewLifecycleOwner) {
            poiMapHelper.updateCheckedInPOIs(poisSource, it)
            cabinMapHelper.updateCheckedInCabins(cabinsSource, it)
        }

    }

}
