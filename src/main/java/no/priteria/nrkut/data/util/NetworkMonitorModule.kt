package no.priteria.nrkut.data.util

import dagger.Binds
import dagger.Module

@Module
interface NetworkMonitorModule {

    /**
     * Lets NetworkMonitor be injected as ConnectivityManagerNetworkMonitor.
     */
    @Binds
    fun bindNetworkMonitorModule(
        monitor: ConnectivityManagerNetworkMonitor,
    ): NetworkMonitor
}
