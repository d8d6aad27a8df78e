/*
 * When an animation ends, hands the search item's position and id to the fragment's mini card
 * list; start, cancel and repeat do nothing.
 */
package no.priteria.nrkut.ui.fragment

import android.animation.Animator
import com.mapbox.geojson.Point
import no.priteria.nrkut.domain.SearchItem

class MapFragmentSearchAnimatorListener(
	private val fragment: MapFragment,
	private val item: SearchItem
) :
	Animator.AnimatorListener {
	override fun onAnimationEnd(animation: Animator) {
		val fragment = fragment
		// fromLngLat takes longitude first, so lon precedes lat.
		val point: Point = Point.fromLngLat(item.lon, item.lat)
		fragment.showEntitiyInMiniCardList(point, item.id.toLong())
	}

	override fun onAnimationCancel(animation: Animator) {}

	override fun onAnimationRepeat(animation: Animator) {}

	override fun onAnimationStart(animation: Animator) {}
}
