/*
 * A function object that takes an entity item and asks the MapFragment to navigate to that item's
 * entity.
 */
package no.priteria.nrkut.ui.fragment

import no.priteria.nrkut.domain.service.EntityItem

internal class NavigateToEntityAction(private val fragment: MapFragment) : (EntityItem) -> Unit {
    override fun invoke(item: EntityItem) {
        fragment.navigateToEntity(item.entity)
    }
}
