/*
 * Builds the "about" card on a trip's detail screen. TripAboutSection remembers the trip keyed on
 * the item and hands it, the current Context and three info-click callbacks to
 * AboutSectionContent. AboutSectionContent stacks a title and a series of DetailRow and
 * LocationRow entries, each shown only when its trip field is present. The helpers below turn
 * grading, activity type and direction codes into colours, icons and text, and format metre counts
 * as metre or kilometre strings for the trip length and the distance from the user.
 */
package no.priteria.nrkut.ui.compositions.details.trip

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.google.android.material.composethemeadapter.MdcTheme
import no.priteria.nrkut.R
import no.priteria.nrkut.domain.models.UTTrip
import no.priteria.nrkut.domain.models.hasDuration
import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Shapes
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.core.UtIcons
import no.priteria.nrkut.ui.compositions.details.DetailRow
import no.priteria.nrkut.ui.compositions.details.LocationRow
import no.priteria.nrkut.util.LocationUtil
import no.priteria.nrkut.util.TripUtil

@Composable
fun TripAboutSection(
    item: UTTrip,
    modifier: Modifier,
    gradeInfoOnClick: () -> Unit,
    distanceInfoOnClick: () -> Unit,
    onAvailabilityInfoClicked: () -> Unit,
) {
    // The Context is read here during composition and passed down for the season text and the
    // distance-to-start lookup.
    val context = LocalContext.current
    // The state is remembered with the item as key, so a different item passed in on
    // recomposition replaces the remembered one.
    val trip by remember(item) { mutableStateOf(item) }
    AboutSectionContent(
        modifier,
        trip,
        context,
        gradeInfoOnClick,
        distanceInfoOnClick,
        onAvailabilityInfoClicked
    )
}

/**
 * Because the when is an expression, it must cover every grading. UNDEFINED reuses the easy
 * colour.
 */
@Composable
fun getGradingColor(grading: TripUtil.TripGradings): Color =
    when (grading) {
        is TripUtil.TripGradings.EASY -> Colors.easy
        TripUtil.TripGradings.MODERATE -> Colors.moderate
        TripUtil.TripGradings.TOUGH -> Colors.tough
        TripUtil.TripGradings.UNDEFINED -> Colors.easy
        TripUtil.TripGradings.VERY_TOUGH -> Colors.veryTough
    }

@Composable
private fun AboutSectionContent(
    modifier: Modifier,
    trip: UTTrip,
    context: Context,
    gradeInfoOnClick: () -> Unit,
    distanceInfoOnClick: () -> Unit,
    onAvailabilityInfoClicked: () -> Unit,
) {
    // The single surface gives the whole section one rounded background, and the column inside
    // spaces every row by Spacing.s.
    Surface(modifier = modifier, shape = Shapes.roundedMedium, color = Colors.bomull) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.m, vertical = Spacing.m),
            verticalArrangement = Arrangement.spacedBy(Spacing.s, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.trip_about),
                modifier = Modifier
                    .fillMaxWidth(),
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )
            // Report areas are listed with an empty name
            val areaNames = trip.areas?.map { area ->
                if (area.type.lowercase() != "report_area") {
                    area.name
                } else {
                    ""
                }
            }
            // When areas is null, no location row is drawn. If every name is filtered out,
            // joinToString gives an empty string and the row still appears.
            if (areaNames != null) {
                // Only the first two non-blank entries are joined, so blanked report areas are
                // skipped.
                LocationRow({ }, areaNames.filter { !it.isNullOrBlank() }.take(2).joinToString(", "))
            }
            // The activity and grading row needs both fields, because its text, icon and colour
            // are derived from them together.
            if (trip.grading != null && trip.activityType != null) {
                DetailRow(
                    TripUtil.getActivityAndGradingText(
                        trip.grading,
                        trip.activityType
                    ),
                    getActivityIcon(trip.activityType),
                    getGradingColor(trip.grading),
                    {
                        // The info icon is the only clickable part of the row, and it forwards to
                        // the grade-info callback.
                        Icon(
                            painter = UtIcons.informationFilled,
                            contentDescription = null,
                            modifier = Modifier.clickable(onClick = gradeInfoOnClick),
                            tint = Colors.klorofyll
                        )
                    },
                )
            }
            // The row appears only when accessibilities contains that exact label, so any other
            // entries produce no row.
            trip.accessibilities?.let { area ->
                if (area.contains("Godt tilgjengelig")) {
                    DetailRow(
                        stringResource(id = R.string.trip_godt_tilgjengelig),
                        null,
                        trailingIcon = {
                            Icon(
                                painter = UtIcons.informationFilled,
                                contentDescription = null,
                                modifier = Modifier.clickable(onClick = onAvailabilityInfoClicked),
                                tint = Colors.klorofyll
                            )
                        })
                }
            }

            if (trip.distance != null) {
                // When this branch runs, distance is non-null, so getTripLengthText never falls
                // through to its empty-string return here.
                val tripLengthText = trip.getTripLengthText()
                DetailRow(tripLengthText, UtIcons.length, trailingIcon = {
                    Icon(
                        painter = UtIcons.informationFilled,
                        contentDescription = null,
                        modifier = Modifier.clickable(onClick = distanceInfoOnClick),
                        tint = Colors.klorofyll
                    )
                })
            }
            if (trip.hasDuration()) {

                // The duration row is added only when the trip has a duration.
                val durationText = TripUtil.getDuration(
                    trip.durationMinutes,
                    trip.durationHours,
                    trip.durationDays,
                    false
                )

                DetailRow(durationText, UtIcons.duration)
            }
            // An unrecognised direction gets empty text from getDirectionText, but its row is
            // still added with the fallback arrow icon.
            trip.direction?.let {
                val direction = getDirectionText(direction = it)
                DetailRow(direction, getDirectionIcon(it))
            }
            trip.elevationGain?.let { elevationGain ->
                DetailRow(
                    stringResource(id = R.string.trip_total_elevation_gain, elevationGain),
                    UtIcons.elevationGain
                )
            }
            // The season value is converted to display text by TripUtil.getSeason and then
            // inserted into the trip_season string.
            trip.season?.let { season ->
                DetailRow(
                    stringResource(
                        id = R.string.trip_season,
                        TripUtil.getSeason(season, context)
                    ),
                    UtIcons.calendar
                )
            }
            // The row is omitted when the trip has no position or the measured distance is zero.
            getDistanceToStartPoint(context, trip)?.let { distText ->
                DetailRow(distText, UtIcons.locationArrow)
            }
        }
    }
}

