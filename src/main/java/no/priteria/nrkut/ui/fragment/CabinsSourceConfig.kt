package no.priteria.nrkut.ui.fragment

import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

/**
 * Supplied as the builder block for the cabins GeoJSON source.
 */
internal object CabinsSourceConfig : (GeoJsonSource.Builder) -> Unit {
    override fun invoke(geoJsonSource: GeoJsonSource.Builder) {
        // The cabins source keeps the builder's default settings
    }
}
