/*
 * Either Hidden, which carries no data, or Visible, which holds the Report it shows.
 */
package no.priteria.nrkut.ui.uistates

import no.priteria.nrkut.data.service.Report

sealed class WarningDialogState {
    object Hidden : WarningDialogState()
    data class Visible(
        val report: Report
    ) : WarningDialogState()
}
