/*
 * Holds a composable lambda that composes MostVisitedCheckinsScreen with no arguments.
 */
package no.priteria.nrkut.ui.compositions.profile.mycheckins

import androidx.compose.runtime.Composable

object ComposableSingletonsMyCheckinsScreenKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        MostVisitedCheckinsScreen()
    }
}
