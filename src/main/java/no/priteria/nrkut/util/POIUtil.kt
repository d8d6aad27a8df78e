/*
 * Translates point-of-interest type strings into Norwegian display labels and icon names, using
 * two fixed lookup tables. The label table is keyed by the raw, space-separated type and backs
 * both the label lookup and the legacy icon name. The icon table is keyed by the underscored form
 * that getIconName builds. All methods are stateless reads of these immutable maps, so calls can
 * come in any order.
 */
package no.priteria.nrkut.util

object POIUtil {
    /**
     * Keys are the type strings as received, mostly with spaces. A type must appear here to get a
     * label or a legacy "old_poi_" icon name.
     */
    private val map: Map<String, String> = mapOf(
        "attraction" to "Attraksjon",
        "bathing spot" to "Badeplass",
        "bridge" to "Bro",
        "campground" to "Teltplass",
        "climbing" to "Klatrefelt",
        "cultural heritage" to "Kulturminne",
        "fireplace" to "Etablert bålplass",
        "fishing" to "Fiskeplass",
        "food service" to "Servering",
        "fording place" to "Vadested",
        "geocaching" to "Geocaching",
        "grotto" to "Grotte",
        "hut" to "Bu",
        "ice skating" to "Skøytested",
        "kiting_area" to "Kitested",
        "lookout point" to "Utsiktspunkt",
        "mountain peak" to "Fjelltopp",
        "orienteering" to "Turorientering",
        "parking" to "Parkering",
        "picnic area" to "Rasteplass",
        "public transport stop" to "Holdeplass",
        "recreation_area" to "Friluftsområde",
        "shelter" to "Gapahuk",
        "sign point" to "Skiltpunkt",
        "ski lift" to "Skitrekk",
        "sledding hill" to "Akebakke",
        "toilet" to "Toalett",
        "tourist information" to "Turinformasjon",
        "train station" to "Togstasjon",
        "trip record" to "Turpost",
    )

    /**
     * Keys use underscores because getIconName replaces spaces before the lookup; values are the
     * inactive icon base names.
     */
    private val poiIconNameMap = mapOf(
        "attraction" to "poi_attraksjon",
        "bathing_spot" to "poi_badeplass",
        "bridge" to "poi_bro",
        "campground" to "poi_teltplass",
        "climbing" to "poi_klatreplass",
        "cultural_heritage" to "poi_kulturminne",
        "fireplace" to "poi_balplass",
        "fishing" to "poi_fiskeplass",
        "food_service" to "poi_servering",
        "fording_place" to "poi_vadested",
        "geocaching" to "poi_geocaching",
        "grotto" to "poi_grotte",
        "hut" to "poi_bu",
        "kiting_area" to "poi_kitested",
        "lookout_point" to "poi_utsiktspunkt",
        "mountain_peak" to "poi_fjelltopp",
        "orienteering" to "poi_turorientering",
        "parking" to "poi_parkeringsplass",
        "picnic_area" to "poi_rasteplass",
        "public_transport_stop" to "poi_holdeplass",
        "recreation_area" to "poi_recreation_area",
        "shelter" to "poi_gapahuk",
        "sign_point" to "poi_skilt",
        "ski_lift" to "poi_skitrekk",
        "sledding_hill" to "poi_kjelke",
        "toilet" to "poi_toalett",
        "tourist_information" to "poi_turinformasjon",
        "train_station" to "poi_togstasjon",
        "trip_record" to "poi_turpost",
    )

    /**
     * Returns the legacy icon name only for types listed in the label table, e.g. "lookout point"
     * becomes "old_poi_lookout_point"; a null or unlisted type gives null.
     */
    fun getSimpleIconName(type: String?): String? {
        if (type != null && map.containsKey(type)) {
            return "old_poi_${type.replace(" ", "_")}";
        }
        return null;
    }

    @JvmStatic
    fun getIconName(type: String, isActive: Boolean = false): String {
        // Normalises spaces so "mountain peak" matches the "mountain_peak" key; with isActive true
        // that type yields "poi_fjelltopp_active".
        val cleanType = type.replace(" ", "_")

        if (poiIconNameMap.containsKey(cleanType)) {
            val icon = poiIconNameMap[cleanType]
            if (icon != null) {
                return if (isActive) "${icon}_active" else icon
            }
        }
        // Unknown types fall back to the generic icon, and no "_active" suffix is added to it.
        return "poi_generic"
    }

    @JvmStatic
    fun getPOITypeName(type: String?): String {
        // A null or unlisted type finds no entry and returns "Ukjent".
        return map[type] ?: "Ukjent";
    }
}
