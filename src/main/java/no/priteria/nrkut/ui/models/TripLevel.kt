/*
 * Closed set of four singleton levels, so a when over them can be exhaustive.
 */
package no.priteria.nrkut.ui.models

sealed class TripLevel {
    object Easy : TripLevel()
    object Medium : TripLevel()
    object Demanding : TripLevel()
    object VeryDemanding : TripLevel()
}
