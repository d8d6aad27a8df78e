/*
 * Supplies a card image address lazily: each call asks the transformer for a resized form of the
 * item's image URL.
 */
package no.priteria.nrkut.ui.compositions

import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.util.CloudinaryTransformer

internal class ExploreCardImageUrl(
    private val imageTransformer: CloudinaryTransformer,
    private val item: ListShortItem,
) : () -> String {
    override fun invoke() = imageTransformer.determineResizedUrl(item.imageURL)
}
