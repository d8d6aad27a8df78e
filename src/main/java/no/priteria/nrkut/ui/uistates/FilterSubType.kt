/*
 * Enumerates the sub-filter kinds, five in all, as a closed set.
 */
package no.priteria.nrkut.ui.uistates

enum class FilterSubType {
    Betjeningsgrad,
    Eier,
    Gradering,
    TripType,
    PoiType
}
