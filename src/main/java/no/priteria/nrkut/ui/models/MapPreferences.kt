/*
 * Mutable on/off flags for map layers, map style and map controls.
 */
package no.priteria.nrkut.ui.models

/**
 * A no-argument call gives the defaults: winter trails, slopes and greyscale off, topo map on.
 */
data class MapPreferences(
    var areWinterTrailsEnabled: Boolean = false,
    var areSummerTrailsEnabled: Boolean = true,
    var areCabinsEnabled: Boolean = true,
    var areTripsEnabled: Boolean = true,
    var arePoisEnabled: Boolean = true,
    var areMyCheckinsEnabled: Boolean = true,
    var isSlopesEnabled: Boolean = false,
    var isOffline: Boolean = false,
    var isScaleBarEnabled: Boolean = false,
    var areZoomButtonsEnabled: Boolean = false,
    var isTopoMapEnabled: Boolean = true,
    var isGreyScaleMapEnabled: Boolean = false
)
