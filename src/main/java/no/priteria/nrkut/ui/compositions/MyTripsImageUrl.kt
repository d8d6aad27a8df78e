/*
 * Function object that, on each call, returns imageTransformer.determineResizedUrl applied to the
 * item's imageURL.
 */
package no.priteria.nrkut.ui.compositions

import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.util.CloudinaryTransformer

internal class MyTripsImageUrl(
  private val imageTransformer: CloudinaryTransformer,
  private val item: ListShortItem,
) : () -> String {
  override fun invoke() =
    imageTransformer.determineResizedUrl(item.imageURL)
}
