package no.priteria.nrkut.domain.service

import kotlinx.coroutines.flow.StateFlow
import no.priteria.nrkut.domain.ListShortItem

/**
 * Holds the active entity, a navigation stack of entities and the current recommendations.
 */
interface EntityDetailService {
    /**
     * Starts as an empty list, never null.
     */
    val recommendations: StateFlow<List<ListShortItem>>
    fun setRecommendations(recommendations: List<ListShortItem>)
    fun clearRecommendations()

    fun pushToNavigationStack(entityItem: EntityItem)
    /**
     * Returns the most recently pushed entry, or null when the stack is empty.
     */
    fun popFromNavigationStack(): EntityItem?
    fun hasNavigationStackEntry(): Boolean
    fun clearNavigationStack()

    val activeEntity: StateFlow<EntityItem?>
    fun setActiveEntity(entity: EntityItem)
}
