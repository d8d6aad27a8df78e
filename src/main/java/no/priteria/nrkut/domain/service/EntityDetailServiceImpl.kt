/*
 * Holds detail-screen state in one app-wide instance. The active entity and recommendations sit in
 * private mutable flows exposed read-only, so collectors get each new value. The navigation stack
 * is a plain list used last-in-first-out.
 */
package no.priteria.nrkut.domain.service

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import no.priteria.nrkut.domain.ListShortItem

@Singleton
class EntityDetailServiceImpl @Inject constructor() : EntityDetailService {

    /**
     * Not a flow, so pushes and pops notify no one; callers query it through
     * hasNavigationStackEntry.
     */
    private val navigationStack: MutableList<EntityItem> = mutableListOf()

    private val _activeEntity = MutableStateFlow<EntityItem?>(null)
    override val activeEntity: StateFlow<EntityItem?> = _activeEntity.asStateFlow()

    private val _recommendations = MutableStateFlow<List<ListShortItem>>(listOf())
    override val recommendations: StateFlow<List<ListShortItem>> = _recommendations.asStateFlow()

    override fun setRecommendations(recommendations: List<ListShortItem>) {
        _recommendations.value = recommendations
    }

    override fun clearRecommendations() {
        _recommendations.value = listOf()
    }

    override fun pushToNavigationStack(entityItem: EntityItem) {
        navigationStack.add(entityItem)
    }

    override fun setActiveEntity(entity: EntityItem) {
        _activeEntity.value = entity
    }

    /**
     * Takes the most recently pushed entry, or returns null on an empty stack instead of throwing.
     */
    override fun popFromNavigationStack(): EntityItem? = navigationStack.removeLastOrNull()

    override fun hasNavigationStackEntry(): Boolean = navigationStack.isNotEmpty()

    override fun clearNavigationStack() {
        navigationStack.clear()
    }
}
