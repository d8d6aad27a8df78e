/*
 * Supports a Mapbox map screen with bounds arithmetic on longitude/latitude points, a raster topo
 * basemap and a slope overlay that can be switched on and off, visibility toggles for named style
 * layers, filter expressions for marker symbol layers, and single-feature highlight layers.
 * Functions work through fixed layer and source ids that must match the ids in the map style and
 * must match across functions, for example "higlighted-layer" is both added and removed here. Each
 * add path first removes any source or layer with the same id, so calling it again replaces the
 * old one instead of colliding with it. The only state kept between calls is invisibleLayers,
 * which toggleTopoMap reads and fills. Filter building runs from selected MapFilterItems through
 * per-category equality expressions, then merges them into each layer's existing filter.
 */
package no.priteria.nrkut.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.all
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.any
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.eq
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.literal
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.neq
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.addLayerAbove
import com.mapbox.maps.extension.style.layers.addLayerAt
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.RasterLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.generated.circleLayer
import com.mapbox.maps.extension.style.layers.generated.rasterLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.getLayerAs
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.TileSet
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.Scheme
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.sources.generated.rasterSource
import kotlin.math.absoluteValue
import no.priteria.nrkut.R
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.ui.models.MapFilterItem
import no.priteria.nrkut.ui.models.MapPreferences
import timber.log.Timber

object MapUtil {
    /**
     * Shared by every TileSet built here (online topo, offline topo and slopes), so changing a
     * zoom limit affects all three.
     */
    const val TILE_JSON_NAME = "Kartverket"
    const val TILE_JSON_VERSION = "2.0.0"
    const val TILE_JSON_MIN_ZOOM = 0
    const val TILE_JSON_MAX_ZOOM = 18

    /**
     * Filled with the ids of layers already hidden, but only while the list is empty. The snapshot
     * is therefore retaken on every enabling toggleTopoMap call until some hidden layer is found. Listed
     * layers are never changed by the bulk toggle, and nothing here clears the list.
     */
    val invisibleLayers: MutableList<String> = mutableListOf()

    /**
     * Arguments are taken as the south-west corner (min) and the north-east corner (max). No
     * capping or ordering check is done, unlike getBounds.
     */
    fun boundsFromCoordinates(minLon: Double, minLat: Double, maxLon: Double, maxLat: Double): CoordinateBounds {
        val minPoint = Point.fromLngLat(minLon, minLat)
        val maxPoint = Point.fromLngLat(maxLon, maxLat)
        return CoordinateBounds(minPoint, maxPoint)
    }

    /**
     * Returns a closed ring of five points, NE, NW, SW, SE and then NE again, which can be drawn
     * as a rectangle outline. Example: SW (10, 59) and NE (12, 61) give (12,61), (10,61), (10,59),
     * (12,59), (12,61).
     */
    fun boundsToCoordinates(bounds: CoordinateBounds): MutableList<Point> {
        val lineCoordinates: MutableList<Point> = mutableListOf()
        lineCoordinates.add(bounds.northeast)
        lineCoordinates.add(Point.fromLngLat(bounds.southwest.longitude(), bounds.northeast.latitude()))
        lineCoordinates.add(bounds.southwest)
        lineCoordinates.add(Point.fromLngLat(bounds.northeast.longitude(), bounds.southwest.latitude()))
        lineCoordinates.add(bounds.northeast)
        return lineCoordinates
    }

    /**
     * Midpoint of each axis. Example: SW (10, 59) and NE (12, 61) give width 2 and height 2, so
     * the center is (11, 60).
     */
    fun boundsCenter(bounds: CoordinateBounds): Point {
        val lonWidth = bounds.northeast.longitude() - bounds.southwest.longitude()
        val latWidth = bounds.northeast.latitude() - bounds.southwest.latitude()
        val lon = bounds.southwest.longitude() + lonWidth / 2
        val lat = bounds.southwest.latitude() + latWidth / 2
        return Point.fromLngLat(lon, lat)
    }

