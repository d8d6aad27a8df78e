package no.priteria.nrkut.data.graphql

import no.priteria.nrkut.GetTripQuery
import no.priteria.nrkut.data.database.entity.CabinEntity
import no.priteria.nrkut.data.database.entity.POIEntity
import no.priteria.nrkut.data.service.GeoJsonDeserializer

/**
 * Converts a list of Poi GraphQL objects to a list of POIEntity objects.
 */
internal fun List<GetTripQuery.Poi>.toPoiEntityList(): List<POIEntity> {
    // One unparseable geometry throws at point!! and fails the whole list, not just that POI.
    return map { poi ->
        val point = GeoJsonDeserializer.fromGeoJsonCoordinatesToLngLat(poi.geometry)
        POIEntity(
            shortId = poi.id.toLong(),
            name = poi.name,
            primaryType = poi.type,
            primaryPictureUri = poi.media?.firstOrNull()?.uri,
            lat = point!!.latitude(),
            lng = point.longitude(),
            description = poi.description ?: "",
        )
    }
}

/**
 * Extension function to map GetTripQuery.Cabins to a list of CabinEntity
 */
internal fun List<GetTripQuery.Cabin>.toRecomendedCabin(): List<CabinEntity> {
    return map { cabin ->
        cabin.toCabinEntity()
    }
}

private fun GetTripQuery.Cabin.toCabinEntity(): CabinEntity {
    val point = GeoJsonDeserializer.fromGeoJsonCoordinatesToLngLat(this.geometry)
    // serviceLevel keeps the GraphQL serviceLevel (defaulting to "no-service"), while cabinType is
    // derived only from dntCabin: "d" when true, "s" otherwise.
    return CabinEntity(
        shortId = id.toLong(),
        primaryPictureUri = media?.firstOrNull()?.uri,
        name = name,
        serviceLevel = serviceLevel ?: "no-service",
        description = description ?: "",
        isDNTCabin = dntCabin,
        cabinType = if (dntCabin) "d" else "s", // Map from GraphQL to DB format
        lat = point!!.latitude(),
        lng = point.longitude()
    )
}
