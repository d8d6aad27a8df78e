/*
 * Booking options, each nullable so that an unset value differs from false.
 */
package no.priteria.nrkut.data.database.entity

data class Booking(
        var enabled: Boolean? = null,
        var only: Boolean? = null,
        var url: String? = null
)