    // Reports coordinates outside the valid range to Crashlytics before adding the point
    private fun safeAddPoint(items: MutableList<Point>, point: Point, itemId: String) {
        // An out-of-range point is only reported. It is still added below.
        if (point.latitude().absoluteValue > 90 || point.longitude().absoluteValue > 180) {
            FirebaseCrashlytics.getInstance().log("Failure parsing geometry of journey item $itemId")
            FirebaseCrashlytics.getInstance().recordException(
                IllegalArgumentException("(lat, lon) value (${point.latitude()},${point.longitude()}) on journey item $itemId")
            )
        }
        // The stored point is rebuilt from longitude and latitude alone, so anything else the
        // input Point carried is not kept.
        items.add(Point.fromLngLat(point.longitude(), point.latitude()))
    }

    /**
     * Finds the smallest box containing all points, with corners clamped to ±180 longitude and ±90
     * latitude. For an empty list the start values are kept, so SW becomes (180, 90) and NE
     * becomes (-180, -90), an inverted box.
     */
    fun getBounds(points: List<Point>): CoordinateBounds {
        // Each minimum starts at the top of its range and each maximum at the bottom, so the first
        // point replaces all four.
        var minLat = 90.0
        var maxLat = -90.0
        var minLon = 180.0
        var maxLon = -180.0

        for (point in points) {
            if (point.latitude() < minLat) {
                minLat = point.latitude()
            }
            if (point.latitude() > maxLat) {
                maxLat = point.latitude()
            }
            if (point.longitude() < minLon) {
                minLon = point.longitude()
            }
            if (point.longitude() > maxLon) {
                maxLon = point.longitude()
            }
        }
        val minPoint = Point.fromLngLat(cappedLon(minLon), cappedLat(minLat))
        val maxPoint = Point.fromLngLat(cappedLon(maxLon), cappedLat(maxLat))
        return CoordinateBounds(minPoint, maxPoint)
    }

    /**
     * Pads each side by 20% of the span, so each axis ends up 1.4 times as wide, clamped to the
     * valid range. Example: longitude 10..12 has span 2 and pad 0.4, giving 9.6..12.4. Latitude
     * 80..88 gives 78.4..89.6.
     */
    fun increaseBounds(bounds: CoordinateBounds): CoordinateBounds {
        val latDiff = (bounds.northeast.latitude() - bounds.southwest.latitude()) * 0.2
        val lonDiff = (bounds.northeast.longitude() - bounds.southwest.longitude()) * 0.2

        val minPoint = Point.fromLngLat(cappedLon(bounds.southwest.longitude() - lonDiff), cappedLat(bounds.southwest.latitude() - latDiff))
        val maxPoint = Point.fromLngLat(cappedLon(bounds.northeast.longitude() + lonDiff), cappedLat(bounds.northeast.latitude() + latDiff))
        return CoordinateBounds(minPoint, maxPoint)
    }

    fun cappedLon(value: Double): Double {
        return cappedValue(value, 180)
    }

    fun cappedLat(value: Double): Double {
        return cappedValue(value, 90)
    }

