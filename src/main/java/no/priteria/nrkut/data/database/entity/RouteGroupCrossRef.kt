package no.priteria.nrkut.data.database.entity

/**
 * Pairs one route id with one group id; identical pairs compare equal.
 */
data class RouteGroupCrossRef(
    val routeId: Long,
    val groupId: Long
)
