/*
 * Builds the Compose screen for writing, editing and deleting a guestbook entry, including
 * attaching a picture from the camera or gallery. It also provides a header that shows a
 * location's icon, name and type. AddGuestbookEntryScreen keeps no entry data of its own: it
 * renders the given state and forwards user actions to callbacks. handleEvent turns each one-off
 * event into a snackbar, a toast or closing the screen. Picture flow is driven by
 * ImageSelectionState flags. While isPhotoPickerOpen or isPhotoGalleryOpen is true, an effect
 * launches the camera or gallery contract and then reports back through onPhotoPickerOpened or
 * onPhotoGalleryOpened. Results return through onPictureSelected.
 */
package no.priteria.nrkut.ui.compositions.guestbook.entry

import android.content.Context
import android.os.Environment
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.google.android.material.composethemeadapter.MdcTheme
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import no.priteria.nrkut.R
import no.priteria.nrkut.ui.UiText
import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.core.UtIcons
import timber.log.Timber

/**
 * The state kept here is the scaffold, the keyboard controller, the camera target Uri and the
 * launchers. Entry text, saving, deleting and closing all go through the parameters.
 */
@OptIn(ExperimentalPermissionsApi::class, ExperimentalComposeUiApi::class)
@Composable
fun AddGuestbookEntryScreen(
    state: GuestbookEntryUiState,
    imageSelectionState: ImageSelectionState,
    event: Event?,
    onTextChanged: (String) -> Unit,
    onSaveGuestbookEntryClicked: () -> Unit,
    onClose: () -> Unit,
    onDeleteEntryClicked: () -> Unit,
) {
    val context = LocalContext.current
    val scaffoldState = rememberScaffoldState()
    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on event, so the handler reruns only when a new, unequal event arrives. A change of
    // event cancels the previous coroutine, including a snackbar still waiting for its result. A
    // null event falls through to the else branch.
    LaunchedEffect(event) {
        handleEvent(event, scaffoldState, context, onClose)
    }

    // Remembered so that the same file and Uri serve as the camera's output target and as the
    // selected picture; a new file is created after each successful capture. createTempFile adds
    // random characters between the "IMG_" timestamp prefix and ".jpg", so repeated captures
    // within one second still get distinct files. FileProvider throws if the authority or
    // directory does not match a configured provider.
    var imageUri by remember { mutableStateOf(createImageUri(context)) }

    // A cancelled pick returns null, which is ignored, so the current selection stays unchanged.
    val requestImage = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
        onResult = { uri ->
            uri?.let { imageSelectionState.onPictureSelected(it) }
        }
    )

    // On success, the captured file goes to the state and a fresh Uri replaces it, so the next
    // capture cannot overwrite the selected picture. On failure or cancel, the same Uri is kept
    // and reused for the next attempt.
    val requestImageCapture =
        rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                imageSelectionState.onPictureSelected(imageUri)
                imageUri = createImageUri(context)
            }
        }

    // Runs after the system permission dialog. When access is granted it does the same as the
    // granted path below. On refusal, neither the camera nor onPhotoPickerOpened is called.
    val cameraPermission =
        rememberPermissionState(android.Manifest.permission.CAMERA) { isGranted ->
            if (isGranted) {
                requestImageCapture.launch(imageUri)
                imageSelectionState.onPhotoPickerOpened()
            }
        }

    // The effect is only composed while the flag is true, so it runs once each time the flag turns
    // true. Without permission it just asks for it, and the callback above launches the camera
    // after a grant.
    if (imageSelectionState.isPhotoPickerOpen) {
        LaunchedEffect(imageSelectionState.isPhotoPickerOpen) {
            val cameraPermissionStatus = cameraPermission.status

            if (cameraPermissionStatus is PermissionStatus.Granted) {
                requestImageCapture.launch(imageUri)
                imageSelectionState.onPhotoPickerOpened()

            } else if (cameraPermissionStatus is PermissionStatus.Denied) {
                cameraPermission.launchPermissionRequest()
            }
        }
    }

    // Same pattern for the gallery. The request limits the system picker to images, and no runtime
    // permission is asked for here.
    if (imageSelectionState.isPhotoGalleryOpen) {
        LaunchedEffect(imageSelectionState.isPhotoGalleryOpen) {
            requestImage.launch(
                PickVisualMediaRequest(
                    mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly
                )
            )

            imageSelectionState.onPhotoGalleryOpened()
        }
    }

    // The dialog's three choices are forwarded as method references, so the choice it leads to is
    // decided by ImageSelectionState.
    if (imageSelectionState.isImagePickerDialogOpen) {
        ImagePickerDialog(
            onTakePhoto = imageSelectionState::onTakePhotoClicked,
            onChoosePhoto = imageSelectionState::onChoosePhotoClicked,
            onClose = imageSelectionState::onImagePickerDialogDismissed
        )
    }

    Scaffold(
        modifier = Modifier,
        scaffoldState = scaffoldState
    ) {
        // All fields and buttons come from AddGuestbookEntryListContent, which returns the
        // LazyListScope builder used as content. Alignment.End pushes items narrower than the list
        // to the end edge.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.spacedBy(Spacing.l),
            horizontalAlignment = Alignment.End,
            content = AddGuestbookEntryListContent(
                state = state,
                onTextChanged = onTextChanged,
                imageSelectionState = imageSelectionState,
                onDeleteEntryClicked = onDeleteEntryClicked,
                dirty = 0,
                keyboardManager = keyboardController,
                onSaveGuestbookEntryClicked = onSaveGuestbookEntryClicked
            )
        )
    }
}

