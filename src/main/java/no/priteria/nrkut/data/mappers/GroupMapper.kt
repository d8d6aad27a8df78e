/*
 * Converts the group or owner records attached to several GraphQL query results into database
 * Group entities. Each function returns null for null input; otherwise the list functions return
 * one Group per input, in the same order. The cabin function maps its single owner instead. Every
 * Group gets its URL from the shared private helper, so each call needs a Context for the string
 * resource.
 */
package no.priteria.nrkut.data.mappers

import android.content.Context
import no.priteria.nrkut.FindMyListsQuery
import no.priteria.nrkut.GetCabinQuery
import no.priteria.nrkut.GetListQuery
import no.priteria.nrkut.GetPoiQuery
import no.priteria.nrkut.GetRouteQuery
import no.priteria.nrkut.GetTripQuery
import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.Group

object GroupMapper {

    /**
     * Formats the group_base_url string resource with the id as text, so the stored URL is built
     * locally rather than read from the query.
     */
    private fun groupUrlWorkaround(groupId: Int, context: Context) =
        context.getString(R.string.group_base_url, groupId.toString())

    fun fromList(
        groups: List<GetListQuery.Group>?,
        context: Context
    ) = groups?.map {
        Group(
            it.id.toLong(),
            it.name,
            groupUrlWorkaround(it.id, context),
            it.logoMedia?.uri
        )
    }

    fun fromCabin(
        group: GetCabinQuery.Owner?,
        context: Context
    ) = group?.let {
        Group(
            it.id.toLong(),
            it.name,
            groupUrlWorkaround(it.id, context),
            it.logoMedia?.uri
        )
    }

    fun fromTrip(
        groups: List<GetTripQuery.Group>?,
        context: Context
    ) = groups?.map {
        Group(
            it.id.toLong(),
            it.name,
            groupUrlWorkaround(it.id, context),
            it.logoMedia?.uri
        )
    }

    fun fromPoi(
        groups: List<GetPoiQuery.Group>?,
        context: Context
    ) = groups?.map {
        Group(
            it.id.toLong(),
            it.name,
            groupUrlWorkaround(it.id, context),
            it.logoMedia?.uri
        )
    }

    fun fromRoute(
        groups: List<GetRouteQuery.Group>?,
        context: Context
    ) = groups?.map {
        Group(
            it.id.toLong(),
            it.name,
            groupUrlWorkaround(it.id, context),
            it.logoMedia?.uri
        )
    }

    /**
     * Unlike the other functions, this one always stores null as the logo.
     */
    fun fromMyLists(group: List<FindMyListsQuery.Group>?, context: Context) = group?.map {
        Group(
            it.id.toLong(),
            it.name,
            groupUrlWorkaround(it.id, context),
            null
        )
    }
}
