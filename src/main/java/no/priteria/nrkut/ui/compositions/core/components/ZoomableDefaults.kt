package no.priteria.nrkut.ui.compositions.core.components

/**
 * Default configuration values for Zoomable component.
 */
object ZoomableDefaults {
    const val MinScale = 1f
    const val MaxScale = 4f
    /**
     * A double tap jumps to 2x, between the 1x minimum and 4x maximum.
     */
    const val DoubleTapScale = 2f
}
