/*
 * Builds the guestbook screen by reading the current pager, delete-dialog and loading values and
 * handing them to GuestbookContent. It also passes the image transformer and view model callbacks.
 * uiState and imageDialogState are passed as State objects rather than read here, so
 * GuestbookContent decides when to read them.
 */
package no.priteria.nrkut.ui.compositions.guestbook

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import no.priteria.nrkut.ui.compositions.core.components.DeleteDialogState
import no.priteria.nrkut.util.CloudinaryTransformer

class GuestbookScreenBody(
    private val viewModel: GuestbookViewModel,
    private val imageTransformer: CloudinaryTransformer,
    private val uiState: State<GuestbookScreenUiState>,
    private val imageDialogState: State<ImageDialogState>,
    private val pagerState: State<PaginatorData>,
    private val deleteDialogState: State<DeleteDialogState>,
    private val isLoadingState: State<Boolean>,
) {
    @Composable
    operator fun invoke() {
        GuestbookContent(
            pagerState = pagerState.value,
            imageTransformer = imageTransformer,
            uiState = uiState,
            imageDialogState = imageDialogState,
            deleteDialogState = deleteDialogState.value,
            isLoadingState = isLoadingState.value,
            onAddGuestbookEntryClicked = viewModel::openAddGuestbookEntry,
            onEditGuestbookEntryClicked = viewModel::editGuestbookEntryClicked,
            loadNextPage = viewModel::loadNextItems,
            onDismissImageDialog = viewModel::dismissImageDialog,
            showDeleteEntryDialog = viewModel::onDeleteEntryClicked,
            onImageClicked = viewModel::showImageDialog
        )
    }
}
