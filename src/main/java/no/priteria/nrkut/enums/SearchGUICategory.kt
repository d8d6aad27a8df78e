/*
 * Six search categories, held only as names with no data or behaviour.
 */
package no.priteria.nrkut.enums

enum class SearchGUICategory {
    PLACES, TRIPANDROUTES, CABINS, POI, LIST, NONE
}
