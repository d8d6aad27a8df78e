/*
 * Parses a GeoJSON FeatureCollection response into Venues rows, each tagged with the given shortId
 * and timestamp and with its distance from the user's position.
 */
package no.priteria.nrkut.data.mappers

import no.priteria.nrkut.data.database.entity.Venues
import no.priteria.nrkut.util.DistanceCalculator
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

object VenueMapper {

    @Throws(JSONException::class)
    fun parseVenues(response: Response<String>, userLat: Double, userLon: Double, shortId: Long, timestamp:Long): MutableList<Venues> {
        val venuesList: MutableList<Venues> = mutableListOf()
        // body() must be non-null and valid JSON, and every feature needs properties.id,
        // properties.name and geometry.coordinates; otherwise a NullPointerException or
        // JSONException ends the whole parse.
        val result = JSONObject(response.body()!!)
        val venuesJson: JSONArray = result.getJSONArray("features")

        var feature: JSONObject
        for (i in 0 until venuesJson.length()) {
            feature = venuesJson.getJSONObject(i)

            val properties  = feature.getJSONObject("properties")

            val venueId = properties.getString("id")
            val venueName = properties.getString("name")

            val coordinates = feature.getJSONObject("geometry").getJSONArray("coordinates")
            // GeoJSON orders coordinates as longitude, latitude. A coordinate parsed as an
            // integer, such as 10, is read as 10.0.
            val lng = coordinates.getDouble(0)
            val lat = coordinates.getDouble(1)

            // Arguments go latitude before longitude, the reverse of the GeoJSON order read above.
            val distance = DistanceCalculator.roundedDistFrom(userLat,userLon, lat, lng)


            val venue = Venues(venueId, shortId, venueName, lat, lng, distance, timestamp)
            venuesList.add(venue)
        }
        return venuesList
    }
}
