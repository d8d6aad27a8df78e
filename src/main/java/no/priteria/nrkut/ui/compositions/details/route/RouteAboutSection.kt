/*
 * Builds the "about" card on a route's detail screen: a rounded surface holding a bold title and a
 * column of rows for area names, grading and activity, winter marking, trip length, duration and
 * distance to the start point. RouteAboutSection reads the Android context and keeps the route in
 * remembered state, then hands both to AboutSectionContent, which lays out the column in a fixed
 * order. Three rows end in an info icon whose tap calls the matching callback, and the other rows
 * only show text. Optional rows appear only when their data exists, so the card's height changes
 * from route to route.
 */
package no.priteria.nrkut.ui.compositions.details.route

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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

import java.util.Locale

import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.Area
import no.priteria.nrkut.domain.models.GradingType
import no.priteria.nrkut.domain.models.UTRoute
import no.priteria.nrkut.domain.models.getGrading
import no.priteria.nrkut.domain.models.getTripLengthText
import no.priteria.nrkut.domain.models.hasDuration
import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Shapes
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.core.UtIcons
import no.priteria.nrkut.ui.compositions.details.DetailRow
import no.priteria.nrkut.ui.compositions.details.LocationRow
import no.priteria.nrkut.ui.compositions.details.getDistanceToStartPoint
import no.priteria.nrkut.util.RouteUtil
import no.priteria.nrkut.util.TripUtil

/**
 * Entry point for the card; the three callbacks are only invoked from the info icons, never during
 * composition.
 */
@Composable
fun RouteAboutSection(
    route: UTRoute,
    modifier: Modifier,
    serviceInfoOnClick: () -> Unit,
    distanceInfoOnClick: () -> Unit,
    onMarkingInfoClick: () -> Unit,
    areas: List<Area>?
) {
    // The context is read here and passed down because getDistanceToStartPoint takes it as a plain
    // argument.
    val context = LocalContext.current
    // The route is remembered with the route as key; a different route passed in on
    // recomposition replaces the remembered one.
    val localRoute by remember(route) { mutableStateOf(route) }

    AboutSectionContent(
        modifier,
        localRoute,
        areas,
        context,
        serviceInfoOnClick,
        distanceInfoOnClick,
        onMarkingInfoClick
    )
}

/**
 * Argument order differs from RouteAboutSection's, so callers of this private function must match
 * it by position.
 */
@Composable
private fun AboutSectionContent(
    modifier: Modifier,
    route: UTRoute,
    areas: List<Area>?,
    context: Context,
    serviceInfoOnClick: () -> Unit,
    distanceInfoOnClick: () -> Unit,
    onMarkingInfoClick: () -> Unit
) {
    Surface(
        modifier = modifier,
        shape = Shapes.roundedMedium,
        color = Colors.bomull
    ) {
        // Rows are separated by Spacing.S, and the whole column is inset by Spacing.M on every
        // side.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.M, Spacing.M),
            verticalArrangement = Arrangement.spacedBy(Spacing.S, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start
        ) {
            // The title is limited to a single line, so a long translation is cut off rather than
            // wrapped.
            Text(
                text = stringResource(R.string.route_about),
                modifier = Modifier.fillMaxWidth(),
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )

            // Report areas are listed with an empty name
            val locationNames = areas?.map {
                // Comparing in Locale.ROOT lowercase matches "REPORT_AREA" or "Report_Area" too,
                // and the result does not depend on the device's language.
                if (it.type.lowercase(Locale.ROOT) != "report_area") {
                    it.name
                } else {
                    ""
                }
            }

            // A null list hides the row, while an empty list still shows it with empty text.
            // Report areas are skipped, so they do not count toward the two names taken:
            // [report_area, "X", "Y"] gives "X, Y".
            locationNames?.let {
                LocationRow(
                    onClick = { },
                    areaText = it.filter { name -> name.isNotBlank() }.take(2).joinToString(", ")
                )
            }
            // Text combines grading and activity, the icon comes from the activity, and the tint
            // comes from the grading, so one row reflects both values.
            DetailRow(
                text = RouteUtil.getGradingAndActivityText(route.grading, route.activityType),
                icon = getActivityIcon(route.activityType),
                iconTint = getGradingTint(route.getGrading())
            ) {
                // Tapping this icon calls serviceInfoOnClick; the row text itself does not respond
                // to taps.
                Icon(
                    painter = UtIcons.informationFilled,
                    contentDescription = null,
                    modifier = Modifier.clickable(enabled = true, onClick = serviceInfoOnClick),
                    tint = Colors.klorofyll
                )
            }

            // This row appears only when waymarkWinter is non-null, and the string is shown
            // unchanged.
            route.waymarkWinter?.let {
                DetailRow(
                    text = it,
                    icon = UtIcons.calendar
                ) {
                    Icon(
                        painter = UtIcons.informationFilled,
                        contentDescription = null,
                        modifier = Modifier.clickable(enabled = true, onClick = onMarkingInfoClick),
                        tint = Colors.klorofyll
                    )
                }
            }

            // The length row has no condition, so it is always present whatever the route's data.
            DetailRow(
                text = route.getTripLengthText(),
                icon = UtIcons.length
            ) {
                Icon(
                    painter = UtIcons.informationFilled,
                    contentDescription = null,
                    modifier = Modifier.clickable(enabled = true, onClick = distanceInfoOnClick),
                    tint = Colors.klorofyll
                )
            }
            // Duration values are read only when hasDuration() is true; otherwise the row is left
            // out rather than shown empty.
            if (route.hasDuration()) {
                DetailRow(
                    text = TripUtil.getDuration(
                        route.durationMinutes,
                        route.durationHours,
                        route.durationDays,
                        false
                    ),
                    icon = UtIcons.duration
                )
            }
            // A null distance omits this row, which makes it the last row whenever it is present.
            getDistanceToStartPoint(context, route.lat, route.lng)?.let {
                DetailRow(
                    text = it,
                    icon = UtIcons.locationArrow
                )
            }
        }
    }
}

/**
 * Undefined reuses the easy colour, so an ungraded route is tinted the same as an easy one.
 */
@Composable
private fun getGradingTint(type: GradingType): Color {
    return when (type) {
        is GradingType.Easy -> Colors.easy
        is GradingType.Moderate -> Colors.moderate
        is GradingType.Tough -> Colors.tough
        is GradingType.VeryTough -> Colors.veryTough
        is GradingType.Undefined -> Colors.easy
    }
}

/**
 * The match is exact and case-sensitive: only "ski" gets the skiing icon, while "foot", "bike",
 * "Ski" and any other string get the hiking icon.
 */
@Composable
private fun getActivityIcon(activityType: String): Painter {
    return when (activityType) {
        "ski" -> UtIcons.skiing
        "foot" -> UtIcons.hiking
        "bike" -> UtIcons.hiking
        else -> UtIcons.hiking
    }
}

@Preview
@Composable
private fun Preview() {
    MdcTheme { }
}
