/*
 * Event without properties; receivers act on its type alone.
 */
package no.priteria.nrkut.events

class LoginFlowShown()
