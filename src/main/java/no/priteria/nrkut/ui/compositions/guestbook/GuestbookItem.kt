/*
 * Renders one guestbook entry as a card with the author's avatar, name and publish date, the
 * comment text and an optional full-width image, plus a shimmering skeleton card with the same
 * layout for loading states. GuestbookItem only draws and forwards events: edit, delete and image
 * taps go to caller callbacks, and the one piece of state it keeps is whether its context menu is
 * open. The private GuestbookEntryContextMenu reads that flag and clears it through onDismiss, so
 * the item owns the state and the menu stays stateless. GuestbookLoading copies the item's
 * paddings and sizes so swapping it for real content does not shift the layout.
 */
package no.priteria.nrkut.ui.compositions.guestbook

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.request.CachePolicy
import com.google.android.material.composethemeadapter.MdcTheme
import java.time.ZonedDateTime
import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.GuestbookEntry
import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Shapes
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.core.UtIcons
import no.priteria.nrkut.ui.compositions.core.placeholder
import no.priteria.nrkut.ui.helpers.getFullUrl
import no.priteria.nrkut.ui.helpers.getFullUrlRounded

@Composable
fun GuestbookItem(
    item: GuestbookEntry,
    modifier: Modifier = Modifier,
    currentUserId: Long,
    onEditEntryClicked: (GuestbookEntry) -> Unit,
    onDeleteEntryClicked: (GuestbookEntry) -> Unit,
    onImageClicked: () -> Unit,
) {
    // Remembered per item, so the menu stays open across recompositions; only the icon button sets
    // it true and only onDismiss sets it false.
    var contextMenuVisible by remember {
        mutableStateOf(false)
    }
    // Needed only to build the Coil image loaders below.
    val context = LocalContext.current
    Card(modifier) {
        Column(
            modifier = Modifier.padding(horizontal = Spacing.S, vertical = Spacing.Xs),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With a null userImageUrl the model becomes an empty string, and the account
                // placeholder covers both the loading and the error state, so the 40dp circle
                // always shows something.
                AsyncImage(
                    model = item.userImageUrl?.getFullUrl() ?: "",
                    imageLoader = ImageLoader.Builder(context)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .build(),
                    contentDescription = "",
                    modifier = Modifier
                        .height(40.dp)
                        .width(40.dp)
                        .clip(CircleShape),
                    placeholder = UtIcons.accountPlaceholder,
                    error = UtIcons.accountPlaceholder,
                    contentScale = ContentScale.Crop,
                )
                // weight(1f) makes the name and date take all leftover width, which pushes the
                // menu button to the far end of the row.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = Spacing.S),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start

                ) {
                    Text(
                        item.username,
                        modifier = Modifier.fillMaxWidth(),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // The date is formatted with the shared GuestbookEntry.outputFormat, so every
                    // entry shows the same date style after the fixed label.
                    Text(
                        "Publisert: ${GuestbookEntry.outputFormat.format(item.date)}",
                        modifier = Modifier.fillMaxWidth(),
                        color = Colors.blueGreyLight,
                        fontSize = 12.sp
                    )
                }
                // Only the author may edit or delete an entry that has been synced
                if (item.userId?.let { currentUserId == it.toLong() && !item.isOffline} == true) {
                    // With a null userId, let yields null and null == true is false, so the button
                    // is hidden; for example userId 400, currentUserId 400 and isOffline false is
                    // the only way the button shows.
                    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                        // The button only opens the menu; what happens next is decided by the
                        // menu's items.
                        IconButton(
                            modifier = Modifier.size(24.dp),
                            onClick = { contextMenuVisible = true }
                        ) {
                            Icon(
                                tint = LocalContentColor.current,
                                painter = rememberVectorPainter(image = Icons.Default.MoreVert),
                                contentDescription = null
                            )
                        }
                        // Placed in the same Box as the button so the dropdown opens anchored to
                        // the button rather than to the whole card.
                        GuestbookEntryContextMenu(
                            contextMenuVisible = contextMenuVisible,
                            onEditEntryClicked = onEditEntryClicked,
                            item = item,
                            onDeleteEntryClicked = onDeleteEntryClicked,
                            onDismiss = { contextMenuVisible = false },
                        )
                    }
                }
                Spacer(modifier = Modifier.height(Spacing.Xs))
            }
            // Separates the author header from the comment body; GuestbookLoading uses the same
            // divider and padding.
            Divider(modifier = Modifier.padding(top = Spacing.Xs))
            // Comment text gets medium padding on all sides, wider than the card's small
            // horizontal padding.
            Text(
                text = item.comment,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.M, vertical = Spacing.M),
            )
            // getFullUrlRounded runs here and again in the model; a null or blank result skips the
            // image entirely instead of showing an empty placeholder.
            if (!item.imageURL?.getFullUrlRounded().isNullOrBlank()) {
                // fillMaxWidth with ContentScale.FillWidth lets the image height follow its aspect
                // ratio; the tap handler passes no entry, so the caller's lambda must already know
                // which entry it belongs to.
                AsyncImage(
                    model = item.imageURL?.getFullUrlRounded() ?: "",
                    imageLoader = ImageLoader.Builder(context)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .build(),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(Shapes.roundedSmall)
                        .clickable {
                            onImageClicked.invoke()
                        },
                    placeholder = painterResource(id = R.drawable.image_placeholder),
                    error = painterResource(id = R.drawable.image_placeholder),
                    contentScale = ContentScale.FillWidth,
                )
            }
        }
    }
}

