/*
 * Room type converters that store richer values as column text and read them back: zoned
 * timestamps as ISO text, entity types by enum name, trip gradings as lowercase keywords, points
 * as GeoJSON, and string and accessibility lists as Gson JSON arrays. The nullable pairs pass null
 * straight through.
 */
package no.priteria.nrkut.data.database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.mapbox.geojson.Point
import java.time.ZonedDateTime
import no.priteria.nrkut.data.models.Accessibility
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.util.TripUtil.TripGradings

class Converters {
    @TypeConverter
    fun fromZonedDateString(value: String?): ZonedDateTime? {
        return value?.let { ZonedDateTime.parse(it) }
    }

    @TypeConverter
    fun zonedDateTimeToString(time: ZonedDateTime?): String? {
        return time?.toString()
    }

    /**
     * valueOf throws IllegalArgumentException for any stored text that is not an exact EntityType
     * name, so renaming a constant breaks reading older rows.
     */
    @TypeConverter
    fun toItemType(value: String) = EntityType.valueOf(value)

    @TypeConverter
    fun fromItemType(value: EntityType) = value.name

    @TypeConverter
    fun tripGradingToString(grading: TripGradings?): String? =
        when (grading) {
            is TripGradings.EASY -> "easy"
            is TripGradings.MODERATE -> "moderate"
            is TripGradings.TOUGH -> "tough"
            is TripGradings.VERY_TOUGH -> "very_tough"
            else -> null
        }

    /**
     * Both "very tough" and "very_tough" read as VERY_TOUGH, but writing always produces
     * "very_tough"; any other text, such as "Easy", becomes null.
     */
    @TypeConverter
    fun gradingStringToTripGrading(gradingString: String?): TripGradings? =
        when (gradingString) {
            "easy" -> TripGradings.EASY
            "moderate" -> TripGradings.MODERATE
            "tough" -> TripGradings.TOUGH
            "very tough", "very_tough" -> TripGradings.VERY_TOUGH
            else -> null
        }

    @TypeConverter
    fun toPoint(value: String?) = value?.let { Point.fromJson(it) }

    @TypeConverter
    fun fromPoint(point: Point?) = point?.toJson()

    @TypeConverter
    fun listToJson(value: List<String>?) = value?.let { Gson().toJson(it) }

    /**
     * Gson parses into an array first because a generic List type is erased at runtime; for
     * example ["a","b"] becomes listOf("a", "b").
     */
    @TypeConverter
    fun jsonToList(value: String?): List<String>? = value?.let {
        Gson().fromJson(it, Array<String>::class.java).toList()
    }

    @TypeConverter
    fun accessibilityToJson(value: List<Accessibility>?): String? = value?.let { Gson().toJson(it) }

    @TypeConverter
    fun accessibilityJsonToList(value: String?): List<Accessibility>? = value?.let {
        Gson().fromJson(it, Array<Accessibility>::class.java).toList()
    }
}
