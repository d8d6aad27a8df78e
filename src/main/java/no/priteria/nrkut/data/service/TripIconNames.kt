/*
 * Builds icon keys for every marker type and icon name pair, in marker-type-major order.
 */
package no.priteria.nrkut.data.service

import no.priteria.nrkut.util.TripUtil

internal fun tripIconNames(
    markerTypes: List<String>,
    iconNames: List<String>,
): List<String> {
    val keys = mutableListOf<String>()
    markerTypes.forEach {
        iconNames.forEach { iconName ->
            val key = TripUtil.getIconName(iconName, it)
            // Pairs TripUtil cannot name are skipped, so two types and one name yield at most four
            // keys.
            if (key != null) {
                // Each icon is listed together with its active variant
                keys.add(key)
                keys.add("${key}_aktiv")
            }
        }
    }
    return keys
}
