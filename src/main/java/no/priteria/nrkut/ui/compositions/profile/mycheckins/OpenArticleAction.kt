/*
 * Function object that opens one fixed help article in the Zendesk Guide ViewArticleActivity, with
 * the contact-us button hidden, using the stored context.
 */
package no.priteria.nrkut.ui.compositions.profile.mycheckins

import android.content.Context
import zendesk.support.guide.ViewArticleActivity

internal class OpenArticleAction(private val context: Context) : () -> Unit {
    override operator fun invoke() {
        ViewArticleActivity.builder(7711499516562L)
            .withContactUsButtonVisible(false)
            .show(context)
    }
}
