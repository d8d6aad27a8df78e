/*
 * Renders the guestbook screen from the view model's state flows as one lazy list, plus an image
 * zoom dialog and a delete confirmation dialog drawn over it. GuestbookScreen collects the flows
 * into state and starts a one-off collector for refresh events. It shows each new error as a
 * snackbar whose action can trigger a retry, and it hands the state and view-model callbacks down
 * to GuestbookContent. GuestbookContent is stateless. It picks its rows from the UI state together
 * with the paginator state, and it asks for the next page when the list is scrolled near its end.
 * The remaining composables supply the header, top bar, empty, loading and offline rows.
 */
package no.priteria.nrkut.ui.compositions.guestbook

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.glide.GlideImage
import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.GuestbookEntry
import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.core.UtScreen
import no.priteria.nrkut.ui.compositions.core.components.DeleteDialogState
import no.priteria.nrkut.util.CloudinaryTransformer

/**
 * Screen UI state and image dialog state stay as State objects rather than delegated values, so
 * GuestbookContent reads `.value` itself while building the list and dialogs. The other flows are
 * unwrapped here, and any change to them recomposes this function.
 */
@Composable
fun GuestbookScreen(viewModel: GuestbookViewModel = hiltViewModel(), onClose: () -> Unit) {
    val context = LocalContext.current
    // The transformer is passed down to the header and entry rows, where the header uses it to
    // resize its background image URL.
    val imageTransformer = CloudinaryTransformer(context)
    val scaffoldState = rememberScaffoldState()
    val uiState = viewModel.screenUiState.collectAsState()

    val imageDialogState = viewModel.imageDialogOpen.collectAsState()
    val pagerState by viewModel.pagerState.collectAsState()
    val isLoadingState by viewModel.isLoading.collectAsState()
    val deleteDialogState by viewModel.deleteEntryState.collectAsState()
    // This flow needs an explicit initial value. Null means there is no error, so the snackbar
    // effect below does nothing until the first error is emitted.
    val errorState by viewModel.showError.collectAsState(null)

    // The constant key makes this collection start once for as long as the screen stays in
    // composition. It only restarts if the screen leaves and re-enters composition.
    LaunchedEffect(key1 = "init") {
        viewModel.guestbookRefresher.eventState.collect(GuestbookUpdateCollector(viewModel))
    }

    // Keyed on the error value, so a different error cancels the pending snackbar coroutine and
    // starts a new one. Re-emitting an equal error does not relaunch it.
    LaunchedEffect(errorState) {
        errorState?.let { error -> showSnackbar(scaffoldState, error, context) }
    }

    UtScreen(
        scaffoldState = scaffoldState,
        topBar = { TopBar(onClose) },
    ) {
        Surface(Modifier.fillMaxSize(), color = Colors.bomull) {
            GuestbookContent(
                pagerState = pagerState,
                imageTransformer = imageTransformer,
                uiState = uiState,
                isLoadingState = isLoadingState,
                imageDialogState = imageDialogState,
                deleteDialogState = deleteDialogState,
                onAddGuestbookEntryClicked = viewModel::openAddGuestbookEntry,
                onEditGuestbookEntryClicked = viewModel::editGuestbookEntryClicked,
                loadNextPage = viewModel::loadNextItems,
                onDismissImageDialog = viewModel::dismissImageDialog,
                showDeleteEntryDialog = viewModel::onDeleteEntryClicked,
                onImageClicked = viewModel::showImageDialog
            )
        }
    }
}

/**
 * Row order in the Content state is: header, optional add button, then exactly one entry section
 * (offline entries, offline welcome, error, empty message or paged entries), then an optional
 * loading row and a footer spacer. Dialogs are composed after the list so they appear over it.
 */
