/*
 * Pairs an entity id and an entity type, both kept as strings.
 */
package no.priteria.nrkut.data.service

data class ClodinaryMetadata(val utEntityId: String, val utEntityType: String)
