/*
 * Converts list data from three GraphQL queries and from the local database into the app's list
 * models: BookmarkList rows for storage, EntityInList rows for list members, UTList for display
 * and ListShortItem cards for each entity. Query results take one of two paths. On the first, the
 * toList and toMyList overloads build a BookmarkList header and the to*WithEntities methods build
 * its EntityInList rows, which UTListFromListWithAll later reads back from a ListWithAll and turns
 * into short items. On the second, the suspend toMyList builds a UTList straight from the query
 * through mapMyListItems. Bookmark flags come from BookmarkService calls made inside suspend
 * functions, visited flags come from the check-ins in each query's userInfo, and list states come
 * from toListState comparing the active dates with today's date.
 */
package no.priteria.nrkut.data.mappers

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mapbox.geojson.Point
import java.time.LocalDate
import java.time.ZonedDateTime
import no.priteria.nrkut.FindMyListsQuery
import no.priteria.nrkut.GetListQuery
import no.priteria.nrkut.GetMyListQuery
import no.priteria.nrkut.data.database.entity.BookmarkList
import no.priteria.nrkut.data.database.entity.EntityInList
import no.priteria.nrkut.data.database.entity.ListWithAll
import no.priteria.nrkut.data.database.entity.MediaEntity
import no.priteria.nrkut.data.service.BookmarkService
import no.priteria.nrkut.data.service.GeoJsonDeserializer
import no.priteria.nrkut.data.service.UTListBookmarked
import no.priteria.nrkut.domain.CabinListShortItem
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.PoiListShortItem
import no.priteria.nrkut.domain.RouteListShortItem
import no.priteria.nrkut.domain.TripListShortItem
import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.domain.models.UserInfo
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.type.NTB_GradingEnum
import no.priteria.nrkut.type.NTB_StatusEnum
import no.priteria.nrkut.util.CabinUtil
import no.priteria.nrkut.util.POIUtil
import no.priteria.nrkut.util.RouteUtil
import no.priteria.nrkut.util.TripUtil

/**
 * Holds no state of its own; each method works from its arguments, the service it is handed and,
 * where noted, the current clock.
 */
object ListMapper {

    /**
     * Chooses the short-item factory by the stored itemType, one branch per EntityType. The when
     * has no else branch, so a new EntityType constant will not compile here until it gets a
     * branch. The service is passed straight through; UTListFromListWithAll passes null and sets
     * bookmark flags itself afterwards.
     */
    suspend fun entityInListToShortItem(entityInList: EntityInList, bookmarkService: BookmarkService?): ListShortItem {
        return when (entityInList.itemType) {
            EntityType.CABIN -> CabinListShortItem.shortItemFromListEntity(entityInList, bookmarkService)
            EntityType.TRIP -> TripListShortItem.shortItemFromListEntity(entityInList, bookmarkService)
            EntityType.POI -> PoiListShortItem.shortItemFromListEntity(entityInList, bookmarkService)
            EntityType.ROUTE -> RouteListShortItem.shortItemFromListEntity(entityInList, bookmarkService)
        }
    }

    /**
     * Builds the displayed UTList for a stored list. Items are first converted without a service,
     * then one getSavedItemsByList call fetches the saved entries for this list id and marks the
     * matching items; an item with no match keeps the bookmark value its factory gave it.
     * isFollowing falls back to false when the stored value is null, and the user info carries no
     * check-ins.
     */
    suspend fun UTListFromListWithAll(listWithAll: ListWithAll, bookmarkService: BookmarkService): UTList {
        val bookmarkList = listWithAll.list
        // Bookmark state is resolved below from the saved items of the list
        val entities = listWithAll.entities.map { entityInListToShortItem(it, null) }
        // Fetched once per list rather than once per item, so the matching below runs in memory.
        val bookmark = bookmarkService.getSavedItemsByList(bookmarkList.id.toLong())
        for (item in entities) {
            for (saved in bookmark) {
                // Each item id must parse as a Long, or this throws NumberFormatException. The
                // loop only ever sets isBookmarked to true and never clears it, and it makes one
                // comparison per item and saved entry pair.
                if (item.id.toLong() == saved.shortId) item.isBookmarked = true
            }
        }
        // The entity count and numVisits are passed by position between named arguments, which
        // Kotlin accepts only while every named argument before them sits in its own position;
        // reordering those named arguments breaks the call. The count is the number of stored
        // entity rows, which equals the number of short items above, since map keeps one item per
        // row.
        return UTList(
            id = bookmarkList.id.toLong(),
            name = bookmarkList.title,
            description = bookmarkList.description,
            createdDate = bookmarkList.createdAt,
            activeFrom = bookmarkList.activeFrom,
            activeTo = bookmarkList.activeTo,
            listState = bookmarkList.state,
            followersCount = bookmarkList.followersCount,
            userInfo = UserInfo(bookmarkList.isFollowing ?: false, null),
            groups = listWithAll.groupList,
            items = entities,
            listWithAll.entities.size,
            bookmarkList.numVisits,
            media = listWithAll.picturesList,
            isPublic = bookmarkList.isPublic,
            isUserDefault = bookmarkList.isUserDefault,
            isOwner = bookmarkList.isOwner
        )
    }

