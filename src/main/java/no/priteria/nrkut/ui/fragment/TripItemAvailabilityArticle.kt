/*
 * Opens one fixed help-centre article over the fragment's context with the contact-us button
 * hidden. Implementing Function0 lets an instance be passed directly as a click callback.
 */
package no.priteria.nrkut.ui.fragment

import zendesk.support.guide.ViewArticleActivity

internal class TripItemAvailabilityArticle(
    private val fragment: TripItemFragment,
) : Function0<Unit> {
    override fun invoke() {
        ViewArticleActivity.builder(16536085914898)
            .withContactUsButtonVisible(false)
            .show(fragment.requireContext())
    }
}