    /**
     * When enabling, puts the topo raster at the bottom of the style with the offline-file layer
     * just above it, then hides every other layer not listed in mapboxLayerIds. When disabling, it
     * only removes the topo layers and makes those same layers visible again. Layers recorded in
     * invisibleLayers are left alone in both directions, so layers that were already hidden stay
     * hidden after the topo map is turned off.
     */
    fun toggleTopoMap(mapboxMap: MapboxMap, isEnabled: Boolean, context: Context) {
        val slopesLayerId = "slopes-layer"
        val mapSourceId = "web-map-source"
        val mapSourceIdOffline = "web-map-source-offline"
        val mapLayerId = "web-map-layer"
        val mapLayerOfflineId = "web-map-layer-offline"

        try {
            // Clears any earlier topo source and layer first, so the adds below do not meet
            // existing ids. Each layer is removed before its source because a source cannot be
            // removed while a layer still uses it.
            mapboxMap.style?.removeStyleLayer(mapLayerId)
            mapboxMap.style?.removeStyleSource(mapSourceId)
            mapboxMap.style?.removeStyleLayer(mapLayerOfflineId)
            mapboxMap.style?.removeStyleSource(mapSourceIdOffline)
        } catch (e: NullPointerException) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // Layers in this list keep their current visibility during the bulk hide/show below.
        // Slopes, route, marker and highlight layers stay visible over the topo map because they
        // are listed here.
        val mapboxLayerIds = listOf(
            "mapbox-android-symbol-layer",
            mapLayerId,
            mapLayerOfflineId,
            "routesfoot-hover",
            "routesski-hover",
            "routesfoot-points",
            "routesfoot-line",
            "routesfoot-km",
            "routesski-points",
            "routesski-line",
            "routesski-unmarked",
            "routesski-season",
            "routesski-km",
            "cabin-layer",
            "routes-layer",
            "trip-layer",
            "poi-layer",
            "higlighted-layer",
            "coordinate-layer",
            slopesLayerId,
            "line-layer"
        )

        // The tile base URL can be overridden with the nrkut.tiles.url system property. The
        // template ends in {z}/{y}/{x}, while the offline file template below uses {z}/{x}/{y}, so
        // each order must match its own tile store.
        val tileJsonOnline = TileSet.Builder(TILE_JSON_VERSION, listOf(System.getProperty("nrkut.tiles.url", "https://cache.kartverket.no/v1/wmts/") + "1.0.0/topo/default/webmercator/{z}/{y}/{x}.png"))
            .name(TILE_JSON_NAME)
            .scheme(Scheme.XYZ)
            .minZoom(TILE_JSON_MIN_ZOOM)
            .maxZoom(TILE_JSON_MAX_ZOOM)
            .build()

        val webSource = rasterSource(mapSourceId) {
            tileSet(tileJsonOnline)
            tileSize(256)
        }

        // Cached Norwegian topo map
        val tileFile = "file://" + context.getDir("tiles", Context.MODE_PRIVATE) + "/{z}/{x}/{y}.png"

        val tileJsonOffline = TileSet.Builder(TILE_JSON_VERSION, listOf(tileFile))
            .name(TILE_JSON_NAME)
            .scheme(Scheme.XYZ)
            .minZoom(TILE_JSON_MIN_ZOOM)
            .maxZoom(TILE_JSON_MAX_ZOOM)
            .build()

        val webSourceOffline = rasterSource(mapSourceIdOffline) {
            tileSize(256)
            tileSet(tileJsonOffline)
            // With 0, parent tiles are not overscaled to fill in for missing offline tiles.
            maxOverscaleFactorForParentTiles(0)
        }

        val webLayer: Layer = rasterLayer(mapLayerId, mapSourceId) {
            // no further handling here
        }
        val webLayerOfline: Layer = rasterLayer(mapLayerOfflineId, mapSourceIdOffline) {
            // no further handling here
        }

        // Set map source/layer
        if (isEnabled) {
            mapboxMap.style?.let { it.addSource(webSource) }
            // Index 0 places the online topo under every existing layer. Because of this order,
            // the offline layer added next with addLayerAbove is drawn over it.
            mapboxMap.style?.let { it.addLayerAt(webLayer, 0) }
            mapboxMap.style?.let { it.addSource(webSourceOffline) }
            mapboxMap.style?.let { it.addLayerAbove(webLayerOfline, mapLayerId) }
        }

        //toggle on/off all other layers
        val styleLayers = mapboxMap.style?.getStyleLayers()
        if (styleLayers != null) {
            // The hidden-layer snapshot is only taken while the list is empty, so a later enable
            // keeps the first snapshot that found any hidden layer.
            if (isEnabled && invisibleLayers.isEmpty()) {
                for (layer in styleLayers) {
                    val l = mapboxMap.style?.let { it.getLayerAs<Layer>(layer.id) }
                    if (l?.visibility == Visibility.NONE) {
                        invisibleLayers.add(layer.id)
                    }
                }
            }
            for (layer in styleLayers) {
                val id = layer.id
                if (!mapboxLayerIds.contains(id) && !invisibleLayers.contains(id)) {
                    val l = mapboxMap.style?.let { it.getLayerAs<Layer>(id) }
                    if (isEnabled) {
                        l?.visibility(Visibility.NONE)
                    } else {
                        l?.visibility(Visibility.VISIBLE)
                    }
                }
            }
        }
    }

