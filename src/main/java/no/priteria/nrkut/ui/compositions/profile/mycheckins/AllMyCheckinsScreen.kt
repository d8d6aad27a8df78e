/*
 * Renders the user's check-in list from a MyCheckinsUiState: nothing for Empty, a placeholder
 * skeleton for Loading, and for Content a lazy list headed by a total-count card followed by one
 * card per CheckinItem. Each card shows the icon, name and visit date, then an optional comment
 * with a thumbnail, and a not-synced banner for offline check-ins. No actions are handled here.
 * Each card's overflow menu passes its CheckinItem to one of four caller-supplied callbacks. Menu
 * visibility is local state per card, and every menu item closes the menu before it calls its
 * callback.
 */
package no.priteria.nrkut.ui.compositions.profile.mycheckins

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.request.CachePolicy
import com.google.android.material.composethemeadapter.MdcTheme
import no.priteria.nrkut.ui.compositions.guestbook.deleteMenuItemText
import no.priteria.nrkut.ui.compositions.guestbook.editMenuItemText
import no.priteria.nrkut.ui.compositions.guestbook.menuIcon
import no.priteria.nrkut.R
import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.core.UtIcons
import no.priteria.nrkut.ui.compositions.core.placeholder
import no.priteria.nrkut.ui.helpers.getFullUrlRounded

/**
 * Picks its output by the state's subtype and passes the four callbacks unchanged to every list
 * item, so the caller owns delete, guestbook and navigation behaviour.
 */
@Suppress("LongParameterList")
@Composable
fun AllMyCheckinsScreen(
    modifier: Modifier,
    deleteCheckinClicked: (CheckinItem) -> Unit,
    openGuestbookClicked: (CheckinItem) -> Unit,
    newGuestbookEntryClicked: (CheckinItem) -> Unit,
    editGuestbookEntryClicked: (CheckinItem) -> Unit,
    state: MyCheckinsUiState
) {
    // Remembered across recompositions, so the scroll position survives when a new Content state
    // with updated check-ins arrives.
    val listState = rememberLazyListState()
    // Read once here and threaded down to every item, where it feeds icon lookup, the image loader
    // and the offline-banner action.
    val context = LocalContext.current
    when (state) {
        is MyCheckinsUiState.Empty ->
            Unit
        is MyCheckinsUiState.Content -> {
            // The same Spacing.m is used as horizontal and vertical content padding, and as the
            // gap between the header and each card.
            LazyColumn(
                modifier = modifier,
                state = listState,
                contentPadding = PaddingValues(Spacing.m, Spacing.m),
                reverseLayout = false,
                verticalArrangement = Arrangement.spacedBy(Spacing.m)
            ) {
                // The header is a list item rather than a fixed view, so it scrolls away with the
                // cards. Its count is checkins.size, so a Content state with an empty list shows 0
                // and no cards.
                item {
                    NumberOfSjekkUTCard(
                        modifier = Modifier.fillMaxWidth(),
                        numberOfCheckins = state.checkins.size
                    )
                }
                // No key is given, so lazy item state, including each card's remembered menu flag,
                // is tied to list position rather than to the check-in itself.
                items(state.checkins) { checkin ->
                    MyCheckinListItem(
                        checkin,
                        context,
                        deleteCheckinClicked,
                        openGuestbookClicked,
                        newGuestbookEntryClicked,
                        editGuestbookEntryClicked
                    )
                }
            }
        }
        MyCheckinsUiState.Error ->
            throw NotImplementedError()
        // Renders a skeleton instead of the real list until the state changes.
        MyCheckinsUiState.Loading ->
            AllMyCheckinsLoading()
    }
}

/**
 * Mirrors the Content layout with one 90 dp block standing in for the header and two 70 dp cards,
 * all drawn through the placeholder modifier.
 */
@Composable
private fun AllMyCheckinsLoading() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Spacing.m, vertical = Spacing.m),
        verticalArrangement = Arrangement.spacedBy(Spacing.s)
    ) {
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(90.dp)
            .placeholder())
        Card(modifier = Modifier
            .fillMaxWidth()
            .height(70.dp)
            .placeholder()) { }
        Card(modifier = Modifier
            .fillMaxWidth()
            .height(70.dp)
            .placeholder()) { }
    }
}

