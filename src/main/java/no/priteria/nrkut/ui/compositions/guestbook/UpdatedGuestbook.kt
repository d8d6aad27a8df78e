/*
 * Carries a single entity id that marks which guestbook was updated.
 */
package no.priteria.nrkut.ui.compositions.guestbook

data class UpdatedGuestbook(val entityId: Long)
