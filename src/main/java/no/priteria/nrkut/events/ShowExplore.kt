/*
 * Event without properties; only its type is meaningful to receivers.
 */
package no.priteria.nrkut.events

class ShowExplore()