/**
 * Called during composition through remember and again after each successful capture, so each call
 * creates a new empty file on disk. If getExternalFilesDir returns null, createTempFile uses the
 * default temporary directory instead.
 */
private fun createImageUri(context: Context) =
    FileProvider.getUriForFile(
        /* context = */ context,
        /* authority = */ context.packageName + ".provider",
        /* file = */ File.createTempFile(
            /* prefix = */ "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss").format(Date()),
            /* suffix = */ ".jpg",
            /* directory = */ context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )
    )

/**
 * The Error and ShowToast events leave the screen open. CloseScreen closes it directly. Each
 * success event shows a short toast first and then calls onClose. The toast is bound to the
 * context rather than this screen, so it stays visible after closing.
 */
private suspend fun handleEvent(
    event: Event?,
    scaffoldState: ScaffoldState,
    context: Context,
    onClose: () -> Unit,
) {
    when (event) {
        is Event.Error -> {
            showSnackbar(scaffoldState, event, context)
        }

        is Event.CloseScreen -> {
            onClose()
        }

        is Event.SuccessfullySavedEntry -> {
            // The offline flag selects between the saved-offline and saved strings.
            Toast.makeText(
                /* context = */ context,
                /* text = */
                if (event.isOffline)
                    UiText.StringResource(R.string.create_diary_entry_saved_offline)
                        .asString(context)
                else
                    UiText.StringResource(R.string.create_diary_entry_saved)
                        .asString(context),
                /* duration = */ Toast.LENGTH_SHORT
            ).show()

            onClose()
        }

        is Event.EntryDeleted -> {
            Toast.makeText(
                /* context = */ context,
                /* text = */ UiText.StringResource(R.string.guestbook_delete_success)
                    .asString(context),
                /* duration = */ Toast.LENGTH_SHORT
            ).show()

            onClose()
        }

        is Event.ShowToast -> {
            Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
        }

        is Event.SuccessfullyEditedEntry -> {
            // An online edit reuses the create screen's saved string. Only the offline case has
            // its own edit wording.
            Toast.makeText(
                /* context = */ context,
                /* text = */ UiText.StringResource(if (event.isOffline) R.string.create_diary_entry_edit_offline else R.string.create_diary_entry_saved)
                    .asString(context),
                /* duration = */ Toast.LENGTH_SHORT
            ).show()

            onClose()
        }

        else -> Unit
    }
}

/**
 * Suspends until the snackbar is dismissed, times out after the long duration, or its action is
 * tapped. When retryLabel is null no action button is shown, so ActionPerformed cannot occur and
 * onRetry is never invoked.
 */
private suspend fun showSnackbar(scaffoldState: ScaffoldState, event: Event.Error, context: Context) {
    when (scaffoldState.snackbarHostState.showSnackbar(
        message = event.message.asString(context),
        actionLabel = event.retryLabel?.asString(context),
        duration = SnackbarDuration.Long
    )) {
        SnackbarResult.ActionPerformed -> {
            event.onRetry?.invoke()
        }

        SnackbarResult.Dismissed -> Unit
    }
}

/**
 * Shows a 60 dp icon beside a single-line, ellipsized name in bold, with the location type below
 * it. The icon is looked up by its drawable name.
 */
@Composable
fun LocationName(itemName: String, iconName: String?, locationType: String, modifier: Modifier) {
    val context = LocalContext.current

    Row(modifier = modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = getIcon(context, iconName),
            contentDescription = null,
            modifier = Modifier
                .size(60.dp)
                .padding(end = Spacing.xs)
        )
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = itemName,
                color = Colors.barskog,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
            Spacer(Modifier.height(Spacing.xxs))
            Text(
                text = locationType,
                color = Colors.blueGreyLight,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
private fun getIcon(context: Context, icon: String?): Painter {
    // A null or blank name skips the resource lookup and uses UtIcons.poiGeneric. Any other name
    // goes through getDrawableId, which has its own fallback to R.drawable.poi_generic.
    // painterResource needs a composition, hence the @Composable annotation.
    return if (!icon.isNullOrBlank()) {
        painterResource(id = getDrawableId(context, icon))
    } else {
        UtIcons.poiGeneric
    }
}

/**
 * Resolves a drawable by its resource name at runtime. A name with no matching drawable yields 0
 * and therefore poi_generic. Any exception during the lookup is logged with its full stack trace
 * through Timber, and the same fallback id is returned, so callers always get a usable id.
 */
private fun getDrawableId(context: Context, icon: String): Int {
    return try {
        // getIdentifier returns 0 when no drawable has that name
        context.resources.getIdentifier(icon, "drawable", context.packageName)
            .takeIf { it != 0 } ?: R.drawable.poi_generic
    } catch (ex: Throwable) {
        Timber.e(ex.stackTraceToString())
        R.drawable.poi_generic
    }
}

@Preview
@Composable
private fun Preview() {
    MdcTheme {
    }
}
