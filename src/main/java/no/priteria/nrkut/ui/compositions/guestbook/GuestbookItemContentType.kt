/*
 * Turns an index into the content type of items[index].
 */
package no.priteria.nrkut.ui.compositions.guestbook

class GuestbookItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
