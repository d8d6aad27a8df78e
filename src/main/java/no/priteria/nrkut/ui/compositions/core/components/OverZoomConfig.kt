/*
 * Holds a closed scale interval with value equality, a rounded text form and a membership test.
 */
package no.priteria.nrkut.ui.compositions.core.components

class OverZoomConfig(
    val minSnapScale: Float,
    val maxSnapScale: Float,
) {
    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is OverZoomConfig
                && minSnapScale == other.minSnapScale
                && maxSnapScale == other.maxSnapScale
    }

    override fun hashCode(): Int {
        // Mixes the two bounds' hashes with a multiplier of 31, so swapped bounds usually hash
        // differently.
        return 31 * minSnapScale.hashCode() +
                maxSnapScale.hashCode()
    }

    override fun toString(): String {
        return "OverZoomConfig(${minSnapScale.roundToTenths()}" +
                "..${maxSnapScale.roundToTenths()})"
    }

    /**
     * Returns true if scale is within the interval [minSnapScale, maxSnapScale].
     */
    fun contains(scale: Float): Boolean {
        // Both ends are inclusive, and if minSnapScale exceeds maxSnapScale no scale is contained.
        return minSnapScale <= scale && scale <= maxSnapScale
    }
}
