/*
 * Renders one trip-difficulty filter chip, colored by its grading. DifficultyItem hands its text,
 * click handler and selection state straight to FilterToggleButton, and derives only the color,
 * through getColorForGrading. That function maps each TripUtil.TripGradings value to its entry in
 * Colors. The preview shows every grading, built from a grading string, in both selected and
 * unselected states.
 */
package no.priteria.nrkut.ui.compositions.filters.tripfilters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.google.android.material.composethemeadapter.MdcTheme
import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.filters.FilterToggleButton
import no.priteria.nrkut.util.TripUtil

/**
 * Stateless: the caller owns isSelected and must flip it in onClick, since nothing here remembers
 * a toggle.
 */
@Composable
fun DifficultyItem(
    text: String,
    grading: TripUtil.TripGradings?,
    onClick: () -> Unit,
    isSelected: Boolean
) {
    FilterToggleButton(
        isSelected = isSelected,
        color = getColorForGrading(grading),
        onClick = onClick,
        text = text
    )
}

/**
 * A null grading, or any value not matched below, falls through to else and gets Colors.easy, so
 * an item with an unknown grading looks exactly like an easy one.
 */
@Composable
fun getColorForGrading(gradings: TripUtil.TripGradings?): Color {
    return when (gradings) {
        TripUtil.TripGradings.EASY -> {
            Colors.easy
        }
        TripUtil.TripGradings.MODERATE -> {
            Colors.moderate
        }
        TripUtil.TripGradings.TOUGH -> {
            Colors.tough
        }
        TripUtil.TripGradings.VERY_TOUGH -> {
            Colors.veryTough
        }
        else -> Colors.easy
    }
}

/**
 * Eight items, two per grading string, alternating selected and unselected. If
 * gradingStringToTripGrading yields null for a string, that item still renders, in the easy color.
 */
@Preview
@Composable
private fun Preview() {
    MdcTheme {
        Surface {
            Column(
                Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The trailing unnamed true is isSelected: the named arguments before it sit in
                // their own declared positions, so Kotlin accepts it positionally.
                DifficultyItem(
                    text = "Test",
                    grading = TripUtil.gradingStringToTripGrading("easy"),
                    onClick = {},
                    true
                )
                DifficultyItem(
                    text = "Test",
                    grading = TripUtil.gradingStringToTripGrading("easy"),
                    onClick = {},
                    false
                )
                DifficultyItem(
                    text = "Test",
                    grading = TripUtil.gradingStringToTripGrading("moderate"),
                    onClick = {},
                    true
                )
                DifficultyItem(
                    text = "Test",
                    grading = TripUtil.gradingStringToTripGrading("moderate"),
                    onClick = {},
                    false
                )
                DifficultyItem(
                    text = "Test",
                    grading = TripUtil.gradingStringToTripGrading("tough"),
                    onClick = {},
                    true
                )
                DifficultyItem(
                    text = "Test",
                    grading = TripUtil.gradingStringToTripGrading("tough"),
                    onClick = {},
                    false
                )
                DifficultyItem(
                    text = "Test",
                    grading = TripUtil.gradingStringToTripGrading("very tough"),
                    onClick = {},
                    true
                )
                DifficultyItem(
                    text = "Test",
                    grading = TripUtil.gradingStringToTripGrading("very tough"),
                    onClick = {},
                    false
                )
            }
        }
    }
}
