// Stand-in for the Mapbox SDK's TileStore (Maps SDK not served here): downloads nothing; a region load completes at once, reports the tiles asked for (the tiles covering the geometry at each descriptor's zoom levels) and is kept until removed.
package com.mapbox.common

import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.Value
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point
import com.mapbox.geojson.CoordinateContainer
import com.mapbox.maps.TilesetDescriptor
import kotlin.math.PI
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.tan
import kotlin.math.cos

enum class NetworkRestriction { NONE }

class TileRegionLoadOptions private constructor(
    internal val geometry: Geometry?,
    internal val descriptors: List<TilesetDescriptor>,
    internal val metadata: Value?,
    internal val acceptExpired: Boolean,
    internal val networkRestriction: NetworkRestriction,
) {
    class Builder {
        private var geometry: Geometry? = null
        private var descriptors: List<TilesetDescriptor> = emptyList()
        private var metadata: Value? = null
        private var acceptExpired = false
        private var networkRestriction = NetworkRestriction.NONE

        fun geometry(geometry: Geometry?) = apply { this.geometry = geometry }
        fun descriptors(descriptors: List<TilesetDescriptor>) = apply { this.descriptors = descriptors }
        fun metadata(metadata: Value?) = apply { this.metadata = metadata }
        fun acceptExpired(acceptExpired: Boolean) = apply { this.acceptExpired = acceptExpired }
        fun networkRestriction(restriction: NetworkRestriction) = apply { this.networkRestriction = restriction }
        fun build() = TileRegionLoadOptions(geometry, descriptors, metadata, acceptExpired, networkRestriction)
    }
}

class TileRegionLoadProgress(val completedResourceCount: Long, val requiredResourceCount: Long)

class TileRegion(val id: String, val completedResourceCount: Long, val requiredResourceCount: Long)

fun interface TileRegionLoadProgressCallback {
    fun run(progress: TileRegionLoadProgress)
}

fun interface TileRegionCallback {
    fun run(region: Expected<String, TileRegion>)
}

fun interface TileRegionsCallback {
    fun run(regions: Expected<String, List<TileRegion>>)
}

class TileStore private constructor() {
    private val regions = LinkedHashMap<String, TileRegion>()

    /**
     * Every callback runs before this returns, on the caller's thread, unlike the SDK, which
     * downloads and reports progress asynchronously.
     */
    fun loadTileRegion(
        id: String,
        loadOptions: TileRegionLoadOptions,
        onProgress: TileRegionLoadProgressCallback,
        callback: TileRegionCallback,
    ): Cancelable {
        // Both counts are this tile estimate and never resources actually fetched; a null geometry
        // gives 0, and metadata, expiry and network options are ignored.
        val tiles = loadOptions.geometry?.let { geometry ->
            loadOptions.descriptors.sumOf { tileCount(geometry, it.minZoom, it.maxZoom) }
        } ?: 0L
        onProgress.run(TileRegionLoadProgress(tiles, tiles))
        val region = TileRegion(id, tiles, tiles)
        synchronized(regions) { regions[id] = region }
        callback.run(Expected.value(region))
        return Cancelable { }
    }

    fun getAllTileRegions(callback: TileRegionsCallback) {
        callback.run(Expected.value(synchronized(regions) { regions.values.toList() }))
    }

    fun removeTileRegion(id: String) {
        synchronized(regions) { regions.remove(id) }
    }

    companion object {
        /**
         * Each call gives a new, empty store held in memory, so its regions go with it; the SDK's
         * create() opens the store kept on disk at the default path.
         */
        @JvmStatic
        fun create(): TileStore = TileStore()

        // Web-mercator tiles covering the geometry's bounding box at each zoom from minZoom to maxZoom.
        private fun tileCount(geometry: Geometry, minZoom: Int, maxZoom: Int): Long {
            val points = points(geometry)
            if (points.isEmpty()) return 0
            val west = points.minOf { it.longitude() }
            val east = points.maxOf { it.longitude() }
            val south = points.minOf { it.latitude() }
            val north = points.maxOf { it.latitude() }
            var count = 0L
            for (z in minZoom..maxZoom) {
                val n = 1 shl z
                fun x(lon: Double) = floor((lon + 180) / 360 * n).toLong().coerceIn(0, n - 1L)
                fun y(lat: Double): Long {
                    val r = Math.toRadians(lat.coerceIn(-85.0511, 85.0511))
                    return floor((1 - ln(tan(r) + 1 / cos(r)) / PI) / 2 * n).toLong().coerceIn(0, n - 1L)
                }
                count += (x(east) - x(west) + 1) * (y(south) - y(north) + 1)
            }
            return count
        }

        private fun points(geometry: Geometry): List<Point> {
            fun flatten(c: Any?): List<Point> = when (c) {
                is Point -> listOf(c)
                is List<*> -> c.flatMap { flatten(it) }
                else -> emptyList()
            }
            return if (geometry is CoordinateContainer<*>) flatten(geometry.coordinates()) else emptyList()
        }
    }
}
