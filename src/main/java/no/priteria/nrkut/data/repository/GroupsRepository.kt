/*
 * Fetches groups for a list of ids through a GroupsDao looked up from AppDatabase in init, and
 * passes the DAO's LiveData result straight back to the caller.
 */
package no.priteria.nrkut.data.repository

import android.content.Context
import androidx.lifecycle.LiveData
import no.priteria.nrkut.data.database.AppDatabase
import no.priteria.nrkut.data.database.dao.GroupsDao
import no.priteria.nrkut.data.database.entity.Group

class GroupsRepository(applicationContext: Context) {
    private var groupsDao: GroupsDao

    init {
        val db = AppDatabase.getDatabase(applicationContext)
        groupsDao = db.groupsDao()
    }

    fun getGroupsByIds(ids: List<Long>): LiveData<List<Group>> = groupsDao.getGroupsById(ids)

}
