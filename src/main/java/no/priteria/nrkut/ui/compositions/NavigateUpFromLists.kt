/*
 * Callback that moves up the navigation stack and serves as the all-lists screen's back action.
 */
package no.priteria.nrkut.ui.compositions

import androidx.navigation.NavHostController

internal class NavigateUpFromLists(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
