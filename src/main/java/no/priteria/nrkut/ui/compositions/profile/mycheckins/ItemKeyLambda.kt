/*
 * Turns a per-item key function into an index-based one by looking up items[index]; the key must
 * not be null.
 */
package no.priteria.nrkut.ui.compositions.profile.mycheckins

class ItemKeyLambda(
    private val key: (item: CheckinItem) -> Any,
    private val items: List<CheckinItem>
) : (Int) -> Any {
    override operator fun invoke(index: Int) = key(items[index])
}
