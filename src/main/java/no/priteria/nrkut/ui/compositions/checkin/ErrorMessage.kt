/*
 * Pairs the error text to show with an optional retry label and callback.
 */
package no.priteria.nrkut.ui.compositions.checkin

import no.priteria.nrkut.ui.UiText

data class ErrorMessage(
    val message: UiText,
    val retryLabel: UiText? = null,
    val onRetry: (() -> Unit)? = null
)
