/*
 * Shows the check-in dialog as a Compose screen driven by CheckInViewModel. It collects three
 * view-model flows: the UI state, the distance and a one-shot error message. On first composition
 * it hands initState a callback that starts the fine-location permission request. A granted
 * permission leads to a last-known-location lookup whose result, or failure, is reported back to
 * the view model. Errors appear as snackbars with an optional retry action, and the body is chosen
 * by the current CheckInUiState variant. Position lookup and navigation to sign-in or the help
 * article are plain functions that take a Context.
 */
package no.priteria.nrkut.ui.compositions.checkin

import android.Manifest
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import com.google.android.gms.location.LocationServices
import no.priteria.nrkut.R
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.models.Position
import no.priteria.nrkut.ui.activity.SignInActivity
import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.core.UtScreen
import no.priteria.nrkut.ui.compositions.core.components.AnimatedLoadingSpinner
import zendesk.support.guide.ViewArticleActivity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.graphics.Color

/**
 * The launcher requests this permission, but getPosition checks
 * Manifest.permission.ACCESS_FINE_LOCATION directly, so a change here must also be made there.
 */
const val locationPermission = Manifest.permission.ACCESS_FINE_LOCATION

/**
 * item may be null and is passed unchanged to initState; the close and guestbook callbacks are
 * forwarded to whichever content variant is shown.
 */
@Composable
fun CheckInDialogScreen(
    viewModel: CheckInViewModel,
    item: ListShortItem?,
    onCloseClicked: () -> Unit,
    onOpenGuestbookClicked: () -> Unit,
) {
    val scaffoldState: ScaffoldState = rememberScaffoldState()

    val uiState: CheckInUiState by viewModel.uiState.collectAsState()
    val distanceState by viewModel.distance.collectAsState()
    // initial = null means no snackbar is shown until the flow emits a non-null message.
    val errorMessage: ErrorMessage? by viewModel.errorMessage.collectAsState(initial = null)
    val context = LocalContext.current

    // The result callback runs after the system dialog closes: a grant triggers a location lookup,
    // and a denial marks the permission as not granted in the view model.
    val locationPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // A successful lookup can still report a null position when no last location exists; a
            // failed task or a failed permission re-check in getPosition is treated like a denial.
            getPosition(
                context,
                onSuccess = { position -> viewModel.updateDistance(position) },
                onFailure = { viewModel.setLocationPermissionNotGranted() })
        } else {
            viewModel.setLocationPermissionNotGranted()
        }
    }

    // A constant key makes this effect run once when the screen enters composition, not on every
    // recomposition. The permission request only starts if initState invokes the lambda it is
    // given.
    LaunchedEffect("init") {
        viewModel.initState(item) {
            locationPermissionLauncher.launch(locationPermission)
        }
    }

    // Keyed on the message, so a new message cancels the snackbar coroutine still waiting on the
    // previous one and shows the new one.
    LaunchedEffect(errorMessage) {
        errorMessage?.run {
            // showSnackbar suspends until the snackbar is dismissed or its action is pressed. A
            // null retryLabel gives no action button, so onRetry cannot run in that case.
            val result = scaffoldState.snackbarHostState.showSnackbar(
                message.asString(context),
                retryLabel?.asString(context),
                SnackbarDuration.Long
            )
            if (result == SnackbarResult.ActionPerformed) {
                onRetry?.invoke()
            }
        }
    }

    // The nested-scroll interop connection lets scrolling in this Compose content cooperate with a
    // nested-scrolling parent in the View system that hosts it.
    UtScreen(
        modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
        scaffoldState,
        topBar = {
            TopBar(
                onCloseClicked = onCloseClicked,
                onInfoClicked = { whatIsSjekkUtOnClick(context) }
            )
        },
        content = {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = Colors.varlok
            ) {
                // uiState is a delegated property, so it is copied into a local val to allow smart
                // casts in each branch. Any variant not listed renders nothing.
                when (val containerValue = uiState) {
                    is CheckInUiState.Loading -> AnimatedVisibility(
                        visible = true,
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        LoadingContent()
                    }
                    is CheckInUiState.Content -> {
                        // Both a missing permission and an unknown distance show the
                        // missing-location screen. Every other distance type shows the normal
                        // check-in content.
                        if (
                            distanceState.distanceType == DistanceType.MissingPermission ||
                            distanceState.distanceType == DistanceType.Unknown
                        )
                            MissingLocationContent(containerValue.item) {
                                // The button on the missing-location screen opens the system
                                // location settings, passing no activity options.
                                ContextCompat.startActivity(
                                    context,
                                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                                    null
                                )
                            }
                        else
                            AnimatedVisibility(
                                visible = true,
                                enter = fadeIn(),
                                exit = fadeOut()
                            ) {
                                // Check-in is delegated to viewModel.checkIn. The resulting state
                                // change is seen here through uiState.
                                CheckInScreenContent(
                                    containerValue.item,
                                    distanceState,
                                    onWhatIsSjekkUtClicked = { whatIsSjekkUtOnClick(context) },
                                    onCheckInClicked = viewModel::checkIn,
                                    onGoToGuestbookClicked = onOpenGuestbookClicked
                                )
                            }
                    }
                    is CheckInUiState.RecentlyCheckedIn ->
                        RecentlyCheckedInContent(
                            containerValue.item,
                            containerValue.showGuestbookButtons,
                            onOpenGuestbookClicked = onOpenGuestbookClicked,
                            onAddGuestbookEntryClicked = viewModel::onAddGuestbookEntryClicked,
                            onCloseClicked = onCloseClicked
                        )
                    is CheckInUiState.CheckInSuccessful ->
                        AnimatedVisibility(
                            visible = true,
                            enter = fadeIn(),
                            exit = fadeOut()
                        ) {
                            // isOffline, showGuestbookButtons and entity come from the
                            // successful-check-in state and decide what the confirmation shows.
                            SuccessfulCheckInContent(
                                containerValue.isOffline,
                                containerValue.showGuestbookButtons,
                                containerValue.entity,
                                onExitClicked = onCloseClicked,
                                onAddNewGuestbookEntryClicked = viewModel::onAddGuestbookEntryClicked,
                                onOpenGuestbookClicked = onOpenGuestbookClicked
                            )
                        }
                    is CheckInUiState.NotAuthenticated ->
                        NotAuthenticatedContent(
                            item = containerValue.item,
                            onWhatIsSjekkUtClicked = { whatIsSjekkUtOnClick(context) },
                            onLoginClicked = { loginOnClick(context) },
                            guestbookOnClick = onOpenGuestbookClicked
                        )
                    is CheckInUiState.Error ->
                        CheckInErrorContent(containerValue)
                    else -> {}
                }
            }
        }
    )
}

