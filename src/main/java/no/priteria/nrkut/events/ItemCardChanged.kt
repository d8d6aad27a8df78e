/*
 * Event reporting a card's expanded state as one read-only flag.
 */
package no.priteria.nrkut.events

class ItemCardChanged (val isExpanded: Boolean)
