/*
 * Callback that passes the greyscale switch value, with the fragment's current map read on each
 * call, to MapUtil's greyscale toggle.
 */
package no.priteria.nrkut.ui.fragment

import no.priteria.nrkut.util.MapUtil

/**
 * Toggle map into a grayscale map.
 */
internal class GreyscaleToggleHandler(val fragment: MapFragment) : (Boolean) -> Unit {
    override fun invoke(greyscaleEnabled: Boolean) {
        MapUtil.toggleGreyscaleMap(fragment.globalMapboxMap, greyscaleEnabled)
    }
}
