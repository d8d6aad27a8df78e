package no.priteria.nrkut.ui.compositions.guestbook

// Resolves the key of the item at the given list position.
private class ItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    /**
     * i must be a valid index into items, or this throws.
     */
    override fun invoke(i: Int): Any? {
        return key(items[i])
    }

}
