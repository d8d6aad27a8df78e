/*
 * Sends marker icon name lists into the producer's channel; send can suspend while the channel is
 * full.
 */
package no.priteria.nrkut.ui.viewmodel

import kotlinx.coroutines.channels.ProducerScope

class IconNamesSender(private val scope: ProducerScope<List<String>>) {
    suspend operator fun invoke(markerIconNames: List<String>) {
        scope.send(markerIconNames)
    }
}
