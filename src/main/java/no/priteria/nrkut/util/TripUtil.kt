/*
 * Turns raw trip fields into Norwegian display text and icon resource names. These fields are
 * activity type strings, gradings given either as English strings or as `TripGradings` objects,
 * distance in metres, duration parts and season month lists. Gradings follow two parallel paths,
 * one from strings and one from the sealed `TripGradings`. Unknown or null inputs mostly fall back
 * to walking ("fottur") and easy ("enkel"). The functions keep no shared state, and only
 * `getSeason` needs a `Context`, to read a string resource.
 */
package no.priteria.nrkut.util

import android.content.Context
import java.io.Serializable
import no.priteria.nrkut.R

object TripUtil {

    /**
     * Returns null when either argument is blank; otherwise builds
     * "turforslag_<activity>_<grading>", e.g. ("cycling", "very tough") gives
     * "turforslag_sykkeltur_ekstra_krevende", and an unrecognised grading string gives the "enkel"
     * suffix.
     */
    @JvmStatic
    fun getIconName(
        activityType: String?,
        grading: String?
    ): String? {
        return if (activityType.isNullOrBlank() || grading.isNullOrBlank()) {
            null
        } else {
            "turforslag_${getActivityNameForIcon(activityType)}_${
                gradingStringToNorwegianGrading(
                    grading
                )
            }"
        }
    }

    fun getIconName(
        activityType: String?,
        tripGrading: TripGradings?
    ): String? {
        if (activityType.isNullOrBlank() || tripGrading == null) {
            return null
        }

        // UNDEFINED is shown with the easy icon.
        val grading = if (tripGrading == TripGradings.UNDEFINED) {
            TripGradings.EASY
        } else {
            tripGrading
        }

        return "turforslag_${
            getActivityNameForIcon(
                activityType
            )
        }_${
            tripGradingToNorwegianString(
                grading
            )
        }"
    }

    /**
     * Joins the grading label and activity label, lowercases the whole text, then uppercases only
     * the first character, e.g. (TOUGH, "cycling") gives "Krevende sykkeltur".
     */
    fun getActivityAndGradingText(grading: TripGradings, activityType: String): String {
        var text = "${getGrading(grading)} ${getActivity(activityType)}".trim().lowercase()
        if (text.isNotEmpty()) {
            text = text[0].uppercase() + text.substring(1)
        }
        return text
    }

    /**
     * Unlike the other icon names, the activity is not translated; spaces just become underscores,
     * so "ski touring" gives "trip_ski_touring".
     */
    fun getSimpleIconName(activityType: String?): String? {
        if (activityType != null) {
            return "trip_${activityType.replace(" ", "_")}"
        }
        return null
    }

    /**
     * Produces the English keys that `gradingStringToTripGrading` reads back, with "very_tough"
     * written with an underscore.
     */
    fun tripGradingToString(grading: TripGradings): String {
        return when (grading) {
            is TripGradings.EASY -> "easy"
            is TripGradings.MODERATE -> "moderate"
            is TripGradings.TOUGH -> "tough"
            is TripGradings.VERY_TOUGH -> "very_tough"
            is TripGradings.UNDEFINED -> "undefined"
        }
    }

    private fun tripGradingToNorwegianString(grading: TripGradings): String {
        return when (grading) {
            is TripGradings.EASY -> "enkel"
            is TripGradings.MODERATE -> "middels"
            is TripGradings.TOUGH -> "krevende"
            is TripGradings.VERY_TOUGH -> "ekstra_krevende"
            is TripGradings.UNDEFINED -> "enkel"
        }
    }

    /**
     * Accepts both "very tough" and "very_tough"; null or any unknown text maps to EASY, not
     * UNDEFINED.
     */
    fun gradingStringToTripGrading(gradingString: String?): TripGradings {
        return when (gradingString) {
            "easy" -> TripGradings.EASY
            "moderate" -> TripGradings.MODERATE
            "tough" -> TripGradings.TOUGH
            "very tough" -> TripGradings.VERY_TOUGH
            "very_tough" -> TripGradings.VERY_TOUGH
            "undefined" -> TripGradings.UNDEFINED
            else -> TripGradings.EASY
        }
    }

    fun getTripSubtitle(
        activityType: String?,
        tripGrading: String?,
        distanceMeters: Int,
        isSearchResult: Boolean
    ): String {
        val activity = getActivity(activityType)
        val grading = getGrading(tripGrading)
        // Only distances strictly above 1000 switch to kilometres rounded to one decimal: 2345
        // gives the rounded value of 2.345 plus " km", while exactly 1000 stays "1000 m".
        val distance =
            if (distanceMeters > 1000) "${NumberUtil.round(
                distanceMeters / 1000.0,
                1
            )} km" else "$distanceMeters m"
        // The distance is dropped for search results and for zero distance. An unrecognised
        // grading leaves an empty grading part, e.g. "Fottur - ".
        return when {
            isSearchResult -> "$activity - $grading"
            distanceMeters == 0 -> "$activity - $grading"
            else -> "$activity - $grading - $distance"
        }
    }

    /**
     * Capitalised display names for the four known types; null and every other value become
     * "Fottur".
     */
    private fun getActivity(activityType: String?): String {
        return when (activityType) {
            "ski touring" -> "Skitur"
            "padling" -> "Padletur"
            "climbing" -> "Klatretur"
            "cycling" -> "Sykkeltur"
            else -> "Fottur"
        }
    }

    /**
     * Same keys as `getActivity` but lowercase, for use inside icon names.
     */
    private fun getActivityNameForIcon(activity: String): String {
        return when (activity) {
            "ski touring" -> "skitur"
            "padling" -> "padletur"
            "climbing" -> "klatretur"
            "cycling" -> "sykkeltur"
            else -> "fottur"
        }
    }

    /**
     * Has no "undefined" case, so that value also ends up as "enkel".
     */
    fun gradingStringToNorwegianGrading(gradingString: String): String {
        return when (gradingString) {
            "easy" -> "enkel"
            "moderate" -> "middels"
            "tough" -> "krevende"
            "very tough" -> "ekstra_krevende"
            "very_tough" -> "ekstra_krevende"
            else -> "enkel"
        }
    }

    /**
     * String-based labels; null or unknown text returns an empty string. "moderate" gives
     * "Middels" here, while the `TripGradings` overload gives "Middels krevende".
     */
    fun getGrading(tripGrading: String?): String {
        return when (tripGrading) {
            "easy" -> "Enkel"
            "moderate" -> "Middels"
            "tough" -> "Krevende"
            "very tough" -> "Ekstra krevende"
            "very_tough" -> "Ekstra krevende"
            "undefined" -> "Ugradert"
            else -> ""
        }
    }

    fun getGrading(tripGrading: TripGradings): String {
        // The `when` covers every subtype of the sealed class, so adding a grading makes this stop
        // compiling until it is handled.
        return when (tripGrading) {
            TripGradings.EASY -> "Enkel"
            TripGradings.MODERATE -> "Middels krevende"
            TripGradings.TOUGH -> "Krevende"
            TripGradings.UNDEFINED -> "Ugradert"
            TripGradings.VERY_TOUGH -> "Ekstra krevende"
        }
    }

    fun getDuration(
        durationMinutes: Int?,
        durationHours: Int?,
        durationDays: Int?,
        useShortForm: Boolean
    ): String {
        // Missing hours and days count as 0, while minutes stay nullable so "no minutes" can still
        // be told apart from zero.
        return doGetDuration(
            durationHours ?: 0,
            durationDays ?: 0,
            durationMinutes,
            useShortForm
        )
    }

    private fun doGetDuration(
        durationHours: Int,
        durationDays: Int,
        durationMinutes: Int?,
        useShortForm: Boolean = false
    ): String {
        // Shows only the first matching unit, in the order hours, days, minutes. For example,
        // hours 0, days 2 and minutes 30 give "2 dager", or "2 d" in short form. Minutes 0 still
        // gives "0 minutter", and only null minutes with no hours or days gives "".
        return when {
            durationHours >= 1 -> if (useShortForm) "$durationHours t" else if (durationHours == 1) "$durationHours time" else "$durationHours timer"
            durationDays >= 1 -> when {
                useShortForm -> "$durationDays d"
                durationDays == 1 -> "$durationDays dag"
                else -> "$durationDays dager"
            }
            durationMinutes != null -> if (useShortForm) "$durationMinutes min" else "$durationMinutes minutter"
            else -> ""
        }
    }

    /**
     * Expects `seasonRaw` to be a bracketed, comma-separated, ascending list of month numbers such
     * as "[6, 7, 8]". An empty string gives "Ikke oppgitt", and a list with no entries such as
     * "[]" gives "".
     */
    fun getSeason(seasonRaw: String, context: Context): String {
        if (seasonRaw.isEmpty()) {
            return "Ikke oppgitt"
        }

        val monthNames = HashMap<String, String>()
        monthNames["1"] = "Jan"
        monthNames["2"] = "Feb"
        monthNames["3"] = "Mar"
        monthNames["4"] = "Apr"
        monthNames["5"] = "Mai"
        monthNames["6"] = "Jun"
        monthNames["7"] = "Jul"
        monthNames["8"] = "Aug"
        monthNames["9"] = "Sep"
        monthNames["10"] = "Okt"
        monthNames["11"] = "Nov"
        monthNames["12"] = "Des"

        // Drops the first and last characters, the brackets, so the input must be at least two
        // characters long.
        val seasonStripped = seasonRaw.substring(0, seasonRaw.length - 1)
        val seasonStripped2 = seasonStripped.substring(1)

        val monthNumbers = seasonStripped2.split(",").filter { it.isNotBlank() }
            .toTypedArray()


        for (i in monthNumbers.indices) {
            monthNumbers[i] = monthNumbers[i].trim { it <= ' ' }
        }

        if (monthNumbers.isEmpty()) {
            return ""
        }

        // Exactly twelve entries are treated as open all year, whatever the numbers are.
        return if (monthNumbers.size == 12) {
            context.getString(R.string.opening_hours_all_year)
        } else if (monthNumbers[0] == "1" && monthNumbers[monthNumbers.size - 1] == "12") {
            // Season spans the new year: rotate the months so the range starts after the last gap
            var cutIndex = 0
            // Sets `cutIndex` to the last position where consecutive months are not adjacent. For
            // example, [1, 2, 11, 12] breaks at index 2, since 2 + 1 is not 11. The entries must
            // be numeric for `parseInt`.
            for (i in 1 until monthNumbers.size) {
                if (Integer.parseInt(monthNumbers[i - 1]) + 1 != Integer.parseInt(monthNumbers[i])) {
                    cutIndex = i
                }
            }
            // Moves the part from `cutIndex` onward to the front and appends the earlier part, so
            // [1, 2, 11, 12] becomes [11, 12, 1, 2], which prints "Nov - Feb".
            val monthNumbers2 = arrayOfNulls<String>(monthNumbers.size)
            System.arraycopy(
                monthNumbers,
                cutIndex,
                monthNumbers2,
                0,
                monthNumbers.size - cutIndex
            )
            System.arraycopy(
                monthNumbers,
                0,
                monthNumbers2,
                monthNumbers.size - cutIndex,
                cutIndex
            )


            monthNames[monthNumbers2[0]] + " - " + monthNames[monthNumbers2[monthNumbers2.size - 1]]
        } else {
            // Uses only the first and last listed months, so gaps inside are ignored: [6, 7, 8]
            // gives "Jun - Aug".
            monthNames[monthNumbers[0]] + " - " + monthNames[monthNumbers[monthNumbers.size - 1]]
        }

    }

    /**
     * Same mapping as the private `tripGradingToNorwegianString`, with UNDEFINED shown as "enkel",
     * exposed for callers outside this object.
     */
    fun tripGradingForIcon(tripGrading: TripGradings): String {
        return when (tripGrading) {
            is TripGradings.EASY -> "enkel"
            is TripGradings.MODERATE -> "middels"
            is TripGradings.TOUGH -> "krevende"
            is TripGradings.VERY_TOUGH -> "ekstra_krevende"
            is TripGradings.UNDEFINED -> "enkel"
        }
    }

    /**
     * The five singleton subtypes act as an enum. Some `when` blocks match them with `is` checks
     * and others by equality.
     */
    sealed class TripGradings : Serializable {
        object EASY : TripGradings()
        object MODERATE : TripGradings()
        object TOUGH : TripGradings()
        object VERY_TOUGH : TripGradings()
        object UNDEFINED : TripGradings()
    }

    sealed class TripType : Serializable {
        object UT : TripType()
        object MYTRIP : TripType()
    }
}
