/*
 * Turns an index into the key computed for items[index].
 */
package no.priteria.nrkut.ui.compositions.guestbook

class GuestbookItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int) = key(items[index])
}
