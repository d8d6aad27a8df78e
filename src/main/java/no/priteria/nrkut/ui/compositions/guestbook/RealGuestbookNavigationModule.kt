/*
 * Hilt module that binds RealGuestbookNavigation to the GuestbookNavigation interface in the
 * singleton component. Any request for GuestbookNavigation receives that class.
 */
package no.priteria.nrkut.ui.compositions.guestbook

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import no.priteria.nrkut.ui.navigation.GuestbookNavigation

@Module
@InstallIn(SingletonComponent::class)
interface RealGuestbookNavigationModule {
    @Binds
    fun bindBookingNavigation(real: RealGuestbookNavigation): GuestbookNavigation
}
