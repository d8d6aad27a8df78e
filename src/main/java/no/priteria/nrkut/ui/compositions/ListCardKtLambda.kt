/*
 * Packs a list and transformer into a no-argument function returning a resized image URL.
 */
package no.priteria.nrkut.ui.compositions

import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.util.CloudinaryTransformer

internal class ListCardKtLambda (
    private val imageTransformer: CloudinaryTransformer,
    private val list: UTList
) : Function0<String> {
    override operator fun invoke(): String {
        // Throws when media is null or empty.
        return imageTransformer.determineResizedUrl(list.media!![0].url)
    }
}
