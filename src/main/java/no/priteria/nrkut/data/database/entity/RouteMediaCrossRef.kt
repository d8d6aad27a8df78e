package no.priteria.nrkut.data.database.entity

/**
 * Pairs one route id with one media id; identical pairs compare equal.
 */
data class RouteMediaCrossRef(
    val routeId: Long,
    val mediaId: Long
)
