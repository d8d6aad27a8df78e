/*
 * Zero-argument action that calls the show-all callback with CABIN; with EntityTypeToRoute, this
 * opens list/cabin.
 */
package no.priteria.nrkut.ui.compositions

import no.priteria.nrkut.enums.EntityType

internal class ShowCabinsAction(
    private val showAll: (EntityType) -> Unit,
) : () -> Unit {
    override fun invoke() = showAll(EntityType.CABIN)
}
