package no.priteria.nrkut.ui.fragment

import android.animation.Animator
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorBearingChangedListener
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.scalebar.scalebar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.GuestbookEntry
import no.priteria.nrkut.databinding.FragmentMapBinding
import no.priteria.nrkut.domain.CabinListShortItem
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.PoiListShortItem
import no.priteria.nrkut.domain.RouteListShortItem
import no.priteria.nrkut.domain.TripListShortItem
import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.domain.service.EntityDetailService
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.enums.MapCameraMode
import no.priteria.nrkut.events.ChangeCard
import no.priteria.nrkut.events.ChartHighlightedLocation
import no.priteria.nrkut.events.EntityRemovedFromMap
import no.priteria.nrkut.events.ShowAddGuestbookEntry
import no.priteria.nrkut.events.ShowCheckin
import no.priteria.nrkut.events.ShowGuestbook
import no.priteria.nrkut.events.TripRelatedEntityClicked
import no.priteria.nrkut.interfaces.IOnBackPressed
import no.priteria.nrkut.ui.ZoomButtons
import no.priteria.nrkut.ui.models.BookmarkModel
import no.priteria.nrkut.ui.uistates.ExpandedState
import no.priteria.nrkut.ui.uistates.MapMainState
import no.priteria.nrkut.ui.uistates.isDefaultCardState
import no.priteria.nrkut.ui.uistates.isExpandedCardState
import no.priteria.nrkut.ui.uistates.OnMapBackAction
import no.priteria.nrkut.ui.uistates.OnMapCloseAction
import no.priteria.nrkut.util.CabinUtil
import no.priteria.nrkut.util.DeviceUtil
import no.priteria.nrkut.util.MapUtil
import no.priteria.nrkut.util.POIUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class MapFragment : Hilt_MapFragment(), IOnBackPressed,
    ZoomButtons.OnZoomButtonsListener {
    private lateinit var binding: FragmentMapBinding

    @Inject
    lateinit var entryDetailService: EntityDetailService
    private lateinit var globalMapboxMap: MapboxMap
    private lateinit var onIndicatorBearingChangedListener: OnIndicatorBearingChangedListener
    private lateinit var onIndicatorPositionChangedListener: OnIndicatorPositionChangedListener
    private var mapCameraMode = MapCameraMode.NONE

    /**
     * Skipped when detached. The icon is reset and both indicator listeners are removed, so the
     * camera stops following the puck.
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
            // Returning to NONE makes the next location toggle start from the idle mode.
            mapCameraMode = MapCameraMode.NONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ChartHighlightedLocation) {
        val point = Point.fromLngLat(event.lon, event.lat)
        MapUtil.showHighlightedChartLocation(globalMapboxMap, point, requireContext())
    }

    /**
     * On expand, the card is expanded if it is in its default state, otherwise the list is. On
     * collapse, an expanded card returns to default, otherwise the list returns to ListState.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ChangeCard) {
        val uiState = mapFragmentViewModel.mapStateUI.value.mainUiState
        if (event.expand) {
            if (uiState.isDefaultCardState()) mapFragmentViewModel.setCardState(
                ExpandedState.Expanded
            )
            else mapFragmentViewModel.setMainStateUI(MapMainState.ListStateExpanded)
        } else {
            if (uiState.isExpandedCardState()) mapFragmentViewModel.setCardState(
                ExpandedState.Default
            )
            else mapFragmentViewModel.setMainStateUI(MapMainState.ListState)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ShowAddGuestbookEntry) {
        // Events without a short item are dropped.
        event.shortItem?.run {
            showGuestbookMessage(
                event.checkinId,
                event.isSavedOffline,
                this,
                event.guestbookEntry
            )
        }
    }

    /**
     * Card state is set before the item is shown, and highlighting happens for every item type,
     * including ones the when does not display.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TripRelatedEntityClicked) {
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
        // Only POI and cabin items open a dialog; other types are ignored. Both use the same tag.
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

    fun showEntity(item: ListShortItem, backAction: OnMapBackAction) {
        // The list is closed before showing the entity. LIST and CHECKIN show nothing but are
        // still highlighted with the back action.
        mapFragmentViewModel.closeList()
        when (item.entityType) {
            EntityType.TRIP -> showTrip(item)
            EntityType.CABIN -> showCabin(item)
            EntityType.ROUTE -> showRoute(item)
            EntityType.POI -> showPOI(item)
            EntityType.LIST -> {

            }
            EntityType.CHECKIN -> {

            }
        }
        mapFragmentViewModel.updateHighlightedItem(item, backAction)
    }

    /**
     * Requires a created view, since viewLifecycleOwner throws without one. Every emission
     * re-animates the camera, and a null map is ignored.
     */
    fun openOfflineMap(offlineMapId: Long) {
        offlineMapsViewModel.getOfflineMap(offlineMapId).observe(viewLifecycleOwner) { offlineMap ->
            offlineMap?.let {
                // Max corner is the northeast and min corner the southwest, matching the
                // CoordinateBounds(southwest, northeast) order below.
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

    fun openList(list: UTList, onMapCloseAction: OnMapCloseAction? = null) {
        // Bounds are captured before the visible list changes.
        mapFragmentViewModel.saveLastUsedBounds(
            mapBounds
        )

        mapFragmentViewModel.updateVisibleList(list, onMapCloseAction)
        val fragmentBundle = Bundle()
        // The "listId" key must match the argument the list fragments read.
        fragmentBundle.putLong("listId", list.id)
        var fragment: Fragment
        // Owners get the editable list fragment, others the follow view. Both receive the same
        // bundle.
        if (list.isOwner) {
            fragment = MyListFragment()
            fragment.arguments = fragmentBundle
        } else {
            fragment = FollowListFragment()
            fragment.arguments = fragmentBundle
        }
        // This uses the activity's manager because listSheet is outside this fragment. It commits
        // even after state is saved, so the change can be lost on restore.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.listSheet, fragment).commitAllowingStateLoss()
    }

    fun openItemInList(item: ListShortItem) {
        // Each missing axis falls back to 0.0, so an item without a coordinate resolves to (0, 0).
        val point = Point.fromLngLat(
            item.coordinate?.longitude() ?: 0.0,
            item.coordinate?.latitude() ?: 0.0
        )
        showEntitiyInMiniCardList(point, item.shortId)
    }

    /**
     * The isAdded check returns early when the fragment is detached, where requireContext() would
     * throw. The height is taken to dp and 76 is subtracted. The rest is converted back and
     * negated so buttons move up. With pxToDp returning 200, the offset is 124 dp upward; a card
     * under 76 dp gives a positive value and moves them down.
     */
    private fun translateButtons(infoCardHeightPx: Int) {
        if (!isAdded) return
        val infoCardToTranslate = DeviceUtil.pxToDp(infoCardHeightPx) - 76
        val translatePx = -DeviceUtil.dipToPixels(infoCardToTranslate, requireContext())
        // Duration 0 applies the translation at once, so the buttons jump with the card instead of
        // trailing it.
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

    override fun onZoomOut() {
        // Zoom steps by one level from the current camera zoom.
        val cameraOptions = CameraOptions.Builder().zoom(
            globalMapboxMap.cameraState.zoom - 1
        ).build()
        globalMapboxMap.flyTo(
            cameraOptions, animatorListener = object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                // Items reload only when the fly animation finishes. A cancelled animation does
                // nothing.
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

                // As with zoom out, only a finished animation triggers a reload.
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
    }

    companion object

    interface OnLocationAskListener {
        fun mapAsksForLocation(askForPreciseLocation: Boolean)
        fun hideNavigation()
        fun showNavigation()
    }
}