@Composable
internal fun GuestbookContent(
    pagerState: PaginatorData,
    imageTransformer: CloudinaryTransformer,
    uiState: State<GuestbookScreenUiState>,
    imageDialogState: State<ImageDialogState>,
    deleteDialogState: DeleteDialogState,
    isLoadingState: Boolean,
    onAddGuestbookEntryClicked: (Int?, Boolean, Entity) -> Unit,
    onEditGuestbookEntryClicked: (GuestbookEntry) -> Unit,
    loadNextPage: () -> Unit,
    onDismissImageDialog: () -> Unit,
    showDeleteEntryDialog: (GuestbookEntry) -> Unit,
    onImageClicked: (String) -> Unit,
) {
    // Both the paging effect and the LazyColumn must use this same state object, since the effect
    // reads the layout info that the column fills in.
    val lazyListState = rememberLazyListState()

    // Loads the next page when the list is scrolled close to its end
    LaunchedEffect(key1 = pagerState.items.size, key2 = pagerState.endReached) {
        // Restarted whenever the number of loaded items or the end-reached flag changes, so each new page starts a fresh
        // watch on the list. The threshold counts every row, including the header, welcome, button
        // and footer rows. With 20 rows it asks for more once the last visible index is above 14.
        // An empty layout reports index 0.
        snapshotFlow { lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
            .collect { lastVisibleIndex ->
                if (!pagerState.endReached && lastVisibleIndex > lazyListState.layoutInfo.totalItemsCount - 6) {
                    loadNextPage()
                }
            }
    }

    LazyColumn(
        modifier =
            Modifier.fillMaxSize()
                .navigationBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(Spacing.m),
        horizontalAlignment = Alignment.CenterHorizontally,
        state = lazyListState,
    ) {
        // Loading and Error each produce a single row and skip the header, button and footer; only
        // Content builds the full list.
        when (val state = uiState.value) {
            is GuestbookScreenUiState.Loading -> item { GuestbookContentLoading() }
            is GuestbookScreenUiState.Error -> item { ErrorScreen() }
            is GuestbookScreenUiState.Content -> {
                item {
                    Header(
                        name = state.entity.name,
                        imageUri = state.entity.imageUri,
                        imageTransformer = imageTransformer
                    )
                }

                // The add button hides only when paging failed for a reason other than being
                // offline. For example, isError=true with isOffline=false hides it, while
                // isError=true with isOffline=true still shows it.
                if (state.isShowingAddEntryButton && (!pagerState.isError || pagerState.isOffline)) {
                    // AddEntryItem returns an item-content lambda, which is invoked right away
                    // with this item scope. The entry rows below follow the same pattern, also
                    // passing the row index.
                    item { AddEntryItem(state, imageTransformer, onAddGuestbookEntryClicked)(this) }
                }

                // On a paging error the list no longer uses pagerState.items. Offline, it falls
                // back to the entries kept in the UI state; otherwise it shows a single error row.
                if (pagerState.isError) {
                    if (pagerState.isOffline) {
                        if (state.offlineEntries.any()) {
                            item {
                                OfflineHeadline()
                            }
                            // Offline rows use GuestbookEntryItem, which takes no edit callback,
                            // unlike the editable rows shown when paging works.
                            items(
                                count = state.offlineEntries.size,
                                itemContent = { GuestbookEntryItem(state.offlineEntries, state, showDeleteEntryDialog, onImageClicked)(this, it) }
                            )
                        } else {
                            item {
                                OfflineWelcomeMessage()
                            }
                        }
                    } else {
                        item {
                            ErrorScreen()
                        }
                    }
                } else {
                    // The empty message needs both an empty list and endReached. Before the first
                    // page finishes, zero items produce no entry rows, and only the loading row
                    // (if any) appears.
                    if (pagerState.items.isEmpty() && pagerState.endReached) {
                        item {
                            GuestbookEmptyContent(state.entity.name)
                        }
                    } else {
                        items(
                            count = pagerState.items.size,
                            itemContent = { GuestbookEntryEditableItem(
                                pagerState.items, state, onEditGuestbookEntryClicked, showDeleteEntryDialog, onImageClicked
                            )(this, it) }
                        )
                    }
                }

                // The loading row sits after the entries, so the indicator shows at the bottom
                // while the next page loads.
                if (isLoadingState) {
                    item {
                        GuestbookLoading()
                    }
                }

                // footer
                item { Spacer(Modifier.height(32.dp)) }
            }
        }
    }

    // The zoom dialog is composed only for ShowImage and only while the UI state is Content. In
    // any other combination, nothing is drawn and the dialog state is left as it is.
    imageDialogState.value.let {
        if (it is ImageDialogState.Dismissed) return@let
        when (it) {
            is ImageDialogState.ShowImage -> {
                if (uiState.value is GuestbookScreenUiState.Content) {
                    ZoomableImageDialog(
                        imageUrl = it.imageUrl,
                        onDismiss = { onDismissImageDialog() }
                    )
                }
            }

            else -> return@let
        }
    }
    // Unlike the image dialog, the delete confirmation appears for any Visible state regardless of
    // the UI state, and it receives the whole state object.
    deleteDialogState.let {
        if (it is DeleteDialogState.Hidden) return@let
        when (it) {
            is DeleteDialogState.Visible<*> -> {
                ConfirmDeleteGuestbookEntryDialog(it)
            }

            else -> return@let
        }
    }
}

/**
 * Used as the only row when the UI state is Loading, placing the shared loading indicator at the
 * start of a full-size column.
 */
@Composable
internal fun GuestbookContentLoading() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(Spacing.m),
        horizontalAlignment = Alignment.Start
    ) {
        GuestbookLoading()
    }
}

