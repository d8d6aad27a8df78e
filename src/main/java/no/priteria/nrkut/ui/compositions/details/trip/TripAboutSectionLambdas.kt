/*
 * Holds a composable lambda that draws TripAboutSection for one fixed UTTrip.
 */
package no.priteria.nrkut.ui.compositions.details.trip

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import no.priteria.nrkut.domain.models.UTTrip
import no.priteria.nrkut.util.TripUtil

internal object TripAboutSectionLambdas {
    /**
     * The trip is built by position: id 0, name "Name", Hiking, MODERATE grading, direction Ab and
     * tripType UT, with the other slots set to fixed numbers or null. Every click handler does
     * nothing.
     */
    internal val lambda_1: @Composable () -> Unit = { TripAboutSection(item = UTTrip(0L, "Name", null, ActivityType.Hiking, TripUtil.TripGradings.MODERATE, 3000, null, null, null, DirectionType.Ab, null, 200, null, null, null, null, 2, null, null, null, tripType = TripUtil.TripType.UT), modifier = Modifier, gradeInfoOnClick = {}, distanceInfoOnClick = {}, onAvailabilityInfoClicked = {}) }
}
