/*
 * Marks an Entity as loading, failed, or loaded with its data.
 */
package no.priteria.nrkut.ui.compositions.guestbook

sealed interface EntityState {
    data class Success(val entity: Entity) : EntityState
    object Loading : EntityState
    object Error : EntityState
}