    /**
     * The list together with whether the entity shortId is saved in it.
     */
    suspend fun UTListBookmarkedFromListWithAll(listWithAll: ListWithAll, bookmarkService: BookmarkService, shortId: Long): UTListBookmarked =
        UTListBookmarked(
            UTListFromListWithAll(listWithAll, bookmarkService),
            bookmarkService.isSavedInList(shortId, listWithAll.list.id)
        )

    /**
     * Turns the items of a public list (GetListQuery) into EntityInList rows tied to listId. Each
     * item yields one row, or a null entry when none of its four entity fragments is set, so the
     * result keeps the size and order of the input. Each entity costs one isSaved call, so a list
     * of n entities makes n sequential service calls.
     */
    suspend fun toListWithEntities(
        items: List<GetListQuery.Item>?,
        userInfo: GetListQuery.UserInfo?,
        listId: Long,
        bookmarkService: BookmarkService
    ): List<EntityInList?>? {
        // A null item list gives null rather than an empty list, and an empty item list gives an
        // empty result; callers must tell the two apart.
        items ?: return null
        return items.map { item ->
            val item2: MutableList<EntityInList> = mutableListOf()
            // The fragments are tested in the order poi, cabin, trip, route; if more than one were
            // set, the earliest in that order wins.
            val entity = item.entity
            val poi = entity.onNTB_Poi
            val cabin = entity.onNTB_Cabin
            val trip = entity.onNTB_Trip
            val route = entity.onNTB_Route
            var returnedItem: EntityInList? = null
            // Holds the matched entity id for the check-in lookup below; it stays 0 only when no
            // fragment matched, and then there is no row to mark.
            var itemId: Int = 0

            if (poi != null) {
                itemId = poi.id
                val savedItem = bookmarkService.isSaved(poi.id.toLong())
                // No fallback point is applied to pois and cabins, unlike trips and routes, so the
                // stored coordinate is whatever the deserializer returns for this geometry.
                val geojson = GeoJsonDeserializer.fromGeoJsonCoordinatesToLngLat(poi.geometry)
                // Only the first media entry becomes the image; a null or empty media list leaves
                // it null, because firstOrNull returns null for an empty list.
                val image = poi.media?.firstOrNull()?.uri
                returnedItem =
                    EntityInList(listId, poi.id.toLong(), EntityType.POI, poi.name, image, geojson, savedItem, false).apply{
                        poiType = poi.type
                    }
                item2.add(returnedItem!!)
            } else if (cabin != null) {
                itemId = cabin.id
                val savedItem = bookmarkService.isSaved(cabin.id.toLong())
                val geojson = GeoJsonDeserializer.fromGeoJsonCoordinatesToLngLat(cabin.geometry)
                val image = cabin.media?.firstOrNull()?.uri
                returnedItem = EntityInList(
                    listId, cabin.id.toLong(), EntityType.CABIN, cabin.name, image, geojson, savedItem, false
                ).apply{
                    serviceLevel = cabin.serviceLevel
                    isDNTCabin = cabin.dntCabin
                }
                item2.add(returnedItem!!)
            } else if (trip != null) {
                itemId = trip.id
                val savedItem = bookmarkService.isSaved(trip.id.toLong())
                // A trip without a start point is placed at longitude 0, latitude 0 instead of
                // being left without a coordinate.
                val geojson =  GeoJsonDeserializer.fromGeoJsonCoordinatesToLngLat(trip.startPointGeometry) ?: Point.fromLngLat(0.0,0.0)
                val image = trip.media?.firstOrNull()?.uri
                returnedItem = EntityInList(
                    listId, trip.id.toLong(), EntityType.TRIP, trip.name, image, geojson, savedItem, false
                ).apply {
                    // The four known gradings map one to one; null and any other enum value fall
                    // back to EASY. For example, VERY_TOUGH stays VERY_TOUGH and a null grading
                    // becomes EASY.
                    grading = when (trip.grading) {
                        NTB_GradingEnum.EASY -> TripUtil.TripGradings.EASY
                        NTB_GradingEnum.MODERATE -> TripUtil.TripGradings.MODERATE
                        NTB_GradingEnum.TOUGH -> TripUtil.TripGradings.TOUGH
                        NTB_GradingEnum.VERY_TOUGH -> TripUtil.TripGradings.VERY_TOUGH
                        null -> TripUtil.TripGradings.EASY
                        else -> TripUtil.TripGradings.EASY
                    }
                    activityType = trip.activityType
                    distance = trip.distance
                    durationDays = trip.durationDays
                    durationHours = trip.durationHours
                    durationMinutes = trip.durationMinutes
                }
                item2.add(returnedItem!!)
            }else if (route != null) {
                itemId = route.id
                val savedItem = bookmarkService.isSaved(route.id.toLong())
                val geojson =  GeoJsonDeserializer.fromGeoJsonCoordinatesToLngLat(route.startPointGeometry) ?: Point.fromLngLat(0.0,0.0)
                val image = route.media?.firstOrNull()?.uri
                returnedItem = EntityInList(
                    listId, route.id.toLong(), EntityType.ROUTE, route.name, image, geojson, savedItem, false
                ).apply {
                    // Routes use the trip grading scale with the same EASY fallback for null or
                    // unknown values.
                    grading = when (route.grading) {
                        NTB_GradingEnum.EASY -> TripUtil.TripGradings.EASY
                        NTB_GradingEnum.MODERATE -> TripUtil.TripGradings.MODERATE
                        NTB_GradingEnum.TOUGH -> TripUtil.TripGradings.TOUGH
                        NTB_GradingEnum.VERY_TOUGH -> TripUtil.TripGradings.VERY_TOUGH
                        null -> TripUtil.TripGradings.EASY
                        else -> TripUtil.TripGradings.EASY
                    }
                    distance = route.distance
                    waymarkWinter = route.waymarkWinter
                }
                item2.add(returnedItem!!)
            }
            // Visited is set only when the query carries check-ins; with no userInfo or no
            // checkins the row keeps its constructor default. When check-ins exist, an entity
            // absent from them is set to false. Matching compares each check-in's entityId with
            // the entity's Int id, so a check-in with entityId 42 marks the entity whose id is 42.
            userInfo?.checkins?.let { checkins ->
                val visited = checkins.any { checkin -> checkin.entityId == itemId }
                returnedItem?.let { it1 ->
                    it1.isVisited = visited
                }
            }
            // Items with no recognised fragment become null entries rather than being dropped, so
            // callers must filter the nulls out.
            return@map if (returnedItem != null) {
                item2.add(returnedItem!!)
                returnedItem
            } else {
                null
            }
        }
    }

