/*
 * Item callback that ignores the given trip and returns Unit.
 */
package no.priteria.nrkut.ui.compositions

import no.priteria.nrkut.domain.ListShortItem

private object PreviewMyTripCardOnMakePrivate : (ListShortItem) -> Unit {
  override fun invoke(item: ListShortItem) = Unit
}
