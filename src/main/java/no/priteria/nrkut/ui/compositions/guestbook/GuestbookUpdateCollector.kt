/*
 * Refreshes the view model's pager when an emitted update targets the current entity's shortId.
 */
package no.priteria.nrkut.ui.compositions.guestbook

import kotlinx.coroutines.flow.FlowCollector

internal class GuestbookUpdateCollector(
    private val viewModel: GuestbookViewModel,
) : FlowCollector<UpdatedGuestbook?> {
    /**
     * Runs once for each emitted value.
     */
    override suspend fun emit(guestbook: UpdatedGuestbook?) {
        if (guestbook?.entityId == viewModel.currentEntity.shortId) {
            viewModel.refreshPager()
        }
    }
}
