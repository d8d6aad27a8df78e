package no.priteria.nrkut.domain.models

import no.priteria.nrkut.data.database.entity.Beds
import no.priteria.nrkut.data.database.entity.Booking
import no.priteria.nrkut.data.database.entity.Contact
import no.priteria.nrkut.data.database.entity.HTGT

// Domain model
data class UTCabin(

    val shortId: Long,
    val primaryPictureUri: String? = null,
    val name: String,
    var serviceLevel: String,
    val serviceLevelToday: String? = null,
    val keyToday: String? = null,
    val description: String,
    val ownerGroupId: Long? = null,
    val isDNTCabin: Boolean = false,
    val isStatskogCabin: Boolean = false,
    val cabinType: String? = null,
    val lat: Double,
    val lng: Double,
    val masl: Double = 0.0,
    val unixTime: Long = 0,
    val forceUpdate: Boolean = false,
    val detailsLoaded: Boolean = false,
    val failedToLoad: Boolean = false,
    val isLoading: Boolean = false,
    val lastVisitedAt: String? = null,
    val numberOfVisitorsTotal: Int? = null,
    val isOffline: Boolean = false,
    val beds: Beds? = null,
    val htgt: HTGT? = null,
    val booking: Booking? = null,
    var contact: Contact? = null
)
