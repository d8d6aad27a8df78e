/*
 * Detail-screen events; the only case opens a warning dialog with styled text.
 */
package no.priteria.nrkut.ui.compositions.details

import android.text.Spanned

sealed class EntityDetailEvent {
    data class OpenWarningDialog(val spannable: Spanned): EntityDetailEvent()
}
