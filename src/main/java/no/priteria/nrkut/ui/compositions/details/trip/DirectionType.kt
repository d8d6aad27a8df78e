/*
 * Three string constants for trip direction types; Ab feeds the trip sample.
 */
package no.priteria.nrkut.ui.compositions.details.trip

internal object DirectionType {
    const val Aa = "aa"
    const val Ab = "ab"
    const val Aba = "aba"
}
