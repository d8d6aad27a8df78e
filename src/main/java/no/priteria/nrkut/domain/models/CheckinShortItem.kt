/*
 * Pairs a check-in's timestamp with its short id.
 */
package no.priteria.nrkut.domain.models

import java.time.ZonedDateTime
import java.util.Locale

import java.time.format.DateTimeFormatter

data class CheckinShortItem(val date: ZonedDateTime,
                            val shortId: Long) {
    companion object {
        /**
         * The locale is read once, when the companion loads; later locale changes are not
         * reflected.
         */
        val outputFormat = DateTimeFormatter.ofPattern(
            "dd/MM-yy",
            Locale.getDefault()
        )
    }
}
