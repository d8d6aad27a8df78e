/*
 * Event naming the removed entity by its EntityType together with its Long id.
 */
package no.priteria.nrkut.events

import no.priteria.nrkut.enums.EntityType

class EntityRemovedFromMap (val entityType: EntityType, val entityId: Long)
