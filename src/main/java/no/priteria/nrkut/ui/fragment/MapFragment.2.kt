package no.priteria.nrkut.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorBearingChangedListener
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.locationcomponent.location
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import no.priteria.nrkut.R
import no.priteria.nrkut.databinding.FragmentMapBinding
import no.priteria.nrkut.enums.MapCameraMode
import no.priteria.nrkut.events.ItemCardChanged
import no.priteria.nrkut.interfaces.IOnBackPressed
import no.priteria.nrkut.ui.ZoomButtons
import no.priteria.nrkut.ui.activity.SearchActivity
import no.priteria.nrkut.ui.models.MapFilterItem
import no.priteria.nrkut.ui.uistates.ExpandedState
import no.priteria.nrkut.ui.uistates.MapMainState
import no.priteria.nrkut.util.MapUtil
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

@AndroidEntryPoint
class MapFragment : Fragment(), IOnBackPressed, ZoomButtons.OnZoomButtonsListener {

    companion object

    interface OnLocationAskListener {
        fun mapAsksForLocation(askForPreciseLocation: Boolean)
        fun hideNavigation()
        fun showNavigation()
    }

    lateinit var binding: FragmentMapBinding
    lateinit var globalMapboxMap: MapboxMap
    private var mapCameraMode: MapCameraMode = MapCameraMode.NONE
    lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    lateinit var bottomListSheetBehavior: BottomSheetBehavior<FrameLayout>
    var onLocationEnabledListener: OnLocationAskListener? = null
    private lateinit var onIndicatorBearingChangedListener: OnIndicatorBearingChangedListener
    private lateinit var onIndicatorPositionChangedListener: OnIndicatorPositionChangedListener

    /**
     * Both heights stay 0 until the map view has been laid out and the posted block below has run.
     */
    var infoCardCollapsedHeightPx: Int = 0
    var infoCardHalfedHeightPx: Int = 0
    private var mapItemsInitiated = false
    /**
     * Registered as a property initializer because launchers must be registered before the
     * fragment is started. The search result is ignored.
     */
    private val startSearchForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * The filters are kept here so they can be applied again each time a style finishes loading.
     */
    private var tripFilters: List<MapFilterItem> = emptyList()
    private var cabinFilters: List<MapFilterItem> = emptyList()
    private var poiFilters: List<MapFilterItem> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMapBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Style layers exist only after loading, so the stored filters and layer visibility are
        // applied again in this callback.
        binding.mapView.mapboxMap.loadStyle("mapbox://styles/example-account/example-style") {
            onMapReady()
            updateTripFilters(tripFilters)
            updateCabinFilters(cabinFilters)
            updatePOIFilters(poiFilters)
            toggleLayerVisibilityBasedOnFilters()
        }

        this.globalMapboxMap = binding.mapView.mapboxMap

        // Map orientation
        onIndicatorBearingChangedListener = OnIndicatorBearingChangedListener {
            // Turns the camera to the device heading. It is registered only while in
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

            // Moves the gesture focal point to the user's position, so pinch zoom stays centred on
            // the user instead of the screen centre.
            binding.mapView.gestures.focalPoint =
                binding.mapView.getMapboxMap().pixelForCoordinate(point)
            // TODO: Should we set this false on camera move?
            if (!mapItemsInitiated) {
                reloadMapItemsIfNecessary()
                mapItemsInitiated = true
            }
        }

        setUpFilterViews()

