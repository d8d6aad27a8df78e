package no.priteria.nrkut.ui.navigation

import dagger.Binds
import dagger.Module

@Module
interface NavigationManagerModule {
    /**
     * Dagger supplies RealNavigationManager wherever NavigationManager is injected; nothing is
     * instantiated here.
     */
    @Binds
    fun bindNavigationManager(real: RealNavigationManager): NavigationManager
}