    /**
     * Same conversion as toListWithEntities, for the signed-in user's own list (GetMyListQuery):
     * the same fragment order, one isSaved call per entity, the EASY grading fallback and check-in
     * matching by entityId. Returns null for a null item list and one entry, possibly null, per
     * item.
     */
    suspend fun toMyListWithEntities(
        items: List<GetMyListQuery.Item>?,
        userInfo: GetMyListQuery.UserInfo?,
        listId: Long,
        bookmarkService: BookmarkService
    ): List<EntityInList?>? {
        items ?: return null
        return items.map { item ->
            val item2: MutableList<EntityInList> = mutableListOf()
            val entity = item.entity
            val poi = entity.onNTB_Poi
            val cabin = entity.onNTB_Cabin
            val trip = entity.onNTB_Trip
            val route = entity.onNTB_Route
            var returnedItem: EntityInList? = null
            var itemId: Int = 0

            if (poi != null) {
                itemId = poi.id
                val savedItem = bookmarkService.isSaved(poi.id.toLong())
                val geojson = GeoJsonDeserializer.fromGeoJsonCoordinatesToLngLat(poi.geometry)
                val image = poi.media?.firstOrNull()?.uri
                returnedItem =
                    EntityInList(listId, poi.id.toLong(), EntityType.POI, poi.name, image, geojson, savedItem, false).apply{
                        poiType = poi.type
                    }
            } else if (cabin != null) {
                itemId = cabin.id
                val savedItem = bookmarkService.isSaved(cabin.id.toLong())
                val geojson = GeoJsonDeserializer.fromGeoJsonCoordinatesToLngLat(cabin.geometry)
                val image = cabin.media?.firstOrNull()?.uri
                returnedItem = EntityInList(
                    listId, cabin.id.toLong(), EntityType.CABIN, cabin.name, image, geojson, savedItem, false
                ).apply{
                    serviceLevel = cabin.serviceLevel
                    isDNTCabin = cabin.dntCabin
                }
            } else if (trip != null) {
                itemId = trip.id
                val savedItem = bookmarkService.isSaved(trip.id.toLong())
                // Same 0,0 fallback point for a trip without a start geometry.
                val geojson =  GeoJsonDeserializer.fromGeoJsonCoordinatesToLngLat(trip.startPointGeometry) ?: Point.fromLngLat(0.0,0.0)
                val image = trip.media?.firstOrNull()?.uri
                returnedItem = EntityInList(
                    listId, trip.id.toLong(), EntityType.TRIP, trip.name, image, geojson, savedItem, false
                ).apply {
                    grading = when (trip.grading) {
                        NTB_GradingEnum.EASY -> TripUtil.TripGradings.EASY
                        NTB_GradingEnum.MODERATE -> TripUtil.TripGradings.MODERATE
                        NTB_GradingEnum.TOUGH -> TripUtil.TripGradings.TOUGH
                        NTB_GradingEnum.VERY_TOUGH -> TripUtil.TripGradings.VERY_TOUGH
                        null -> TripUtil.TripGradings.EASY
                        else -> TripUtil.TripGradings.EASY
                    }
                    activityType = trip.activityType
                    distance = trip.distance
                    durationDays = trip.durationDays
                    durationHours = trip.durationHours
                    durationMinutes = trip.durationMinutes
                }
            }else if (route != null) {
                itemId = route.id
                val savedItem = bookmarkService.isSaved(route.id.toLong())
                val geojson =  GeoJsonDeserializer.fromGeoJsonCoordinatesToLngLat(route.startPointGeometry) ?: Point.fromLngLat(0.0,0.0)
                val image = route.media?.firstOrNull()?.uri
                returnedItem = EntityInList(
                    listId, route.id.toLong(), EntityType.ROUTE, route.name, image, geojson, savedItem, false
                ).apply {
                    grading = when (route.grading) {
                        NTB_GradingEnum.EASY -> TripUtil.TripGradings.EASY
                        NTB_GradingEnum.MODERATE -> TripUtil.TripGradings.MODERATE
                        NTB_GradingEnum.TOUGH -> TripUtil.TripGradings.TOUGH
                        NTB_GradingEnum.VERY_TOUGH -> TripUtil.TripGradings.VERY_TOUGH
                        null -> TripUtil.TripGradings.EASY
                        else -> TripUtil.TripGradings.EASY
                    }
                    distance = route.distance
                    waymarkWinter = route.waymarkWinter
                }
            }
            // As in toListWithEntities, isVisited is touched only when check-ins are present, and
            // is then true only for an entity whose id appears as a check-in entityId.
            userInfo?.checkins?.let { checkins ->
                val visited = checkins.any { checkin -> checkin.entityId == itemId }
                returnedItem?.let { it1 ->
                    it1.isVisited = visited
                }
            }
            return@map if (returnedItem != null) {
                item2.add(returnedItem!!)
                returnedItem
            } else {
                null
            }
        }
    }
    /**
     * Converts items from the FindMyListsQuery result. Unlike the other two item mappers it makes
     * no BookmarkService call: every row is created with the bookmark flag false, so saved state
     * has to be applied later, for example by UTListFromListWithAll through getSavedItemsByList.
     * Returns null for a null item list and one entry, possibly null, per item.
     */
    suspend fun toMyListsWithEntities(
        items: List<FindMyListsQuery.Item>?,
        userInfo: FindMyListsQuery.UserInfo?,
        listId: Long,
        bookmarkService: BookmarkService
    ): List<EntityInList?>? {
        items ?: return null
        return items.map { item ->
            val item2: MutableList<EntityInList> = mutableListOf()
            val entity = item.entity
            val poi = entity.onNTB_Poi
            val cabin = entity.onNTB_Cabin
            val trip = entity.onNTB_Trip
            val route = entity.onNTB_Route
            var returnedItem: EntityInList? = null
            var itemId: Int = 0
            // Fragment order and fallbacks match the other mappers: poi, cabin, trip, route, with
            // a 0,0 point only for trips and routes that lack a start geometry.
            if (poi != null) {
                itemId = poi.id
                val geojson = GeoJsonDeserializer.fromGeoJsonCoordinatesToLngLat(poi.geometry)
                val image = poi.media?.firstOrNull()?.uri
                returnedItem =
                    EntityInList(listId, poi.id.toLong(), EntityType.POI, poi.name, image, geojson, false, false).apply{
                        poiType = poi.type
                    }
            } else if (cabin != null) {
                itemId = cabin.id
                val geojson = GeoJsonDeserializer.fromGeoJsonCoordinatesToLngLat(cabin.geometry)
                val image = cabin.media?.firstOrNull()?.uri
                returnedItem = EntityInList(
                    listId, cabin.id.toLong(), EntityType.CABIN, cabin.name, image, geojson, false, false
                ).apply{
                    serviceLevel = cabin.serviceLevel
                    isDNTCabin = cabin.dntCabin
                }
            } else if (trip != null) {
                itemId = trip.id
                val geojson =  GeoJsonDeserializer.fromGeoJsonCoordinatesToLngLat(trip.startPointGeometry) ?: Point.fromLngLat(0.0,0.0)
                val image = trip.media?.firstOrNull()?.uri
                returnedItem = EntityInList(
                    listId, trip.id.toLong(), EntityType.TRIP, trip.name, image, geojson, false, false
                ).apply {
                    grading = when (trip.grading) {
                        NTB_GradingEnum.EASY -> TripUtil.TripGradings.EASY
                        NTB_GradingEnum.MODERATE -> TripUtil.TripGradings.MODERATE
                        NTB_GradingEnum.TOUGH -> TripUtil.TripGradings.TOUGH
                        NTB_GradingEnum.VERY_TOUGH -> TripUtil.TripGradings.VERY_TOUGH
                        null -> TripUtil.TripGradings.EASY
                        else -> TripUtil.TripGradings.EASY
                    }
                    activityType = trip.activityType
                    distance = trip.distance
                    durationDays = trip.durationDays
                    durationHours = trip.durationHours
                    durationMinutes = trip.durationMinutes
                }
            }else if (route != null) {
                itemId = route.id
                val geojson =  GeoJsonDeserializer.fromGeoJsonCoordinatesToLngLat(route.startPointGeometry) ?: Point.fromLngLat(0.0,0.0)
                val image = route.media?.firstOrNull()?.uri
                returnedItem = EntityInList(
                    listId, route.id.toLong(), EntityType.ROUTE, route.name, image, geojson, false, false
                ).apply {
                    // Here a route whose grading is null or unrecognised becomes UNDEFINED, not
                    // EASY as in the trip branch above and in the other mappers, so the same route
                    // can carry a different grading depending on which query loaded it.
                    grading = when (route.grading) {
                        NTB_GradingEnum.EASY -> TripUtil.TripGradings.EASY
                        NTB_GradingEnum.MODERATE -> TripUtil.TripGradings.MODERATE
                        NTB_GradingEnum.TOUGH -> TripUtil.TripGradings.TOUGH
                        NTB_GradingEnum.VERY_TOUGH -> TripUtil.TripGradings.VERY_TOUGH
                        else -> TripUtil.TripGradings.UNDEFINED
                    }
                    distance = route.distance
                    waymarkWinter = route.waymarkWinter
                }
            }
            // Check-in matching is the same as in the other mappers: by entityId against the Int
            // id, and only when check-ins are present.
            userInfo?.checkins?.let { checkins ->
                val visited = checkins.any { checkin -> checkin.entityId == itemId }
                returnedItem?.let { it1 ->
                    it1.isVisited = visited
                }
            }
            return@map if (returnedItem != null) {
                item2.add(returnedItem!!)
                returnedItem
            } else {
                null
            }
        }
    }

