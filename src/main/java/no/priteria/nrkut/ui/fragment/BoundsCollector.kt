/*
 * Fits the map camera to bounds taken from the map UI state, leaving room for panels that cover
 * the map. Null bounds are ignored. Otherwise GPS display is turned off, padding is chosen from
 * the current main UI state when the margin flag is set, and the camera flies to the bounds. A
 * ReloadAfterAnimationListener reloads map items when the flight ends, and the view model is told
 * to consume the bounds.
 */
package no.priteria.nrkut.ui.fragment

import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.plugin.animation.flyTo
import kotlinx.coroutines.flow.FlowCollector
import no.priteria.nrkut.ui.uistates.ExpandedState
import no.priteria.nrkut.ui.uistates.MapMainState
import no.priteria.nrkut.util.DeviceUtil
import timber.log.Timber

internal class BoundsCollector(
    private val fragment: MapFragment
) : FlowCollector<Pair<CoordinateBounds?, Boolean>> {
    override suspend fun emit(value: Pair<CoordinateBounds?, Boolean>) {
        val bounds = value.first
        val addMargin = value.second
        bounds?.let { coordinateBounds ->
            fragment.turnOffGpsDisplay()
            Timber.d("getMyBounds animate to: $bounds with addMargin: $addMargin")

            var topPadding = 0.0
            var bottomPadding = 0.0

            // Leave room for the info card or list sheet covering the map
            if (addMargin) {
                // Expanded detail and the full list get half the info card height plus 16 dp, and
                // 50 dp on the other sides. Collapsed detail and the collapsed list get the
                // collapsed card height, and twice 50 dp elsewhere. Any other state keeps zero on
                // all sides.
                val mapUISState = fragment.mapFragmentViewModel.mapStateUI.value
                if (mapUISState.mainUiState is MapMainState.EntityDetail) {
                    val entityDetail = mapUISState.mainUiState as MapMainState.EntityDetail
                    if (entityDetail.expandedState != ExpandedState.Collapsed) {
                        topPadding = fragment.infoCardHalfedHeightPx + DeviceUtil.dpToPx(16).toDouble()
                        bottomPadding = DeviceUtil.dpToPx(50).toDouble()
                    } else {
                        topPadding = fragment.infoCardCollapsedHeightPx.toDouble()
                        bottomPadding = DeviceUtil.dpToPx(50).toDouble() + DeviceUtil.dpToPx(50).toDouble()
                    }
                } else if (mapUISState.mainUiState == MapMainState.ListStateCollapsed) {
                    topPadding = fragment.infoCardCollapsedHeightPx.toDouble()
                    bottomPadding = DeviceUtil.dpToPx(50).toDouble() + DeviceUtil.dpToPx(50).toDouble()
                } else if (mapUISState.mainUiState == MapMainState.ListState) {
                    topPadding = fragment.infoCardHalfedHeightPx + DeviceUtil.dpToPx(16).toDouble()
                    bottomPadding = DeviceUtil.dpToPx(50).toDouble()
                }
            }

            fragment.globalMapboxMap.flyTo(
                fragment.globalMapboxMap.cameraForCoordinateBounds(
                    coordinateBounds,
                    EdgeInsets(
                        bottomPadding,
                        bottomPadding,
                        topPadding,
                        bottomPadding
                    )
                ),
                animatorListener = ReloadAfterAnimationListener(fragment)
            )

            // This call runs as soon as the flight starts, not when it ends.
            fragment.mapFragmentViewModel.consumeBounds()
        }
    }
}
