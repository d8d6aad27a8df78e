/*
 * Pairs an untyped entity with an integer sort order.
 */
package no.priteria.nrkut.domain

data class EntitySorted(val entity: Any, val sortOrder: Int)
