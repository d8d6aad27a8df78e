/*
 * Maps a trip grading to a line colour resolved from resources through the given context.
 */
package no.priteria.nrkut.ui.helpers

import android.content.Context
import androidx.core.content.ContextCompat
import no.priteria.nrkut.R
import no.priteria.nrkut.util.TripUtil

internal fun getLineColorForGrading(grading: TripUtil.TripGradings?, context: Context): Int {
    // A null grading, or any grading not listed, falls back to the easy colour.
    return when (grading) {
        TripUtil.TripGradings.EASY -> ContextCompat.getColor(context, R.color.lineGradingEasy)
        TripUtil.TripGradings.MODERATE -> ContextCompat.getColor(context, R.color.lineGradingModerate)
        TripUtil.TripGradings.TOUGH -> ContextCompat.getColor(context, R.color.lineGradingTough)
        TripUtil.TripGradings.VERY_TOUGH -> ContextCompat.getColor(context, R.color.lineGradingVeryTough)
        else -> ContextCompat.getColor(context, R.color.lineGradingEasy)
    }
}
