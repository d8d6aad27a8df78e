/*
 * Publishes item ids through LiveData.setValue, which must run on the main thread.
 */
package no.priteria.nrkut.ui.viewmodel

import androidx.lifecycle.MutableLiveData

class ItemsAroundPointPublisher(private val itemsAroundPoint: MutableLiveData<List<Long>>) {
    operator fun invoke(itemsIdsToDisplay: List<Long>) {
        itemsAroundPoint.value = itemsIdsToDisplay
    }
}
