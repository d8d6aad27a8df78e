/*
 * Holds fixed Norwegian display labels for the three key types.
 */
package no.priteria.nrkut.util

/**
 * Key type labels.
 */
object KeyTypeText {
    const val DNT = "DNT-nøkkel"
    const val SpecialKey = "Spesialnøkkel"
    const val Unlocked = "Ulåst"
}