    /**
     * Builds the displayed UTList for the user's own list straight from GetMyListQuery, without
     * going through BookmarkList or the database. The check-ins are converted once into UserInfo
     * and that same object is handed to mapMyListItems, so each card's visited state comes from
     * the list's own check-ins. The list has no active dates, so its state is always NODATE, and
     * the user is treated as its owner.
     */
    suspend fun toMyList(
        list: GetMyListQuery.Ntb_getMyList,
        bookmarkService: BookmarkService
    ): UTList {
        val title = list.name
        val description = list.description
        // isFollowing is fixed to false for the user's own list; the check-in mapper receives null
        // when userInfo is absent.
        val userInfo = UserInfo(false, CheckinMapper.mapGetMyListQueryCheckinToShortItems(list.userInfo?.checkins))
        // isPublic is true only when the status is PRIVATE_SHARED, and any other status gives
        // false. A null items list gives an empty item list, and a null isUserDefault gives false.
        return UTList(
            id = list.id.toLong(),
            name = title,
            description = description,
            listState = ListStates.NODATE,
            userInfo = userInfo,
            items = list.items?.let { mapMyListItems(it, bookmarkService, userInfo) } ?: listOf(),
            media = toMyListPortfolioMedia(list.portfolioMedia),
            isPublic = list.status == NTB_StatusEnum.PRIVATE_SHARED,
            isUserDefault = (list.isUserDefault) ?: false,
            isOwner = true
        )
    }

