/*
 * Turns one cabin from the GetCabinQuery result into database rows, and turns stored cabins into
 * list items. toCabinEntity builds the main CabinEntity. It stores as keyToday the key of the
 * season that getCurrentSeasonDetails picks for today. Media, opening hours, links and facilities
 * are mapped to separate lists, tied to the cabin by id or cabinId. The short-item functions turn
 * a CabinEntity, with or without bookmark data, into a CabinListShortItem. If the icon lookup
 * throws, the exception goes to Crashlytics and the icon is null.
 */
package no.priteria.nrkut.data.mappers

import android.webkit.URLUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mapbox.geojson.Point
import kotlin.comparisons.compareBy
import kotlin.comparisons.nullsFirst
import no.priteria.nrkut.GetCabinQuery.Facility
import no.priteria.nrkut.GetCabinQuery.Link
import no.priteria.nrkut.GetCabinQuery.Medium
import no.priteria.nrkut.GetCabinQuery.Ntb_getCabin
import no.priteria.nrkut.GetCabinQuery.OpeningHour
import no.priteria.nrkut.data.database.entity.Beds
import no.priteria.nrkut.data.database.entity.Booking
import no.priteria.nrkut.data.database.entity.CabinEntity
import no.priteria.nrkut.data.database.entity.CabinWithBookmark
import no.priteria.nrkut.data.database.entity.Contact
import no.priteria.nrkut.data.database.entity.FacilityType
import no.priteria.nrkut.data.database.entity.HTGT
import no.priteria.nrkut.data.database.entity.LinkItem
import no.priteria.nrkut.data.database.entity.MediaEntity
import no.priteria.nrkut.data.database.entity.OpeningHours
import no.priteria.nrkut.data.service.GeoJsonDeserializer
import no.priteria.nrkut.domain.CabinListShortItem
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.util.CabinUtil
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import timber.log.Timber

object CabinMapper {

    /**
     * Used by both getCurrentSeasonDetails and toOpeningHours; a date string in any other shape
     * makes LocalDate.parse throw DateTimeParseException.
     */
    private val openingHourFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    fun toCabinEntity(cabin: Ntb_getCabin): CabinEntity {
        // Seconds since the epoch, not milliseconds, as stored in unixTime.
        val lastModifiedDate = System.currentTimeMillis() / 1000
        // Takes the first medium whatever its type, unlike toMedia which keeps only cloudinary
        // images; a null or empty list gives null.
        val primaryPictureUri = cabin.media?.takeIf { it.isNotEmpty() }?.get(0)?.uri
        // The !! throws if the geometry cannot be turned into a point, so a cabin without usable
        // coordinates fails the whole mapping.
        val point = GeoJsonDeserializer.fromGeoJsonCoordinatesToLngLat(cabin.geometry)!!
        // A NaN altitude becomes null here and is then stored as 0.0 in masl.
        val altitude = point.altitude().takeIf { !it.isNaN() }

        // Missing transport flags default to false; the two season texts and
        // publicTransportAvailable are passed on as they are.
        val htgt = HTGT(
            null,
            null,
            cabin.wintertimeText,
            cabin.summertimeText,
            cabin.publicTransportAvailable,
            cabin.carAllYear ?: false,
            cabin.boatTransportAvailable ?: false,
            cabin.carSummer ?: false,
            cabin.bicycle ?: false
        )

        val contact = Contact(
            name = cabin.contactName,
            email = cabin.email,
            phone = cabin.phone,
            cellPhone = cabin.mobile
        )

        val booking = Booking(
            enabled = cabin.bookingEnable,
            only = cabin.bookingOnly,
            url = if (URLUtil.isValidUrl(cabin.bookingUrl)) cabin.bookingUrl else null
        )

        val beds = Beds(
            staffed = cabin.bedsStaffed,
            self_service = cabin.bedsSelfService,
            today = cabin.bedsToday,
            no_service = cabin.bedsNoService
        )

        // The last entry of myCheckins gives the visit date; an absent or empty list gives null.
        val myCheckinDate = cabin.checkinInfo?.myCheckins?.lastOrNull()?.date?.toString()
        val totalCheckins = cabin.checkinInfo?.totalCount
        // Only the key of the chosen opening hour is stored; with no match keyToday is null.
        val currentSeasonDetails = getCurrentSeasonDetails(cabin)?.key

        return CabinEntity(
            shortId = cabin.id.toLong(),
            primaryPictureUri = primaryPictureUri,
            name = cabin.name,
            serviceLevel = cabin.serviceLevel ?: "no-service",
            keyToday = currentSeasonDetails,
            description = cabin.description ?: "",
            isDNTCabin = cabin.dntCabin,
            lat = point.latitude(),
            lng = point.longitude(),
            masl = altitude ?: 0.0,
            unixTime = lastModifiedDate,
            detailsLoaded = true,
            lastVisitedAt = myCheckinDate,
            numberOfVisitorsTotal = totalCheckins,
            accessibilityDescription = cabin.accessibilityDescription,
            accessibilities = cabin.accessibilities.toLocalAccessibilities(),
            beds = beds,
            htgt = htgt,
            booking = booking,
            contact = contact
        )
    }

