/*
 * Turns raw cabin attributes (service level, DNT ownership, facilities, accessibility, key types
 * and opening hours) into display text and icon names, with Norwegian labels written into the code
 * and some texts taken from string resources. Service-level strings such as "no-service (no beds)"
 * are the shared input vocabulary: getIconName, getServiceLevelText and getCabinServiceLevel all
 * match on them, and getCabinSubTitle and getOpeningHoursText build on getServiceLevelText. The
 * only state is the fixed icon map. getOpeningHoursText alone must run inside composition, because
 * it reads its strings through stringResource.
 */
package no.priteria.nrkut.util

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.util.Locale
import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.OpeningHours
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

object CabinUtil {

    /**
     * Each key is a prefix, then "__", then the service suffix that getIconName builds. Each value
     * is a base icon name without the "_aktiv" ending.
     */
    private val cabinIconNameMap: Map<String, String> = mapOf(
        "dnt__closed" to "hytte_dnt_stengt",
        "dnt__emergency_shelter" to "hytte_dnt_nodbu",
        "dnt__food_service" to "hytte_dnt_servering",
        "dnt__no_service_no_beds" to "hytte_dnt_daghytte",
        "dnt__no_service" to "hytte_dnt_ubetjent",
        "dnt__self_service" to "hytte_dnt_selvbetjent",
        "dnt__staffed" to "hytte_dnt_betjent",
        "dnt__rental" to "hytte_dnt_utleie",
        "private__closed" to "hytte_privat_stengt",
        "private__emergency_shelter" to "hytte_privat_nodbu",
        "private__food_service" to "hytte_privat_servering",
        "private__no_service_no_beds" to "hytte_privat_daghytte",
        "private__no_service" to "hytte_privat_ubetjent",
        "private__self_service" to "hytte_privat_selvbetjent",
        "private__staffed" to "hytte_privat_betjent",
        "private__rental" to "hytte_privat_utleie"
    )

    @JvmStatic
    fun getIconName(isDntCabin: Boolean, serviceLevel: String?, isActive: Boolean): String {
        var iconName = if (isDntCabin) "dnt__" else "private__"

        // A null or unlisted level, including plain "no-service", falls through to "no_service".
        // For example, (false, "self-service", true) builds "private__self_service", which
        // resolves to "hytte_privat_selvbetjent_aktiv".
        when (serviceLevel) {
            "staffed" -> iconName += "staffed"
            "no-service (no beds)" -> iconName += "no_service_no_beds"
            "closed" -> iconName += "closed"
            "rental" -> iconName += "rental"
            "emergency shelter" -> iconName += "emergency_shelter"
            "food service" -> iconName += "food_service"
            "self-service" -> iconName += "self_service"
            else -> iconName += "no_service"
        }

        // Any key not in cabinIconNameMap returns an empty string rather than null; an active cabin
        // gets its icon's "_aktiv" twin.
        return if (cabinIconNameMap.containsKey(iconName)) (cabinIconNameMap[iconName] ?: "") + (if (isActive) "_aktiv" else "") else ""
    }

    fun getCabinSubTitle(
        serviceLevel: String,
        serviceLevelToday: String?,
        context: Context
    ): String {
        // Puts a fixed "Hytte" heading in front of the label from getCabinServiceLevel.
        return "Hytte  - ${getCabinServiceLevel(serviceLevel, serviceLevelToday, context)}"
    }

    fun getCabinServiceLevel(
        serviceLevelRaw: String?,
        serviceLevelToday: String?,
        context: Context
    ): String {
        // A missing level is treated as "no-service", so it shows as "Ubetjent".
        val serviceLevel = serviceLevelRaw ?: "no-service"
        // The two-part resource is used only when today's level is set and differs from the usual
        // one. For example, "staffed" with today "self-service" fills cabin_service_level with
        // "Betjent" and "selvbetjent", with today's text lowercased in the default locale.
        return if (serviceLevelToday.isNullOrEmpty() || serviceLevel == serviceLevelToday)
            getServiceLevelText(serviceLevel)
        else context.getString(
            R.string.cabin_service_level,
            getServiceLevelText(serviceLevel),
            getServiceLevelText(serviceLevelToday).lowercase(Locale.getDefault())
        )
    }