    /**
     * Turns the topo rasters grey by setting saturation to -1, the lowest raster-saturation value.
     * 0 restores normal colour. Nothing changes if toggleTopoMap has not added the layers.
     */
    fun toggleGreyscaleMap(mapboxMap: MapboxMap, isEnabled: Boolean) {
        val mapLayerId = "web-map-layer"
        val mapLayerOfflineId = "web-map-layer-offline"

        var webLayer: RasterLayer? = null
        mapboxMap.style?.let {
            webLayer = it.getLayerAs<RasterLayer>(mapLayerId)
        }
        var webLayerOffline: RasterLayer? = null
        mapboxMap.style?.let {
            webLayerOffline = it.getLayerAs<RasterLayer>(mapLayerOfflineId)
        }

        // Set map saturation
        if (isEnabled) {
            webLayer?.rasterSaturation(-1.0)
            webLayerOffline?.rasterSaturation(-1.0)
        } else {
            webLayer?.rasterSaturation(0.0)
            webLayerOffline?.rasterSaturation(0.0)
        }
    }

    // Show or hide the summer trail layers
    fun toggleSummerTrails(mapboxMap: MapboxMap, isEnabled: Boolean) {
        val layerNames = arrayOf(
            "routesfoot-points",
            "routesfoot-line",
            "routesfoot-km",
        )
        for (name in layerNames) {
            val layer = mapboxMap.style?.let { it.getLayer(name) }
            if (isEnabled) {
                layer?.visibility(Visibility.VISIBLE)
            } else {
                layer?.visibility(Visibility.NONE)
            }
        }
    }

    /**
     * Shows or hides the five winter ski trail layers together, following the same pattern as
     * toggleSummerTrails.
     */
    fun toggleWinterTrails(mapboxMap: MapboxMap, isEnabled: Boolean) {
        val layerNames = arrayOf(
            "routesski-points",
            "routesski-line",
            "routesski-unmarked",
            "routesski-km",
            "routesski-season",
        )
        for (name in layerNames) {
            val layer = mapboxMap.style?.let { it.getLayer(name) }
            if (isEnabled) {
                layer?.visibility(Visibility.VISIBLE)
            } else {
                layer?.visibility(Visibility.NONE)
            }
        }
    }
    /**
     * Sets one layer's visibility by id. An unknown id or a missing style leaves the map unchanged
     * apart from the two debug log lines.
     */
    fun toggleLayer(mapboxMap: MapboxMap, isActive: Boolean, layerName: String) {
        Timber.d("Toggle layer $layerName to $isActive")
        var layer: Layer? = null
        Timber.d("LOG: toggleLayer")
        mapboxMap.style?.let { layer = it.getLayer(layerName) }

        if (isActive) {
            layer?.visibility(Visibility.VISIBLE)
        } else {
            layer?.visibility(Visibility.NONE)
        }
    }
    /**
     * Removes and re-adds the slope raster at 40% opacity directly below "routesfoot-line", so
     * trail lines are drawn over it. The tile base can be overridden with the nrkut.slopes.url
     * system property. When disabling, the removal alone hides it.
     */
    fun toggleSlopesLayer(mapboxMap: MapboxMap, isEnabled: Boolean) {
        val slopesLayerId = "slopes-layer"
        val slopesSourceId = "slopes-source"

        try {
            mapboxMap.style?.removeStyleLayer(slopesLayerId)
            mapboxMap.style?.removeStyleSource(slopesSourceId)
        } catch (e: NullPointerException) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        val slopesTileJson = TileSet.Builder(TILE_JSON_VERSION, listOf(System.getProperty("nrkut.slopes.url", "https://gis3.nve.no/arcgis/rest/services/wmts/Bratthet_2024/MapServer/") + "tile/{z}/{y}/{x}"))
            .name(TILE_JSON_NAME)
            .scheme(Scheme.XYZ)
            .minZoom(TILE_JSON_MIN_ZOOM)
            .maxZoom(TILE_JSON_MAX_ZOOM)
            .build()

        val slopesSource = rasterSource(slopesSourceId) {
            tileSize(256)
            tileSet(slopesTileJson)
        }

        val slopesLayer: Layer = rasterLayer(slopesLayerId, slopesSourceId) {
            rasterOpacity(0.4)
        }

        if (isEnabled) {
            mapboxMap.style?.let { it.addSource(slopesSource) }
            mapboxMap.style?.let { it.addLayerBelow(slopesLayer, "routesfoot-line") }
        }
    }

