/*
 * Hands back a LiveData of the groups matching the given ids straight from GroupService, adding no
 * caching or mapping in the ViewModel.
 */
package no.priteria.nrkut.ui.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import no.priteria.nrkut.data.database.entity.Group
import no.priteria.nrkut.data.service.GroupService

class GroupsViewModel(application: Application) : AndroidViewModel(application) {

    private val service = GroupService.getInstance(application)

    fun getGroupsByShortId(ids: List<Long>): LiveData<List<Group>> {
        return service.getGroups(ids)
    }
}
