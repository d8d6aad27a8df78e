package no.priteria.nrkut.data.database.entity

data class TripAreaCrossRef(val tripId: Long, val areaId:Long)