/**
 * Shows the error screen: the location name only when the state carries an item, a fixed header,
 * and the state's message or, when that is null, a generic body text.
 */
@Composable
fun CheckInErrorContent(uiState: CheckInUiState.Error) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(Spacing.s),
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = Spacing.m)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            uiState.item?.let {
                LocationName(
                    uiState.item.name,
                    uiState.item.iconName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.m)
                        .padding(top = Spacing.xl)
                )
            }

            Text(
                stringResource(R.string.checkin_generic_error_message_header),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.xl),
                color = Colors.barskog,
                fontSize = 22.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )

            // The Elvis operator falls back to the generic body string only when message is null.
            Text(
                uiState.message?.asString()
                    ?: stringResource(R.string.checkin_generic_error_message_body),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.xl),
                color = Colors.barskog,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        }
        // The weighted spacer absorbs the leftover height, so the illustration sits below the text
        // block.
        Spacer(Modifier.weight(1f))
        Image(
            painter = painterResource(R.drawable.sjekkut_distant),
            null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize()
        )
    }
}

/**
 * Shows a 100 dp spinner near the top, with 1500 passed as its rotationDuration, and an
 * illustration filling the remaining space below.
 */
@Composable
private fun LoadingContent() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(
            modifier = Modifier.height(Spacing.l)
        )
        AnimatedLoadingSpinner(
            modifier = Modifier
                .padding(Spacing.m)
                .size(100.dp),
            rotationDuration = 1500
        )
        Spacer(Modifier.weight(1f))
        Image(
            painter = painterResource(R.drawable.sjekkut_sjekket_ut),
            null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize()
        )
    }
}

/**
 * The permission is checked again here because the FusedLocationProviderClient call requires it at
 * call time. Without it the lookup is skipped and onFailure runs.
 */
private fun getPosition(context: Context, onSuccess: (Position?) -> Unit, onFailure: () -> Unit) {
    val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    when (PermissionChecker.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION
    )) {
        PermissionChecker.PERMISSION_GRANTED -> {
            // lastLocation returns a cached fix and does not request a new one, so it can succeed
            // with null. Only one of the two listeners runs for a given task.
            fusedLocationProviderClient.lastLocation
                .addOnFailureListener {
                    onFailure()
                }
                .addOnSuccessListener { location ->
                    onSuccess(location?.run { Position(longitude, latitude) })
                }
        }
        else -> onFailure()
    }
}

/**
 * Opens SignInActivity with the given context. The view model is not notified when this happens.
 */
private fun loginOnClick(context: Context) {
    val signInIntent = Intent(context, SignInActivity::class.java)
    context.startActivity(signInIntent)
}

/**
 * Opens a help-centre article by its numeric id, with the contact-us button hidden.
 */
private fun whatIsSjekkUtOnClick(context: Context) {
    ViewArticleActivity.builder(360020526299L)
        .withContactUsButtonVisible(false)
        .show(context)
}

/**
 * Lays out the bar as an info button, a centred title that takes all the width left over by the
 * two buttons, and a close button, with a divider underneath. Both icons have a null
 * contentDescription.
 */
@Composable
private fun TopBar(
    onCloseClicked: () -> Unit,
    onInfoClicked: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(bottom = Spacing.xs)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            IconButton(
                onClick = onInfoClicked,
                modifier = Modifier.padding(horizontal = Spacing.s)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_info),
                    contentDescription = null,
                    tint = Colors.barskog
                )
            }
            Text(
                text = stringResource(R.string.checkin_title_bar),
                modifier = Modifier.weight(1f),
                color = Colors.barskog,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            IconButton(
                onClick = onCloseClicked,
                modifier = Modifier.padding(horizontal = Spacing.s)
            ) {
                Icon(
                    painter = painterResource(R.drawable.close),
                    contentDescription = null,
                    tint = Colors.barskog
                )
            }
        }
        Divider()
    }
}

/**
 * Draws a full-size box with a black background at 50% alpha, shaped as content for an
 * AnimatedVisibility scope.
 */
private val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
    )
}

/**
 * Renders the screen once for each value from CheckInDialogPreviewProvider, with an action handler
 * that does nothing.
 */
private val lambda2: @Composable () -> Unit = {
    CheckInDialogPreviewProvider().values.forEach {
        CheckInDialogScreen(state = it, onAction = {})
    }
}

/**
 * Renders the screen in the MissingLocation state, with an action handler that does nothing.
 */
private val lambda3: @Composable () -> Unit = {
    CheckInDialogScreen(state = CheckInState.MissingLocation, onAction = {})
}
