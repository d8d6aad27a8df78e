/*
 * Key function that ignores its argument and returns null for any item, including null.
 */
package no.priteria.nrkut.ui.compositions.profile.mycheckins

object NullItemKey : (Any?) -> Nothing?  {
    override operator fun invoke(item: Any?) = null
}
