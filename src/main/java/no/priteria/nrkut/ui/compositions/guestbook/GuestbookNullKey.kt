/*
 * Key function that ignores its argument and always returns null.
 */
package no.priteria.nrkut.ui.compositions.guestbook

class GuestbookNullKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?) = null
}
