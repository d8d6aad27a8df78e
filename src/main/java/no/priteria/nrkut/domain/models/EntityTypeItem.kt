/*
 * Links a short id to an entity category and a text type; the cabin flag defaults to false.
 */
package no.priteria.nrkut.domain.models

import no.priteria.nrkut.enums.EntityType

data class EntityTypeItem(val shortId: Long,
                          val entityType: EntityType,
                          val type: String,
                          val isDNTCabin: Boolean = false)
