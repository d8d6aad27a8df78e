/*
 * Names the kinds of entity that EntityRemovedFromMap pairs with a Long id.
 */
package no.priteria.nrkut.enums

enum class EntityType {
    CABIN, POI, TRIP, ROUTE
}
