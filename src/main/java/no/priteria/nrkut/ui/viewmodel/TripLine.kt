/*
 * Holds a trip's optional grading and path, and whether it runs both ways.
 */
package no.priteria.nrkut.ui.viewmodel

import no.priteria.nrkut.util.TripUtil

data class TripLine(val grading: TripUtil.TripGradings?, val path: String?, val isBothDirections: Boolean)
