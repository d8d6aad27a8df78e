/*
 * String constants naming route activity types: foot, bike, ski, other.
 */
package no.priteria.nrkut.ui.compositions.details.route

internal object ActivityType {
    const val Hiking = "foot"
    const val Biking = "bike"
    const val Ski = "ski"
    const val Other = "other"
}
