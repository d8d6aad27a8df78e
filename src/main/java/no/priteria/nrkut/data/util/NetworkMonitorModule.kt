/*
 * Hilt binding that supplies ConnectivityManagerNetworkMonitor wherever a NetworkMonitor is
 * injected in the singleton component.
 */
package no.priteria.nrkut.data.util

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface NetworkMonitorModule {

    @Binds
    fun bindNetworkMonitorModule(
        monitor: ConnectivityManagerNetworkMonitor,
    ): NetworkMonitor
}
