/*
 * Wraps a single immutable trip filter as the whole filter setting.
 */
package no.priteria.nrkut.ui.models

data class FilterModel (
    val tripFilter: TripFilterModel
)
