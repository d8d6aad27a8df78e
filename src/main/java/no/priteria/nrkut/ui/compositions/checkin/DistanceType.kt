/*
 * Distance categories used by DistanceState, including one for missing permission.
 */
package no.priteria.nrkut.ui.compositions.checkin

enum class DistanceType {
    Nearby, Distant, OnPoint, Unknown, MissingPermission
}
