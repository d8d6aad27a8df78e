/*
 * Holds one check-in for display in the my-checkins list, along with a shared formatter that
 * renders its time as text.
 */
package no.priteria.nrkut.ui.compositions.profile.mycheckins

import java.util.Locale

import no.priteria.nrkut.domain.models.EntityTypeItem

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

data class CheckinItem(
    val checkinId: Int?,
    val date: ZonedDateTime,
    val name: String,
    val shortId: Long,
    val isOffline: Boolean,
    val comment: String? = null,
    val imageUri: String? = null,
    var entityTypeItem: EntityTypeItem? = null,
    var iconName: String? = null,
    ) {
        companion object {
            /**
             * The formatter is built once per process, so it keeps whatever default locale was set
             * at that moment. withZone converts each formatted time to Oslo local time, whatever
             * zone the date carries, and prints it as day.month year, then 24-hour time.
             */
            val outputFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM yyyy, HH:mm", Locale.getDefault()).withZone(
                ZoneId.of("Europe/Oslo")
            )
        }
}
