/*
 * Implements NavigationManager by holding whichever GuestbookNavigation Hilt injects.
 */
package no.priteria.nrkut.ui.navigation

import javax.inject.Inject

class RealNavigationManager @Inject constructor(
    override val guestbook: GuestbookNavigation
) : NavigationManager
