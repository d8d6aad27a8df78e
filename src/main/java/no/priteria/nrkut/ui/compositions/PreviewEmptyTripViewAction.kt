/*
 * No-op click action; invoking it only returns Unit.
 */
package no.priteria.nrkut.ui.compositions

private object PreviewEmptyTripViewAction : () -> Unit {
  override fun invoke() = Unit
}
