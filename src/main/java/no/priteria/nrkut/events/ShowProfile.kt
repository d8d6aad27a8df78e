/*
 * Event without properties; as a plain class, two separate instances never compare equal.
 */
package no.priteria.nrkut.events

class ShowProfile()
