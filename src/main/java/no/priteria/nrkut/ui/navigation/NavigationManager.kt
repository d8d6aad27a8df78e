/*
 * Single entry point that exposes the guestbook navigator to callers.
 */
package no.priteria.nrkut.ui.navigation

interface NavigationManager {
    val guestbook: GuestbookNavigation
}
