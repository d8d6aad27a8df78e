/*
 * Three expansion states, with Default distinct from both Expanded and Collapsed.
 */
package no.priteria.nrkut.ui.uistates

enum class ExpandedState {
    Default, Expanded, Collapsed
}
