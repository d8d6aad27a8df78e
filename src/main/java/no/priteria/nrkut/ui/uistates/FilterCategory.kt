/*
 * Map filter categories; each has a matching empty MainUiFilterModel preset.
 */
package no.priteria.nrkut.ui.uistates

enum class FilterCategory {
    Cabin,
    Poi,
    Trip,
    MyTrip
}