    /**
     * Builds the BookmarkList row stored for the user's own list. It has no active dates, no
     * followers, isFollowing false and isOwner true, and its state comes from toListState(null,
     * null), which always yields NODATE. The last argument is the current time in epoch seconds,
     * so two calls on the same data give rows that differ in that field.
     */
    fun toMyList(
        list: GetMyListQuery.Ntb_getMyList
    ): BookmarkList {
        val title = list.name
        val description = list.description
        // createdAt is parsed from its string form as an ISO zoned date-time; a value that does
        // not parse throws DateTimeParseException, which propagates to the caller.
        val createdAt = ZonedDateTime.parse(list.createdAt.toString())
        val userInfo = UserInfo(false, CheckinMapper.mapGetMyListQueryCheckinToShortItems(list.userInfo?.checkins))
        // Counts distinct visited entities: check-ins are deduplicated by shortId and one is added
        // per remaining entry. For example, check-ins for shortIds 7, 7 and 12 give visited = 2,
        // and null check-ins leave it at 0.
        var visited = 0
        userInfo.checkins?.distinctBy { it.shortId }?.map {
            visited++
        }

        val state = toListState(null, null)
        val isPublic = list.status == NTB_StatusEnum.PRIVATE_SHARED
        // Arguments are positional, so their order must match the BookmarkList constructor. The
        // item count is items.size, or 0 when items is null, and a null description is stored as
        // an empty string.
        return BookmarkList(
            list.id.toLong(),
            title,
            description ?: "",
            createdAt,
            null,
            list.items?.size ?: 0,
            visited,
            isPublic,
            (list.isUserDefault) ?: false,
            false,
            true,
            state,
            null,
            null,
            0,
            ZonedDateTime.now().toEpochSecond()
        )
    }

    /**
     * Builds the BookmarkList row for a public list from GetListQuery. The row is marked public,
     * not user default and not owned. Its following flag, follower count and visited count come
     * from the query's userInfo and publicInfo, with false or 0 when they are absent.
     */
    fun toList(
        list: GetListQuery.Ntb_getList
    ): BookmarkList {
        val title = list.name
        val description = list.description
        val createdAt = ZonedDateTime.parse(list.createdAt.toString())
        // Both dates are parsed only when both are present; if either one is missing, both are
        // left null. toListState then returns NODATE and never receives a start date without an
        // end date.
        val activeFrom: ZonedDateTime?
        val activeTo: ZonedDateTime?
        if (list.activeFrom != null && list.activeTo != null) {
            activeFrom = ZonedDateTime.parse(list.activeFrom.toString())
            activeTo = ZonedDateTime.parse(list.activeTo.toString())
        } else {
            activeFrom = null
            activeTo = null
        }
        val followersCount = list.publicInfo?.followersCount ?: 0
        val userInfo = UserInfo(
            list.userInfo?.isFollowing ?: false,
            CheckinMapper.mapGetListQueryCheckinToShortItems(list.userInfo?.checkins)
        )
        // Same distinct count as in toMyList: repeated check-ins of one entity count once.
        var visited = 0
        userInfo.checkins?.distinctBy { it.shortId }?.map {
            visited++
        }

        // Arguments go in the order activeTo, then activeFrom, matching toListState's parameter
        // order.
        val state = toListState(activeTo, activeFrom)
        return BookmarkList(
            list.id.toLong(),
            title,
            description ?: "",
            createdAt,
            null,
            list.items?.size ?: 0,
            visited,
            true,
            false,
            list.userInfo?.isFollowing ?: false,
            false,
            state,
            activeFrom,
            activeTo,
            followersCount,
            ZonedDateTime.now().toEpochSecond()
        )
    }

