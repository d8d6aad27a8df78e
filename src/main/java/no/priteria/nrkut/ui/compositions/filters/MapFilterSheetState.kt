/*
 * Four singleton states in a sealed set, so `when` checks over them can be exhaustive.
 */
package no.priteria.nrkut.ui.compositions.filters

sealed interface MapFilterSheetState {
    object Loading : MapFilterSheetState
    object Cabin : MapFilterSheetState
    object Trip : MapFilterSheetState
    object Poi : MapFilterSheetState
}