    /**
     * One filter category name, used as the feature property key, together with the selected type
     * values for it.
     */
    private data class FilterCatergory(var categoryName: String, var types: MutableList<String>)

    /**
     * Builds one equality check per type, comparing the feature property named by the category
     * with the type with all spaces removed. Example: category "type" with "Fjell hytte" gives
     * eq(get("type"), "Fjellhytte").
     */
    private fun getMapBoxExpressionsFromTypes(filterCatergory: FilterCatergory): List<Expression> {
        return filterCatergory.types.map {
            eq { get(filterCatergory.categoryName); literal(it.replace(" ", "")) }
        }
    }

    /**
     * Groups the selected items by category, turns them into expressions, optionally adds a myTrip
     * == true check, and merges the result into the named symbol layer's filter. The new
     * expressions are joined with any() in getExistingFilter, so the myTrip check acts as one more
     * alternative, not as a further constraint on the other expressions.
     */
    fun filterItems(map: MapboxMap, allFilters: List<MapFilterItem>, layerName: String, filterOnMyTrip: Boolean = false) {
        val selectedCategories: List<FilterCatergory> = getSelectedFiltersFromAllFilters(allFilters)
        val filters = getExpressionsFromSelectedMapFilterItems(selectedCategories)

        if (filterOnMyTrip) {
            filters.add(eq { get("myTrip"); literal(true) })
        }

        map.style?.let {
            applySelectedFilters(it, layerName, filters)
        }
    }

    /**
     * With new expressions, the layer gets its existing match entries ANDed with any() of the new
     * ones. A layer whose filter is a plain Boolean is left unchanged. With no expressions, only
     * the match entries are kept if there are more than one entry, and otherwise the filter is
     * replaced with the same constant neq expression that resetAllFilters uses.
     */
    private fun applySelectedFilters(style: Style, layerName: String, filterExpressions: MutableList<Expression>) {
        var symbolLayer: SymbolLayer? = null

        style.let {
            symbolLayer = it.getLayerAs<SymbolLayer>(layerName)
        }

        if (filterExpressions.isNotEmpty()) {
            val newFilters = filterExpressions.toTypedArray()
            val updatedFilter = getExistingFilter(symbolLayer?.filter, newFilters)
            if (updatedFilter != null && updatedFilter.contents !is Boolean) {
                symbolLayer?.filter(updatedFilter)
            }
        } else {
            val updatedFilter = getExistingFilter(symbolLayer?.filter, emptyArray())
            if (updatedFilter != null) {
                val contents = updatedFilter.contents
                if (contents != null) {
                    if (contents !is Boolean && (contents as List<*>).isNotEmpty() && contents.size > 1) {
                        symbolLayer?.filter(updatedFilter)
                    } else {
                        val layerFilter = neq(literal(""), literal(""))
                        symbolLayer?.filter(layerFilter)
                    }
                }
            }
        }
    }

    /**
     * With one category, returns one equality check per type. With several, the first category
     * (the category of the first selected item) is primary. Each of its types is paired through
     * all() with each type of every other category. Example: A[x, y] and B[p] give all(A=x, B=p)
     * and all(A=y, B=p). These are later ORed, so a feature must match one primary type together
     * with one secondary type.
     */
    private fun getExpressionsFromSelectedMapFilterItems(selectedFilterCategories: List<FilterCatergory>): MutableList<Expression> {
        val expressions: MutableList<Expression> = mutableListOf()
        if (selectedFilterCategories.isEmpty()) return expressions

        if (selectedFilterCategories.size > 1) {
            // Make a list that combines so that the user can filter on any of the main types
            // And further constrain the results with multiple filters of the same type, and multiple types in secondary categories
            val primaryCategory = selectedFilterCategories.first()
            val firstCategoryExpressions = getMapBoxExpressionsFromTypes(primaryCategory)
            for (expression in firstCategoryExpressions) {
                for (category in selectedFilterCategories.drop(1)) {
                    expressions.addAll(combineExpressionWithSecondaryFilters(category, expression))
                }
            }
        } else {
            expressions.addAll(getMapBoxExpressionsFromTypes(selectedFilterCategories.first()))
        }
        return expressions
    }

