/*
 * Loads guestbook entries page by page. Each loadNextItems call requests currentKey; on success it
 * asks getNextKey for the following key, stores it and reports the entries, and on error it
 * forwards the result. isMakingRequest drops overlapping calls, and endReached blocks further
 * loads once a response has no next page, until clear resets it. Success and error are each
 * wrapped by onLoadUpdated(true) and then onLoadUpdated(false).
 */
package no.priteria.nrkut.ui.compositions.guestbook

import no.priteria.nrkut.data.database.entity.GuestbookEntry
import no.priteria.nrkut.data.service.GuestbookPagerRequestResult

class GuestbookPager(
    initialKey: String,
    private val onLoadUpdated: (Boolean) -> Unit,
    private val onRequest: suspend (nextKey: String) -> GuestbookPagerRequestResult,
    private val getNextKey: suspend (cursorKey: String, newKey: Boolean) -> String,
    private val onError: suspend (GuestbookPagerRequestResult.Error) -> Unit,
    private val onSuccess: suspend (entries: List<GuestbookEntry>, nextKey: String, noNewEntries: Boolean) -> Unit
) {

    private var currentKey = initialKey
    private var isMakingRequest = false
    private var endReached = false

    suspend fun loadNextItems() {
        if (isMakingRequest || endReached) {
            return
        }

        isMakingRequest = true
        onLoadUpdated(true)
        val result = onRequest(currentKey)
        when (result) {
            is GuestbookPagerRequestResult.Success -> {
                val items = result.data
                val cursorKey = result.cursorKey

                endReached = !result.hasNext

                val nextKey = getNextKey(cursorKey, result.hasNext)

                currentKey = nextKey

                // The flag is cleared before onSuccess, so a load started from inside onSuccess is
                // not dropped.
                isMakingRequest = false
                onSuccess(items, nextKey, endReached)

                onLoadUpdated(false)
            }

            is GuestbookPagerRequestResult.Error -> {
                isMakingRequest = false
                onError(result)
                onLoadUpdated(false)
            }

            else -> {
                isMakingRequest = false
            }
        }
    }

    fun clear() {
        // Starting again from an empty key lets the next load begin from the start;
        // isMakingRequest is left unchanged.
        currentKey = ""
        endReached = false
    }
}
