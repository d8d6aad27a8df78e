/*
 * Maps an index to contentType of the item at that index.
 */
package no.priteria.nrkut.ui.compositions.guestbook

class GuestbookEntryContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
