/*
 * Passes location reads and writes straight through to a LocationRepository built from the given
 * context. The constructor is private, so the companion's SingletonHolder is the only way to get
 * an instance.
 */
package no.priteria.nrkut.data.service

import android.content.Context
import kotlinx.coroutines.flow.Flow
import no.priteria.nrkut.SingletonHolder
import no.priteria.nrkut.data.repository.LocationRepository
import no.priteria.nrkut.ui.models.LocationModel

/**
 * Facade for the LocationRepository.
 */
class LocationService private constructor(private val applicationContext: Context) {

    private var repository: LocationRepository = LocationRepository(applicationContext)

    fun getLocation(): Flow<LocationModel?> = repository.location

    suspend fun updateLocation(location: LocationModel) {
        repository.saveLocationToLocalCache(location)
    }

    companion object : SingletonHolder<LocationService, Context>(::LocationService)
}
