/*
 * Callback that navigates to the lists route; the explore card pager receives it.
 */
package no.priteria.nrkut.ui.compositions

import androidx.navigation.NavHostController

internal class NavigateToLists(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() = navController.navigate("lists")
}