        binding.locationFab.setOnClickListener {
            // TODO: Keep track of map update over time and use FastOutLinearInEasing used when zooming out etc
            when (mapCameraMode) {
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
                MapCameraMode.TRACKING -> {
                    binding.locationFab.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.compass
                        )
                    )
                    mapCameraMode = MapCameraMode.TRACKING_COMPASS
                    // Adding the listener here and removing it when leaving compass mode keeps at
                    // most one registration.
                    binding.mapView.location
                        .addOnIndicatorBearingChangedListener(onIndicatorBearingChangedListener)
                }
                MapCameraMode.TRACKING_COMPASS -> {
                    binding.locationFab.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.crosshairs_gps
                        )
                    )
                    mapCameraMode = MapCameraMode.TRACKING
                    // Leaving compass mode turns the map back to north-up. The listener is also
                    // removed, so the heading no longer rotates it.
                    globalMapboxMap.flyTo(CameraOptions.Builder().bearing(0.0).build())
                    binding.mapView.location
                        .removeOnIndicatorBearingChangedListener(onIndicatorBearingChangedListener)
                }
            }
        }

        // Button
        binding.sjekkUTButton.setOnClickListener {
            // Reads the highlighted item at tap time, not when the listener was set.
            showCheckinFragment(mapFragmentViewModel.mapStateUI.value.highlightedItem)
        }

        // Button
        binding.elevProfileButton.setOnClickListener {
            mapFragmentViewModel.showTripChart(true)
        }

        // Button
        binding.closeElevProfileButton.setOnClickListener {
            mapFragmentViewModel.showTripChart(false)
        }

        // Button
        binding.layersFab.setOnClickListener {
            SettingsFragment.getInstance()
                .show(requireActivity().supportFragmentManager, "")
        }

        binding.searchBox.setOnClickListener {
            startSearchForResult.launch(Intent(requireActivity(), SearchActivity::class.java))
        }

        // Bottom sheets list with items
        bottomListSheetBehavior = BottomSheetBehavior.from(binding.listSheet)
        bottomListSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomListSheetBehavior.isDraggable = true
        bottomListSheetBehavior.isHideable = false
        bottomListSheetBehavior.isFitToContents = false
        // Half-expanded height is a third of the parent, the same share as infoCardHalfedHeightPx.
        // isFitToContents must be false for the half-expanded state to be used.
        bottomListSheetBehavior.halfExpandedRatio = 0.33f
        bottomListSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only full expansion posts ItemCardChanged(true). Other states post false. Every
                // list sheet state maps to a MapMainState.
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
                // slideOffset runs from 0 when collapsed to 1 when expanded. The status bar
                // background fades in only when the sheet is almost at the top.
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
            // Item sheet states are written to cardState. The card state collector below applies
            // that value to the list sheet.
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
                    // Hiding the item sheet also removes the highlight marker from the map.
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
            // Integer division. A 2000 px map gives a 400 px peek height and a 666 px half height.
            infoCardHalfedHeightPx = binding.mapView.getHeight() / 3
            bottomSheetBehavior.peekHeight = infoCardCollapsedHeightPx
            bottomListSheetBehavior.peekHeight = infoCardCollapsedHeightPx
        }

        // Back button
        binding.backButton.setOnClickListener {
            mapFragmentViewModel.userTappedBack {
                onLocationEnabledListener?.showNavigation()
            }
        }
        binding.closeButton.setOnClickListener {
            mapFragmentViewModel.userTappedClose()
        }

        // Map list
        viewLifecycleOwner.lifecycleScope.launch {
            mapFragmentViewModel.mapStateUI.flowWithLifecycle(
                lifecycle,
                Lifecycle.State.STARTED
            ).map {
                // true means any list state, that is, anything except ItemState.
                // distinctUntilChanged stops unrelated state updates from resetting sheet
                // positions the user has dragged.
                it.mainState != MapMainState.ItemState
            }.distinctUntilChanged().collect {
                // List visible?
                // Set the correct list state
                if (!it) {
                    // Item shown, no list
                    bottomListSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                } else {
                    bottomListSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    // Returning to the list always hides the item sheet.
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                }

                // Show/hide location and bounding box buttons
                binding.locationFab.isVisible = it
                binding.mapBoundingBoxFab.isVisible = it == true
                binding.layersFab.isVisible = it
                // Outside TRACKING, including TRACKING_COMPASS, the icon goes back to plain
                // crosshairs while the mode is unchanged.
                if (it == true && mapCameraMode != MapCameraMode.TRACKING) {
                    binding.locationFab.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.crosshairs
                        )
                    )
                }
            }
        }

        // Map item visibility
        viewLifecycleOwner.lifecycleScope.launch {
            mapFragmentViewModel.mapStateUI.flowWithLifecycle(
                lifecycle,
                Lifecycle.State.STARTED
            ).map {
                // Show item bottom sheet?
                it.mainState == MapMainState.ItemState
            }.distinctUntilChanged().collect {
                if (it) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                } else {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }
        }

        // Elevation profile
        viewLifecycleOwner.lifecycleScope.launch {
            mapFragmentViewModel.mapStateUI.flowWithLifecycle(
                lifecycle,
                Lifecycle.State.STARTED
            ).map {
                it.showTripChart
            }.distinctUntilChanged().collect {
                showTripChart(it)
            }
        }

        // Map path
        viewLifecycleOwner.lifecycleScope.launch {
            // A null path leaves the map and the buttons as they are.
            mapFragmentViewModel.pathState.collectLatest { path ->
                path?.let {
                    binding.progressBar.visibility = View.GONE

                    // With no style loaded yet, the path is not drawn here. The progress bar is
                    // still hidden.
                    if (globalMapboxMap.getStyle() != null) {
                        MapUtil.showTripOnMap(globalMapboxMap, path)
                        // Zooms to whichever endpoints exist. The list is empty when both are
                        // null.
                        MapUtil.zoomPathOnMap(
                            globalMapboxMap,
                            listOf(path.startPoint, path.endPoint).filterNotNull(),
                            this@MapFragment
                        )

                    }

                    // -- Turn elevation profile button on available/unavailable
                    if (path.elevationPoints.isNotEmpty()) {
                        binding.elevProfileButton.visibility = View.VISIBLE
                    } else {
                        binding.elevProfileButton.visibility = View.GONE
                    }
                }
            }
        }

        // Items of the current list
        viewLifecycleOwner.lifecycleScope.launch {
            mapFragmentViewModel.mapStateUI.flowWithLifecycle(
                lifecycle,
                Lifecycle.State.STARTED
            ).map {
                it.list
            }.distinctUntilChanged().collect { list ->
                launch {
                    MapUtil.showListOnMap(globalMapboxMap, list)
                }
            }
        }

        // Selected list item, show highlighted coordinate
        viewLifecycleOwner.lifecycleScope.launch {
            mapFragmentViewModel.mapStateUI.flowWithLifecycle(
                lifecycle,
                Lifecycle.State.STARTED
            ).map {
                it.highlightedItem
            }.distinctUntilChanged().collect {
                // An item without a point clears the highlight, the same as having no item.
                if (it != null && it.point != null) {
                    binding.smallCircleProgressBar.visibility = View.VISIBLE
                    // fromLngLat takes longitude first.
                    val coordinate = Point.fromLngLat(
                        it.point.lon,
                        it.point.lat
                    )
                    MapUtil.showHighlightedItem(requireContext(), globalMapboxMap, coordinate) {
                        binding.smallCircleProgressBar.visibility = View.GONE
                    }
                } else {
                    MapUtil.removeHighlightedCoordinate(globalMapboxMap)
                }
            }
        }

        // Expand card state
        viewLifecycleOwner.lifecycleScope.launch {
            mapFragmentViewModel.mapStateUI.flowWithLifecycle(
                lifecycle,
                Lifecycle.State.STARTED
            ).map {
                // Expand card state
                it.cardState
            }.distinctUntilChanged().collectLatest {
                if (it == ExpandedState.Expanded) {
                    bottomListSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                } else if (it == ExpandedState.Default) {
                    bottomListSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                } else if (it == ExpandedState.Collapsed) {
                    bottomListSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }

        // Reset event
        viewLifecycleOwner.lifecycleScope.launch {
            mapFragmentViewModel.resetEvent.flowWithLifecycle(
                lifecycle,
                Lifecycle.State.STARTED
            ).collectLatest {
                // Order matters: the path is removed, the event is marked handled, and then map
                // items are reloaded with force set to true.
                MapUtil.removePath(globalMapboxMap, mapFragmentViewModel)
                mapFragmentViewModel.resetEventDone()
                reloadMapItemsIfNecessary(true)
            }
        }

        // Main state
        viewLifecycleOwner.lifecycleScope.launch {
            mapFragmentViewModel.mapStateUI.flowWithLifecycle(
                lifecycle,
                Lifecycle.State.STARTED
            ).map { it.mainState }.distinctUntilChanged().collect {
                // The back button is visible only while a single item is shown.
                binding.backButton.isVisible = it == MapMainState.ItemState
            }
        }
        return root
    }

}
