/*
 * Groups a named list of MapFilterItem entries under one FilterSubType; every field is required.
 */
package no.priteria.nrkut.ui.uistates

import no.priteria.nrkut.ui.models.MapFilterItem

data class UiSubfilterModel(
    val name:String,
    val filterType: FilterSubType,
    val filters: List<MapFilterItem>
)