@Composable
internal fun MyCheckinListItem(
    item: CheckinItem,
    context: Context,
    deleteCheckinClicked: (CheckinItem) -> Unit,
    openGuestbookClicked: (CheckinItem) -> Unit,
    newGuestbookEntryClicked: (CheckinItem) -> Unit,
    editGuestbookEntryClicked: (CheckinItem) -> Unit
) {
    // Set to true by the menu button and back to false by onDismiss. Every menu action calls
    // onDismiss first, so the menu closes before the callback runs.
    var contextMenuVisible by remember {
        mutableStateOf(false)
    }
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Spacing.xs,
                        top = Spacing.s,
                        bottom = Spacing.s
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 48 dp icon is drawn only when iconName is non-null. Without it, the text
                // column starts directly at the row's start padding.
                item.iconName?.let { iconName ->
                    Image(
                        painter = UtIcons.getIcon(context, iconName),
                        contentDescription = null,
                        modifier = Modifier.size(48.dp),
                        contentScale = ContentScale.Fit
                    )
                }
                // weight(1f) gives this column all width left over after the icon and menu button,
                // so the button stays at the end and long names ellipsize after two lines.
                Column(
                    modifier = Modifier
                        .padding(end = Spacing.m)
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = item.name,
                        color = Colors.barskog,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                    Spacer(Modifier.height(Spacing.xs))
                    // The visit date is formatted with CheckinItem.outputFormat and inserted into
                    // the localized string resource.
                    Text(
                        text = stringResource(R.string.my_checkins_item_visited, CheckinItem.outputFormat.format(item.date)),
                        fontSize = 12.sp
                    )
                }
                // Wrapping the button and the DropdownMenu in one Box anchors the menu to the
                // button's position.
                Box(contentAlignment = Alignment.TopStart) {
                    IconButton(onClick = { contextMenuVisible = true }) {
                        menuIcon()
                    }
                    MyCheckinsContextMenu(
                        item = item,
                        contextMenuVisible = contextMenuVisible,
                        onDismiss = { contextMenuVisible = false },
                        deleteCheckinClicked,
                        openGuestbookClicked,
                        newGuestbookEntryClicked,
                        editGuestbookEntryClicked
                    )
                }
            }

            // This section is gated on a non-null comment, while the menu checks isNullOrEmpty. An
            // empty-string comment therefore still shows the divider row here, but the menu offers
            // a new entry rather than edit.
            item.comment?.let { comment ->
                Divider(modifier = Modifier.padding(vertical = Spacing.xs))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.m),
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        modifier = Modifier.weight(1f),
                        text = comment,
                        fontSize = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )

                    // Offline check-ins keep the local image; synced ones load the rounded remote version
                    val imageUrl = when {
                        // For example, an offline item with imageUri "a" yields "a" unchanged, a
                        // synced item yields "a".getFullUrlRounded(), and a null imageUri yields
                        // null in both branches.
                        item.isOffline && item.imageUri != null -> item.imageUri
                        else -> item.imageUri?.getFullUrlRounded()
                    }
                    // Null or blank URLs skip the thumbnail entirely, and the comment text then
                    // takes the full row width.
                    if (!imageUrl.isNullOrBlank()) {
                        // A new ImageLoader is built on each composition of this row, with memory
                        // and disk caching both enabled.
                        val imageRequest = ImageLoader.Builder(context = context)
                            .memoryCachePolicy(CachePolicy.ENABLED)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .build()
                        // Shows imagePlaceholder while loading and brokenImage if the load fails.
                        // The size is fixed at 48 dp, matching the header icon.
                        AsyncImage(
                            model = imageUrl,
                            contentDescription = "",
                            imageLoader = imageRequest,
                            modifier = Modifier.size(48.dp),
                            placeholder = UtIcons.imagePlaceholder,
                            error = UtIcons.brokenImage,
                            contentScale = ContentScale.Fit
                        )
                    }
                }
            }

            // Offline check-ins end with the not-synced banner, which is tappable through
            // OpenArticleAction. Synced ones end with a plain bottom spacer instead.
            if (item.isOffline) {
                Spacer(Modifier.height(Spacing.xs))
                CheckinNotSyncedRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Colors.varlok)
                        .padding(end = Spacing.xxs)
                ) {
                    // OpenArticleAction(context) is created and its result invoked only when the
                    // row's click lambda runs, not during composition.
                    OpenArticleAction(context)()
                }
            } else {
                Spacer(Modifier.height(Spacing.s))
            }
        }
    }
}

/**
 * Builds the menu items from the check-in's comment and sync state. Open and delete are always
 * present, and at most one of new or edit is added above them.
 */
@Composable
private fun MyCheckinsContextMenu(
    item: CheckinItem,
    contextMenuVisible: Boolean,
    onDismiss: () -> Unit,
    deleteCheckinClicked: (CheckinItem) -> Unit,
    openGuestbookClicked: (CheckinItem) -> Unit,
    newGuestbookEntryClicked: (CheckinItem) -> Unit,
    editGuestbookEntryClicked: (CheckinItem) -> Unit
) {
    DropdownMenu(
        expanded = contextMenuVisible,
        onDismissRequest = onDismiss,
    ) {
        // Cases: a synced item with a comment gets edit, open, delete. An offline item with a
        // comment gets only open, delete. An item with a null or empty comment gets new, open,
        // delete, whether offline or not.
        if (!item.comment.isNullOrEmpty()) {
            if (!item.isOffline) {
                DropdownMenuItem(
                    onClick = {
                        onDismiss()
                        editGuestbookEntryClicked(item)
                    }
                ) { editMenuItemText() }
            }
        } else {
            // Offered whenever there is no comment text, including for offline check-ins, unlike
            // edit.
            DropdownMenuItem(
                onClick = {
                    onDismiss()
                    newGuestbookEntryClicked(item)
                }
            ) { newMenuItemText() }
        }
        // Open and delete do not depend on comment or sync state.
        DropdownMenuItem(
            onClick = {
                onDismiss()
                openGuestbookClicked(item)
            }
        ) { openMenuItemText() }
        DropdownMenuItem(
            onClick = {
                onDismiss()
                deleteCheckinClicked(item)
            }
        ) { deleteMenuItemText() }
    }
}

/**
 * Header card showing the total check-in count, centred, with the number in a larger 30 sp bold
 * font below the title.
 */
@Composable
internal fun NumberOfSjekkUTCard(modifier: Modifier, numberOfCheckins: Int) {
    Card(modifier = modifier) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.l, vertical = Spacing.m),
            verticalArrangement = Arrangement.spacedBy(Spacing.xs),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Totalt antall SjekkUT-besøk",
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            // The count is shown as plain digits via toString, with no locale-aware grouping.
            Text(text = numberOfCheckins.toString(), fontSize = 30.sp, fontWeight = FontWeight.Bold)
        }
    }
}

@Composable
@Preview
private fun Preview() {
    MdcTheme {
    }
}
