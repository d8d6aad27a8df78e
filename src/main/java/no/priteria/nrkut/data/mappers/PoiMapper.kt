/*
 * Converts point-of-interest data from the GetPoi query into database entities and turns stored
 * POIs into list items. toPoiEntity builds the main POIEntity from geometry, media and check-in
 * info. The smaller helpers map types, media and links into their own entity lists, each returning
 * null for null input. Both toShortItem overloads use the same icon lookup through POIUtil. The
 * PoiWithBookmark one also reads check-ins and the saved item to set visited and bookmarked, while
 * the POIEntity one leaves both false.
 */
package no.priteria.nrkut.data.mappers

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mapbox.geojson.Point
import no.priteria.nrkut.GetPoiQuery
import no.priteria.nrkut.data.database.entity.LinkItem
import no.priteria.nrkut.data.database.entity.MediaEntity
import no.priteria.nrkut.data.database.entity.POIEntity
import no.priteria.nrkut.data.database.entity.PoiType
import no.priteria.nrkut.data.database.entity.PoiWithBookmark
import no.priteria.nrkut.data.service.GeoJsonDeserializer
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.PoiListShortItem
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.util.POIUtil

object PoiMapper {

    fun toPoiTypes(types: List<GetPoiQuery.Type>?): List<PoiType>? {
        return types?.map {
            // The type name fills both PoiType fields.
            PoiType(it.name, it.name)
        }
    }

    fun toMedia(media: List<GetPoiQuery.Medium>?): List<MediaEntity>? =
        media?.filter { it.type == "cloudinary-image" }?.mapIndexed { index, medium ->
            MediaEntity(medium.id.toLong(), medium.uri, medium.description, medium.photographer, medium.email, index)
        }

    fun toLinkItems(links: List<GetPoiQuery.Link>?): List<LinkItem>? {
        return links?.map { link ->
            LinkItem(link.id.toLong(), link.title, link.url, link.type)
        }
    }

    fun toPoiEntity(
        poi: GetPoiQuery.Ntb_getPoi
    ): POIEntity = poi.run {
            val epochTimestamp = System.currentTimeMillis() / 1000
            val point = GeoJsonDeserializer.fromGeoJsonCoordinatesToLngLat(geometry)
            val imageURI = media?.firstOrNull()?.uri // TODO: How do we handle Media on POI?

            // Takes the last of the user's check-ins in list order, as text, or null if there are
            // none.
            val lastCheckinDate = checkinInfo?.myCheckins?.lastOrNull()?.date?.toString()
            val totalCount = checkinInfo?.totalCount

            // Altitude is kept only when present and not NaN; otherwise 0.0 is stored below.
            val alt = if (point?.altitude()?.isNaN() == false) point.altitude() else null

            // The !! on latitude throws if the geometry could not be decoded, so no entity is
            // built without coordinates.
            POIEntity(
            id.toLong(),
            name,
            type,
            imageURI,
            point?.latitude()!!,
            point.longitude(),
            alt ?: 0.0,
            description ?: "",
            unixTime = epochTimestamp,
            detailsLoaded = true,
            false,
            false,
            false,
            lastVisitedAt = lastCheckinDate,
            numberOfVisitorsTotal = totalCount // TODO: might be null!
        )
    }

    fun PoiWithBookmark.toListShortItem() : ListShortItem {
        // A NullPointerException from the icon lookup just leaves the item without an icon. Any
        // other exception is first reported to Crashlytics.
        val imageResName = try {
            POIUtil.getIconName(poiEntity.primaryType)
        } catch (e: NullPointerException) {
            null
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
        return PoiListShortItem(
            poiEntity.shortId.toString(),
            poiEntity.name,
            EntityType.POI,
            poiEntity.primaryPictureUri,
            visited = !onDeviceCheckinList.isNullOrEmpty(),
            null,
            poiEntity.shortId,
            Point.fromLngLat(poiEntity.lng, poiEntity.lat),
            null,
            imageResName,
            isBookmarked = savedItem != null,
            isPublic = true,
            0,
            type = poiEntity.primaryType
        )
    }

    /**
     * Delegates to the extension above, so both input kinds can be mapped through PoiMapper by
     * name.
     */
    fun toShortItem(poiWithBookmark: PoiWithBookmark): ListShortItem {
        return poiWithBookmark.toListShortItem()
    }

    fun toShortItem(poi: POIEntity) : ListShortItem {
        val imageResName = try {
            POIUtil.getIconName(poi.primaryType)
        } catch (e: NullPointerException) {
            null
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }

        return PoiListShortItem(
            poi.shortId.toString(),
            poi.name,
            EntityType.POI,
            poi.primaryPictureUri,
            false,
            null,
            poi.shortId,
            Point.fromLngLat(poi.lng, poi.lat),
            null,
            imageResName,
            false,
            isPublic = true,
            0,
            type = poi.primaryType
        )
    }
}
