/*
 * A background WorkManager job that turns the items of each fetchable list into saved items
 * through the bookmark service and stores them.
 */
package no.priteria.nrkut.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import no.priteria.nrkut.data.service.BookmarkService
import no.priteria.nrkut.data.service.ListService

class RefreshSavedItemWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    private val listService: ListService = ListService.getInstance(applicationContext)
    private val bookmarkService: BookmarkService = BookmarkService.getInstance(applicationContext)

    override suspend fun doWork(): Result {
        // A null result ends the job as a success, so WorkManager schedules no retry.
        val lists =
            listService.getLists(false, true) ?: return Result.success()

        // Re-save the items of every list that can still be fetched
        for (list in lists) {
            // A list whose fetch fails is skipped, and the remaining lists still run.
            val myList = listService.getMyList(list.id).getOrNull() ?: continue
            myList.items?.let {
                val createdItems = it.map { item ->
                    bookmarkService.createSaveItemFromListShortItem(item, list.id)
                }
                // Items are inserted as one batch per list.
                bookmarkService.insertSavedItems(createdItems)
            }
        }

        return Result.success()
    }

}
