/*
 * Two report kinds, Observation and Condition, held in each report record's type field.
 */
package no.priteria.nrkut.data.enums

enum class ReportType {
    Observation,
    Condition
}
