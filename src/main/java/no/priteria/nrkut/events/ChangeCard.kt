/*
 * Event holding a single read-only expand flag and nothing else.
 */
package no.priteria.nrkut.events

class ChangeCard (val expand: Boolean)
