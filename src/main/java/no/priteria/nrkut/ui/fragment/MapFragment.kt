package no.priteria.nrkut.ui.fragment

import android.app.Activity
import android.content.Intent
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorBearingChangedListener
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import no.priteria.nrkut.databinding.FragmentMapBinding
import no.priteria.nrkut.domain.SearchItem
import no.priteria.nrkut.domain.service.EntityDetailService
import no.priteria.nrkut.enums.MapCameraMode
import no.priteria.nrkut.interfaces.IOnBackPressed
import no.priteria.nrkut.ui.ZoomButtons
import no.priteria.nrkut.ui.helpers.CabinMapHelper
import no.priteria.nrkut.ui.helpers.MapHelper
import no.priteria.nrkut.ui.helpers.PoiMapHelper
import no.priteria.nrkut.ui.helpers.RouteMapHelper
import no.priteria.nrkut.ui.helpers.TripMapHelper
import no.priteria.nrkut.ui.models.MapFilterItem
import no.priteria.nrkut.ui.viewmodel.MapFilterViewModel
import no.priteria.nrkut.ui.viewmodel.MapFragmentViewModel
import no.priteria.nrkut.ui.viewmodel.MapPreferencesViewModel
import no.priteria.nrkut.ui.viewmodel.OfflineMapsViewModel
import no.priteria.nrkut.ui.viewmodel.RouteViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.location
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import no.priteria.nrkut.R
import no.priteria.nrkut.events.ItemCardChanged
import no.priteria.nrkut.ui.activity.SearchActivity
import no.priteria.nrkut.ui.uistates.ExpandedState
import no.priteria.nrkut.ui.uistates.MapMainState
import no.priteria.nrkut.util.MapUtil
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HALF_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.composethemeadapter.MdcTheme
import no.priteria.nrkut.ui.uistates.FilterCategory
import no.priteria.nrkut.ui.uistates.MainUiFilterModel
import no.priteria.nrkut.util.DeviceUtil
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup.MarginLayoutParams
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.scalebar.scalebar
import no.priteria.nrkut.domain.CabinListShortItem
import no.priteria.nrkut.domain.PoiListShortItem
import no.priteria.nrkut.domain.TripListShortItem
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.ui.models.MapPreferences
import no.priteria.nrkut.ui.uistates.MapUIState
import no.priteria.nrkut.ui.uistates.isBrowsingRelatedItems
import no.priteria.nrkut.ui.uistates.isExpandedCardState
import android.content.Context
import androidx.lifecycle.Observer
import com.mapbox.geojson.LineString
import no.priteria.nrkut.data.mappers.ListStates
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.util.StatLogUtil
import androidx.appcompat.content.res.AppCompatResources
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.common.MapboxOptions
import com.mapbox.maps.MapboxMapsOptions
import com.mapbox.maps.mapsOptions
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener
import com.mapbox.maps.plugin.gestures.OnMoveListener
import no.priteria.nrkut.TileStore
import android.animation.Animator
import com.mapbox.maps.QueriedRenderedFeature
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import no.priteria.nrkut.domain.RouteListShortItem
import no.priteria.nrkut.data.database.entity.GuestbookEntry
import no.priteria.nrkut.events.ChangeCard
import no.priteria.nrkut.events.ChartHighlightedLocation
import no.priteria.nrkut.events.EntityRemovedFromMap
import no.priteria.nrkut.events.ShowAddGuestbookEntry
import no.priteria.nrkut.events.ShowCheckin
import no.priteria.nrkut.events.ShowGuestbook
import no.priteria.nrkut.events.TripRelatedEntityClicked
import no.priteria.nrkut.ui.models.BookmarkModel
import no.priteria.nrkut.ui.uistates.isDefaultCardState
import no.priteria.nrkut.ui.uistates.OnMapBackAction
import no.priteria.nrkut.ui.uistates.OnMapCloseAction
import no.priteria.nrkut.util.CabinUtil
import no.priteria.nrkut.util.POIUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class MapFragment : Hilt_MapFragment(), IOnBackPressed,
    ZoomButtons.OnZoomButtonsListener {

    companion object {
        /**
         * Bottom navigation height in dp. Card heights are converted to dp and this value is
         * subtracted, so buttons move only by the part of a card that rises above the navigation.
         * If pxToDp gives 200 dp for a card, the buttons move up 200 − 76 = 124 dp, converted back
         * to pixels.
         */
        private const val HEIGHT_BOTTOM_NAVIGATION = 76f

        /**
         * A new empty collection each call, so each GeoJSON source starts with no features until
         * the view model's LiveData fills it in onMapReady.
         */
        private fun emptyFeatureCollection(): FeatureCollection = FeatureCollection.fromFeatures(emptyList<Feature>())
    }

    @Inject
    lateinit var entryDetailService: EntityDetailService

    /**
     * Activity-scoped, so its state is shared with other fragments of the same activity. Its
     * mapStateUI is read synchronously through .value all over this class, as well as collected as
     * a flow.
     */
    internal val mapFragmentViewModel by activityViewModels<MapFragmentViewModel>()
    /**
     * Fragment-scoped view models: route lookups, map display preferences and offline map regions.
     */
    private val routeViewModel: RouteViewModel by viewModels()
    private val mapPreferencesViewModel: MapPreferencesViewModel by viewModels()
    /**
     * Activity-scoped filter state. Its trip, cabin, POI and my-trip filter states decide layer
     * visibility in tripsAreVisible, cabinsAreVisible and poisAreVisible.
     */
    internal val mapFilterViewModel: MapFilterViewModel by activityViewModels()
    private val offlineMapsViewModel: OfflineMapsViewModel by viewModels()

    /**
     * Set in onCreateView to binding.mapView.mapboxMap; every other method reaches the map through
     * this field, so none of them may run before onCreateView.
     */
    lateinit var globalMapboxMap: MapboxMap

    /**
     * Behavior of the item-detail sheet (itemSheet), whose content is replaced by navigateToEntity
     * and showTripChart.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    /**
     * Behavior of the list sheet (listSheet), whose content is replaced by openList.
     */
    lateinit var bottomListSheetBehavior: BottomSheetBehavior<FrameLayout>
    /**
     * Both heights stay 0 until the mapView.post runnable in onCreateView runs, so button
     * translations computed earlier use a card height of 0.
     */
    var infoCardCollapsedHeightPx: Int = 0
    var infoCardHalfedHeightPx: Int = 0

    /**
     * Lets the first location-indicator position update trigger reloadMapItemsIfNecessary; after
     * that it stays true for the life of the fragment.
     */
    private var mapItemsInitiated = false

    /**
     * Set in onAttach from the host activity. mapAsksForLocation(true) comes from the location FAB
     * and mapAsksForLocation(false) from onMapReady when permission is already granted.
     */
    var onLocationEnabledListener: OnLocationAskListener? = null

    lateinit var binding: FragmentMapBinding
    /**
     * Both listeners are created in onCreateView. They are added in the location FAB handler and
     * activateGPS, removed in turnOffGpsDisplay and the FAB handler, and removed again in
     * onDestroy.
     */
    private lateinit var onIndicatorBearingChangedListener: OnIndicatorBearingChangedListener
    private lateinit var onIndicatorPositionChangedListener: OnIndicatorPositionChangedListener

    /**
     * Callback the host activity must implement; onAttach throws if it does not.
     */
    interface OnLocationAskListener {
        fun mapAsksForLocation(askForPreciseLocation: Boolean)

        fun hideNavigation()
        fun showNavigation()
    }

    // Sources with data for cabins, trips and poi
    private var cabinsSource = geoJsonSource("cabin-source") {
        // The cabin, trip and POI sources start with an empty collection.
        featureCollection(emptyFeatureCollection())
    }
    private var tripsSource = geoJsonSource("trip-source") {
        featureCollection(emptyFeatureCollection())
    }
    private var poisSource = geoJsonSource("poi-source") {
        featureCollection(emptyFeatureCollection())
    }
    /**
     * The routes source is created without data and is filled only by
     * routeMapHelper.updateRouteLayer.
     */
    private var routesSource = geoJsonSource("routes-source")

    // Feature lists for cabins, trips, pois and routes
    private var cabins: List<Feature> = listOf()
    private var trips: List<Feature> = listOf()
    private var pois: List<Feature> = listOf()
    /**
     * Each list is replaced by the matching allX observer in onMapReady. onMapTapped matches
     * tapped features against these lists, and updateVisibleItems reads their "id" properties.
     */
    private var routes: List<Feature> = listOf()

    private var mapHelper: MapHelper = MapHelper()

    /**
     * Location FAB state: NONE → TRACKING → TRACKING_COMPASS → TRACKING on each tap.
     * turnOffGpsDisplay sets it back to NONE whenever the camera is moved by the user or by code.
     */
    private var mapCameraMode: MapCameraMode = MapCameraMode.NONE
    var poiMapHelper: PoiMapHelper = PoiMapHelper()
    var cabinMapHelper: CabinMapHelper = CabinMapHelper()
    var tripMapHelper: TripMapHelper = TripMapHelper()

    private var routeMapHelper: RouteMapHelper = RouteMapHelper()

    /**
     * Filter lists start empty. They are applied to the map layers in the style-load callback and
     * passed to getItemsAroundPoint when tapped items are looked up.
     */
    var tripFilters: List<MapFilterItem> = listOf()
    var cabinFilters: List<MapFilterItem> = listOf()
    var poiFilters: List<MapFilterItem> = listOf()

    // Used to go to search result from search activity
    private val startSearchForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // There are no request codes
            val data: Intent? = result.data
            // Reads the "searchItem" parcelable from the result. A cancelled result, a missing
            // intent or a missing extra does nothing.
            val item = data?.getParcelableExtra<SearchItem>("searchItem")
            item?.let {
                // Cabins, POIs, trips and routes fly to the hit at its own zoom, and the animator
                // listener gets the item. Lists open through showUTListFromSearch. Any other hit
                // only moves the camera with the 500 ms animation.
                if (it.isCabin || it.isPoi || it.isTrip || it.isRoute) {
                    val position: CameraOptions

                    // Enable line for route
                    if (it.isRoute) {
                        // For routes, the route LiveData is observed with a
                        // MapFragmentRouteObserver that gets both the LiveData and this fragment,
                        // in addition to the camera flight below.
                        val route = routeViewModel.getRoute(it.id.toLong())
                        route.observe(viewLifecycleOwner, MapFragmentRouteObserver(route, this))
                    }

                    // Stops GPS following first, so the position listener does not pull the camera
                    // back to the user during the flight.
                    turnOffGpsDisplay()
                    position = CameraOptions.Builder()
                        .center(
                            Point.fromLngLat(
                                it.lon,
                                it.lat
                            )
                        )
                        .zoom(it.zoom)
                        .build()
                    globalMapboxMap.flyTo(
                        position,
                        null,
                        MapFragmentSearchAnimatorListener(
                            this,
                            it
                        )
                    )
                } else if (it.isList) {
                    showUTListFromSearch(it.id.toLong(), it.name)
                } else {
                    changeLocationWithAnimation(
                        Point.fromLngLat(
                            it.lon,
                            it.lat
                        ),
                        it.zoom
                    )
                }
            }

        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMapBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // The callback runs once the style has loaded. onMapReady must come first because it
        // creates the layers that the filter updates and the visibility toggles then act on.
        binding.mapView.mapboxMap.loadStyle("mapbox://styles/example-account/example-style") {
            onMapReady()
            updateTripFilters(tripFilters)
            updateCabinFilters(cabinFilters)
            updatePOIFilters(poiFilters)
            toggleLayerVisibilityBasedOnFilters()
        }

        // Same object as binding.mapView.mapboxMap.
        this.globalMapboxMap = binding.mapView.mapboxMap

        // Map orientation
        onIndicatorBearingChangedListener = OnIndicatorBearingChangedListener {
            // Rotates the camera to the indicator bearing. This listener is only registered in
            // TRACKING_COMPASS mode.
            binding.mapView.mapboxMap.setCamera(CameraOptions.Builder().bearing(it).build())
        }

        // Map position
        onIndicatorPositionChangedListener = OnIndicatorPositionChangedListener { point: Point ->
            binding.mapView.getMapboxMap().setCamera(
                CameraOptions.Builder()
                    .center(point)
                    .build()
            )

            // Sets the gesture focal point to the user's pixel, so pinch zooms keep the user
            // position fixed while following.
            binding.mapView.gestures.focalPoint =
                binding.mapView.getMapboxMap().pixelForCoordinate(point)
            // TODO: Should we set this false on camera move?
            if (!mapItemsInitiated) {
                // The first fix loads items around the user once; later fixes only move the
                // camera.
                reloadMapItemsIfNecessary()
                mapItemsInitiated = true
            }
        }

        setUpFilterViews()

        binding.locationFab.setOnClickListener {
            // TODO: Keep track of map update over time and use FastOutLinearInEasing used when zooming out etc
            when (mapCameraMode) {
                // First tap asks the host for precise location and shows the GPS icon.
                MapCameraMode.NONE -> {
                    onLocationEnabledListener?.mapAsksForLocation(true)
                    mapCameraMode = MapCameraMode.TRACKING
                    binding.locationFab.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.crosshairs_gps
                        )
                    )
                }
                // Second tap adds the bearing listener so the map turns with the device heading,
                // and shows the compass icon.
                MapCameraMode.TRACKING -> {
                    binding.locationFab.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.compass
                        )
                    )
                    mapCameraMode = MapCameraMode.TRACKING_COMPASS
                    binding.mapView.location
                        .addOnIndicatorBearingChangedListener(onIndicatorBearingChangedListener)
                }
                // Third tap flies back to bearing 0 (north up) and removes the bearing listener.
                // Position tracking stays on.
                MapCameraMode.TRACKING_COMPASS -> {
                    binding.locationFab.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.crosshairs_gps
                        )
                    )
                    mapCameraMode = MapCameraMode.TRACKING
                    globalMapboxMap.flyTo(CameraOptions.Builder().bearing(0.0).build())
                    binding.mapView.location
                        .removeOnIndicatorBearingChangedListener(onIndicatorBearingChangedListener)
                }
            }
        }

        // Button
        binding.sjekkUTButton.setOnClickListener {
            // Uses the current highlighted item. showCheckinFragment does nothing when it is null.
            showCheckinFragment(mapFragmentViewModel.mapStateUI.value.highlightedItem)
        }

        // Button
        binding.elevProfileButton.setOnClickListener {
            // Both chart buttons only change view model state; the chart appears through the
            // collectors started below.
            mapFragmentViewModel.showTripChart(true)
        }

        // Button
        binding.closeElevProfileButton.setOnClickListener {
            mapFragmentViewModel.showTripChart(false)
        }

        // Button
        binding.layersFab.setOnClickListener {
            // Opens the settings dialog with an empty fragment tag.
            SettingsFragment.getInstance()
                .show(requireActivity().supportFragmentManager, "")
        }

        binding.searchBox.setOnClickListener {
            // The result comes back to startSearchForResult.
            startSearchForResult.launch(Intent(requireActivity(), SearchActivity::class.java))
        }

        // Bottom sheets list with items
        bottomListSheetBehavior = BottomSheetBehavior.from(binding.listSheet)
        bottomListSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomListSheetBehavior.isDraggable = true
        bottomListSheetBehavior.isHideable = false
        bottomListSheetBehavior.isFitToContents = false
        // With isFitToContents false, the sheet has separate collapsed, half-expanded (33 % of the
        // parent height) and expanded stops.
        bottomListSheetBehavior.halfExpandedRatio = 0.33f
        bottomListSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            // Maps list-sheet stops to main states: expanded → ListStateExpanded, half →
            // ListState, collapsed → ListStateCollapsed. Dragging, settling and hidden are
            // ignored. ItemCardChanged(true) is posted only for expanded.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    EventBus.getDefault().post(ItemCardChanged(true))
                    mapFragmentViewModel.setMainStateUI(
                        MapMainState.ListStateExpanded
                    )
                } else if (BottomSheetBehavior.STATE_HALF_EXPANDED == newState) {
                    EventBus.getDefault().post(ItemCardChanged(false))
                    mapFragmentViewModel.setMainStateUI(
                        MapMainState.ListState
                    )
                } else if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    EventBus.getDefault().post(ItemCardChanged(false))
                    mapFragmentViewModel.setMainStateUI(
                        MapMainState.ListStateCollapsed
                    )
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Fades the status-bar background in once the sheet is more than 95 % of the way
                // to expanded, and out otherwise. It runs on every slide frame, so each call
                // restarts the alpha animation.
                if (slideOffset > 0.95) {
                    binding.statusBackground.animate().alpha(1.0f)
                } else {
                    binding.statusBackground.animate().alpha(0.0f)
                }
            }
        })

        // Bottom sheet for the selected item
        bottomSheetBehavior = BottomSheetBehavior.from(binding.itemSheet)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior.isDraggable = true
        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.isFitToContents = false
        bottomSheetBehavior.halfExpandedRatio = 0.33f
        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            // Maps item-sheet stops to card states: expanded → Expanded, half → Default, collapsed
            // → Collapsed. When hidden, the highlighted coordinate marker is removed from the map.
            // Dragging and settling are only logged.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    EventBus.getDefault().post(ItemCardChanged(true))
                    mapFragmentViewModel.setCardState(
                        ExpandedState.Expanded
                    )
                } else if (BottomSheetBehavior.STATE_HALF_EXPANDED == newState) {
                    EventBus.getDefault().post(ItemCardChanged(false))
                    mapFragmentViewModel.setCardState(
                        ExpandedState.Default
                    )
                } else if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    EventBus.getDefault().post(ItemCardChanged(false))
                    mapFragmentViewModel.setCardState(
                        ExpandedState.Collapsed
                    )
                } else if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    MapUtil.removeHighlightedCoordinate(globalMapboxMap)
                } else {
                    Timber.d("Unhandled state: %s", newState)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (slideOffset > 0.95) {
                    binding.statusBackground.animate().alpha(1.0f)
                } else {
                    binding.statusBackground.animate().alpha(0.0f)
                }
            }
        })

        // Runs once the map view has been laid out and has a height
        binding.mapView.post{
            // Peek height for bottom sheet
            infoCardCollapsedHeightPx = binding.mapView.getHeight() / 5
            infoCardHalfedHeightPx = binding.mapView.getHeight() / 3
            bottomSheetBehavior.peekHeight = infoCardCollapsedHeightPx
            bottomListSheetBehavior.peekHeight = infoCardCollapsedHeightPx
        }

        // Back button
        binding.backButton.setOnClickListener {
            // The view model decides what back means; when it restores an entry from navigation
            // history, that entry's entity is shown again in the item sheet.
            mapFragmentViewModel.userTappedBack {
                navigateToEntity(it.entity)
            }
        }
        binding.closeButton.setOnClickListener {
            // Close is handled entirely by the view model.
            mapFragmentViewModel.userTappedClose()
        }

        // Map list, map item visibility, expand card state and main state: one collector of the
        // main state places both sheets, the buttons and the navigation.
        // distinctUntilChanged stops unrelated state updates from resetting sheet positions the
        // user has dragged.
        viewLifecycleOwner.lifecycleScope.launch {
            MainUiStateFlow(
                mapFragmentViewModel.mapStateUI.flowWithLifecycle(
                    lifecycle,
                    Lifecycle.State.STARTED
                )
            ).distinctUntilChanged().collect(MapMainStateCollector(this@MapFragment))
        }

        // Elevation profile
        viewLifecycleOwner.lifecycleScope.launch {
            // Like the other collectors here, this one runs in the view lifecycle scope, collects
            // only while the fragment is at least STARTED, and restarts from the current state
            // when started again. distinctUntilChanged passes on only changed values of its slice.
            TripChartFlow(
                mapFragmentViewModel.mapStateUI.flowWithLifecycle(
                    lifecycle,
                    Lifecycle.State.STARTED
                )
            ).distinctUntilChanged().collect(TripChartUpdater(this@MapFragment))
        }

        // Context header
        viewLifecycleOwner.lifecycleScope.launch {
            ContextHeaderFlow(
                mapFragmentViewModel.mapStateUI.flowWithLifecycle(
                    lifecycle,
                    Lifecycle.State.STARTED
                )
            ).distinctUntilChanged().collect(ContextHeaderUpdater(this@MapFragment))
        }

        // Search box and filters
        viewLifecycleOwner.lifecycleScope.launch {
            SearchAndFilterFlow(
                mapFragmentViewModel.mapStateUI.flowWithLifecycle(
                    lifecycle,
                    Lifecycle.State.STARTED
                )
            ).distinctUntilChanged().collect(SearchAndFilterAnimator(this@MapFragment))
        }

        // Camera bounds
        viewLifecycleOwner.lifecycleScope.launch {
            BoundsFlow(
                mapFragmentViewModel.mapStateUI.flowWithLifecycle(
                    lifecycle,
                    Lifecycle.State.STARTED
                )
            ).distinctUntilChanged().collect(BoundsCollector(this@MapFragment))
        }

        // Map path
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a handler call still running when a newer path arrives. This
            // flow is not tied to STARTED, so it collects for the whole view lifetime.
            val tripLineHandler = TripLineHandler(this, this@MapFragment)
            mapFragmentViewModel.pathState.collectLatest { path ->
                // With no style loaded yet, the path is not drawn here.
                if (globalMapboxMap.getStyle() != null) {
                    tripLineHandler(path)
                }
            }
        }

        // Items of the current list
        viewLifecycleOwner.lifecycleScope.launch {
            // Each change of the open list, including a change to null when no list is open, goes
            // to UtListCollector.
            mapFragmentViewModel.mapStateUI.flowWithLifecycle(
                lifecycle,
                Lifecycle.State.STARTED
            ).map {
                it.visibleList
            }.distinctUntilChanged().collect(UtListCollector(this, this@MapFragment))
        }

        // Selected list item, show highlighted coordinate
        viewLifecycleOwner.lifecycleScope.launch {
            // One handler instance is reused for every highlighted item emitted.
            val listItemSelectionHandler = ListItemSelectionHandler(this@MapFragment)
            HighlightedItemFlow(
                mapFragmentViewModel.mapStateUI.flowWithLifecycle(
                    lifecycle,
                    Lifecycle.State.STARTED
                )
            ).distinctUntilChanged().collect {
                // No item clears the highlight from the map.
                if (it != null) {
                    listItemSelectionHandler(it)
                } else {
                    MapUtil.removeHighlightedCoordinate(globalMapboxMap)
                }
            }
        }

        // Reset event
        viewLifecycleOwner.lifecycleScope.launch {
            val selectedItemCoordinateHandler = SelectedItemCoordinateHandler(this@MapFragment)
            // Reset events also use collectLatest, so a newer event cancels unfinished handling of
            // the previous one.
            mapFragmentViewModel.resetEvent.flowWithLifecycle(
                lifecycle,
                Lifecycle.State.STARTED
            ).collectLatest {
                selectedItemCoordinateHandler(it)
            }
        }
        return root
    }


    /**
     * Compose content of the filter row. The "uiEvent" key is constant, so that effect starts once
     * per composition. The other effects restart only when their key object changes by equals,
     * loading or applying the matching filters again.
     */
    private fun setUpFilterViews() {
        binding.newFilterRow.setContent {
            val myTripFiltersEnabled = mapFilterViewModel.showMyTripFilter.collectAsState()

            LaunchedEffect("uiEvent") {
                collectFilterUiEvents()
            }
            LaunchedEffect(mapFilterViewModel.tripFilterState) {
                loadTripFilters()
            }
            LaunchedEffect(mapFilterViewModel.poiFilterState) {
                loadPoiFilters()
            }
            LaunchedEffect(mapFilterViewModel.cabinFilterState) {
                loadCabinFilters()
            }
            LaunchedEffect(mapFilterViewModel.myTripFilterState) {
                applyTripFilters()
            }
            MdcTheme {
                FilterRowsContent(this@MapFragment, myTripFiltersEnabled)
            }
        }
    }

    /**
     * Rebuilds the mini-card list around the highlighted item with the current filters. It does
     * nothing when there is no highlighted item or it has no coordinate.
     */
    internal fun updateMiniCardListOnFilterChange() {
        val currentUiState = mapFragmentViewModel.mapStateUI.value
        currentUiState.highlightedItem?.let {
            it.coordinate?.let { coordinates ->
                updateVisibleItems(
                    coordinates,
                    it.shortId
                )
            }
        }
    }

    /**
     * Trip, cabin and POI filters go through the confirm dialog. My-trip filters are cleared at
     * once. Any other category is ignored.
     */
    internal fun clearFilterOnClick(mainFilterModel: MainUiFilterModel) {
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
         // The dialog appears only when at least one filter is selected; with a count of 0,
         // onClear runs at once.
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

    /**
     * Three cases for an entity card, checked in order: browsing related items, expanded card, and
     * collapsed or default card.
     */
    internal fun setUiStateEntityDetailState(state: MapMainState.EntityDetail) {
        when {
            state.isBrowsingRelatedItems -> {
                // Browsing related items: both FABs move up 131 dp over 100 ms and both sheets are
                // hidden. The compass gets the same 131 dp as extra margin, so it moves up with
                // the FABs.
                val fabsTransY = DeviceUtil.dpToPx(-131).toFloat()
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
            // An expanded card opens the item sheet fully and hides the list. The buttons are not
            // translated here.
            state.expandedState == ExpandedState.Expanded -> {
                bottomSheetBehavior.state = STATE_EXPANDED
                bottomListSheetBehavior.state = STATE_HIDDEN
            }
            else -> {
                // A collapsed or default card moves the buttons and compass to the card height.
                // Example: a card of 124 dp above the navigation puts the compass 124 dp higher,
                // converted to pixels. Other expanded states move nothing.
                when (state.expandedState) {

                    ExpandedState.Collapsed -> {
                        translateButtons(infoCardCollapsedHeightPx)
                        bottomSheetBehavior.state = STATE_COLLAPSED
                        val compassTransY = DeviceUtil.pxToDp(infoCardCollapsedHeightPx) - HEIGHT_BOTTOM_NAVIGATION
                        resetCompass(DeviceUtil.dipToPixels(compassTransY, requireContext()).toFloat())

                    }
                    ExpandedState.Default -> {
                        translateButtons(infoCardHalfedHeightPx)
                        bottomSheetBehavior.state = STATE_HALF_EXPANDED
                        val compassTransY = DeviceUtil.pxToDp(infoCardHalfedHeightPx) - HEIGHT_BOTTOM_NAVIGATION
                        resetCompass(DeviceUtil.dipToPixels(compassTransY, requireContext()).toFloat())
                    }
                    else -> { /* empty */
                    }

                }
                bottomListSheetBehavior.state = STATE_HIDDEN
                // All three item layers are turned off first. For trips, displayRelatedItems then
                // turns back on the layers that hold the trip's related items; for other entities
                // they stay off.
                MapUtil.toggleLayer(globalMapboxMap, false, "trip-layer")
                MapUtil.toggleLayer(globalMapboxMap, false, "cabin-layer")
                MapUtil.toggleLayer(globalMapboxMap, false, "poi-layer")
                displayRelatedItems(state)
                // The scalebar sits 83 dp from the top here, not at the 143 dp default.
                resetScalebar(DeviceUtil.dpToPx(83).toFloat(), DeviceUtil.dpToPx(22).toFloat())
            }
        }
    }

    /**
     * The highlighted marker is removed first. ListState uses the half card height; every other
     * state passed in uses the collapsed height. The item sheet is always hidden.
     */
    internal fun setUiStateListState(mainUiState: MapMainState) {
        MapUtil.removeHighlightedLayer(
            globalMapboxMap,
            cabinMapHelper.getCabinMarkers(),
            poiMapHelper.poiMarkers,
            tripMapHelper.tripLayer
        )
        when (mainUiState) {
            MapMainState.ListState -> {
                translateButtons(infoCardHalfedHeightPx)
                val compassRes = DeviceUtil.pxToDp(infoCardHalfedHeightPx) - HEIGHT_BOTTOM_NAVIGATION
                resetCompass(DeviceUtil.dipToPixels(compassRes, requireContext()).toFloat())
                bottomListSheetBehavior.state = STATE_HALF_EXPANDED
            }
            else -> {
                translateButtons(infoCardCollapsedHeightPx)
                val compassRes = DeviceUtil.pxToDp(infoCardCollapsedHeightPx) - HEIGHT_BOTTOM_NAVIGATION
                resetCompass(DeviceUtil.dipToPixels(compassRes, requireContext()).toFloat())
                bottomListSheetBehavior.state = STATE_COLLAPSED
            }
        }
        bottomSheetBehavior.state = STATE_HIDDEN
    }

    /**
     * Tapped-items state uses the same 131 dp FAB lift and compass offset as browsing related
     * items. Both sheets are hidden, and layer visibility follows the filters again.
     */
    internal fun setUiStateTappedItems() {
        val fabsTransY = DeviceUtil.dpToPx(-131).toFloat()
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
        toggleLayerVisibilityBasedOnFilters()
        resetScalebar()
        resetCompass(-fabsTransY)
    }

    /**
     * Clears the highlight both on the map and in the view model, hides both sheets, returns the
     * FABs to 0 and resets the compass with no extra margin.
     */
    internal fun setUiStateDefaultState() {
        MapUtil.removeHighlightedLayer(
            globalMapboxMap,
            cabinMapHelper.getCabinMarkers(),
            poiMapHelper.poiMarkers,
            tripMapHelper.tripLayer
        )

        mapFragmentViewModel.removeHighlightedItem()
        bottomSheetBehavior.state = STATE_HIDDEN
        bottomListSheetBehavior.state = STATE_HIDDEN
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


    
    /**
     * Updates buttons visibility based on the map UI state
     */
    internal fun updateButtonVisibility(mainUiState: MapMainState, isBrowsingRelatedEntities: Boolean) {
        // Each control's visibility is computed from the main state and the browsing flag alone,
        // so the method can be called again with the same result.
        val isEntityDetail = mainUiState is MapMainState.EntityDetail

        // Back and close button
        if ((isEntityDetail && !mainUiState.isExpandedCardState)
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
        if (mainUiState.isExpandedCardState || mainUiState == MapMainState.ListStateExpanded) {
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
        val highlightedItem = (mapFragmentViewModel.mapStateUI.value as MapUIState).highlightedItem
        val isTrip = highlightedItem?.entityType == EntityType.TRIP
        binding.elevProfileButton.visibility = if (isExpandedEntityDetail && !isBrowsingRelatedEntities && isTrip) VISIBLE else GONE

        // Sjekk\Ut button
        binding.sjekkUTButton.visibility = if (isExpandedEntityDetail && !isBrowsingRelatedEntities && (highlightedItem?.entityType == EntityType.POI || highlightedItem?.entityType == EntityType.CABIN)) VISIBLE else GONE
    }

    /**
     * Shows the highlighted icon and centers on it, keeping the zoom. Unless related items are
     * being browsed, it clears the trip or route line and the selected trip. It then hides the
     * regular cabin icon for this id and applies the cabin filters again.
     */
    internal fun handleHighlightedCabin(shortItem: CabinListShortItem, uiState: MapUIState) {
        val preferences = mapPreferencesViewModel.mapPreferences.value as MapPreferences
        MapUtil.showHighlightedIcon(preferences, globalMapboxMap, shortItem, cabinMapHelper.getCabinMarkers(), poiMapHelper.poiMarkers, tripMapHelper.tripLayer)
        centerOnIcon(shortItem)

        if (!uiState.mainUiState.isBrowsingRelatedItems) {
            MapUtil.removeHighlightedLine(globalMapboxMap)
            mapFragmentViewModel.setSelectedTripOrRouteItem(null, true)
        }

        cabinMapHelper.hideCabinIconWhenSelected(shortItem.shortId)
        updateCabinFilters(cabinFilters)
    }

    /**
     * Same steps as handleHighlightedCabin, using the POI icon and POI filters.
     */
    internal fun handleHighlightedPoi(shortItem: PoiListShortItem, uiState: MapUIState) {
        val preferences = mapPreferencesViewModel.mapPreferences.value as MapPreferences
        MapUtil.showHighlightedIcon(preferences, globalMapboxMap, shortItem, cabinMapHelper.getCabinMarkers(), poiMapHelper.poiMarkers, tripMapHelper.tripLayer)
        centerOnIcon(shortItem)

        if (!uiState.mainUiState.isBrowsingRelatedItems) {
            MapUtil.removeHighlightedLine(globalMapboxMap)
            mapFragmentViewModel.setSelectedTripOrRouteItem(null, true)
        }

        poiMapHelper.hidePoiIconWhenSelected(shortItem.shortId)
        updatePOIFilters(poiFilters)
    }

    /**
     * Centers on the trip only in the two tapped-items states; in other states the camera is left
     * alone. The trip becomes the selected trip or route item, and its regular icon is hidden
     * before the trip filters are applied again.
     */
    internal fun handleHighlightedTrip(shortItem: TripListShortItem) {
        val mapPreferences = mapPreferencesViewModel.mapPreferences.value as MapPreferences
        MapUtil.showHighlightedIcon(mapPreferences, globalMapboxMap, shortItem, cabinMapHelper.getCabinMarkers(), poiMapHelper.poiMarkers, tripMapHelper.tripLayer)

        val mainUiState = (mapFragmentViewModel.mapStateUI.value as MapUIState).mainUiState
        if (mainUiState == MapMainState.TappedItemsState || mainUiState == MapMainState.ListTappedItemsState)
            centerOnIcon(shortItem)

        mapFragmentViewModel.setSelectedTripOrRouteItem(shortItem)

        tripMapHelper.hideTripIconWhenSelected(shortItem.shortId)
        updateTripFilters(tripFilters)
    }

    /**
     * Only trip entities change anything. Recommended cabins and POIs are fetched by id and their
     * layers shown; when a list is null or empty, setVisibleItemsToEmpty is called instead. The
     * trip itself is fetched by its own shortId and the trip layer is shown.
     */
    private fun displayRelatedItems(state: MapMainState.EntityDetail) {
        if (state.activeItem is TripListShortItem) {
            if (state.activeItem.recommendedCabins != null && state.activeItem.recommendedCabins.isNotEmpty()) {
                // get cabins with id in recommendedCabins
                mapFragmentViewModel.getCabinsWithIds(state.activeItem.recommendedCabins)
                // get visible cabins markers and display only those
                MapUtil.toggleLayer(globalMapboxMap, true, "cabin-layer")
            } else mapFragmentViewModel.setVisibleItemsToEmpty(clearCabins = true)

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
     * The negative button only dismisses the dialog.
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

    /**
     * Defaults are 143 dp from the top and 22 dp from the left. The scalebar is enabled only when
     * the preference LiveData holds true; null counts as off.
     */
    private fun resetScalebar(topMargin: Float = DeviceUtil.dpToPx(143).toFloat(), leftMargin: Float = DeviceUtil.dpToPx(22).toFloat()){
        val scaleBar = binding.mapView.scalebar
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
    private val mapBounds: CoordinateBounds get() {
        // Copies every part of the current camera state into options, so the bounds cover exactly
        // what is on screen. They are saved for back navigation and used for in-bounds queries.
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
    private fun resetCompass(extraMargin: Float = DeviceUtil.dpToPx(0).toFloat()) {
        // Posted so the map and FAB heights are measured. Example: 2000 px map, 48 px FAB bottom
        // margin, 112 px FAB and 60 dp = 120 px gives a top margin of 1720 px, minus any
        // extraMargin.
        binding.mapView.post {
            //calculate top margin
            val layoutParams = binding.layersFab.layoutParams as? MarginLayoutParams
            val layerFabBottomMargin = layoutParams?.bottomMargin ?: 0

            val screenHeight = binding.mapView.height

            val topMargin =
                screenHeight - layerFabBottomMargin - binding.layersFab.height - DeviceUtil.dpToPx(60) - extraMargin

            with(binding.mapView.compass) {
                enabled = true
                marginBottom = 0f
                marginLeft = 0f
                marginRight = DeviceUtil.dpToPx(21).toFloat()
                marginTop = topMargin
            }
        }
    }



    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A null activity casts to null without error. A non-null activity that does not implement
        // OnLocationAskListener causes the rethrown ClassCastException.
        val activity = context as? Activity
        onLocationEnabledListener = try {
            activity as OnLocationAskListener?
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement OnLocationAskListener")
        }
    }

    override fun onStart() {
        super.onStart()
        // EventBus subscribers below receive events only while the fragment is started, and each
        // runs on the main thread.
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
        // Removes both indicator listeners when the fragment is destroyed.
        binding.mapView.location.removeOnIndicatorBearingChangedListener(
            onIndicatorBearingChangedListener
        )
        binding.mapView.location.removeOnIndicatorPositionChangedListener(
            onIndicatorPositionChangedListener
        )
    }

    /**
     * With no list open, each layer follows its filter activity. With a list open, all three
     * layers are shown regardless of filters.
     */
    fun toggleLayerVisibilityBasedOnFilters() {
        val mapStateUI: MapUIState = (mapFragmentViewModel.mapStateUI.value as MapUIState)
        val visibleList: UTList? = mapStateUI.visibleList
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

    /**
     * POI and cabin visibility each come straight from their filter state.
     */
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

    /**
     * The trip layer is visible when either the trip filter or the my-trip filter is active.
     */
    private val tripsAreVisible: Boolean
        get() {
            val tripFilterActive = mapFilterViewModel.tripFilterState.isActive
            val myTripFilterActive = mapFilterViewModel.myTripFilterState.isActive

            return tripFilterActive || myTripFilterActive
        }

    fun animateSearchAndFilters(hide: Boolean) {
        if (hide) {
            // Sets absolute y positions: −500 dp moves the block off the top of the screen, and 0
            // brings it back.
            binding.searchAndFilters.animate().y(-DeviceUtil.dpToPx(500).toFloat())
        } else {
            binding.searchAndFilters.animate().y(DeviceUtil.dpToPx(0).toFloat())
        }
    }

    /**
     * Absolute y of 215 dp when lowered, 140 dp otherwise.
     */
    private fun animateZoomButtons(lower: Boolean) {
        if (lower) {
            binding.zoomButtons.animate().y(DeviceUtil.dpToPx(215).toFloat())
        } else {
            binding.zoomButtons.animate().y(DeviceUtil.dpToPx(140).toFloat())
        }
    }

    fun animateTappedItems(hide: Boolean, includeNavbarMargin: Boolean = true) {
        if (hide) {
            // Hiding moves the tapped items to the device height, below the visible area.
            binding.tappedItems.animate().y(DeviceUtil.deviceHeight(requireContext()).toFloat())
        } else {
            binding.mapView.post(
                Runnable {
                    // The nested posts wait first for the map and then for the tapped-items view
                    // to be measured. Example: 2000 px map, 300 px items and a 95 dp (71 + 24)
                    // margin of 190 px gives y = 2000 − 490 = 1510.
                    val deviceHeight = binding.mapView.height.toFloat()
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

    /**
     * Consumes the back press only when attached and visible, and lets the view model handle it.
     * Otherwise it returns false so the host handles the press.
     */
    override fun onBackPressed(): Boolean {
        return if (isAdded && isVisible) {
            mapFragmentViewModel.userTappedBack(onNavigateFromHistory = {

                navigateToEntity(it.entity)
            })

            return true
        } else {
            false
        }
    }
    /**
     * Filters apply only while the layer is visible. The trip layer also gets the my-trip flag.
     */
    fun updateTripFilters(allFilters: List<MapFilterItem>) {
        if (tripsAreVisible) {
            MapUtil.filterItems(
                globalMapboxMap,
                allFilters,
                "trip-layer",
                filterOnMyTrip = mapFilterViewModel.myTripFilterState.isActive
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

    /**
     * Both layer updates do nothing while preferences are still null.
     */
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

    /**
     * Opens the detail card and clears any trip selection. With a coordinate, it saves the current
     * bounds and flies to at least zoom 14: a camera at 11 goes to 14, one at 16 stays at 16.
     * Without a coordinate the camera does not move.
     */
    internal fun showCabin(item: ListShortItem, saveToNavigationHistory: Boolean = false) {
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


    /**
     * Same behavior as showCabin, for POIs.
     */
    internal fun showPOI(item: ListShortItem, saveToNavigationHistory: Boolean = false) {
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


    /**
     * Bounds are saved only when the trip has a coordinate. The camera is then moved by the view
     * model's trip-bounds animation, not by changeLocationWithAnimation.
     */
    internal fun showTrip(item: ListShortItem, saveToNavigationHistory: Boolean = false) {
        showEntityInDetailedView(item, saveToNavigationHistory)
        Timber.d("getMyBounds save to: $mapBounds")

        if (item.coordinate != null) {
            mapFragmentViewModel.saveLastUsedBounds(mapBounds)

        }
        mapFragmentViewModel.animateToTripBounds(item)

    }

    /**
     * Keeps observing the route until its details are loaded. Then it opens the card, fits the
     * camera to every point of the route's LineString path and removes the observers. A null route
     * or unloaded details leaves the observer in place.
     */
    fun showRoute(item: ListShortItem) {
        val liveData = routeViewModel.getRoute(item.shortId)
        liveData.observe(viewLifecycleOwner, Observer { route ->

            route?.let {
                if (it.detailsLoaded) {

                    showEntityInDetailedView(ListShortItem.createFromRoute(it, false))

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
        // A search hit opens as an empty, undated public list of another user; its items are
        // loaded by the list fragment.
        openList(
            UTList(
                id,
                name,
                listState = ListStates.NODATE,
                items = emptyList(),
                isPublic = true,
                isOwner = false
            )
        )
    }


    /**
     * Runs from the style-load callback. It sets the access token and tile store, then sets up
     * gestures, layers, images and all LiveData observers tied to the view lifecycle.
     */
    private fun onMapReady() {

        Timber.e("onMapReady")
        MapboxOptions.accessToken = "YOUR_MAPBOX_ACCESS_TOKEN"
        MapboxOptions.mapsOptions
        MapboxMapsOptions.tileStore = TileStore.tileStore()
        binding.zoomButtons.setListener(this)
        // Pitch is turned off and rotation on. Both click listeners return false, so they do not
        // consume the click.
        binding.mapView.gestures.run {
            pitchEnabled = false
            rotateEnabled = true
            addOnMapClickListener(OnMapClickListener {
                onMapTapped(it)
                return@OnMapClickListener false
            })
            // A long press opens the coordinates dialog for the pressed point and logs the event.
            addOnMapLongClickListener(OnMapLongClickListener {
                it?.let {
                    val activity = this@MapFragment
                    StatLogUtil.logEvent(requireContext(), "map_view_custom_point_opened")
                    CoordinatesBottomSheetDialog().newInstance(it)
                        .show(activity.childFragmentManager, "CheckInDialog")
                }
                return@OnMapLongClickListener false
            })
            val crossHairs = AppCompatResources.getDrawable(requireContext(), R.drawable.crosshairs)
            // Any drag stops GPS following. When the drag ends, the bounds are saved through the
            // preferences view model and items for the new area are loaded.
            addOnMoveListener(object : OnMoveListener {
                override fun onMoveBegin(detector: MoveGestureDetector) {
                    binding.locationFab.setImageDrawable(
                        crossHairs
                    )
                    turnOffGpsDisplay()
                }

                override fun onMove(detector: MoveGestureDetector): Boolean {
                    return false
                }

                override fun onMoveEnd(detector: MoveGestureDetector) {
                    mapPreferencesViewModel.saveLastUsedBounds(mapBounds)
                    // update pois and cabs
                    reloadMapItemsIfNecessary()
                }
            })
        }

        // The layers are created here, so the filters and toggles in the style-load callback run
        // after they exist.
        poiMapHelper.initPOILayer(globalMapboxMap, poisSource)

        tripMapHelper.initTripLayer(
            globalMapboxMap,
            requireContext(),
            tripsSource,
            "poi-layer"
        )
        cabinMapHelper.initCabinLayer(globalMapboxMap, cabinsSource)
        routeMapHelper.initRouteLayer(globalMapboxMap, routesSource, requireContext())

        // A HashSet collects the two fixed image names and every icon name from the view model,
        // dropping duplicates before the images are added to the map.
        mapFragmentViewModel.getIconNames().observe(viewLifecycleOwner) {

            val set = HashSet<String>()
            set.add("ic_retningspil")
            set.add("ic_retningspil_dobbel")
            it.forEach {
                set.add(it)
            }
            mapHelper.addImagesToMap(set, globalMapboxMap, requireContext())
        }

        // Compose content for the tapped-items card list.
        binding.tappedItems.setContent {
            MdcTheme {
                MapCardListContent(this@MapFragment)()
            }
        }

        // A null cabin list counts as empty. Checked-in marks are applied only when there are
        // features, and the cache for taps is replaced.
        mapFragmentViewModel.allCabins.observe(viewLifecycleOwner) {
            val items = it ?: emptyList<Feature>()
            Timber.d("Number of cabins are %s", items.size)
            cabinMapHelper.updateCabinLayer(items, cabinsSource)
            if (items.isNotEmpty()) {
                cabinMapHelper.updateCheckedInCabins(cabinsSource, mapFragmentViewModel.checkins.value ?: emptyList())
            }
            cabins = items
        }

        mapFragmentViewModel.allPOIs.observe(viewLifecycleOwner) {
            val items = it ?: emptyList<Feature>()
            Timber.d("Number of POIs are %s", items.size)

            poiMapHelper.updatePOILayer(items, poisSource)
            if (items.isNotEmpty()) {
                poiMapHelper.updateCheckedInPOIs(poisSource, mapFragmentViewModel.checkins.value ?: emptyList())
            }
            pois = items
        }

        // Trips are handled like cabins but have no check-in marks.
        mapFragmentViewModel.allTrips.observe(viewLifecycleOwner) {
            val items = it ?: emptyList<Feature>()
            Timber.d("mapFragmentViewModel.allTrips changed - Number of trips are %s", items.size)

            tripMapHelper.updateTripLayer(items, tripsSource)
            trips = items
        }

        // The route layer is redrawn only when the count changes; a new list of the same size
        // leaves both the layer and the cache as they were.
        mapFragmentViewModel.allRoutes.observe(viewLifecycleOwner) {
            it?.let {
                Timber.d("Number of routes are %s", it.size)
                if (it.size != routes.size) {
                    routeMapHelper.updateRouteLayer(it, routesSource)
                    routes = it
                }
            }
        }

        // When permission is already granted, location is requested without asking for precise
        // location.
        if (PermissionsManager.areLocationPermissionsGranted(requireContext())) {
            onLocationEnabledListener?.mapAsksForLocation(false)
        }

        // Toggling check-in display rebuilds both the cabin and POI layers from the current
        // preferences.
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

        // Each topo change drops the earlier greyscale observers and registers a new handler, so
        // only one is active. LiveData passes its current value to the new observer.
        mapPreferencesViewModel.isTopoMapEnabled.observe(viewLifecycleOwner) {
            MapUtil.toggleTopoMap(globalMapboxMap, it, requireContext())
            mapPreferencesViewModel.isGreyscaleMapEnabled.removeObservers(viewLifecycleOwner)
            mapPreferencesViewModel.isGreyscaleMapEnabled.observe(viewLifecycleOwner,
                GreyscaleToggleHandler(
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

        // New check-ins update the marks in both the POI and cabin sources.
        mapFragmentViewModel.checkins.observe(viewLifecycleOwner) {
            poiMapHelper.updateCheckedInPOIs(poisSource, it)
            cabinMapHelper.updateCheckedInCabins(cabinsSource, it)
        }

    }



    /**
     * Does nothing for a null item.
     */
    fun showCheckinFragment(shortItem: ListShortItem?) {
        shortItem?.let {
            val checkinFragment = CheckInBottomSheetDialogFragment()
            val dialog = checkinFragment.newInstance(shortItem)
            dialog.show(childFragmentManager, "CheckInDialog")
        }
    }

    /**
     * The || binds loosest: the load runs when the state is not a detail or ListState or
     * ListStateCollapsed state, or when alwaysLoad is set. Even then it needs zoom above 9 (9.0
     * loads nothing, 9.5 does) and no open list.
     */
    fun reloadMapItemsIfNecessary(
        alwaysLoad: Boolean = false) {
        Timber.d("LOG: reloadMapItemsIfNecessary")
        val mapState = mapFragmentViewModel.mapStateUI.value
        // we don't update if we show details or a list, unless alwaysLoad is set.
        if (mapState.mainUiState !is MapMainState.EntityDetail && mapState.mainUiState != MapMainState.ListState && mapState.mainUiState != MapMainState.ListStateCollapsed || alwaysLoad) {
            if (globalMapboxMap.cameraState.zoom > 9 && mapFragmentViewModel.mapStateUI.value.visibleList == null) {
                val mapBounds = mapBounds
                mapFragmentViewModel.activateTripsInBound(mapBounds)
                mapFragmentViewModel.activatePoisInBound(mapBounds)
                mapFragmentViewModel.activateCabinsInBound(mapBounds)
            }
        }
    }


    /**
     * Three sources for the mini-card ids: cached features for a trip detail, cached features for
     * an open list, or a view model lookup around the point.
     */
    private fun updateVisibleItems(
        tapppedPoint: Point,
        firstItemShortId: Long
    ) {
        val mapState = mapFragmentViewModel.mapStateUI.value
        // Trip detail: ids of every cached POI, trip and cabin, without routes, taken from each
        // feature's "id" number property.
        if (mapState.mainUiState is MapMainState.EntityDetail && (mapState.mainUiState as MapMainState.EntityDetail).activeItem is TripListShortItem) {
            val list = pois + trips + cabins
            val shortids = list.map { it.getNumberProperty("id").toLong() } // relies on that the properties has the shortId
            mapFragmentViewModel.setVisibleItems(shortids, tapppedPoint, firstItemShortId)
        } else {
            // With a list open, routes are included as well.
            if (mapFragmentViewModel.mapStateUI.value.visibleList != null) {
                val list = pois + trips + cabins + routes
                val shortids =
                    list.map { it.getNumberProperty("id").toLong() } // relies on that the properties has the shortId
                mapFragmentViewModel.setVisibleItems(shortids, tapppedPoint, firstItemShortId)
            } else {
                // Otherwise the view model finds items around the point using the current filters
                // and visibility flags. The LiveData is observed for its first value only, after
                // which the observers are removed.
                val tappedItems = mapFragmentViewModel.getItemsAroundPoint(tapppedPoint,
                    firstItemShortId, tripFilters = tripFilters, cabinFilters = cabinFilters, poiFilters = poiFilters,
                    tripsAreVisible = tripsAreVisible, cabinsAreVisible = cabinsAreVisible, poisAreVisible = poisAreVisible,myTripsAreVisible = mapFilterViewModel.myTripFilterState.isActive)

                tappedItems.observe(viewLifecycleOwner) {
                    Timber.d("tappedItems: num features " + it.size)
                    mapFragmentViewModel.setVisibleItems(it, tapppedPoint, firstItemShortId)
                    tappedItems.removeObservers(viewLifecycleOwner)
                }
            }
        }
    }

    /**
     * Queries a 40 × 40 px box (20 px on each side of the tap) on the four item layers only.
     */
    private fun onMapTapped(point: Point) {
        val pixel = globalMapboxMap.pixelForCoordinate(point)
        val distance = 20.0
        val leftBottom = ScreenCoordinate(pixel.x - distance, pixel.y + distance)
        val rightTop = ScreenCoordinate(pixel.x + distance, pixel.y - distance)
        val screenBox = ScreenBox(leftBottom, rightTop)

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
                    // Each rendered feature's numeric "id" is matched as a string against the
                    // cached features, checking cabins, trips, POIs and routes in that order. The
                    // first match opens the mini-card list, and the return skips the no-features
                    // call.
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

    /**
     * Replaces the item sheet content with the chart for the highlighted item. The chart gets the
     * half card height for a default EntityDetail card and the collapsed height otherwise. Hiding
     * it puts a TripItemFragment back.
     */
    fun showTripChart(show: Boolean) {
        if (show) {
            val myFragment = TripChartFragment()
            val bundle = Bundle()
            bundle.putSerializable("item", mapFragmentViewModel.mapStateUI.value.highlightedItem)
            val mainUiState = mapFragmentViewModel.mapStateUI.value.mainUiState
            if (mainUiState is MapMainState.EntityDetail && mainUiState.expandedState == ExpandedState.Default) {
                bundle.putInt("sheetHeight", infoCardHalfedHeightPx)
            } else {
                bundle.putInt("sheetHeight", infoCardCollapsedHeightPx)
            }
            myFragment.arguments = bundle
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.itemSheet, myFragment).commitAllowingStateLoss()
        } else {
            val myFragment = TripItemFragment()
            val bundle = Bundle()
            bundle.putSerializable("item", mapFragmentViewModel.mapStateUI.value.highlightedItem)
            myFragment.arguments = bundle
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.itemSheet, myFragment).commitAllowingStateLoss()
        }
    }

    fun showEntitiyInMiniCardList(tappedPoint: Point, tappedShortId: Long) {
        val mainState = mapFragmentViewModel.mapStateUI.value.mainUiState
        // The state stays EntityDetail (copied as browsing related items), so updateVisibleItems
        // runs in its detail branch.
        if (mainState is MapMainState.EntityDetail) {
            // Opening a related item from a detail card keeps the card and marks the state as
            // browsing.
            updateVisibleItems(tappedPoint,tappedShortId)
            mapFragmentViewModel.setMainStateUI(mainState.copy(isBrowsingRelatedItems = true))
        } else if (mainState == MapMainState.ListState || mainState == MapMainState.ListTappedItemsState || mainState == MapMainState.ListStateExpanded || mainState == MapMainState.ListStateCollapsed) {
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
        // The history entry pairs the current active item with the current bounds and false.
        if (state.mainUiState.isBrowsingRelatedItems || saveToNavigationHistory) {
            // save map-state to history
            mapFragmentViewModel.saveStateToNavigationHistory(
                (state.mainUiState as MapMainState.EntityDetail).activeItem,
                Pair(mapBounds, false)
            )
        }
        // The main state is set before the sheet content is replaced.
        mapFragmentViewModel.setMainStateUI(MapMainState.EntityDetail(item))
        navigateToEntity(item)
    }

    /**
     * Chooses the sheet fragment by item type. Cabins, POIs and routes get only their shortId,
     * while trips get the whole serialized item. Any other type leaves the sheet as it is.
     */
    fun navigateToEntity(item: ListShortItem) {
        val fm = requireActivity().supportFragmentManager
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

    /**
     * Keeps the current zoom. A missing coordinate falls back to longitude 0, latitude 0.
     */
    fun centerOnIcon(shortItem: ListShortItem) {
        changeLocationWithAnimation(
            shortItem.coordinate ?: Point.fromLngLat(0.0, 0.0),
            globalMapboxMap.cameraState.zoom
        )
    }


    /**
     * A 500 ms flight that first stops GPS following. Items are reloaded only when the animation
     * ends; a cancelled animation reloads nothing.
     */
    private fun changeLocationWithAnimation(
        point: Point,
        zoom: Double
    ) {
        turnOffGpsDisplay()

        val cameraPosition =
            CameraOptions.Builder().center(point).zoom(zoom).build()

        globalMapboxMap.flyTo(
            cameraPosition,
            MapAnimationOptions.Builder().duration(500).build(),
            object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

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

    /**
     * Shows the location puck and starts following position updates.
     */
    fun activateGPS() {
        binding.mapView.location.enabled = true
        binding.mapView.location.addOnIndicatorPositionChangedListener(
            onIndicatorPositionChangedListener
        )
    }



    /**
     * Does nothing when the fragment is not attached. Otherwise it resets the FAB icon, removes
     * both indicator listeners and sets the mode back to NONE.
     */
    fun turnOffGpsDisplay() {
        if (isAdded) {
            binding.locationFab.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.crosshairs
                )
            )
            binding.mapView.location.removeOnIndicatorPositionChangedListener(
                onIndicatorPositionChangedListener
            )
            binding.mapView.location.removeOnIndicatorBearingChangedListener(
                onIndicatorBearingChangedListener
            )
            mapCameraMode = MapCameraMode.NONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ChartHighlightedLocation) {
        // Marks on the map the point highlighted in the elevation chart.
        val point = Point.fromLngLat(event.lon, event.lat)
        MapUtil.showHighlightedChartLocation(globalMapboxMap, point, requireContext())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ChangeCard) {
        val uiState = mapFragmentViewModel.mapStateUI.value.mainUiState
        // Expand: a default card becomes Expanded, otherwise the list expands. Collapse: an
        // expanded card goes back to Default, otherwise the list goes to ListState.
        if (event.expand) {
            if (uiState.isDefaultCardState) mapFragmentViewModel.setCardState(
                ExpandedState.Expanded
            )
            else mapFragmentViewModel.setMainStateUI(MapMainState.ListStateExpanded)
        } else {
            if (uiState.isExpandedCardState) mapFragmentViewModel.setCardState(
                ExpandedState.Default
            )
            else mapFragmentViewModel.setMainStateUI(MapMainState.ListState)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ShowAddGuestbookEntry) {
        // Ignored when the event has no item.
        event.shortItem?.run {
            showGuestbookMessage(
                event.checkinId,
                event.isSavedOffline,
                this,
                event.guestbookEntry
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TripRelatedEntityClicked) {
        // The card state is set first. The item is then opened with history saved (routes open
        // without it), and finally highlighted.
        mapFragmentViewModel.setCardState(
            event.expandedState
        )
        when (event.item) {
            is TripListShortItem -> showTrip(event.item, true)
            is PoiListShortItem -> showPOI(event.item, true)
            is CabinListShortItem -> showCabin(event.item, true)
            is RouteListShortItem -> showRoute(event.item)
        }
        mapFragmentViewModel.updateHighlightedItem(
            event.item
        )
    }

    private fun showGuestbookMessage(
        checkinId: Int,
        isSavedOffline: Boolean,
        shortItem: ListShortItem,
        guestbookEntry: GuestbookEntry?
    ) {
        // POIs get their type name as subtitle and cabins their service-level subtitle. Other item
        // types open no dialog.
        if (shortItem is PoiListShortItem) {
            AddGuestbookEntryBottomSheetDialogFragment()
                .newInstance(
                    shortItem,
                    POIUtil.getPOITypeName(shortItem.type),
                    checkinId,
                    isSavedOffline,
                    guestbookEntry
                )
                .show(childFragmentManager, "CreateDiaryDialog")

        } else if (shortItem is CabinListShortItem) {
            AddGuestbookEntryBottomSheetDialogFragment()
                .newInstance(
                    shortItem,
                    CabinUtil.getCabinSubTitle(
                        shortItem.serviceLevel,
                        null,
                        requireContext()
                    ),
                    checkinId,
                    isSavedOffline,
                    guestbookEntry
                )
                .show(childFragmentManager, "CreateDiaryDialog")

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EntityRemovedFromMap) {
        // Removal is handled entirely by the view model.
        mapFragmentViewModel.removeItem(event.entityId, event.entityType)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ShowCheckin) {
        showCheckinFragment(event.shortItem)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ShowGuestbook) {
        showGuestbook(event)
    }

    private fun showGuestbook(event: ShowGuestbook) {
        event.shortItem?.run {
            GuestbookBottomSheetDialogFragment()
                .newInstance(this)
                .show(childFragmentManager, "GuestbookDialog")
        }
    }

    private fun toogleScalebar(isEnabled: Boolean) {
        binding.mapView.scalebar.enabled = isEnabled
    }

    /**
     * Trips, cabins, routes and POIs each open through their own show method. The item is then
     * highlighted with the given back action.
     */
    fun showEntity(item: ListShortItem, backAction: OnMapBackAction) {
        // The list is closed before showing the entity, which is then highlighted with the back
        // action.
        mapFragmentViewModel.closeList()
        when (item.entityType) {
            EntityType.TRIP -> showTrip(item)
            EntityType.CABIN -> showCabin(item)
            EntityType.ROUTE -> showRoute(item)
            EntityType.POI -> showPOI(item)
        }
        mapFragmentViewModel.updateHighlightedItem(item, backAction)
    }

    /**
     * Fits the camera to the offline region's min and max corners after switching to the default
     * state. Nothing happens while the region is null.
     */
    fun openOfflineMap(offlineMapId: Long) {
        offlineMapsViewModel.getOfflineMap(offlineMapId).observe(viewLifecycleOwner) { offlineMap ->
            offlineMap?.let {
                val top = Point.fromLngLat(it.maxLon, it.maxLat)
                val bottom = Point.fromLngLat(it.minLon, it.minLat)
                mapFragmentViewModel.setMainStateUI(MapMainState.DefaultState)
                mapFragmentViewModel.animateToBounds(CoordinateBounds(bottom, top))
            }
        }
    }

    /**
     * Navigates back / closes the list
     */
    fun closeList() {
        mapFragmentViewModel.closeList()
    }

    /**
     * Saves the current bounds, sets the visible list, and puts an owner's list fragment or a
     * follow-list fragment into the list sheet with only the list id.
     */
    fun openList(list: UTList, onMapCloseAction: OnMapCloseAction? = null) {
        mapFragmentViewModel.saveLastUsedBounds(
            mapBounds
        )

        mapFragmentViewModel.updateVisibleList(list, onMapCloseAction)
        val fragmentBundle = Bundle()
        fragmentBundle.putLong("listId", list.id)
        var fragment: Fragment
        if (list.isOwner) {
            fragment = MyListFragment()
            fragment.arguments = fragmentBundle
        } else {
            fragment = FollowListFragment()
            fragment.arguments = fragmentBundle
        }
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.listSheet, fragment).commitAllowingStateLoss()
    }

    /**
     * Missing coordinates fall back to 0, 0 before the mini-card list opens.
     */
    fun openItemInList(item: ListShortItem) {
        val point = Point.fromLngLat(
            item.coordinate?.longitude() ?: 0.0,
            item.coordinate?.latitude() ?: 0.0
        )
        showEntitiyInMiniCardList(point, item.shortId)
    }

    /**
     * Does nothing when not attached. Duration 0 makes the buttons jump. Example: a 200 dp card
     * moves all five buttons up 124 dp in pixels.
     */
    private fun translateButtons(infoCardHeightPx: Int) {
        if (!isAdded) return
        val infoCardToTranslate = DeviceUtil.pxToDp(infoCardHeightPx) - HEIGHT_BOTTOM_NAVIGATION
        val translatePx = -DeviceUtil.dipToPixels(infoCardToTranslate, requireContext())
        binding.locationFab.animate().setDuration(0).translationY(
            translatePx.toFloat()
        )
        binding.layersFab.animate().setDuration(0).translationY(
            translatePx.toFloat()
        )
        binding.sjekkUTButton.animate().setDuration(0).translationY(
            translatePx.toFloat()
        )
        binding.elevProfileButton.animate().setDuration(0).translationY(
            translatePx.toFloat()
        )
        binding.closeElevProfileButton.animate().setDuration(0).translationY(
            translatePx.toFloat()
        )
    }

    /**
     * Flies out one zoom level and loads items when done. onZoomIn does the same one level in.
     */
    override fun onZoomOut() {
        val cameraOptions = CameraOptions.Builder().zoom(
            globalMapboxMap.cameraState.zoom - 1
        ).build()
        globalMapboxMap.flyTo(
            cameraOptions, animatorListener = object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    reloadMapItemsIfNecessary()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
    }

    override fun onZoomIn() {
        val cameraOptions = CameraOptions.Builder().zoom(
            globalMapboxMap.cameraState.zoom + 1
        ).build()
        globalMapboxMap.flyTo(
            cameraOptions, animatorListener = object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    reloadMapItemsIfNecessary()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
    }


    fun openBookmark(bookmark: BookmarkModel) {
        // A legacy bookmark is shown like an item opened from a list.
        showEntitiyInMiniCardList(Point.fromLngLat(bookmark.lon, bookmark.lat), bookmark.shortId)
    }

}
