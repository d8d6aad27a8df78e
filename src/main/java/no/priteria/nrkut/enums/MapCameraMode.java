/*
 * Enumerates three map camera modes, from no tracking to tracking with compass.
 */
package no.priteria.nrkut.enums;

public enum MapCameraMode {
    NONE,
    TRACKING,
    TRACKING_COMPASS
}