    /**
     * Builds a BookmarkList from a FindMyListsQuery node. Ownership and default status come from
     * the caller rather than from the node, and the row is public only for status PRIVATE_SHARED.
     * Dates, follower count, visited count and state are derived as in the GetListQuery overload.
     */
    fun toList(
        list: FindMyListsQuery.Node,
        isOwner: Boolean,
        isUserDefault: Boolean
    ): BookmarkList {
        val title = list.name
        val description = list.description
        val createdAt = ZonedDateTime.parse(list.createdAt.toString())
        val activeFrom: ZonedDateTime?
        val activeTo: ZonedDateTime?
        if (list.activeFrom != null && list.activeTo != null) {
            activeFrom = ZonedDateTime.parse(list.activeFrom.toString())
            activeTo = ZonedDateTime.parse(list.activeTo.toString())
        } else {
            activeFrom = null
            activeTo = null
        }
        val followersCount = list.publicInfo?.followersCount ?: 0
        val userInfo = UserInfo(
            list.userInfo?.isFollowing ?: false,
            CheckinMapper.mapGetListQueryCheckinToShortItems(list.userInfo?.checkins)
        )
        var visited = 0
        userInfo.checkins?.distinctBy { it.shortId }?.map {
            visited++
        }

        val state = toListState(activeTo, activeFrom)
        return BookmarkList(
            list.id.toLong(),
            title,
            description ?: "",
            createdAt,
            null,
            list.items?.size ?: 0,
            visited,
            list.status == NTB_StatusEnum.PRIVATE_SHARED,
            isUserDefault,
            list.userInfo?.isFollowing ?: false,
            isOwner,
            state,
            activeFrom,
            activeTo,
            followersCount,
            ZonedDateTime.now().toEpochSecond()
        )
    }

    /**
     * Builds a minimal owned UTList from a stored row, with no items, no media and state NODATE
     * whatever the row's stored state or dates; the UTList fields not named here take their
     * defaults.
     */
    fun bookmarkListToMyList(bookmarkList: BookmarkList): UTList {
        return UTList(
            id = bookmarkList.id.toLong(),
            name = bookmarkList.title,
            description = bookmarkList.description,
            listState = ListStates.NODATE,
            items = listOf(),
            media = null,
            isPublic = bookmarkList.isPublic,
            isUserDefault = bookmarkList.isUserDefault,
            isOwner = true
        )
    }

    /**
     * Classifies a list by comparing today's local date with its start and end dates, both ends
     * inclusive. A null activeFrom gives NODATE without looking at activeTo. A non-null activeFrom
     * needs a non-null activeTo, because LocalDate.from rejects null with a NullPointerException.
     */
    fun toListState(activeTo: ZonedDateTime?, activeFrom: ZonedDateTime?): ListStates {
        return if (activeFrom != null) {
            // today comes from the system default time zone, whereas each bound is the local date
            // in the zone of its own ZonedDateTime.
            val today = LocalDate.now()
            val activeFromDate = LocalDate.from(activeFrom)
            val activeToDate = LocalDate.from(activeTo)
            // With activeFrom 3 days ago and activeTo 4 days ahead, today lies inside the range
            // and the state is ACTIVE. With activeFrom 2 days ahead and activeTo 9 days ahead, the
            // state is UPCOMING. With activeTo yesterday, it is DEACTIVE. A start date equal to
            // today counts as ACTIVE, not UPCOMING.
            when {
                (today.isEqual(activeFromDate) || today.isAfter(activeFromDate)) &&
                        (today.isEqual(activeToDate) || today.isBefore(activeToDate)) -> ListStates.ACTIVE

                today.isBefore(activeFromDate) && today.isBefore(activeToDate) -> ListStates.UPCOMING
                else -> ListStates.DEACTIVE
            }
        } else {
            ListStates.NODATE
        }
    }

    /**
     * Keeps only entries whose type is exactly "cloudinary-image" and numbers them by position
     * among the kept entries. For example, [video, image A, image B] gives A order 0 and B order
     * 1. A null input gives null, and an empty or fully filtered input gives an empty list.
     */
    fun toMedia(media: List<GetListQuery.Medium>?): List<MediaEntity>? {
        return media?.filter { it.type == "cloudinary-image" }
            ?.mapIndexed { index, medium ->
                MediaEntity(
                    id = medium.id.toLong(),
                    url = medium.uri,
                    caption = medium.description,
                    photographerName = medium.photographer,
                    photographerEmail = medium.email,
                    order = index
                )
            }
    }

