/*
 * Maps a stored POIEntity to the UTPoi domain model; JvmName sets the class name Java callers see.
 */
@file:JvmName("UTPoiKt")

package no.priteria.nrkut.domain.models

import no.priteria.nrkut.data.database.entity.POIEntity

/**
 * Every UTPoi property is passed by name, so no constructor default applies.
 */
fun POIEntity.toUTPoi() = UTPoi(
    shortId = shortId,
    name = name,
    primaryType = primaryType,
    primaryPictureUri = primaryPictureUri,
    lat = lat,
    lng = lng,
    masl = masl,
    description = description,
    unixTime = unixTime,
    detailsLoaded = detailsLoaded,
    forceUpdate = forceUpdate,
    failedToLoad = failedToLoad,
    isLoading = isLoading,
    lastVisitedAt = lastVisitedAt,
    numberOfVisitorsTotal = numberOfVisitorsTotal,
    isOffline = isOffline
)
