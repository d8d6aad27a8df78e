// Stand-in for the Mapbox Maps SDK's style sources and TileSet (Maps SDK not served here): the Style keeps the sources the app adds and hands them back.
package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.sources.generated.Scheme

abstract class Source(val sourceId: String)

/** A source id already in the style is not added again. */
fun Style.addSource(source: Source) {
    if (!sources.containsKey(source.sourceId)) sources[source.sourceId] = source
}

class TileSet private constructor(
    internal val tilejson: String,
    internal val tiles: List<String>,
    internal val name: String?,
    internal val scheme: Scheme?,
    internal val minZoom: Int?,
    internal val maxZoom: Int?,
) {
    class Builder(private val tilejson: String, private val tiles: List<String>) {
        private var name: String? = null
        private var scheme: Scheme? = null
        private var minZoom: Int? = null
        private var maxZoom: Int? = null

        fun name(name: String) = apply { this.name = name }
        fun scheme(scheme: Scheme) = apply { this.scheme = scheme }
        fun minZoom(minZoom: Int) = apply { this.minZoom = minZoom }
        fun maxZoom(maxZoom: Int) = apply { this.maxZoom = maxZoom }
        fun build() = TileSet(tilejson, tiles, name, scheme, minZoom, maxZoom)
    }
}
