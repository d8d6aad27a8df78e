/*
 * Declares four list states: ACTIVE, DEACTIVE, UPCOMING and NODATE.
 */
package no.priteria.nrkut.data.mappers

enum class ListStates {
    ACTIVE, DEACTIVE, UPCOMING, NODATE
}
