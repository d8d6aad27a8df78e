/*
 * Function object that forwards each invocation to the given back callback.
 */
package no.priteria.nrkut.ui.compositions

internal class MyTripsBackAction(private val onBackClick: () -> Unit) : () -> Unit {
  override fun invoke() = onBackClick()
}
