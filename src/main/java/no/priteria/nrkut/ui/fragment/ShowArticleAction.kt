package no.priteria.nrkut.ui.fragment

import zendesk.support.guide.ViewArticleActivity

internal class ShowArticleAction(private val fragment: CabinItemFragment) :
    () -> Unit {
    /**
     * requireContext throws IllegalStateException if invoked while the fragment is detached.
     */
    override fun invoke() {
        // Opens a fixed Zendesk Guide article without the contact button
        ViewArticleActivity.builder(4415623304338L)
            .withContactUsButtonVisible(false)
            .show(fragment.requireContext())
    }
}