/**
 * Stateless dropdown: visibility comes in as a parameter and is closed only through onDismiss,
 * which the caller uses to reset its own flag.
 */
@Composable
private fun GuestbookEntryContextMenu(
    contextMenuVisible: Boolean,
    onEditEntryClicked: (GuestbookEntry) -> Unit,
    item: GuestbookEntry,
    onDeleteEntryClicked: (GuestbookEntry) -> Unit,
    onDismiss: () -> Unit,
) {
    // Tapping outside the menu also calls onDismiss, which clears the caller's visibility flag.
    DropdownMenu(
        expanded = contextMenuVisible,
        onDismissRequest = onDismiss,
    ) {
        // Each item dismisses first and then forwards the same entry, so the menu is already
        // closing when the edit or delete flow starts.
        DropdownMenuItem(onClick = {
            onDismiss()
            onEditEntryClicked(item)
        }) {
            Text("Rediger")
        }
        // Delete is forwarded right away with no confirmation here; any confirmation is up to
        // onDeleteEntryClicked.
        DropdownMenuItem(onClick = {
            onDismiss()
            onDeleteEntryClicked(item)
        }) {
            Text("Slett")
        }
    }
}

/**
 * Skeleton version of GuestbookItem with the same padding, avatar size and font sizes, so it takes
 * up about the same space. Unlike GuestbookItem it sets its own width and horizontal padding
 * instead of taking a modifier. previewImage adds a fixed 170dp block in place of the content
 * image.
 */
@Composable
fun GuestbookLoading(previewImage: Boolean = false) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.M)
    ) {
        Column(
            modifier = Modifier.padding(horizontal = Spacing.S, vertical = Spacing.Xs),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Same 40dp circle as the avatar, filled by the placeholder modifier instead of an
                // image.
                Box(
                    modifier = Modifier
                        .height(40.dp)
                        .width(40.dp)
                        .clip(CircleShape)
                        .placeholder(),
                )

                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = Spacing.S),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A single space at the name's 15.sp gives the placeholder the height of one
                    // real text line.
                    Text(
                        " ",
                        modifier = Modifier
                            .fillMaxWidth()
                            .placeholder(),
                        fontSize = 15.sp,
                    )
                    // Stands in for the date line at its 12.sp size.
                    Text(
                        " ",
                        modifier = Modifier
                            .fillMaxWidth()
                            .placeholder(),
                        fontSize = 12.sp
                    )
                }
                Spacer(modifier = Modifier.height(Spacing.Xs))
            }
            Divider(modifier = Modifier.padding(top = Spacing.Xs))
            // One blank line stands in for the comment, whatever its real length.
            Text(
                text = " ",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.M, vertical = Spacing.M)
                    .placeholder(),
            )
            // The height is fixed because a loading card has no image aspect ratio to follow.
            if (previewImage) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(170.dp)
                        .clip(Shapes.roundedSmall)
                        .placeholder()
                )
            }
        }
    }
}

/**
 * Preview with userId equal to currentUserId (400), so the menu button appears unless the entry
 * counts as offline; imageURL is null, so no content image is drawn and the long comment shows
 * text wrapping.
 */
@Preview
@Composable
private fun Preview() {
    MdcTheme {
        // The padding passed here matches the padding GuestbookLoading applies to itself, so both
        // cards line up in the preview.
        GuestbookItem(
            item = GuestbookEntry(
                userId = 400,
                username = "Turbruker",
                date = ZonedDateTime.now(),
                imageURL = null,
                entryId = 1011,
                comment = "Navnet kom fra Ola Nordmann som syntest at beklagelsesbrev maatte stavast med kun ein «l», der hans sonn syntest sambandet med kaakemonsteret var meir overbevisande om muligheten eksisterte",
                userImageUrl = "/images/guestbook/image.jpg"
            ),
            currentUserId = 400,
            onEditEntryClicked = {},
            onDeleteEntryClicked = {},
            onImageClicked = {},
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.M),

            )
    }
}
