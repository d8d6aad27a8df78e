/*
 * Event with separate isDone and isProccessing flags; nothing ties the two values together.
 */
package no.priteria.nrkut.events

class MapCheckinsProccessing(val isDone: Boolean, val isProccessing: Boolean)
