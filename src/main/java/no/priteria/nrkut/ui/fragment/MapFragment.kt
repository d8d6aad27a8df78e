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

@AndroidEntryPoint
class MapFragment : Fragment(), IOnBackPressed, ZoomButtons.OnZoomButtonsListener {

    companion object {
        private const val HEIGHT_BOTTOM_NAVIGATION = 76
    }

    @Inject
    lateinit var entryDetailService: EntityDetailService

    /**
     * activityViewModels shares this instance with the host activity and its other fragments. The
     * viewModels() properties below belong to this fragment and are cleared with it.
     */
    internal val mapFragmentViewModel by activityViewModels<MapFragmentViewModel>()
    private val routeViewModel: RouteViewModel by viewModels()
    private val mapPreferencesViewModel: MapPreferencesViewModel by viewModels()
    internal val mapFilterViewModel: MapFilterViewModel by activityViewModels()
    private val offlineMapsViewModel: OfflineMapsViewModel by viewModels()

    lateinit var globalMapboxMap: MapboxMap

    lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    lateinit var bottomListSheetBehavior: BottomSheetBehavior<FrameLayout>
    /**
     * These are pixel heights, and they stay 0 until they are assigned.
     */
    var infoCardCollapsedHeightPx: Int = 0
    var infoCardHalfedHeightPx: Int = 0

    private var mapItemsInitiated = false

    var onLocationEnabledListener: OnLocationAskListener? = null

    private lateinit var binding: FragmentMapBinding
    private var onIndicatorPositionChangedListener: OnIndicatorPositionChangedListener? = null
    private var onIndicatorBearingChangedListener: OnIndicatorBearingChangedListener? = null

    interface OnLocationAskListener {
        fun mapAsksForLocation(askForPreciseLocation: Boolean)

        fun hideNavigation()
        fun showNavigation()
    }

    // Sources with data for cabins, trips and poi
    private var cabinsSource = geoJsonSource("cabin-source") {
        featureCollection(emptyFeatureCollection())
    }
    private var tripsSource = geoJsonSource("trip-source") {
        featureCollection(emptyFeatureCollection())
    }
    private var poisSource = geoJsonSource("poi-source") {
        featureCollection(emptyFeatureCollection())
    }
    /**
     * Unlike the other sources, this one starts with no feature collection.
     */
    private var routesSource = geoJsonSource("routes-source")

    // Feature lists for cabins, trips, pois and routes
    private var cabins: List<Feature> = listOf()
    private var trips: List<Feature> = listOf()
    private var pois: List<Feature> = listOf()
    private var routes: List<Feature> = listOf()

    private var mapHelper: MapHelper = MapHelper()

    private var mapCameraMode: MapCameraMode = MapCameraMode.NONE
    var poiMapHelper: PoiMapHelper = PoiMapHelper()
    var cabinMapHelper: CabinMapHelper = CabinMapHelper()
    var tripMapHelper: TripMapHelper = TripMapHelper()

    private var routeMapHelper: RouteMapHelper = RouteMapHelper()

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
            // A missing result intent or a missing "searchItem" extra yields null, and then the
            // result is ignored. The key has to match the one the search activity puts in its
            // result.
            val item = data?.getParcelableExtra<SearchItem>("searchItem")
            item?.let {
                // Cabins, POIs, trips and routes fly to the item with a listener that is given the
                // item. Lists open a list view instead, and any other item only moves the camera.
                if (it.isCabin || it.isPoi || it.isTrip || it.isRoute) {
                    val position: CameraOptions

                    // Enable line for route
                    if (it.isRoute) {
                        // The observer is tied to viewLifecycleOwner, so it is removed when the
                        // view is destroyed. Each route result adds one more observer.
                        val route = routeViewModel.getRoute(it.id.toLong())
                        route.observe(viewLifecycleOwner, RouteObserverFunction(route, this))
                    }

                    // This runs before the fly-to starts, so the GPS display is already off while
                    // the camera animates to the item.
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
                    // Passing null animation options means the default fly-to animation is used.
                    // globalMapboxMap must be assigned before a search result arrives, or the
                    // lateinit access throws.
                    globalMapboxMap.flyTo(
                        position,
                        null,
                        FlyToAnimatorListener(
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
}
