/*
 * Builds the UTCabin domain model from a stored CabinEntity by copying every field by name, with
 * no value changed or defaulted. The JvmName annotation lets Java callers reach it as a static
 * method on UTCabinKt.
 */
@file:JvmName("UTCabinKt")

package no.priteria.nrkut.domain.models

import no.priteria.nrkut.data.database.entity.CabinEntity

/**
 * The beds, htgt, booking and contact objects are passed by reference, so the new UTCabin shares
 * them with the entity rather than holding copies.
 */
fun CabinEntity.toUTCabin(): UTCabin = UTCabin(
    shortId = this.shortId,
    primaryPictureUri = this.primaryPictureUri,
    name = this.name,
    serviceLevel = this.serviceLevel,
    serviceLevelToday = this.serviceLevelToday,
    keyToday = this.keyToday,
    description = this.description,
    ownerGroupId = this.ownerGroupId,
    isDNTCabin = this.isDNTCabin,
    isStatskogCabin = this.isStatskogCabin,
    cabinType = this.cabinType,
    lat = this.lat,
    lng = this.lng,
    masl = this.masl,
    unixTime = this.unixTime,
    forceUpdate = this.forceUpdate,
    detailsLoaded = this.detailsLoaded,
    failedToLoad = this.failedToLoad,
    isLoading = this.isLoading,
    lastVisitedAt = this.lastVisitedAt,
    numberOfVisitorsTotal = this.numberOfVisitorsTotal,
    isOffline = this.isOffline,
    beds = this.beds,
    htgt = this.htgt,
    booking = this.booking,
    contact = this.contact
)
