/*
 * Supplies a GeoJSON source builder callback that sets nothing, so the builder keeps its own
 * settings.
 */
package no.priteria.nrkut.ui.fragment

import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

/** No-op GeoJSON source configuration. */
internal object EmptyPoisSourceConfig : (GeoJsonSource.Builder) -> Unit {
    override fun invoke(builder: GeoJsonSource.Builder) { }
}
