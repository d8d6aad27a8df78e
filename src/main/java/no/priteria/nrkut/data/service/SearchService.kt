/*
 * Runs a search-autocomplete GraphQL query and publishes the outcome through a state flow that
 * callers observe. updateQuery sets the flow to Loading, executes the query with fullResult
 * present as true, turns each returned line into a SearchItem with parseLines, and then sets
 * Success or Error. reset puts the flow back to Init. All results pass through the one flow field,
 * so observers only ever read that flow's current value.
 */
package no.priteria.nrkut.data.service

import android.content.Context

import com.apollographql.apollo3.api.Optional
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.flow.MutableStateFlow

import no.priteria.nrkut.SearchAutoCompleteQuery
import no.priteria.nrkut.SingletonHolder
import no.priteria.nrkut.data.graphql.Apollo
import no.priteria.nrkut.domain.SearchItem
import no.priteria.nrkut.enums.SearchGUICategory
import no.priteria.nrkut.type.SearchAutoCompleteInput
import no.priteria.nrkut.util.CabinUtil
import no.priteria.nrkut.util.POIUtil
import no.priteria.nrkut.util.RouteUtil
import no.priteria.nrkut.util.TripUtil

import timber.log.Timber

/**
 * The constructor is private, so instances come through the companion's SingletonHolder, which is
 * built with a reference to this constructor.
 */
class SearchService private constructor(val applicationContext: Context) {

    /**
     * Starts as Init. Each updateQuery call moves it to Loading and then to either Success or
     * Error.
     */
    private val searchResultFlow: MutableStateFlow<SearchResult> =
        MutableStateFlow(SearchResult.Init)
    /**
     * Callers get the mutable flow itself rather than a read-only view, so they can collect it and
     * can also assign to it.
     */
    val searchResult: MutableStateFlow<SearchResult>
        get() = searchResultFlow

    companion object : SingletonHolder<SearchService, Context>(::SearchService)

    /**
     * Lets observers drop earlier results, for example when the search field is cleared.
     */
    fun reset() {
        searchResultFlow.value = SearchResult.Init
    }

    /**
     * This is a suspend function because execute suspends until the network response arrives.
     */
    suspend fun updateQuery(query: String) {

        try {
            // Loading is set before the request, so the UI can show progress while the query runs.
            searchResultFlow.value = SearchResult.Loading

            val apolloClient = Apollo.apolloClient()

            // AUTOCOMPLETE
            val response = apolloClient.query(
                SearchAutoCompleteQuery(
                    input = SearchAutoCompleteInput(
                        searchString = query, fullResult = Optional.Present(
                            value = true,
                        )
                    )
                )
            ).execute()
            // searchItems is null if any link in the chain is missing: no data, no ntb_search or
            // no result. An empty result list still parses, giving an empty list.
            val searchItems = response.data?.ntb_search?.result?.let { items -> parseLines(items) }

            when (searchItems) {
                // Only a missing result becomes an Error. An empty list becomes Success with no
                // items.
                null -> searchResultFlow.value = SearchResult.Error(Exception("No data received"))
                else -> searchResultFlow.value = SearchResult.Success(searchItems)
            }

        } catch (e: Exception) {
            // Exceptions from parseLines also land here, such as a missing field index or a number
            // that does not parse. One malformed line therefore turns the whole search into an
            // Error.
            Timber.e(e)
            FirebaseCrashlytics.getInstance()
                .log("Search for '$query' resulted in error")
            FirebaseCrashlytics.getInstance().recordException(e)
            searchResultFlow.value = SearchResult.Error(e)
        }

    }

