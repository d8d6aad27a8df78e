/*
 * Turns an entity type into its list route and navigates there, so an instance can serve as an
 * (EntityType) -> Unit callback.
 */
package no.priteria.nrkut.ui.compositions

import androidx.navigation.NavHostController
import no.priteria.nrkut.enums.EntityType

internal class EntityTypeToRoute(
    private val navController: NavHostController,
) : (EntityType) -> Unit {
    override fun invoke(type: EntityType) {
        // The when has no else branch, so it must cover every EntityType value; for example, CABIN
        // gives list/cabin.
        val route =
            when (type) {
                EntityType.TRIP -> "list/trip"
                EntityType.CABIN -> "list/cabin"
                EntityType.POI -> "list/poi"
                EntityType.ROUTE -> "list/route"
            }
        navController.navigate(route)
    }
}
