/*
 * Holds an entity's id, name, optional image URI, type and check-in count.
 */
package no.priteria.nrkut.ui.compositions.guestbook

import no.priteria.nrkut.enums.EntityType

data class Entity(
    val id: Long,
    val numberOfCheckins: Int,
    val name: String,
    val imageUri: String?,
    val entityType: EntityType
)