/**
 * The entity name is formatted into the message string resource, so the text names whose guestbook
 * is empty.
 */
@Composable
internal fun GuestbookEmptyContent(name: String) {
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = Spacing.m),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.guestbook_empty),
            contentDescription = null,
            modifier = Modifier.fillMaxSize().padding(top = Spacing.m),
            contentScale = ContentScale.Fit
        )

        Text(
            text = stringResource(R.string.guestbook_empty_header),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            color = Colors.kullsvart
        )

        Text(
            text = stringResource(R.string.guestbook_no_elements_msg, name),
            modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.m, vertical = Spacing.m),
            fontStyle = FontStyle.Italic,
            textAlign = TextAlign.Center,
            fontSize = 16.sp,
            color = Colors.barskog,
        )
        Spacer(modifier = Modifier.height(Spacing.m))
    }
}

/**
 * Resolves the message and the optional retry label with the given context, and waits until the
 * snackbar is dismissed or its action is pressed. Without a retryLabel there is no action button,
 * so only dismissal can end it.
 */
private suspend fun showSnackbar(scaffoldState: ScaffoldState, error: ErrorMessage, context: Context) {
    val result =
        scaffoldState.snackbarHostState.showSnackbar(
            message = error.message.asString(context),
            actionLabel = error.retryLabel?.asString(context),
            duration = SnackbarDuration.Long
        )

    // Only an action press runs the retry, and only when onRetry is set. Timeout or swipe
    // dismissal does nothing.
    when (result) {
        SnackbarResult.ActionPerformed -> {
            error.onRetry?.let { retry -> retry() }
        }

        else -> Unit
    }
}

/**
 * Draws a fixed 130 dp banner with a cropped background image and the entity name centred over it
 * in white. A null imageUri skips the resize call.
 */
@Composable
internal fun Header(name: String, imageUri: String?, imageTransformer: CloudinaryTransformer) {
    Box(modifier = Modifier.fillMaxWidth().height(130.dp)) {
        // background image
        GlideImage(
            imageModel = { imageUri?.let { imageTransformer.determineResizedUrl(it) } ?: "" },
            component = rememberImageComponent { },
            modifier = Modifier.fillMaxSize(),
            imageOptions = ImageOptions(
                contentScale = ContentScale.Crop
            ),
        )

        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = Spacing.xl),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = name,
                modifier =
                    Modifier
                        .fillMaxWidth(),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                color = Colors.white
            )
        }
    }
}

/**
 * The title and close button share one full-width Box. The title is centred on the whole width and
 * the button is aligned to the end, so the button does not push the title off centre.
 */
@Composable
private fun TopBar(
    onCloseClicked: () -> Unit,
) {
    // statusBarsPadding keeps the bar below the system status bar, and the Divider below separates
    // it from the content.
    Column(
        modifier = Modifier.statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(modifier = Modifier.padding(bottom = Spacing.xs).fillMaxWidth()) {
            Text(
                text = stringResource(R.string.guestbook_screen_title),
                modifier = Modifier.align(Alignment.Center),
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                color = Colors.barskog,
            )
            IconButton(
                onClick = onCloseClicked,
                modifier =
                    Modifier.padding(horizontal = Spacing.s)
                        .align(Alignment.CenterEnd),
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }

        Divider()
    }
}
