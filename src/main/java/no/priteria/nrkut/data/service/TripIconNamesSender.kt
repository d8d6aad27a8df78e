/*
 * Sends a list of strings into the surrounding producer's channel, suspending until it is
 * accepted.
 */
package no.priteria.nrkut.data.service

import kotlinx.coroutines.channels.ProducerScope

internal suspend fun ProducerScope<List<String>>.sendTripIconNames(list: List<String>) = send(list)
