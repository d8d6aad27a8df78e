package no.priteria.nrkut.domain.service

import dagger.Binds
import dagger.Module

@Module
interface EntryDetailServiceModule {
    /**
     * Requests for the interface receive the singleton implementation.
     */
    @Binds
    fun bindEntryDetailService(
        real: EntityDetailServiceImpl,
    ): EntityDetailService
}
