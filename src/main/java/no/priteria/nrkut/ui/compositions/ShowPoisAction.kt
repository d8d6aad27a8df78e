/*
 * Zero-argument action that calls the show-all callback with POI; with EntityTypeToRoute, this
 * opens list/poi.
 */
package no.priteria.nrkut.ui.compositions

import no.priteria.nrkut.enums.EntityType

internal class ShowPoisAction(
    private val showAll: (EntityType) -> Unit,
) : () -> Unit {
    override fun invoke() = showAll(EntityType.POI)
}
