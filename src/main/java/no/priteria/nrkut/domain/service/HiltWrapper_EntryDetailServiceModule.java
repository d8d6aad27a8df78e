/*
 * Dagger module whose only role is to pull in EntryDetailServiceModule's bindings through
 * includes.
 */
package no.priteria.nrkut.domain.service;

import dagger.Module;

@Module(
    includes = EntryDetailServiceModule.class
)
public final class HiltWrapper_EntryDetailServiceModule {
}