    /**
     * Same filtering and ordering as toMedia, for the portfolio media of GetMyListQuery; toMyList
     * uses it for the UTList media.
     */
    fun toMyListPortfolioMedia(media: List<GetMyListQuery.PortfolioMedium>?): List<MediaEntity>? {
        return media?.filter { it.type == "cloudinary-image" }
            ?.mapIndexed { index, medium ->
                MediaEntity(
                    id = medium.id.toLong(),
                    url = medium.uri,
                    caption = medium.description,
                    photographerName = medium.photographer,
                    photographerEmail = medium.email,
                    order = index
                )
            }
    }
    /**
     * Same filtering and ordering as toMedia, for FindMyListsQuery portfolio media.
     */
    fun toMyListsPortfolioMedia(media: List<FindMyListsQuery.PortfolioMedium>?): List<MediaEntity>? {
        return media?.filter { it.type == "cloudinary-image" }
            ?.mapIndexed { index, medium ->
                MediaEntity(
                    id = medium.id.toLong(),
                    url = medium.uri,
                    caption = medium.description,
                    photographerName = medium.photographer,
                    photographerEmail = medium.email,
                    order = index
                )
            }
    }
    /**
     * Same filtering and ordering as toMedia, for FindMyListsQuery media.
     */
    fun toMyListsMedia(media: List<FindMyListsQuery.Medium>?): List<MediaEntity>? {
        return media?.filter { it.type == "cloudinary-image" }
            ?.mapIndexed { index, medium ->
                MediaEntity(
                        id = medium.id.toLong(),
                        url = medium.uri,
                        caption = medium.description,
                        photographerName = medium.photographer,
                        photographerEmail = medium.email,
                        order = index
                )
            }
    }

