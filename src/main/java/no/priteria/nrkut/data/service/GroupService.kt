/*
 * Gives callers groups as observable LiveData lists, with lookup by id handed to a repository
 * built from the application context. The companion's singleton holder supplies the shared
 * instance through the constructor reference.
 */
package no.priteria.nrkut.data.service

import android.content.Context
import androidx.lifecycle.LiveData
import no.priteria.nrkut.SingletonHolder
import no.priteria.nrkut.data.database.entity.Group
import no.priteria.nrkut.data.repository.GroupsRepository

class GroupService private constructor(applicationContext: Context) {

    private val mRepository: GroupsRepository = GroupsRepository(applicationContext)

    fun getGroups(ids: List<Long>): LiveData<List<Group>> {
        return mRepository.getGroupsByIds(ids)
    }

    companion object : SingletonHolder<GroupService, Context>(::GroupService)
}
