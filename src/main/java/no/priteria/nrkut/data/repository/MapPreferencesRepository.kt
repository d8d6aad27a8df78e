/*
 * Persists map settings, per-item filter selections and the last viewed map bounds in a
 * Preferences DataStore. Every Flow here maps dataStore.data, so each one re-emits after a write
 * to any key. Filter methods look up each MapFilterItem's stored boolean under its dataStoreKey
 * and fall back to the item's current selected value when no entry exists. Writers store selected
 * or its negation under that same key. Eleven fixed boolean keys build MapPreferences, read either
 * continuously or once, with the same defaults both ways.
 */
package no.priteria.nrkut.data.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import no.priteria.nrkut.data.database.AppDatabase
import no.priteria.nrkut.data.database.dao.CabinDao
import no.priteria.nrkut.data.database.dao.PoiDao
import no.priteria.nrkut.data.database.dao.TripDao
import no.priteria.nrkut.ui.models.MapFilterItem
import no.priteria.nrkut.ui.models.MapPreferences
import timber.log.Timber

/**
 * Holds the DataStore and the three DAOs taken from AppDatabase, all built in the constructor from
 * the one Context.
 */
class MapPreferencesRepository(
    context: Context,
) {
    /**
     * Single backing store for every flow and write below, so all of them see the same data.
     */
    private val dataStore: DataStore<Preferences> = getDataStore(context)

    /**
     * The four sides are stored as plain degrees: east and west hold longitudes, north and south
     * hold latitudes.
     */
    val EAST_BOUNDS = doublePreferencesKey("mainMapBoundsEast")
    val WEST_BOUNDS = doublePreferencesKey("mainMapBoundsWest")
    val NORTH_BOUNDS = doublePreferencesKey("mainMapBoundsNorth")
    val SOUTH_BOUNDS = doublePreferencesKey("mainMapBoundsSouth")

    // Bounds are only restored when all four sides have been stored
    val boundsFromLastUsedBounds: Flow<CoordinateBounds?> = dataStore.data.map { preferences ->
        val east = preferences[EAST_BOUNDS]
        val west = preferences[WEST_BOUNDS]
        val north = preferences[NORTH_BOUNDS]
        val south = preferences[SOUTH_BOUNDS]
        if (east == null || west == null || north == null || south == null) {
            null
        } else {
            // Point.fromLngLat takes longitude first, so the southwest corner is (west, south) and
            // the northeast is (east, north); saving SW (10.0, 59.0) and NE (11.0, 60.0) restores
            // the same corners.
            CoordinateBounds(Point.fromLngLat(west, south), Point.fromLngLat(east, north))
        }
    }

    /**
     * The quoted strings are the stored key names; renaming one leaves the old entry unread, and
     * the default in mapPreferences and getPreferences applies instead.
     */
    companion object {
        internal val ARE_CABINS_ENABLED = booleanPreferencesKey("areCabinsEnabledNew")
        internal val ARE_POIS_ENABLED = booleanPreferencesKey("arePoisEnabledNew")
        internal val ARE_TRIPS_ENABLED = booleanPreferencesKey("areTripsEnabledNew")
        internal val ARE_SUMMER_TRAILS_ENABLED = booleanPreferencesKey("areSummerTrailsEnabled")
        internal val ARE_WINTER_TRAILS_ENABLED = booleanPreferencesKey("areWinterTrailsEnabled")
        internal val IS_SLOPES_ENABLED = booleanPreferencesKey("isSlopesEnabled")
        internal val IS_SCALEBAR_ENABLED = booleanPreferencesKey("isScaleBarEnabled")
        internal val ARE_ZOOM_BUTTONS_ENABLED = booleanPreferencesKey("areZoomButtonsEnabled")
        internal val ARE_MY_CHECKINS_ENABLED = booleanPreferencesKey("areMyCheckinsEnabledNew")
        internal val IS_TOPO_MAP_ENABLED = booleanPreferencesKey("isTopoMapEnabled")
        internal val IS_GREYSCALE_MAP_ENABLED = booleanPreferencesKey("isGreyScaleMapEnabled")
    }

    /***************************************************************************************

    Getting up-to-date filters

     ***************************************************************************************/
    fun getIsSelectedForFilterItems(list: List<MapFilterItem>): Flow<List<MapFilterItem>> =
        dataStore.data.map { preferences ->
            list.onEach { item ->
                item.selected = preferences[booleanPreferencesKey(item.dataStoreKey)] ?: item.selected
            }
        }

    /***************************************************************************************

    Load and update initial map configuration

     ***************************************************************************************/
    fun getFilterItemFlow(item: MapFilterItem): Flow<MapFilterItem> =
        dataStore.data.map { preferences ->
            item.apply {
                // The passed item is changed in place and the same instance is emitted each time;
                // when the key is absent, selected keeps whatever it already holds, so after a key
                // is removed the item keeps its last stored value.
                selected = preferences[booleanPreferencesKey(dataStoreKey)] ?: selected
            }
        }

    /**
     * The outer list is rebuilt on each emission, but onEach returns each inner list itself, so
     * callers receive their own inner lists with items updated in place.
     */
    fun getCategoryPreferences(mainList: List<List<MapFilterItem>>): Flow<List<List<MapFilterItem>>> =
        dataStore.data.map { preferences ->
            mainList.map { list ->
                list.onEach { item ->
                    item.selected = preferences[booleanPreferencesKey(item.dataStoreKey)] ?: item.selected
                }
            }
        }

    /***************************************************************************************

    Filter meta

     ***************************************************************************************/
    fun getNumberSelected(list: List<MapFilterItem>): Flow<Int> =
        dataStore.data.map { preferences ->
            list.count { item -> preferences[booleanPreferencesKey(item.dataStoreKey)] ?: item.selected }
        }

    /**
     * Returns null when the key has never been written; the counting methods below turn that null
     * into the item's own selected value.
     */
    fun Preferences.getBoolean(key: String): Boolean? = this[booleanPreferencesKey(key)]

    /****************************************************************************

    Active counts

     ***************************************************************************/
    fun getActiveTrips(filterItems: List<MapFilterItem>): Flow<Int> =
        dataStore.data.map { preferences ->
            filterItems.count { item -> preferences.getBoolean(item.dataStoreKey) ?: item.selected }
        }

    /**
     * Counts items whose stored value is true, or whose selected is true when nothing is stored;
     * for stored {a: true, b: false} and an unstored c with selected true, the result is 2. Unlike
     * the flows above, the items are not changed.
     */
    fun getActiveCabins(filters: List<MapFilterItem>): Flow<Int> =
        dataStore.data.map { preferences ->
            filters.count { item -> preferences.getBoolean(item.dataStoreKey) ?: item.selected }
        }

    /**
     * Counts exactly as getActiveCabins does.
     */
    fun getActivePOIs(list: List<MapFilterItem>): Flow<Int> =
        dataStore.data.map { preferences ->
            list.count { item -> preferences.getBoolean(item.dataStoreKey) ?: item.selected }
        }

    /***************************************************************************************

    DataStore commands

     ***************************************************************************************/
    suspend fun removeFilters(items: List<MapFilterItem>) {
        // All removals happen in one edit, so they commit together and observers see a single
        // change.
        dataStore.edit { preferences -> preferences.removeFilters(items) }
    }

    /**
     * Writes item.selected exactly as it is, so the caller must set selected before calling.
     */
    suspend fun saveFilter(item: MapFilterItem) {
        Timber.d("Saving filter with cache name ${item.dataStoreKey} to ${item.selected}")
        dataStore.edit { preferences ->
            preferences[booleanPreferencesKey(item.dataStoreKey)] = item.selected
        }
    }

    /**
     * Stores the negation of the item's in-memory selected without changing the item. With
     * selected true, it stores false, and a second call before any flow refreshes the item stores
     * false again.
     */
    suspend fun toggleFilter(item: MapFilterItem) {
        Timber.e("Toggling filter with cache name ${item.dataStoreKey} to ${!item.selected}")
        dataStore.edit { preferences ->
            preferences[booleanPreferencesKey(item.dataStoreKey)] = !item.selected
        }
    }

    /**
     * All four sides are written in one edit, so boundsFromLastUsedBounds never combines old and
     * new sides.
     */
    suspend fun saveLastUsedBounds(bounds: CoordinateBounds) {
        dataStore.edit {
            // The east side is the northeast corner's longitude, and west is the southwest
            // corner's longitude.
            it[EAST_BOUNDS] = bounds.northeast.longitude()
            it[WEST_BOUNDS] = bounds.southwest.longitude()
            it[NORTH_BOUNDS] = bounds.northeast.latitude()
            it[SOUTH_BOUNDS] = bounds.southwest.latitude()
        }
    }

    data class Filtersql(
        var categoryName: String,
        var types: MutableList<String>,
    )

    /**
     * Summer trails, cabins, check-ins and the topo map default to on, and everything else
     * defaults to off. These defaults must stay the same as the ones in getPreferences.
     */
    val mapPreferences: Flow<MapPreferences> = dataStore.data.map { preferences ->
        MapPreferences(
            areWinterTrailsEnabled = preferences[ARE_WINTER_TRAILS_ENABLED] ?: false,
            areSummerTrailsEnabled = preferences[ARE_SUMMER_TRAILS_ENABLED] ?: true,
            areCabinsEnabled = preferences[ARE_CABINS_ENABLED] ?: true,
            areTripsEnabled = preferences[ARE_TRIPS_ENABLED] ?: false,
            arePoisEnabled = preferences[ARE_POIS_ENABLED] ?: false,
            areMyCheckinsEnabled = preferences[ARE_MY_CHECKINS_ENABLED] ?: true,
            isSlopesEnabled = preferences[IS_SLOPES_ENABLED] ?: false,
            isScaleBarEnabled = preferences[IS_SCALEBAR_ENABLED] ?: false,
            areZoomButtonsEnabled = preferences[ARE_ZOOM_BUTTONS_ENABLED] ?: false,
            isTopoMapEnabled = preferences[IS_TOPO_MAP_ENABLED] ?: true,
            isGreyScaleMapEnabled = preferences[IS_GREYSCALE_MAP_ENABLED] ?: false,
        )
    }

    /**
     * Declared without an initializer and assigned once in init; init runs after the property
     * initializers above, so the DataStore and flows already exist when the database is fetched.
     */
    internal val tripDao: TripDao

    internal val cabinDao: CabinDao

    internal val poiDao: PoiDao

    init {
        val database = AppDatabase.getDatabase(context)
        tripDao = database.tripDao()
        cabinDao = database.cabinDao()
        poiDao = database.poiDao()
    }

    /**
     * Takes a one-time snapshot. Each first() reads the store separately, so a write that lands
     * between these eleven reads can give a mix of older and newer values.
     */
    suspend fun getPreferences(): MapPreferences {
        val areCabinsEnabled = dataStore.data.first()[ARE_CABINS_ENABLED] ?: true
        val arePoisEnabled = dataStore.data.first()[ARE_POIS_ENABLED] ?: false
        val areTrips = dataStore.data.first()[ARE_TRIPS_ENABLED] ?: false
        val areSummerTrailsEnabled = dataStore.data.first()[ARE_SUMMER_TRAILS_ENABLED] ?: true
        val areWinterTrailsEnabled = dataStore.data.first()[ARE_WINTER_TRAILS_ENABLED] ?: false
        val isSlopesEnabled = dataStore.data.first()[IS_SLOPES_ENABLED] ?: false
        val isScaleBarEnabled = dataStore.data.first()[IS_SCALEBAR_ENABLED] ?: false
        val areZoomButtonsEnabled = dataStore.data.first()[ARE_ZOOM_BUTTONS_ENABLED] ?: false
        val areMyCheckinsEnabled = dataStore.data.first()[ARE_MY_CHECKINS_ENABLED] ?: true
        val isTopoMapEnabled = dataStore.data.first()[IS_TOPO_MAP_ENABLED] ?: true
        val isGreyScaleMapEnabled = dataStore.data.first()[IS_GREYSCALE_MAP_ENABLED] ?: false

        return MapPreferences(
            areWinterTrailsEnabled = areWinterTrailsEnabled,
            areSummerTrailsEnabled = areSummerTrailsEnabled,
            areCabinsEnabled = areCabinsEnabled,
            areTripsEnabled = areTrips,
            arePoisEnabled = arePoisEnabled,
            areMyCheckinsEnabled = areMyCheckinsEnabled,
            isSlopesEnabled = isSlopesEnabled,
            isScaleBarEnabled = isScaleBarEnabled,
            areZoomButtonsEnabled = areZoomButtonsEnabled,
            isTopoMapEnabled = isTopoMapEnabled,
            isGreyScaleMapEnabled = isGreyScaleMapEnabled,
        )
    }

    /**
     * Each field is written in its own edit, which makes eleven transactions. Observers of
     * mapPreferences can therefore see states where only some of the fields have changed yet.
     */
    suspend fun updatePreferences(preferences: MapPreferences) {
        dataStore.edit { it[ARE_CABINS_ENABLED] = preferences.areCabinsEnabled }
        dataStore.edit { it[ARE_POIS_ENABLED] = preferences.arePoisEnabled }
        dataStore.edit { it[ARE_TRIPS_ENABLED] = preferences.areTripsEnabled }
        dataStore.edit { it[ARE_SUMMER_TRAILS_ENABLED] = preferences.areSummerTrailsEnabled }
        dataStore.edit { it[ARE_WINTER_TRAILS_ENABLED] = preferences.areWinterTrailsEnabled }
        dataStore.edit { it[IS_SLOPES_ENABLED] = preferences.isSlopesEnabled }
        dataStore.edit { it[IS_SCALEBAR_ENABLED] = preferences.isScaleBarEnabled }
        dataStore.edit { it[ARE_ZOOM_BUTTONS_ENABLED] = preferences.areZoomButtonsEnabled }
        dataStore.edit { it[ARE_MY_CHECKINS_ENABLED] = preferences.areMyCheckinsEnabled }
        dataStore.edit { it[IS_TOPO_MAP_ENABLED] = preferences.isTopoMapEnabled }
        dataStore.edit { it[IS_GREYSCALE_MAP_ENABLED] = preferences.isGreyScaleMapEnabled }
    }
}
