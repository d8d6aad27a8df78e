/*
 * Composable helpers that turn a ZonedDateTime into a localized "last visit" text. The time
 * elapsed until now is sorted into hours, days, months or years, and each count goes through a
 * plural string resource.
 */
package no.priteria.nrkut.ui.helpers

import androidx.annotation.PluralsRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import no.priteria.nrkut.R
import java.time.Duration
import java.time.ZonedDateTime

@Composable
fun ZonedDateTime.getTimeTextSinceDate(): String {
    // For a past date the duration is negative, so days is negated. toDays truncates, so 3 days 5
    // hours ago gives -3 and then days 3.
    val duration = Duration.between(ZonedDateTime.now(), this)
    val days = duration.toDays().toInt() * -1
    return when {
        days == 0 -> {
            // Within the same day the hour count is made positive. For example, 5 h 40 min ago
            // gives 5, and anything under an hour gives 0 and the less-than-one-hour text.
            val hours = duration.toHours().toInt().let { if (it <= -1) it * -1 else it }
            when (hours) {
                0 -> stringResource(R.string.guestbook_your_last_visit_less_than_one_hour)
                else -> stringResource(
                    R.string.guestbook_your_last_visit,
                    pluralsResource(
                        R.plurals.number_of_hours,
                        hours,
                        hours
                    )
                )
            }
        }
        days in 1..30 -> stringResource(
            R.string.guestbook_your_last_visit,
            pluralsResource(
                R.plurals.number_of_days,
                days,
                days
            )
        )
        days in 31..365 -> {
            // Months count as 30 days, so 45 days gives 1 and 365 gives 12.
            val months = days / 30
            stringResource(
                R.string.guestbook_your_last_visit,
                pluralsResource(R.plurals.number_of_months, months, months)
            )
        }
        else -> {
            // Dates more than a day in the future make days negative and land here, where floorDiv
            // gives -1 or lower.
            val years = Math.floorDiv(days, 365)
            stringResource(
                R.string.guestbook_your_last_visit,
                pluralsResource(R.plurals.number_of_years, years, years)
            )
        }
    }
}

/**
 * count selects the plural form, and args fill the format placeholders.
 */
@Composable
fun pluralsResource(@PluralsRes id: Int, count: Int, vararg args: Any) =
    pluralStringResource(id, count, *args)
