/*
 * Holds one observation report with its validity window as two instants, plus description and type
 * text.
 */
package no.priteria.nrkut.domain.models

import java.time.Instant

data class ObservationReport(val id: Int,
                             val activeFrom: Instant,
                             val activeTo: Instant,
                             val description: String,
                             val type: String)
