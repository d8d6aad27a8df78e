/*
 * Composable route entry that shows the all-lists screen with the view model, an up-navigation
 * callback and the list-selection callback; unlike the entities route, it reads no arguments from
 * the back stack entry.
 */
package no.priteria.nrkut.ui.compositions

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.ui.viewmodel.ExploreViewModel

internal class ExploreAllListsRoute(
    private val viewModel: ExploreViewModel,
    private val showList: (UTList) -> Unit,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        ExploreAllLists(
            viewModel,
            NavigateUpFromLists(navController),
            showList,
        )
    }
}
