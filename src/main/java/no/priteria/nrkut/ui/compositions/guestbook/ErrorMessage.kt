/*
 * Bundles error text with an optional retry label and retry action.
 */
package no.priteria.nrkut.ui.compositions.guestbook

import no.priteria.nrkut.ui.UiText

data class ErrorMessage(
    val message: UiText,
    val retryLabel: UiText? = null,
    val onRetry: (() -> Unit)? = null
)
