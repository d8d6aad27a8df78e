/*
 * Supplies fixed sample objects, built in memory, for code that needs ready-made lists, a trip
 * item, pictures and map filter headers. Because SampleData is a Kotlin object, its properties are
 * initialized once, on first access. Every ZonedDateTime.now() call here is evaluated at that
 * moment, and the relative dates then stay fixed for the rest of the process. All the lists come
 * from getUTList, which fills in the fields they share.
 */
package no.priteria.nrkut

import com.mapbox.geojson.Point
import java.time.ZonedDateTime
import no.priteria.nrkut.data.database.entity.MediaEntity
import no.priteria.nrkut.data.mappers.ListStates
import no.priteria.nrkut.domain.TripListShortItem
import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.domain.models.UserInfo
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.ui.models.MapFilterStepTwoElement
import no.priteria.nrkut.util.TripUtil

internal object SampleData {

    /**
     * Pairs each ListStates value with both UserInfo(false, null) and UserInfo(true, null), giving
     * eight lists. Dates are relative to the first access: ACTIVE runs from 40 days before it to
     * 15 days after it, so that moment falls inside the range. DEACTIVE ends 4 days before it,
     * UPCOMING starts 1 day after it, and NODATE passes no dates.
     */
    val utLists: List<UTList> = listOf(
            getUTList(
                "Aktiv - ikke følger",
                time = ZonedDateTime.now().minusDays(40),
                timeEnd = ZonedDateTime.now().plusDays(15),
                state = ListStates.ACTIVE,
                userInfo = UserInfo(false, null)
            ),
            getUTList(
                "Aktiv - følger",
                time = ZonedDateTime.now().minusDays(40),
                timeEnd = ZonedDateTime.now().plusDays(15),
                state = ListStates.ACTIVE,
                userInfo = UserInfo(true, null)
            ),
            getUTList(
                "Deaktiv - ikke følger",
                time = ZonedDateTime.now().minusDays(40),
                timeEnd = ZonedDateTime.now().minusDays(4),
                state = ListStates.DEACTIVE,
                userInfo = UserInfo(false, null)
            ),
            getUTList(
                "Deaktiv - følger",
                time = ZonedDateTime.now().minusDays(40),
                timeEnd = ZonedDateTime.now().minusDays(4),
                state = ListStates.DEACTIVE,
                userInfo = UserInfo(true, null)
            ),
            getUTList(
                "Kommende - ikke følger",
                time = ZonedDateTime.now().plusDays(1),
                timeEnd = ZonedDateTime.now().plusDays(15),
                state = ListStates.UPCOMING,
                userInfo = UserInfo(false, null)
            ),
            getUTList(
                "Kommende - følger",
                time = ZonedDateTime.now().plusDays(1),
                timeEnd = ZonedDateTime.now().plusDays(15),
                state = ListStates.UPCOMING,
                userInfo = UserInfo(true, null)
            ),
            getUTList(
                "No dates",
                state = ListStates.NODATE,
                userInfo = UserInfo(true, null)
            ),
            getUTList(
                "No dates",
                state = ListStates.NODATE,
                userInfo = UserInfo(false, null)
            )
            )

    /**
     * Every list gets id 1 and no items, and is public and not owned. Only the name, dates, state
     * and user info vary. Lists without dates keep both times null.
     */
    private fun getUTList(
        name: String,
        time: ZonedDateTime?=null,
        timeEnd: ZonedDateTime?=null,
        state: ListStates, userInfo: UserInfo) =
        UTList(
            id = 1,
            name = name,
            activeFrom = time,
            activeTo = timeEnd,
            listState = state,
            userInfo = userInfo,
            items = emptyList(),
            isPublic = true,
            isOwner = false
        )

    /**
     * The string id and shortId come from the same number 332423, so both forms refer to one item.
     * lastVisitedAt is the moment of first access, and the coordinate is longitude 0.0, latitude
     * 0.0.
     */
    val listShortItem: TripListShortItem = TripListShortItem(
            name = "Testturen 2 med en ekstra lang tittel",
            imageURL = "",
            entityType = EntityType.POI,
            isBookmarked = false,
            lastVisitedAt = ZonedDateTime.now(),
            id = 332423L.toString(),
            shortId = 332423L,
            coordinate = Point.fromLngLat(0.0, 0.0),
            path = null,
            iconName = null,
            isPublic = true,
            sortOrder = 0,
            visited = true,
            distance = 0,
            grading = TripUtil.TripGradings.EASY,
            activity_type = "hiking",
            durationText = "4t"
        )

    /**
     * In each entry the first and last arguments hold the same number, 0 or 1. The second entry
     * passes null for the fourth and fifth arguments, which the first entry fills with text.
     */
    val pictures: List<MediaEntity> = listOf(
            MediaEntity(
                0,
                "https://akamai.vgc.no/drfront/images/2022/02/06/w=1080;h=720;663264.jpg?format=auto",
                "Dette er bilde 1",
                "Ola Nordmann",
                "ola.nordmann@mail.example",
                0
            ),
            MediaEntity(
                1,
                "https://akamai.vgc.no/drfront/images/2022/05/23/c=0,5,1338,1077;w=433;h=348;687252.jpg?format=auto",
                "Dette er bilde 2",
                null,
                null,
                1
            )
        )

    /**
     * One element per header string resource, trip type first and trip level second.
     */
    val mapFilterStepTwoElements: List<MapFilterStepTwoElement> = listOf(
            MapFilterStepTwoElement(R.string.filter_trip_type_header),
            MapFilterStepTwoElement(R.string.filter_trip_level_header)
        )
}
