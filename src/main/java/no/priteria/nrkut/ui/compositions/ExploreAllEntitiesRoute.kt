/*
 * Composable route entry that reads the itemType argument from the back stack entry and shows the
 * all-entities screen for it, passing through an up-navigation callback and the entity-selection
 * callback.
 */
package no.priteria.nrkut.ui.compositions

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.ui.viewmodel.ExploreViewModel

internal class ExploreAllEntitiesRoute(
    private val viewModel: ExploreViewModel,
    private val showEntity: (ListShortItem) -> Unit,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        val arguments = backStackEntry.arguments
        val itemType = arguments?.getString("itemType")
        // If the argument is missing, this entry composes nothing.
        if (itemType != null) {
            ExploreAllEntities(
                viewModel,
                itemType,
                NavigateUpFromEntities(navController),
                showEntity,
            )
        }
    }
}
