/*
 * Parses semicolon-separated compact rows for trips, POIs and cabins into database entities,
 * turning one-character codes into readable type, grading and service strings. Each parser walks
 * its rows in order and splits each row into id, longitude, latitude, two code fields and name. It
 * then builds an entity stamped with the caller's timestamp, empty description and picture, and
 * detailsLoaded false. A row that fails to split, convert or build is logged and, when
 * reportErrors is true, sent to Crashlytics, then skipped, so one bad row does not stop the rest.
 * Rows with more than six fields keep only the first six.
 */
package no.priteria.nrkut.data.mappers

import com.google.firebase.crashlytics.FirebaseCrashlytics
import no.priteria.nrkut.data.database.entity.CabinEntity
import no.priteria.nrkut.data.database.entity.POIEntity
import no.priteria.nrkut.data.database.entity.PoiType
import no.priteria.nrkut.data.database.entity.TripEntity
import timber.log.Timber

object CompactDataMapper {

    /**
     * Returns only the rows that parsed. Distance is always set to 0, and unknown activity or
     * grading codes become null rather than failing the row.
     */
    fun parseTrips(trips: List<String>, timestamp: Long, reportErrors: Boolean = true): List<TripEntity> =
        mutableListOf<TripEntity>().also { list ->
            trips.forEach { row ->
                try {
                    // Longitude comes before latitude, so "12;10.5;60.1;g;b;Name" gives shortId
                    // 12, lng 10.5, lat 60.1, activityType "hiking" and grading "moderate". Fewer
                    // than six fields makes component6 throw, which lands in the catch below.
                    val (id, lon, lat, activityType, gradingType, name) = row.split(";")
                    list.add(
                        TripEntity(
                            shortId = id.toLong(),
                            name = name,
                            activityType = activityType.activityType(),
                            grading = gradingType.activityGrading(),
                            distance = 0,
                            lat = lat.toDouble(),
                            lng = lon.toDouble(),
                            unixTime = timestamp,
                            description = "",
                            primaryPictureUri = "",
                            detailsLoaded = false,
                        )
                    )
                } catch (e: Exception) {
                    // The failure is logged at debug level with the raw row before the optional
                    // crash report.
                    Timber.d("Invalid data: $row -> ${e.message}")

                    // Callers can pass false to parse rows without sending each bad row to
                    // Crashlytics; it is still logged.
                    if (reportErrors) {
                        FirebaseCrashlytics.getInstance().recordException(RuntimeException("Invalid compact data for trip: '$row'", e))
                    }
                }
            }
        }

    /**
     * Pairs each POIEntity with its secondary types so the caller can store both. An unknown
     * primary code is kept as an empty string, while unknown secondary codes are dropped.
     */
    fun parsePois(pois: List<String>, timestamp: Long, reportErrors: Boolean = true): List<Pair<POIEntity, List<PoiType>>> =
        mutableListOf<Pair<POIEntity, List<PoiType>>>().also { list ->
            pois.forEach { row ->
                try {
                    // The fifth field holds several one-character codes, one per secondary type,
                    // instead of a single code.
                    val (id, lon, lat, primaryType, secondaryTypeString, name) = row.split(";")
                    // Example: a secondary string "bk" gives PoiType("picnic area") and
                    // PoiType("toilet"). An empty string gives an empty list.
                    val secondaryTypes = secondaryTypeString.toCharArray()
                        .map {
                            // An unknown code comes back from poi() as "", and the filter below
                            // removes it.
                            it.toString().poi()
                        }
                        .filter { it.isNotEmpty() }
                        .map {
                            // The readable type is stored as both id and name.
                            PoiType(
                                id = it,
                                name = it
                            )
                        }
                    // The whole pair is added only after every field has converted, so a failing
                    // row adds nothing.
                    list.add(
                        Pair(
                            POIEntity(
                                shortId = id.toLong(),
                                name = name,
                                primaryType = primaryType.poi(),
                                description = "",
                                lat = lat.toDouble(),
                                lng = lon.toDouble(),
                                primaryPictureUri = "",
                                unixTime = timestamp,
                                detailsLoaded = false,
                            ),
                            secondaryTypes
                        )
                    )
                } catch (e: Exception) {
                    Timber.d("Invalid data: $row -> ${e.message}")

                    if (reportErrors) {
                        FirebaseCrashlytics.getInstance()
                            .recordException(RuntimeException("Invalid compact data for poi: '$row'", e))
                    }
                }
            }
        }

