/*
 * Holds one trip's details as an immutable data class in which only id and tripType are required
 * and nearly every other field is nullable and defaults to null. Top-level extension functions
 * read these fields to answer yes/no questions about the trip.
 */
package no.priteria.nrkut.domain.models

import com.mapbox.geojson.Point
import no.priteria.nrkut.data.database.entity.Area
import no.priteria.nrkut.data.database.entity.Group
import no.priteria.nrkut.data.database.entity.LinkItem
import no.priteria.nrkut.data.database.entity.MediaEntity
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.util.TripUtil

data class UTTrip(
    val id: Long,
    val name: String? = null,
    val primaryPictureUri: String? = null,
    val activityType: String? = null,
    val grading: TripUtil.TripGradings? = null,
    val distance: Int? = null,
    val path: String? = null,
    // Geographic representation of trip
    val position: Point? = null,
    val description: String? = null,
    val direction: String? = null,
    val season: String? = null,
    val elevationGain: Int? = null,
    val isPublic: Boolean? = true,
    val transportGeneral: String? = null,
    val transportPublic: String? = null,
    val durationDays: Int? = null,
    val durationHours: Int? = null,
    val durationMinutes: Int? = null,
    val ownerUserName: String? = null,
    val ownerUserId: Long? = null,
    val accessibilities: List<String>? = null,
    val accessibilityDescription: String? = null,
    val picturesList: List<MediaEntity>? = null,
    val linkItemList: List<LinkItem>? = null,
    val groupList: List<Group>? = null,
    val tripType: TripUtil.TripType,
    val areas: List<Area>? = null,
    val cabins: List<ListShortItem>? = null,
    val pois: List<ListShortItem>? = null
) {
    companion object {
        /**
         * Compile-time constant shared by every instance and reachable as UTTrip.FULLY_ACCESSIBLE.
         */
        const val FULLY_ACCESSIBLE = "Godt tilgjengelig"
    }
}

// Different aspects of the Trip as extension functions
fun UTTrip.hasDuration(): Boolean {
    // True as soon as any one of the three parts is non-null; a zero still counts, so
    // durationHours = 0 alone gives true.
    return durationDays != null || durationHours != null || durationMinutes != null
}

fun UTTrip.isBothDirections(): Boolean {
    // Only "aba" yields true; the other listed codes, a null direction and any unknown value all
    // give false.
    return when (direction) {
        "aa",
        "ab",
        "" -> false
        "aba" -> true
        else -> false
    }
}
