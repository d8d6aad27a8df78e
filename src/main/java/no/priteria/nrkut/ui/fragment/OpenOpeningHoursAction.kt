/*
 * Callback that, when invoked, asks the fragment to open opening hours for the cabin captured at
 * construction.
 */
package no.priteria.nrkut.ui.fragment

import no.priteria.nrkut.data.database.entity.CabinEntity

internal class OpenOpeningHoursAction(private val fragment: CabinItemFragment, private val entity: CabinEntity) :
    () -> Unit {
    override fun invoke() {
        fragment.openOpeningHours(entity)
    }
}
