package no.priteria.nrkut.data.database.entity

/**
 * Type flags all default to false; nothing here keeps them mutually exclusive.
 */
data class NearListItem(
        var shortId: Long,

        var lat: Double,

        var lng: Double,

        var isTrip: Boolean = false,

        var isCabin: Boolean = false,

        var isPoi: Boolean = false,

        var distance: Int
)
