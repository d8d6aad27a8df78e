/*
 * Closed set of difficulty grades, so a when over it needs no else branch.
 */
package no.priteria.nrkut.domain.models

sealed interface GradingType {
    object Undefined: GradingType
    object Easy : GradingType
    object Moderate : GradingType
    object Tough : GradingType
    object VeryTough : GradingType
}
