/*
 * A click handler for a list item that does nothing when invoked.
 */
package no.priteria.nrkut.ui.fragment

import no.priteria.nrkut.domain.ListShortItem

object RecommendationNoOp : (ListShortItem) -> Unit {
	override operator fun invoke(p1: ListShortItem) {}
}
