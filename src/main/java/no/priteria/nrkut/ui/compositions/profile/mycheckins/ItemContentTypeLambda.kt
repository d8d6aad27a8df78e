/*
 * Turns a per-item contentType function into the index-based form a lazy list asks for, by looking
 * up items[index] first.
 */
package no.priteria.nrkut.ui.compositions.profile.mycheckins

class ItemContentTypeLambda(
    private val contentType: (item: CheckinItem) -> Any?,
    private val items: List<CheckinItem>
) : (Int) -> Any? {
    override operator fun invoke(index: Int) = contentType(items[index])
}
