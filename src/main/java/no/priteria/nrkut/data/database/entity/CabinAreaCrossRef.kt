package no.priteria.nrkut.data.database.entity

/**
 * Links one cabin to one area; identical id pairs compare equal.
 */
data class CabinAreaCrossRef(val cabinId: Long, val areaId: Long)
