/*
 * Holds bed counts by service level and picks one count to show.
 */
package no.priteria.nrkut.data.database.entity

data class Beds(
        val staffed: Int,
        val today: Int? = null,
        val self_service: Int,
        val no_service: Int
) {
    /**
     * Returns the first positive count in the order staffed, self_service, no_service, for example
     * staffed 0 and self_service 4 gives 4, and 0 if none is positive.
     */
    fun numberOfBeds(): Int {
        if (staffed > 0)
            return staffed

        if (self_service > 0)
            return self_service

        return if (no_service > 0) no_service else 0
    }
}