    /**
     * Turns GetMyListQuery items into display cards for toMyList. If the fragment for the chosen
     * type is null, the let yields null and mapNotNull drops the item, so the result can be
     * shorter than the input but keeps the input order. Each kept entity makes one isSaved call.
     * Every card is public and keeps the item's sortOrder. Its visited state and last visit date
     * come from the first check-in whose shortId equals its id, except for routes, which are never
     * marked visited.
     */
    suspend fun mapMyListItems(items: List<GetMyListQuery.Item>, bookmarkService: BookmarkService, userInfo: UserInfo): List<ListShortItem> {
        return items.mapNotNull{
            // The type comes from the GraphQL __typename, not from which fragment is non-null; any
            // name other than the three listed is treated as a trip.
            val  type = when(it.entity.__typename){
                "NTB_Cabin" -> EntityType.CABIN
                "NTB_Route" -> EntityType.ROUTE
                "NTB_Poi" -> EntityType.POI
                else -> EntityType.TRIP
            }
            when(type){
                EntityType.TRIP -> {
                    it.entity.onNTB_Trip?.let{ trip ->
                        val geojson =  GeoJsonDeserializer.fromGeoJsonCoordinatesToLngLat(trip.startPointGeometry) ?: Point.fromLngLat(0.0,0.0)
                        // MODERATE, TOUGH and VERY_TOUGH map directly; EASY, null and any other
                        // value all become EASY.
                        val gradings = when(trip.grading){
                            NTB_GradingEnum.MODERATE -> TripUtil.TripGradings.MODERATE
                            NTB_GradingEnum.TOUGH -> TripUtil.TripGradings.TOUGH
                            NTB_GradingEnum.VERY_TOUGH -> TripUtil.TripGradings.VERY_TOUGH
                            else -> TripUtil.TripGradings.EASY
                        }

                        // A NullPointerException from the icon lookup gives a null icon silently.
                        // Any other exception is reported to Crashlytics first and then also gives
                        // null, so a failed icon lookup never drops the card.
                        val icon = try {
                            TripUtil.getIconName(trip.activityType, gradings)
                        } catch (e: java.lang.NullPointerException) {
                            null
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            null
                        }
                        // get(0) on an empty media list throws IndexOutOfBoundsException; the
                        // catch turns that, like a null list, into a null image.
                        val image = try {
                            trip.media?.get(0)?.uri
                        } catch (e: Exception) {
                            null
                        }
                        val saved = bookmarkService.isSaved(trip.id.toLong())
                        // A missing distance shows as 0.
                        val distance = trip.distance ?: 0
                        // The duration text is built from minutes, hours and days in that argument
                        // order, with the flag true, even when all three are null.
                        val duration = TripUtil.getDuration(trip.durationMinutes, trip.durationHours, trip.durationDays, true)
                        // Only the first matching check-in is used; its date becomes
                        // lastVisitedAt, and no match means not visited.
                        val checkin = userInfo.checkins?.firstOrNull {checkin -> checkin.shortId == trip.id.toLong()  }

                        TripListShortItem(
                            id = trip.id.toString(),
                            name = trip.name,
                            entityType = EntityType.TRIP,
                            imageURL = image,
                            visited = checkin != null,
                            lastVisitedAt = checkin?.date,
                            shortId = trip.id.toLong(),
                            coordinate = geojson,
                            path = "",
                            iconName = icon,
                            isBookmarked = saved,
                            isPublic = true,
                            sortOrder = it.sortOrder,
                            grading = gradings,
                            activity_type = trip.activityType,
                            distance = distance,
                            durationText = duration,
                        )
                    }
                }
                EntityType.ROUTE -> {
                    it.entity.onNTB_Route?.let { route ->
                        val geojson =  GeoJsonDeserializer.fromGeoJsonCoordinatesToLngLat(route.startPointGeometry) ?: Point.fromLngLat(0.0,0.0)
                        val gradings = when(route.grading){
                            NTB_GradingEnum.MODERATE -> TripUtil.TripGradings.MODERATE
                            NTB_GradingEnum.TOUGH -> TripUtil.TripGradings.TOUGH
                            NTB_GradingEnum.VERY_TOUGH -> TripUtil.TripGradings.VERY_TOUGH
                            else -> TripUtil.TripGradings.EASY
                        }

                        val icon = try {
                            // Route icons always use the FOOT route type, whatever the route
                            // records; only the grading varies.
                            RouteUtil.getIconName(RouteUtil.RouteTypes.FOOT, gradings)
                        } catch (e: java.lang.NullPointerException) {
                            null
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            null
                        }
                        val image = try {
                            route.media?.get(0)?.uri
                        } catch (e: Exception) {
                            null
                        }
                        val saved = bookmarkService.isSaved(route.id.toLong())
                        val distance = route.distance ?: 0

                        // The duration stays null unless the route has a duration with at least
                        // one of hours, minutes or days set. For example, a duration with only
                        // hours = 3 is formatted, while one with all three null gives no text.
                        var duration: String? = null
                        // Inside this let, it refers to the duration, not the list item; the
                        // sortOrder argument below reads the outer item because it lies outside
                        // this block.
                        route.duration?.let {
                            if(it.hours != null || it.minutes != null || it.days != null) duration = TripUtil.getDuration(it.minutes, it.hours, it.days, true)
                        }

                        // Route cards always have visited false and no last visit date,
                        // waymarkWinter is set to null, and activity_type is fixed to FOOT.
                        RouteListShortItem(
                            id = route.id.toString(),
                            name = route.name,
                            entityType = EntityType.ROUTE,
                            imageURL = image,
                            visited = false,
                            lastVisitedAt = null,
                            shortId = route.id.toLong(),
                            coordinate = geojson,
                            path = "",
                            iconName = icon,
                            isBookmarked = saved,
                            isPublic = true,
                            sortOrder = it.sortOrder,
                            grading = gradings,
                            activity_type = RouteUtil.RouteTypes.FOOT,
                            distance = distance,
                            durationText = duration,
                            waymarkWinter = null,
                        )
                    }
                }
                EntityType.POI -> {
                    it.entity.onNTB_Poi?.let{ poi ->
                        val geojson =  GeoJsonDeserializer.fromGeoJsonCoordinatesToLngLat(poi.geometry) ?: Point.fromLngLat(0.0,0.0)

                        val icon = try {
                            // The POI icon is looked up by the name of the POI's main type enum,
                            // which is also stored as the card's type.
                            POIUtil.getIconName(poi.mainType.name)
                        } catch (e: java.lang.NullPointerException) {
                            null
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            null
                        }
                        val image = try {
                            poi.media?.get(0)?.uri
                        } catch (e: Exception) {
                            null
                        }
                        val saved = bookmarkService.isSaved(poi.id.toLong())
                        val checkin = userInfo.checkins?.firstOrNull {checkin -> checkin.shortId == poi.id.toLong()  }
                        PoiListShortItem(
                            id = poi.id.toString(),
                            name = poi.name,
                            entityType = EntityType.POI,
                            imageURL = image,
                            visited = checkin != null,
                            lastVisitedAt = checkin?.date,
                            shortId = poi.id.toLong(),
                            coordinate = geojson,
                            path = null,
                            iconName = icon,
                            isBookmarked = saved,
                            isPublic = true,
                            sortOrder = it.sortOrder,
                            type = poi.mainType.name
                        )
                    }
                }
                EntityType.CABIN -> {
                    it.entity.onNTB_Cabin?.let{ cabin ->
                        val geojson =  GeoJsonDeserializer.fromGeoJsonCoordinatesToLngLat(cabin.geometry) ?: Point.fromLngLat(0.0,0.0)
                        // A cabin with no service level is treated as "no-service" for both the
                        // icon lookup and the stored serviceLevel.
                        val serviceLevel = cabin.serviceLevel ?: "no-service"
                        // Unlike the other branches, this one reports every exception to
                        // Crashlytics, NullPointerException included, before the icon falls back
                        // to null.
                        val icon = try {
                            CabinUtil.getIconName(cabin.dntCabin, serviceLevel, false)
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            null
                        }
                        val image = try {
                            cabin.media?.get(0)?.uri
                        } catch (e: Exception) {
                            null
                        }
                        val saved = bookmarkService.isSaved(cabin.id.toLong())
                        val checkin = userInfo.checkins?.firstOrNull {checkin -> checkin.shortId == cabin.id.toLong()  }
                        CabinListShortItem(
                            id = cabin.id.toString(),
                            name = cabin.name,
                            entityType = EntityType.CABIN,
                            imageURL = image,
                            visited = checkin != null,
                            lastVisitedAt = checkin?.date,
                            shortId = cabin.id.toLong(),
                            coordinate = geojson,
                            path = null,
                            iconName = icon,
                            isBookmarked = saved,
                            isPublic = true,
                            sortOrder = it.sortOrder,
                            serviceLevel = serviceLevel,
                            dntCabin = cabin.dntCabin
                        )
                    }
                }
            }
        }
    }
}
