/*
 * In the singleton component, Hilt answers NavigationManager requests with RealNavigationManager,
 * which itself needs an injected GuestbookNavigation.
 */
package no.priteria.nrkut.ui.navigation

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface NavigationManagerModule {
    @Binds
    fun bindNavigationManager(real: RealNavigationManager): NavigationManager
}
