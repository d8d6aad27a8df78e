package no.priteria.nrkut.di

import dagger.Module

/**
 * Declares no provider methods, so installing this module adds no bindings.
 */
@Module
class CacheModule
