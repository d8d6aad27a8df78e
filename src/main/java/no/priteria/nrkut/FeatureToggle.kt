/*
 * Holds one process-wide experimental switch.
 */
package no.priteria.nrkut

object FeatureToggle {

    /**
     * Starts off; any code can reassign it.
     */
    var ENABLE_EXPERIMENTAL_FEATURES: Boolean = false
}
