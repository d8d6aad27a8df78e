/*
 * Declares a Hilt module installed in the singleton component, with no bindings.
 */
package no.priteria.nrkut.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class CacheModule
