package no.priteria.nrkut.ui.fragment

import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

// Leaves the source builder's defaults unchanged.
object TripsSourceBuilderAction : Function1<GeoJsonSource.Builder, Unit> {
	override fun invoke(geoJsonSource: GeoJsonSource.Builder) {
	}
}