    /**
     * The function is marked composable because stringResource can only be read during
     * composition.
     */
    @Composable
    fun getOpeningHoursText(openingHours: List<OpeningHours>?): String {
        // Record dates must match yyyy-MM-dd, and a string that does not fit makes LocalDate.parse
        // throw. dtfLong prints month names for the default locale.
        val dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault())
        val dtfLong = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault())

        if (openingHours.isNullOrEmpty()) return stringResource(R.string.cabin_opening_hours_unknown)

        // Entries are checked in list order and the first match wins: an all-year entry returns at
        // once, and otherwise the first entry whose period contains today returns.
        openingHours.forEach {
            if (it.all_year) return stringResource(R.string.cabin_opening_hours_all_year)
            val from = it.from?.run { LocalDate.parse(this, dtf) }
            val to = it.to?.run { LocalDate.parse(this, dtf) }

            // An entry that lacks either bound can never match, so it is passed over.
            if (from != null && to != null) {
                val currentDate = LocalDate.now()
                // Both ends of the period are inclusive, so a period that ends today still
                // matches.
                if (
                    (currentDate.isAfter(from) || currentDate.isEqual(from)) &&
                    (currentDate.isBefore(to) || currentDate.isEqual(to))
                ) {
                    return stringResource(
                        R.string.cabin_opening_hours_period,
                        getServiceLevelText(it.service_level),
                        dtfLong.format(from) + " - " + dtfLong.format(to)
                    )
                }
            }
        }

        // This is reached when no entry is all-year and none covers today.
        return stringResource(R.string.cabin_opening_hours_unknown)
    }

    fun getServiceLevelText(name: String): String {
        // The map is built again on every call. Any unknown name falls back to "Ubetjent", the
        // same text that "no-service" gives.
        return mapOf(
            "emergency shelter" to "Nødbu",
            "closed" to "Stengt",
            "food service" to "Servering",
            "no-service (no beds)" to "Dagshytte",
            "no-service" to "Ubetjent",
            "self-service" to "Selvbetjent",
            "staffed" to "Betjent",
            "rental" to "Utleiehytte",
        )[name] ?: "Ubetjent"
    }

    fun getCabinOpeningHoursServiceLevel(serviceLevel: String?): String {
        // Only four levels are covered. Any other value, including null, gives an empty string,
        // unlike the fallback in getServiceLevelText.
        return when (serviceLevel) {
            "no-service" -> "Ubetjent"
            "self-service" -> "Selvbetjent"
            "staffed" -> "Betjent"
            "closed" -> "Stengt"
            else -> ""
        }
    }

    fun showMemberInfo(isDntCabin: Boolean, serviceLevel: String): Boolean {
        // The result is true only for DNT cabins that are staffed, no-service or self-service. For
        // example, a DNT "rental" cabin gives false.
        return isDntCabin &&
                (serviceLevel == "staffed" || serviceLevel == "no-service" || serviceLevel == "self-service")
    }

    fun getAccessiblityName(accessibility: String?): String {
        // A null or unknown value gives an empty string.
        return when (accessibility) {
            "kid friendly" -> "Barnevennlig"
            "dog" -> "Hund"
            "handicap" -> "Funksjonshemmende"
            "school classes" -> "Skoleklasser"
            "wheelchair" -> "Rullestol"
            "stroller" -> "Barnevogn"
            else -> ""
        }
    }

    fun getFacilityName(facilityName: String?): String {
        // A null or unknown name gives an empty string. "12v" and "220v" are returned unchanged.
        return when (facilityName) {
            "12v" -> "12v"
            "220v" -> "220v"
            "sauna" -> "Badstue"
            "shower" -> "Dusj"
            "wc" -> "WC"
            "tent site" -> "Teltplass"
            "boat" -> "Båt"
            "heater" -> "Strømovn"
            "local food" -> "Lokal mat"
            "bicycle rentals" -> "Sykkelutleie"
            "canoe" -> "Kano/kajakk"
            "wood stove" -> "Vedovn"
            "fireplace" -> "Peis"
            "fishing" -> "Fiske"
            "food service" -> "Servering"
            "phone" -> "Telefon"
            "drying room" -> "Tørkerom"
            "swimming" -> "Bading"
            "oven" -> "Steikeovn"
            "mobile coverage" -> "Mobildekning"
            "water" -> "Vann"
            "credit card payment" -> "Kortbetaling"
            "booking" -> "Booking"
            "rental" -> "Utleie"
            else -> ""
        }
    }

    fun getFontAwesomeIcon(facilityName: String): String? {
        // Returns the code string stored for the name, or null when the name is absent. Several
        // names share the same code.
        return hashMapOf(
            "car" to "f1b9",
            "public transport" to "f207",
            "bicycle" to "f206",
            "video" to "f007",
            "220v" to "f1e6",
            "swimming" to "f5c4",
            "sauna" to "f111",
            "boat" to "f21a",
            "shower" to "f2cc",
            "fishing" to "f578",
            "canoe" to "f111",
            "credit card payment" to "f09d",
            "fireplace" to "f06d",
            "food service" to "f2e7",
            "oven" to "f111",
            "heater" to "f111",
            "bicycle rentals" to "f206",
            "phone" to "f10b",
            "tent site" to "f6bb",
            "drying room" to "f111",
            "rental" to "f111",
            "water" to "f773",
            "wood stove" to "f111",
            "wc" to "f7bd",
            "local food" to "f111",
            "stroller" to "f77d",
            "mobile coverage" to "f10b",
            "kid friendly" to "f1ae",
            "handicap" to "f368",
            "dog" to "f6d3",
            "wheelchair" to "f193",
            "school classes" to "f1ae",
            "mail" to "f007",
            "homepage" to "f007",
            "instagram" to "f007",
            "price" to "f007",
            "facebook" to "f007",
            "booking" to "f02d",
            "weather" to "f007",
            "webcam" to "f007",
        )[facilityName]
    }

    fun getKey(keyName: String): String? {
        // Returns null for any key type not listed.
        return hashMapOf(
            "dnt-key" to "DNT-nøkkel",
            "unlocked" to "Ulåst",
            "special key" to "Spesialnøkkel",
        )[keyName]
    }

    fun getCabinIconNameMap(): Map<String, String> {
        // Hands out the field itself, the same table that getIconName reads.
        return cabinIconNameMap
    }
}