    /**
     * Returns one all(primary, secondaryEq) per type in the secondary category, with the same
     * space stripping as getMapBoxExpressionsFromTypes.
     */
    private fun combineExpressionWithSecondaryFilters(secondaryList: FilterCatergory, expression: Expression): MutableList<Expression> {
        val subExpressions = secondaryList.types.map {
            val subExpression = all(expression, eq { get(secondaryList.categoryName); literal(it.replace(" ", "")) })
            subExpression
        }
        return subExpressions.toMutableList()
    }

    /**
     * Keeps only the selected items and groups them by category in the order each category is
     * first seen. A type selected twice in the same category is added twice.
     */
    private fun getSelectedFiltersFromAllFilters(allFilters: List<MapFilterItem>): MutableList<FilterCatergory> {
        val selectedCategories: MutableList<FilterCatergory> = mutableListOf()
        val onlySelected = allFilters.filter { it.selected }
        onlySelected.forEach {
            val category = it.category
            val existingCategoryFilter = selectedCategories.firstOrNull { fC -> fC.categoryName == category }
            if (existingCategoryFilter != null) {
                existingCategoryFilter.types.add(it.categoryType)
            } else {
                selectedCategories.add(FilterCatergory(category, mutableListOf(it.categoryType)))
            }
        }
        return selectedCategories
    }

    /**
     * Merges a layer's current filter with new expressions. A Boolean filter is returned
     * unchanged. Otherwise, only the entries whose text contains "[match" are kept. Traced: no
     * kept entries plus new ones gives any(new). No new ones gives all(kept), or null when
     * currentFilter is null. Both present gives all(kept..., any(new)).
     */
    fun getExistingFilter(currentFilter: Expression?, newFilter: Array<Expression>): Expression? {
        // Check if current value is only a Boolean
        var mapFilterExpressions: List<Expression>? = null

        if (currentFilter?.contents is Boolean) {
            return currentFilter
        } else if (currentFilter != null) {
            // Treating the contents as a List assumes any filter that is not a Boolean is
            // list-shaped, otherwise the cast throws ClassCastException.
            mapFilterExpressions =
                (currentFilter.contents as List<*>)
                    .filter { it.toString().contains("[match") }
                    .map { it as Expression }
        }
        if (mapFilterExpressions.isNullOrEmpty() && newFilter.isNotEmpty()) {
            return any(*newFilter)
        } else if (newFilter.isEmpty()) {
            return mapFilterExpressions?.let { all(*it.toTypedArray()) }
        } else if (!mapFilterExpressions.isNullOrEmpty() && newFilter.isNotEmpty()) {
            return all(*(mapFilterExpressions.toTypedArray() + any(*newFilter)))
        } else if (newFilter.isNotEmpty() && newFilter[0].toString().startsWith("[all")) {
            return newFilter[0]
        }
        return any(*newFilter)
    }

    /**
     * Takes the "[match" entries out of a filter, which is the opposite of what getExistingFilter
     * keeps. Null or Boolean filters, and filters with no match entry, are returned unchanged.
     */
    private fun removeMatchFilter(filter: Expression?): Expression? {
        // Remove match filter from filter
        if (filter == null || filter.contents is Boolean) {
            return filter
        } else if ((filter.contents as List<*>).none { it.toString().contains("[match") }) {
            return filter
        } else {
            val filterList = (filter.contents as List<*>).filter { !it.toString().contains("[match") }

            // If nothing remains after removing the match filters, keep the original filter
            if (filterList.isEmpty()) {
                return filter
            } else if (filterList.size > 1) {
                // The first remaining entry is dropped and the rest are wrapped in all(). When
                // only one entry remains, the result is an empty all().
                val listToSend = filterList.drop(1).map { it as Expression }.toTypedArray()
                return all(*listToSend)
            } else {
                return all()
            }
        }
    }

