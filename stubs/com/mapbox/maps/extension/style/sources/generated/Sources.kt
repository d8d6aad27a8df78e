// Stand-in for the Mapbox Maps SDK's GeoJSON and raster sources and their builder functions (Maps SDK not served here): a source keeps the data and settings the app gives it.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.Source
import com.mapbox.maps.extension.style.sources.TileSet

/**
 * Only XYZ exists here, while the SDK's Scheme also offers TMS.
 */
enum class Scheme { XYZ }

class GeoJsonSource private constructor(builder: Builder) : Source(builder.sourceId) {
    @Volatile
    internal var features: List<Feature> = builder.features
        private set

    fun featureCollection(featureCollection: FeatureCollection) = apply {
        // The features are swapped at once on the calling thread, while the SDK's GeoJsonSource
        // hands new data to the map, which parses it off the main thread.
        features = featureCollection.features().orEmpty().toList()
    }

    fun feature(feature: Feature) = apply { features = listOf(feature) }

    class Builder(internal val sourceId: String) {
        internal var features: List<Feature> = emptyList()

        fun featureCollection(featureCollection: FeatureCollection) = apply {
            features = featureCollection.features().orEmpty().toList()
        }

        fun feature(feature: Feature) = apply { features = listOf(feature) }

        fun build() = GeoJsonSource(this)
    }
}

class RasterSource private constructor(builder: Builder) : Source(builder.sourceId) {
    internal val tileSet = builder.tileSet
    internal val tileSize = builder.tileSize
    internal val maxOverscaleFactorForParentTiles = builder.maxOverscaleFactorForParentTiles

    class Builder(internal val sourceId: String) {
        internal var tileSet: TileSet? = null
        internal var tileSize: Long? = null
        internal var maxOverscaleFactorForParentTiles: Long? = null

        fun tileSet(tileSet: TileSet) = apply { this.tileSet = tileSet }
        fun tileSize(tileSize: Long) = apply { this.tileSize = tileSize }
        fun maxOverscaleFactorForParentTiles(factor: Long) = apply { maxOverscaleFactorForParentTiles = factor }
        fun build() = RasterSource(this)
    }
}

fun geoJsonSource(id: String, block: GeoJsonSource.Builder.() -> Unit = {}) = GeoJsonSource.Builder(id).apply(block).build()

fun rasterSource(id: String, block: RasterSource.Builder.() -> Unit) = RasterSource.Builder(id).apply(block).build()
