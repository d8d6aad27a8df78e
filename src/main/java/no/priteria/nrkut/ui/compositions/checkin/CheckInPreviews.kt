/*
 * Preview data for the check-in dialog: two sample entities, a sealed set of dialog states, a
 * provider of six such states and a screen that renders one. A preview that takes its parameter
 * from CheckInDialogPreviewProvider is drawn once per value, and CheckInDialogScreen picks the
 * content composable for that state. Every callback goes to the single onAction, so no view model
 * is involved.
 */
package no.priteria.nrkut.ui.compositions.checkin

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import no.priteria.nrkut.enums.EntityType

/*
 * Sample entities and screen states for the check-in previews.
 */

internal val BjorgetoppenModel = EntityModel(
    shortId = 1,
    name = "Bjørgetoppen",
    location = null,
    numberOfVisits = 12,
    itemType = EntityType.POI,
    iconName = "poi_fjelltopp"
)

/**
 * Unlike BjorgetoppenModel it has no icon name and another visit count, so the previews cover an
 * entity both with and without an icon name.
 */
internal val MokfaretuddWaymarkedModel = EntityModel(
    shortId = 2,
    name = "Mokfaretudd",
    location = null,
    numberOfVisits = 3,
    itemType = EntityType.POI,
    iconName = null
)

/**
 * What a preview of the check-in dialog shows: one state per content composable of the screen.
 */
sealed interface CheckInState {
    // Carries no entity, so it is a single object; the other states are data classes holding what
    // their content composable takes.
    object MissingLocation : CheckInState
    data class NotAuthenticated(val item: EntityModel) : CheckInState
    data class Content(val item: EntityModel, val distance: DistanceState) : CheckInState
    data class RecentlyCheckedIn(val item: EntityModel, val showGuestbookButtons: Boolean) : CheckInState
    data class CheckInSuccessful(val item: EntityModel, val isOffline: Boolean) : CheckInState
}

class CheckInDialogPreviewProvider : PreviewParameterProvider<CheckInState> {
    /**
     * Each value becomes one preview, in this order; Content appears twice, with OnPoint at 20 and
     * with Distant at 2500, so both distance cases are shown.
     */
    override val values = sequenceOf(
        CheckInState.MissingLocation,
        CheckInState.NotAuthenticated(BjorgetoppenModel),
        CheckInState.Content(BjorgetoppenModel, DistanceState(DistanceType.OnPoint, 20)),
        CheckInState.Content(MokfaretuddWaymarkedModel, DistanceState(DistanceType.Distant, 2500)),
        CheckInState.RecentlyCheckedIn(MokfaretuddWaymarkedModel, showGuestbookButtons = true),
        CheckInState.CheckInSuccessful(BjorgetoppenModel, isOffline = true),
    )
}

/**
 * The dialog's content for a preview state, without a view model; every button calls onAction.
 */
@Composable
fun CheckInDialogScreen(state: CheckInState, onAction: () -> Unit) {
    // One branch per CheckInState subtype, so a new state needs a branch here before it can be
    // previewed; the successful check-in is always drawn with its guestbook buttons.
    when (state) {
        // MissingLocation holds no entity, so its content is given BjorgetoppenModel.
        CheckInState.MissingLocation ->
            MissingLocationContent(BjorgetoppenModel) { onAction() }
        is CheckInState.NotAuthenticated ->
            NotAuthenticatedContent(
                item = state.item,
                onWhatIsSjekkUtClicked = onAction,
                onLoginClicked = onAction,
                guestbookOnClick = onAction
            )
        is CheckInState.Content ->
            CheckInScreenContent(
                selectedItem = state.item,
                distanceState = state.distance,
                onWhatIsSjekkUtClicked = onAction,
                onCheckInClicked = { onAction() },
                onGoToGuestbookClicked = onAction
            )
        is CheckInState.RecentlyCheckedIn ->
            RecentlyCheckedInContent(
                item = state.item,
                showGuestbookButtons = state.showGuestbookButtons,
                onOpenGuestbookClicked = onAction,
                onAddGuestbookEntryClicked = onAction,
                onCloseClicked = onAction
            )
        is CheckInState.CheckInSuccessful ->
            SuccessfulCheckInContent(
                isOffline = state.isOffline,
                showGuestbookButtons = true,
                entity = state.item,
                onExitClicked = onAction,
                onAddNewGuestbookEntryClicked = onAction,
                onOpenGuestbookClicked = onAction
            )
    }
}
