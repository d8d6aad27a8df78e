package no.priteria.nrkut.ui.compositions.guestbook

import dagger.Binds
import dagger.Module
import no.priteria.nrkut.ui.navigation.GuestbookNavigation

@Module
interface RealGuestbookNavigationModule {
    /**
     * Supplies RealGuestbookNavigation wherever GuestbookNavigation is injected.
     */
    @Binds
    fun bindBookingNavigation(real: RealGuestbookNavigation): GuestbookNavigation
}
