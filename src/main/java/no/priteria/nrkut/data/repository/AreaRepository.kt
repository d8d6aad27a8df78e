/*
 * Passes area inserts to the area DAO, which it takes at construction from the shared app database
 * built with the given context.
 */
package no.priteria.nrkut.data.repository

import android.content.Context
import no.priteria.nrkut.data.database.AppDatabase
import no.priteria.nrkut.data.database.dao.AreaDao
import no.priteria.nrkut.data.database.entity.Area

class AreaRepository(applicationContext: Context)
{
    private var areaDao: AreaDao

    init {
        val db = AppDatabase.getDatabase(applicationContext)
        areaDao = db.areaDao()
    }

    suspend fun insertAll(areas: List<Area>) = areaDao.insertAll(areas)
}
