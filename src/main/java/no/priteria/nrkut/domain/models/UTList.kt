/*
 * Mutable data holder for one list, combining its state, date window, item summaries, optional
 * owner info, groups, media and counts. Being var-based, copies share nothing but their field
 * values.
 */
package no.priteria.nrkut.domain.models

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import no.priteria.nrkut.data.database.entity.Group
import no.priteria.nrkut.data.database.entity.MediaEntity
import no.priteria.nrkut.data.mappers.ListStates
import no.priteria.nrkut.domain.ListShortItem

data class UTList(
    var id: Long,
    var name: String,
    var description: String? = null,
    var createdDate: ZonedDateTime? = null,
    var activeFrom: ZonedDateTime? = null,
    var activeTo: ZonedDateTime? = null,
    var listState: ListStates,
    var followersCount: Int? = null,
    var userInfo: UserInfo? = null,
    var groups: List<Group>?= null,
    var items: List<ListShortItem>,
    var numItems: Int? = null,
    var numVisits: Int? = null,
    var media: List<MediaEntity> ?= null,
    var isPublic: Boolean,
    var isUserDefault: Boolean = false,
    var isOwner: Boolean
){
    companion object {
        /**
         * Built once, when the class loads, with the then-default locale. The pattern prints the
         * day without a leading zero, a period, the abbreviated month name and a four-digit year.
         * Shared formatting is possible because DateTimeFormatter is immutable.
         */
        val outputFormat: DateTimeFormatter =
            DateTimeFormatter.ofPattern(
                "d. MMM yyyy",
                Locale.getDefault())
    }
}
