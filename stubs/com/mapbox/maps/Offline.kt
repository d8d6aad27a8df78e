// Stand-in for the Mapbox Maps SDK's offline API (Maps SDK not served here): OfflineManager and its options only describe what the stand-in TileStore is asked to load.
package com.mapbox.maps

import com.mapbox.bindgen.Value
import com.mapbox.common.MapboxOptions
import com.mapbox.common.TileStore

enum class GlyphsRasterizationMode { IDEOGRAPHS_RASTERIZED_LOCALLY }

class StylePackLoadOptions private constructor(
    internal val glyphsRasterizationMode: GlyphsRasterizationMode?,
    internal val metadata: Value?,
) {
    class Builder {
        private var glyphsRasterizationMode: GlyphsRasterizationMode? = null
        private var metadata: Value? = null

        fun glyphsRasterizationMode(mode: GlyphsRasterizationMode?) = apply { glyphsRasterizationMode = mode }
        fun metadata(metadata: Value?) = apply { this.metadata = metadata }
        fun build() = StylePackLoadOptions(glyphsRasterizationMode, metadata)
    }
}

class TilesetDescriptorOptions private constructor(
    internal val styleURI: String,
    internal val stylePackOptions: StylePackLoadOptions?,
    internal val minZoom: Int,
    internal val maxZoom: Int,
) {
    class Builder {
        private var styleURI = ""
        private var stylePackOptions: StylePackLoadOptions? = null
        private var minZoom = 0
        private var maxZoom = 16

        fun styleURI(styleURI: String) = apply { this.styleURI = styleURI }
        fun stylePackOptions(options: StylePackLoadOptions?) = apply { stylePackOptions = options }
        fun minZoom(minZoom: Int) = apply { this.minZoom = minZoom }
        fun maxZoom(maxZoom: Int) = apply { this.maxZoom = maxZoom }
        fun build() = TilesetDescriptorOptions(styleURI, stylePackOptions, minZoom, maxZoom)
    }
}

/** What a tile region is to hold: a style's tiles between two zoom levels. */
class TilesetDescriptor internal constructor(internal val styleURI: String, internal val minZoom: Int, internal val maxZoom: Int)

class OfflineManager {
    fun createTilesetDescriptor(options: TilesetDescriptorOptions): TilesetDescriptor =
        TilesetDescriptor(options.styleURI, options.minZoom, options.maxZoom)
}

/** Map settings shared by every map view; the app sets the tile store. */
object MapboxMapsOptions {
    @Volatile
    var tileStore: TileStore? = null
}

val MapboxOptions.mapsOptions: MapboxMapsOptions
    get() = MapboxMapsOptions
