/*
 * Hilt module that hands every EntityDetailService injection the one EntityDetailServiceImpl
 * instance.
 */
package no.priteria.nrkut.domain.service

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface EntryDetailServiceModule {
    @Binds
    fun bindEntryDetailService(
        real: EntityDetailServiceImpl,
    ): EntityDetailService
}
