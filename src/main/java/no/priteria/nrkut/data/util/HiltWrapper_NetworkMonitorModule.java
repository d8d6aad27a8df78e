package no.priteria.nrkut.data.util;

import dagger.Module;

/**
 * Has no bindings of its own; it only pulls NetworkMonitorModule into the graph.
 */
@Module(
    includes = NetworkMonitorModule.class
)
public final class HiltWrapper_NetworkMonitorModule {
}