/**
 * Matching is exact and case-sensitive, and any unknown activity type falls back to the hiking
 * icon.
 */
@Composable
private fun getActivityIcon(activityType: String): Painter = when (activityType) {
    "ski touring" -> UtIcons.skiing
    "padling" -> UtIcons.kayak
    "hiking" -> UtIcons.hiking
    else -> UtIcons.hiking
}

/**
 * Matching is exact, so a code in another case gets the default arrow icon even though
 * getDirectionText lowercases it.
 */
@Composable
private fun getDirectionIcon(direction: String): Painter = when (direction) {
    "aa" -> UtIcons.directionRoundtrip
    "ab" -> UtIcons.arrowRightThin
    "aba" -> UtIcons.directionBothWays
    else -> UtIcons.arrowRightThin
}

/**
 * The input is lowercased before matching, so "AB" and "ab" give the same text. Unknown codes
 * yield an empty string.
 */
@Composable
fun getDirectionText(direction: String) =
    when (direction.lowercase()) {
        "aa" -> stringResource(id = R.string.direction_aa)
        "ab" -> stringResource(id = R.string.direction_ab)
        "aba" -> stringResource(id = R.string.direction_aba)
        else -> ""
    }


@Composable
fun UTTrip.getTripLengthText(): String {
    distance?.let { intDist ->
        if (intDist >= 1000) {
            val dist= intDist/1000.0
            val distance = if (dist > 50) {
                String.format("%.0f", dist)
            } else {
                String.format("%.1f", dist)
            }
            return "$distance km"
        } else {
            // Values under 1000 stay in whole metres, so 800 gives "800 m".
            return "${String.format("%d", intDist)} m"
        }

    }
    return ""
}

@Composable
fun getDistanceToStartPoint(context: Context, item: UTTrip): String? {
    item.position?.let {
        val distMeters: Int = LocationUtil.distanceMetersFromCurrentLocation(context, it)
        // A result of zero is treated as no distance, and null is returned, so the caller skips
        // the row.
        if (distMeters != 0) {
            return getFormattedDistanceText(distMeters)
        }
    }
    return null
}

@Composable
private fun getFormattedDistanceText(distMeters: Int) =
    if (distMeters >= 1000) {
        val dist = distMeters / 1000.0
        val distance = if (dist > 50) {
            String.format("%.0f", dist)
        } else {
            String.format("%.1f", dist)
        }
        stringResource(id = R.string.distance_to_item, distance, "km")
    } else {
        stringResource(
            id = R.string.distance_to_item,
            String.format("%d", distMeters),
            "m"
        )
    }

@Composable
@Preview(showBackground = true, widthDp = 512)
private fun Preview() = MdcTheme {
}
