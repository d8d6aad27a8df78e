/*
 * Item key function returning null for every item it is given.
 */
package no.priteria.nrkut.ui.compositions.guestbook

private object DefaultItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
