/*
 * Composable route entry for the explore card pager. It passes the pager the two selection
 * callbacks and two navigation callbacks built from the same controller: one opens the list route
 * for an entity type, and the other opens the lists route.
 */
package no.priteria.nrkut.ui.compositions

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.ui.viewmodel.ExploreViewModel

internal class ExploreCardsPagerRoute(
    private val viewModel: ExploreViewModel,
    private val showEntity: (ListShortItem) -> Unit,
    private val showList: (UTList) -> Unit,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        ExploreCardsPager(
            viewModel,
            showEntity,
            showList,
            EntityTypeToRoute(navController),
            NavigateToLists(navController),
        )
    }
}
