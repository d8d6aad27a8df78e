/*
 * Event for closing a list; onMapCloseAction is null when the sender omits it.
 */
package no.priteria.nrkut.events

import no.priteria.nrkut.ui.uistates.OnMapCloseAction

class CloseList (val onMapCloseAction: OnMapCloseAction? = null)
