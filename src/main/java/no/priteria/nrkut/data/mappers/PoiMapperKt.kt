/*
 * Exposes POIEntity-to-list-item mapping as an extension by delegating to PoiMapper.toShortItem,
 * under the JVM class name PoiMapperKt.
 */
@file:JvmName("PoiMapperKt")

package no.priteria.nrkut.data.mappers

import no.priteria.nrkut.data.database.entity.POIEntity
import no.priteria.nrkut.domain.ListShortItem

fun POIEntity.toShortItem(): ListShortItem {
    return PoiMapper.toShortItem(this)
}