    /**
     * A cabin's service code is turned into text. An unknown service code falls back to
     * "no-service" instead of failing the row.
     */
    fun parseCabins(cabins: List<String>, timestamp: Long, reportErrors: Boolean = true): List<CabinEntity> =
        mutableListOf<CabinEntity>().also { list ->
            cabins.forEach { row ->
                try {
                    // gradingType is stored raw as the cabin type and also sets the flags: "d" means
                    // isDNTCabin and "s" means isStatskogCabin.
                    val (id, lon, lat, gradingType, serviceLevel, name) = row.split(";")
                    // The cabin type itself is stored raw, not translated by any table.
                    list.add(
                        CabinEntity(
                            serviceLevel = serviceLevel.cabinService(),
                            shortId = id.toLong(),
                            name = name,
                            description = "",
                            primaryPictureUri = "",
                            lat = lat.toDouble(),
                            lng = lon.toDouble(),
                            isDNTCabin = gradingType == "d",
                            isStatskogCabin = gradingType == "s",
                            cabinType = gradingType,
                            unixTime = timestamp,
                            detailsLoaded = false,
                        )
                    )
                } catch (e: Exception) {
                    // Unlike the trip and POI parsers, a bad cabin row is logged at error level.
                    Timber.e("Invalid data: $row -> ${e.message}")

                    if (reportErrors) {
                        FirebaseCrashlytics.getInstance().recordException(RuntimeException("Invalid compact data for cabin: '$row'", e))
                    }
                }
            }
        }

    /**
     * Maps a single POI code to its readable name. An unknown or null code logs a warning and
     * gives "", which parsePois uses to drop secondary types.
     */
    private fun String?.poi(): String = when (this) {
        "b" -> "picnic area"
        "k" -> "toilet"
        "7" -> "cultural heritage"
        "x" -> "bridge"
        "u" -> "food service"
        "w" -> "lookout point"
        "o" -> "mountain peak"
        "l" -> "fishing"
        "f" -> "shelter"
        "y" -> "sledding hill"
        "e" -> "fording place"
        "i" -> "bathing spot"
        "h" -> "trip record"
        "c" -> "climbing"
        "+" -> "fireplace"
        "m" -> "ski lift"
        "p" -> "hut"
        "t" -> "parking"
        "s" -> "grotto"
        "r" -> "campground"
        "g" -> "sign point"
        "8" -> "tourist information"
        "n" -> "attraction"
        "z" -> "recreation_area"
        else -> {
            Timber.w("Using empty POI type for unknown code: $this")
            ""
        }
    }

    /**
     * Unlike the other tables, an unknown code here silently becomes "no-service", with no log and
     * no null.
     */
    private fun String.cabinService(): String = when (this) {
        "i" -> "rental"
        "c" -> "no-service"
        "a" -> "self-service"
        "h" -> "unknown"
        "f" -> "no-service (no beds)"
        "b" -> "staffed"
        "e" -> "food service"
        "g" -> "emergency shelter"
        "d" -> "closed"
        else -> "no-service"
    }

    /**
     * Returns null for any other code, including null, so TripEntity gets no grading rather than a
     * default.
     */
    private fun String?.activityGrading() = when (this) {
        "b" -> "moderate"
        "c" -> "tough"
        "a" -> "easy"
        "d" -> "very tough"
        else -> null
    }

    /**
     * Returns null for unknown or null codes, in the same way as activityGrading.
     */
    private fun String?.activityType() = when (this) {
        "c" -> "climbing"
        "b" -> "padling"
        "f" -> "ski touring"
        "g" -> "hiking"
        "e" -> "ice skating"
        "a" -> "cycling"
        else -> null
    }
}

/** The sixth field of a split compact-data row, for the six-way destructuring above. */
private operator fun <T> List<T>.component6(): T = this[5]
