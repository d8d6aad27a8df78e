/*
 * Display data for a filter row button: label, selection flag, selected-filter count.
 */
package no.priteria.nrkut.ui.compositions.filters

data class FilterRowButtonState(
    val buttonText: String,
    val isSelected: Boolean,
    val selectedFilters: Int
)
