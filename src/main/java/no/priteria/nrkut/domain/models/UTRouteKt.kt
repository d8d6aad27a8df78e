/*
 * Adds helpers that read a UTRoute: grading text becomes a GradingType, distance becomes display
 * text, and the duration fields are checked for presence. A stored RouteEntity is also mapped
 * field by field into a UTRoute.
 */
@file:JvmName("UTRouteKt")

package no.priteria.nrkut.domain.models

import androidx.compose.runtime.Composable
import no.priteria.nrkut.data.database.entity.RouteEntity

/**
 * Matching is exact and case-sensitive, so "Easy" or any unknown text gives GradingType.Undefined.
 */
fun UTRoute.getGrading(): GradingType {
    return when (grading) {
        "easy" -> GradingType.Easy
        "moderate" -> GradingType.Moderate
        "tough" -> GradingType.Tough
        "very tough" -> GradingType.VeryTough
        else -> GradingType.Undefined
    }
}

// Distance is stored in meters.
@Composable
fun UTRoute.getTripLengthText(): String {
    // Below 1000 the raw count is shown, so 850 gives "850 m"; otherwise 2500 gives "2.5 km".
    return if (distance < 1000) {
        "%d".format(distance) + " m"
    } else {
        val kmValue = distance / 1000.0
        // Above 50 km the decimal is dropped, so 62300 gives "62 km"; format uses the default
        // locale, so the separator may be a comma.
        if (kmValue > 50) {
            "%.0f".format(kmValue) + " km"
        } else {
            "%.1f".format(kmValue) + " km"
        }
    }
}

fun UTRoute.hasDuration(): Boolean {
    // True when any single part is set, even if its value is zero.
    return durationDays != null || durationHours != null || durationMinutes != null
}

/**
 * Copies each column one to one; the entity's snake_case place fields map to the camelCase ones.
 */
fun RouteEntity.toRoute(): UTRoute {
    return UTRoute(
        shortId = shortId,
        name = name,
        primaryPictureUri = primaryPictureUri,
        placeA = place_a,
        placeVia = place_via,
        placeB = place_b,
        activityType = activityType,
        grading = grading,
        code = code,
        distance = distance,
        path = path,
        lat = lat,
        lng = lng,
        unixTime = unixTime,
        durationDays = durationDays,
        durationHours = durationHours,
        durationMinutes = durationMinutes,
        isOffline = isOffline,
        forceUpdate = forceUpdate,
        detailsLoaded = detailsLoaded,
        description_ab = description_ab,
        description_ba = description_ba,
        season = season,
        failedToLoad = failedToLoad,
        isLoading = isLoading,
        waymarkWinter = waymarkWinter
    )
}
