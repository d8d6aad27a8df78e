/*
 * Serves a cabin's opening hours as LiveData by delegating to a repository built from the given
 * context. The private constructor means instances come only through the companion, which receives
 * the constructor reference.
 */
package no.priteria.nrkut.data.service

import android.content.Context
import androidx.lifecycle.LiveData
import no.priteria.nrkut.SingletonHolder
import no.priteria.nrkut.data.database.entity.OpeningHours
import no.priteria.nrkut.data.repository.OpeningHoursRepository

class OpeningHoursService private constructor(applicationContext: Context) {
    private val mRepository = OpeningHoursRepository(applicationContext)

    fun getOpeningHoursByCabinId(cabinId: Long): LiveData<List<OpeningHours>> {
        return mRepository.getOpeningHoursByCabinId(cabinId)
    }

    companion object : SingletonHolder<OpeningHoursService, Context>(::OpeningHoursService)
}