    /**
     * Each line is split on ";" into code;name;coordinates;id, followed by type-specific fields 4
     * and 5. Fields 0 to 3 must exist for every line.
     */
    private fun parseLines(lines: List<String>): List<SearchItem> {
        val items: MutableList<SearchItem> = ArrayList()
        for (line in lines) {
            // The parts are used by position, so a name containing ";" would shift every later
            // field.
            val elements: List<String> = line.split(";")
            val name = elements[1]
            val coordinates = elements[2].split(",")
            val longitude: Double
            val latitude: Double
            // An empty coordinate field splits to [""]. Because the first check fails,
            // coordinates[1] is never read, and the item gets 0.0, 0.0. "5.3," also gives 0.0,
            // 0.0.
            if (coordinates[0].isNotEmpty() && coordinates[1].isNotEmpty()) {
                // The second part goes into longitude and the first into latitude. For "59.9,10.7"
                // this gives longitude 10.7 and latitude 59.9.
                longitude = coordinates[1].toDouble()
                latitude = coordinates[0].toDouble()
            } else {
                longitude = 0.0
                latitude = 0.0
            }
            val id = elements[3]
            // The code in field 0 selects the item kind. Codes not matched by any branch are
            // skipped silently.
            if (elements[0] == "d") // CABIN
            {
                // dnt is true only when a sixth field exists and equals "1". A missing field gives
                // false instead of an error.
                val dnt = if (elements.count() > 5) (elements[5] == "1") else false
                val serviceLevel = elements[4]
                // The arguments are crossed again here, so the first coordinate ends up as
                // SearchItem.lon and the second as lat. For example, "10.7,59.9" gives
                // longitude 10.7 and latitude 59.9. The same crossing is used for every type
                // below.
                items.add(
                    SearchItem(
                        id = id,
                        lat = longitude,
                        lon = latitude,
                        type = CabinUtil.getServiceLevelText(serviceLevel),
                        imageName = CabinUtil.getIconName(dnt, serviceLevel, false),
                        name = name,
                        zoom = 14.0,
                        isPoi = false,
                        isCabin = true,
                        isTrip = false,
                        isRoute = false,
                        isList = false,
                        guiCategory = SearchGUICategory.CABINS
                    )
                )
            } else if (elements[0] == "g") // TRIP
            {
                // Trip lines must have fields 4 and 5, otherwise indexing throws.
                val index = elements[4]
                val gradings = elements[5]
                items.add(
                    SearchItem(
                        id = id,
                        lat = longitude,
                        lon = latitude,
                        type = TripUtil.getTripSubtitle(index, gradings, 0, true),
                        imageName = TripUtil.getIconName(index, gradings),
                        name = name,
                        zoom = 12.0,
                        isPoi = false,
                        isCabin = false,
                        isTrip = true,
                        isRoute = false,
                        isList = false,
                        guiCategory = SearchGUICategory.TRIPANDROUTES
                    )
                )
            } else if (elements[0] == "f") // ROUTE
            {
                val type = elements[4] // activity type
                // Field 4 is passed unchanged as the subtitle's type, while the mapped RouteTypes
                // value is used only to pick the icon.
                val routeType: RouteUtil.RouteTypes =
                    RouteUtil.activityTypeStringToRouteType(type)
                // If gradingStringToTripGrading returns null, the icon falls back to
                // TripGradings.UNDEFINED.
                val gradings = elements[5]
                items.add(
                    SearchItem(
                        id = id,
                        lat = longitude,
                        lon = latitude,
                        type = RouteUtil.getSubtitle(
                            type,
                            gradings,
                            0,
                            isSearchResult = true
                        ),
                        imageName = RouteUtil.getIconName(
                            routeType = routeType,
                            tripGrading = TripUtil.gradingStringToTripGrading(
                                gradingString = gradings
                            )
                                ?: TripUtil.TripGradings.UNDEFINED
                        ),
                        name = name,
                        zoom = 12.0,
                        isPoi = false,
                        isCabin = false,
                        isTrip = false,
                        isRoute = true,
                        isList = false,
                        guiCategory = SearchGUICategory.TRIPANDROUTES
                    )
                )
            } else if (elements[0] == "e") // POI
            {
                // Field 4 is the POI type. It drives both the icon and the subtitle text.
                val icon = POIUtil.getIconName(elements[4])
                val subtitle: String = POIUtil.getPOITypeName(elements[4])
                items.add(
                    SearchItem(
                        id = id,
                        lat = longitude,
                        lon = latitude,
                        type = subtitle,
                        imageName = icon,
                        name = name,
                        zoom = 14.0,
                        isPoi = true,
                        isCabin = false,
                        isTrip = false,
                        isRoute = false,
                        isList = false,
                        guiCategory = SearchGUICategory.POI
                    )
                )
            } else if (elements[0] == "i") {
                // List items get a fixed label and icon and zoom 0.0. The coordinates are still
                // parsed the same way as for other items.
                items.add(
                    SearchItem(
                        id = id,
                        lat = longitude,
                        lon = latitude,
                        type = "Liste",
                        imageName = "format_list_bulleted",
                        name = name,
                        zoom = 0.0,
                        isPoi = false,
                        isCabin = false,
                        isTrip = false,
                        isRoute = false,
                        isList = true,
                        guiCategory = SearchGUICategory.LIST
                    )
                )
            } else if (elements[0] == "c" || elements[0] == "a" || elements[0] == "h" || elements[0] == "b") {
                // "a" and "b" get fixed labels. "c" needs field 4, so "c;Oslo;59.9,10.7;7;Viken"
                // gives "Kommune i Viken". "h" uses field 4 when present and an empty string
                // otherwise.
                val subTitle = when {
                    elements[0] == "a" -> {
                        "Turområde"
                    }

                    elements[0] == "c" -> {
                        "Kommune i " + elements[4]
                    }

                    elements[0] == "b" -> {
                        "Fylke"
                    }

                    elements.size > 4 -> {
                        elements[4]
                    }

                    else -> {
                        ""
                    }
                }
                // Zoom follows the kind: "b" gets 8.0, "a" and "c" get 10.0, and "h" gets 14.0.
                val zoomLevel: Double = when {
                    elements[0] == "b" -> {
                        8.0
                    }

                    elements[0] == "a" || elements[0] == "c" -> {
                        10.0
                    }

                    else -> {
                        14.0
                    }
                }
                items.add(
                    SearchItem(
                        id = id,
                        lat = longitude,
                        lon = latitude,
                        type = subTitle,
                        imageName = "map_marker",
                        name = name,
                        zoom = zoomLevel,
                        isPoi = false,
                        isCabin = false,
                        isTrip = false,
                        isRoute = false,
                        isList = false,
                        guiCategory = SearchGUICategory.PLACES
                    )
                )
            }
        }
        // Items keep the order of the incoming lines, minus any lines with unmatched codes.
        return items
    }
}
