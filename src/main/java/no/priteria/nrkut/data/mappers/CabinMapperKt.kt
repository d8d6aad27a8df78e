/*
 * Extension helpers that map query accessibility and area lists to local models, and let a
 * CabinEntity become a list item through CabinMapper. JvmName fixes the Java class name as
 * CabinMapperKt.
 */
@file:JvmName("CabinMapperKt")

package no.priteria.nrkut.data.mappers

import no.priteria.nrkut.GetCabinQuery
import no.priteria.nrkut.data.database.entity.Area
import no.priteria.nrkut.data.database.entity.CabinEntity
import no.priteria.nrkut.data.models.Accessibility
import no.priteria.nrkut.domain.ListShortItem

internal fun List<GetCabinQuery.Accessibility>?.toLocalAccessibilities(): List<Accessibility>? {
    // Null input yields null, not an empty list.
    return this?.map { accessibility ->
        Accessibility(id = accessibility.id, name = accessibility.name)
    }
}


fun CabinEntity.toShortItem(): ListShortItem = CabinMapper.toShortItem(this)

/**
 * Area ids are converted with toLong; a null list gives null.
 */
fun List<GetCabinQuery.Area>?.toAreaList() = this?.map { areaData ->
    Area(
        id = areaData.id.toLong(),
        name = areaData.name,
        url = areaData.url,
        type = areaData.type
    )
}