    /**
     * Makes the trip, cabin and poi layers visible right away, then replaces their filters on the
     * main thread 300 ms later. The style is read when the delayed block runs, so if the style is
     * gone by then, no filter changes.
     */
    fun resetAllFilters(map: MapboxMap) {
        toggleLayer(map, true, "trip-layer")
        toggleLayer(map, true, "cabin-layer")
        toggleLayer(map, true, "poi-layer")

        // Reset the marker filters after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            var tripMarkers: SymbolLayer? = null
            var cabinMarkers: SymbolLayer? = null
            var poiMarkers: SymbolLayer? = null
            val style = map.style
            style?.let {
                tripMarkers = it.getLayerAs<SymbolLayer>("trip-layer")
            }
            style?.let {
                cabinMarkers = it.getLayerAs<SymbolLayer>("cabin-layer")
            }
            style?.let {
                poiMarkers = it.getLayerAs<SymbolLayer>("poi-layer")
            }

            val layerFilter = neq(literal(""), literal(""))
            tripMarkers?.filter(layerFilter)
            cabinMarkers?.filter(layerFilter)
            poiMarkers?.filter(layerFilter)
        }, 300L) // Delay in milliseconds
    }

    /**
     * Draws a single green circle with a white outline at the given geometry, above "line-layer".
     * Any previous chart highlight is removed first, so at most one exists. The ids must match
     * those in removeHighlightedChartLocation.
     */
    fun showHighlightedChartLocation(mapboxMap: MapboxMap, p: Geometry, context: Context) {
        val sourceId = "highlighted-chart-source"
        val layerId = "higlighted-chart-layer"

        val locationFeature = Feature.fromGeometry(p)

        removeHighlightedChartLocation(mapboxMap)

        val layer: Layer = circleLayer(layerId, sourceId) {
            circleColor(ContextCompat.getColor(context, R.color.colorGreenBase))
            circleStrokeColor(ContextCompat.getColor(context, android.R.color.white))
            circleStrokeWidth(3.0)
            circleRadius(8.0)
        }

        val geoJsonSource = geoJsonSource(sourceId) {
            feature(locationFeature)
        }

        mapboxMap.style?.let {
            it.addSource(geoJsonSource)
        }
        mapboxMap.style?.let {
            it.addLayerAbove(layer, "line-layer")
        }
    }

    /**
     * Removes the layer before its source. A NullPointerException from either call is ignored, so
     * calling this when nothing is shown has no effect.
     */
    fun removeHighlightedChartLocation(mapboxMap: MapboxMap) {
        val sourceId = "highlighted-chart-source"
        val layerId = "higlighted-chart-layer"
        try {
            mapboxMap.style?.removeStyleLayer(layerId)
            mapboxMap.style?.removeStyleSource(sourceId)
        } catch (e: NullPointerException) {
//            no need to log
        }
    }

    /**
     * Clears the coordinate marker by the same layer-then-source order, ignoring
     * NullPointerException.
     */
    fun removeHighlightedCoordinate(mapboxMap: MapboxMap) {
        val sourceId = "coordinate-source"
        val layerId = "coordinate-layer"
        try {
            mapboxMap.style?.removeStyleLayer(layerId)
            mapboxMap.style?.removeStyleSource(sourceId)
        } catch (e: NullPointerException) {
//            no need to log
        }
    }

    /**
     * Clears both kinds of highlight: the highlighted line first, then the highlighted icon along
     * with the match entries in the three marker filters.
     */
    fun removeHighlightedLayer(
        mapboxMap: MapboxMap, cabinMarkers: SymbolLayer?,
        poiMarkers: SymbolLayer?, tripMarkers: SymbolLayer?
    ) {
        removeHighlightedLine(mapboxMap)
        removeHighlightedIcon(mapboxMap, cabinMarkers, poiMarkers, tripMarkers)
    }

    /**
     * Removes both highlight line pairs, each layer before its source. Because all four calls
     * share one try, a NullPointerException stops the calls after it.
     */
    fun removeHighlightedLine(mapboxMap: MapboxMap) {
        val sourceId2 = "line-source"
        val layerId2 = "line-layer"
        val sourceId3 = "line-source2"
        val layerId3 = "line-layer2"

        try {
            mapboxMap.style?.removeStyleLayer(layerId2)
            mapboxMap.style?.removeStyleSource(sourceId2)
            mapboxMap.style?.removeStyleLayer(layerId3)
            mapboxMap.style?.removeStyleSource(sourceId3)
        } catch (e: NullPointerException) {
//            no need to log
        }
    }

    /**
     * For each marker layer, strips the match entries from its filter and writes the result back
     * only if it is a non-empty list. Then it removes the highlighted icon layer and its source.
     */
    private fun removeHighlightedIcon(
        mapboxMap: MapboxMap, cabinMarkers: SymbolLayer?,
        poiMarkers: SymbolLayer?, tripMarkers: SymbolLayer?
    ) {
        val sourceId1 = "highlighted-source"
        val layerId1 = "higlighted-layer"

        try {
            val cabinFilter = removeMatchFilter(cabinMarkers?.filter)
            if (cabinFilter != null && cabinFilter.contents !is Boolean && (cabinFilter.contents as List<*>).isNotEmpty()) {
                cabinMarkers?.filter(cabinFilter)
            }
            val poiFilter = removeMatchFilter(poiMarkers?.filter)
            if (poiFilter != null && poiFilter.contents !is Boolean && (poiFilter.contents as List<*>).isNotEmpty()) {
                poiMarkers?.filter(poiFilter)
            }
            val tripFilter = removeMatchFilter(tripMarkers?.filter)
            if (tripFilter != null && tripFilter.contents !is Boolean && (tripFilter.contents as List<*>).isNotEmpty()) {
                tripMarkers?.filter(tripFilter)
            }
            mapboxMap.style?.removeStyleLayer(layerId1)
            mapboxMap.style?.removeStyleSource(sourceId1)
        } catch (e: NullPointerException) {
//            no need to log
        }
    }

    /**
     * Removes any current highlight and match filters, then shows the item's icon variant (the
     * icon name plus "_aktiv") above "cabin-layer". If iconName is null, the old highlight is
     * still removed but nothing new is added.
     */
    fun showHighlightedIcon(
        mapPreferences: MapPreferences?, mapboxMap: MapboxMap, item: ListShortItem,
        cabinSymbolLayer: SymbolLayer?, poiSymbolLayer: SymbolLayer?, tripSymbolLayer: SymbolLayer?
    ) {
        removeHighlightedIcon(mapboxMap, cabinSymbolLayer, poiSymbolLayer, tripSymbolLayer)

        // The cast throws ClassCastException if the item's coordinate is not a Geometry.
        val iconFeature = Feature.fromGeometry(item.coordinate as Geometry)

        item.iconName?.let {
            val highlightedIconName = it + "_aktiv"
            val sourceId = "highlighted-source"
            val layerId = "higlighted-layer"

            val symbolLayer: Layer = symbolLayer(layerId, sourceId) {
                iconImage(highlightedIconName)
                iconSize(1.0)
                // The negative y value draws the icon higher on screen than the point, with
                // overlap allowed so it is never hidden by nearby symbols.
                iconOffset(listOf(0.0, -26.1))
                iconAllowOverlap(true)
            }

            val geoJsonSource = geoJsonSource(sourceId) {
                feature(iconFeature)
            }

            mapboxMap.style?.let { style ->
                style.addSource(geoJsonSource)
            }
            mapboxMap.style?.let { style ->
                style.addLayerAbove(symbolLayer, "cabin-layer")
            }
        }
    }

    /**
     * Returns a BitmapDrawable's own bitmap as it is. Any other drawable is drawn into a new
     * ARGB_8888 bitmap of its intrinsic size. A drawable with no intrinsic size reports -1, and
     * Bitmap.createBitmap rejects sizes that are not positive.
     */
    fun drawableToMapboxBitmap(drawable: Drawable): Bitmap {
        return when (drawable) {
            is BitmapDrawable -> {
                drawable.bitmap
            }

            else -> {
                Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                ).apply {
                    val canvas = Canvas(this)
                    // The drawable must be given bounds before draw, or it would render nothing
                    // into the canvas.
                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)
                }
            }
        }
    }

    /**
     * Clamps value to the range from -threshold to threshold. Example: 200 with threshold 180
     * gives 180, -95 with threshold 90 gives -90, and values in range are returned unchanged.
     */
    fun cappedValue(value: Double, threshold: Int): Double {
        if (value < -threshold) return -threshold.toDouble()
        if (value > threshold) return threshold.toDouble()
        return value
    }
}