    // This method currently assumes that there is one single season marked with "allYear" for
    // a cabin without any season based on day and month, and that this then is the current season
    fun getCurrentSeasonDetails(cabin: Ntb_getCabin): OpeningHour? {
        // Entries are checked in list order, and the first whose range holds today is returned at
        // once. Both ends are inclusive, so an entry whose to equals today still matches. An entry
        // with only from counts as open from that day on, and one with only to as open until that
        // day. Each of these is logged as missing its other bound.
        val openingHours = cabin.openingHours ?: return null
        var shouldEvaluate = openingHours.isNotEmpty()
        var allYearOpeningHour: OpeningHour? = null
        openingHours.forEach {
            try {
                val fromDate = it.from?.run { LocalDate.parse(this, openingHourFormatter) }
                val toDate = it.to?.run { LocalDate.parse(this, openingHourFormatter) }
                val now = LocalDate.now()

                if (fromDate != null && toDate != null) {
                    if ((now.isAfter(fromDate) || now.isEqual(fromDate)) && (now.isBefore(toDate) || (now.isEqual(toDate)))) {
                        return it
                    }
                } else if (fromDate != null) {
                    if (now.isAfter(fromDate) || now.isEqual(fromDate)) {
                        Timber.e("Missing todate on cabin ${cabin.id}")
                        return it
                    }
                } else if (toDate != null) {
                    if (now.isBefore(toDate) || now.isEqual(toDate)) {
                        Timber.e("Missing fromdate on cabin ${cabin.id}")
                        return it
                    }
                } else if (it.allYear) {
                    // A later dateless all-year entry replaces an earlier one, and it is returned
                    // only if no dated entry matched.
                    allYearOpeningHour = it
                    shouldEvaluate = false
                }

            } catch (dateException: DateTimeParseException) {
                // A bad date skips only this entry; the loop goes on with the rest after logging
                // and reporting to Crashlytics.
                Timber.e(dateException)
                FirebaseCrashlytics.getInstance().recordException(dateException)
            }
        }
        if (shouldEvaluate && allYearOpeningHour != null) {
            Timber.e("Unreliable key information for cabin ${cabin.id}")
        }
        return allYearOpeningHour
    }

    fun toMedia(media: List<Medium>?): List<MediaEntity>? {
        // Order is the index after filtering, so for a video followed by two images the images get
        // order 0 and 1.
        return media?.filter { it.type == "cloudinary-image" }?.mapIndexed { index, medium ->
            MediaEntity(
                id = medium.id.toLong(),
                url = medium.uri,
                caption = medium.description,
                photographerName = medium.photographer,
                photographerEmail = medium.email,
                order = index,
                tags = medium.tags
            )
        }
    }

    fun toOpeningHours(openingHours: List<OpeningHour>?, cabinId: Long): List<OpeningHours>? {
        // Entries whose from is missing or fails to parse get a null key, which compareBy puts
        // before every dated entry. The sort is stable, so those keep their input order.
        return openingHours?.sortedWith(nullsFirst(compareBy {
            try {
                it.from?.run { LocalDate.parse(this, openingHourFormatter) }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                null
            }
        }))?.map { hours ->
            OpeningHours(
                cabinId = cabinId,
                all_year = hours.allYear,
                from = hours.from,
                to = hours.to,
                service_level = hours.serviceLevel ?: "no-service",
                key = hours.key
            )
        }
    }

    fun toLinkItems(links: List<Link>?): List<LinkItem>? {
        // Null input gives null rather than an empty list, as in the other list mappers here.
        return links?.map { link ->
            LinkItem(
                id = link.id.toLong(),
                title = link.title,
                url = link.url,
                type = link.type
            )
        }
    }

    fun toFacilities(facilityTypes: List<Facility>?, cabinId: Long): List<FacilityType>? {
        // Each facility becomes one row tagged with cabinId; only its name is kept.
        return facilityTypes?.map { facility ->
            FacilityType(
                cabinId = cabinId,
                name = facility.name
            )
        }
    }

    fun CabinWithBookmark.toListShortItem(): ListShortItem {
        // If the icon lookup throws, iconName is null and the exception goes to Crashlytics, so
        // one odd service level does not break a whole list.
        val iconName = try {
            CabinUtil.getIconName(
                cabinEntity.isDNTCabin,
                cabinEntity.serviceLevel,
                false
            )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
        // The fifth argument is true when onDeviceCheckinList has any entry, and isBookmarked is
        // true when a savedItem exists.
        val ci = CabinListShortItem(
            cabinEntity.shortId.toString(),
            cabinEntity.name,
            EntityType.CABIN,
            cabinEntity.primaryPictureUri,
            !onDeviceCheckinList.isNullOrEmpty(),
            null,
            shortId = cabinEntity.shortId,
            coordinate = Point.fromLngLat(cabinEntity.lng, cabinEntity.lat),
            null,
            iconName = iconName,
            isBookmarked = savedItem != null,
            true,
            0,
            cabinEntity.serviceLevel,
            cabinEntity.isDNTCabin
        )
        return ci
    }

    /**
     * Plain-function form of the extension, for callers that do not have it in scope.
     */
    fun toShortItem(cabinWithBookmark: CabinWithBookmark) = cabinWithBookmark.toListShortItem()



    /**
     * @param cabin: CabinEntity
     * @return: ListShortItem
     */
    fun toShortItem(cabin: CabinEntity): ListShortItem = CabinListShortItem(
        cabin.shortId.toString(),
        cabin.name,
        EntityType.CABIN,
        cabin.primaryPictureUri,
        false,
        null,
        shortId = cabin.shortId,
        coordinate = Point.fromLngLat(cabin.lng, cabin.lat),
        null,
        iconName = try {
            // Same icon rule as toListShortItem, but the check-in flag and isBookmarked are always
            // false, since a bare CabinEntity carries neither.
            CabinUtil.getIconName(cabin.isDNTCabin, cabin.serviceLevel, false)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        },
        false,
        true,
        0,
        cabin.serviceLevel,
        cabin.isDNTCabin
    )

}
