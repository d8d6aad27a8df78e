/*
 * Helpers that map the check-in and area sections of a GetPoiQuery response into app models; a
 * null section gives null rather than an empty list.
 */
@file:JvmName("PoiClientKt")

package no.priteria.nrkut.data.graphql

import no.priteria.nrkut.GetPoiQuery
import no.priteria.nrkut.data.database.entity.Area

internal fun toMyCheckins(checkinInfo: GetPoiQuery.CheckinInfo?): List<CheckIn>? {
    return checkinInfo?.myCheckins?.map {
        CheckIn(
            entityId = it.entityId,
            date = it.date.toString(),
            id = it.id,
            userId = it.userId
        )
    }
}

internal fun toAreaList(areas: List<GetPoiQuery.Area>?): List<Area>? {
    return areas?.map { Area(id = it.id.toLong(), name = it.name, url = it.url, type = it.type) }
}
