/*
 * Shows the screen after a successful check-in: the location header, a confirmation heading and
 * message, and an illustration. Along the bottom of the illustration sit an optional pair of
 * guestbook buttons and, below them, a row of check-in details. showGuestbookButtons decides
 * whether the add-entry and close buttons appear; the details row, wired to
 * onOpenGuestbookClicked, appears in both cases. Taps go straight to the three caller callbacks,
 * and nothing is remembered apart from the scroll position. Two previews render the screen with
 * the buttons shown and hidden, covering both branches.
 */
package no.priteria.nrkut.ui.compositions.checkin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import no.priteria.nrkut.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.material.composethemeadapter.MdcTheme
import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Spacing

private val lambda1: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.checkin_success_button)) }

private val lambda2: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.checkin_do_it_later)) }

private val noOpAction1: () -> Unit = {}

private val noOpAction2: () -> Unit = {}

private val noOpAction3: () -> Unit = {}

@Composable
fun RecentlyCheckedInContent(
    item: EntityModel,
    showGuestbookButtons: Boolean,
    onOpenGuestbookClicked: () -> Unit,
    onAddGuestbookEntryClicked: () -> Unit,
    onCloseClicked: () -> Unit,
) {
    // fillMaxSize comes before verticalScroll, so the scroll viewport fills the available space
    // while the content inside can grow taller. Children are separated by Spacing.m.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(Spacing.m),
    ) {
        LocationName(
            itemName = item.name,
            iconName = item.iconName,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.m)
                .padding(top = Spacing.xl),
        )
        // The heading and message carry their own horizontal Spacing.m padding because this column
        // has none on its sides.
        Text(
            text = stringResource(id = R.string.checkin_newly_checked_in_header),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.m),
            textAlign = TextAlign.Center,
            color = Colors.barskog,
            fontSize = 22.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Text(
            text = stringResource(id = R.string.checkin_newly_checked_in_message),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.m),
            textAlign = TextAlign.Center,
            color = Colors.barskog,
            fontSize = 16.sp,
        )
        Spacer(modifier = Modifier.weight(1f))
        // The box stacks the illustration and the button column. Both are placed at the bottom
        // centre, so the buttons and details row are drawn over the lower part of the image.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.l),
            contentAlignment = Alignment.BottomCenter
        ) {
            Image(
                painter = painterResource(id = R.drawable.sjekkut_sjekket_ut),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // Spacing.m padding keeps the buttons away from the image edges. With both buttons
            // shown there are three children and two Spacing.s gaps; with only the details row
            // there is no gap.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(Spacing.m),
                verticalArrangement = Arrangement.spacedBy(Spacing.s),
                horizontalAlignment = Alignment.Start,
            ) {
                // When this is false only the details row remains, so the guestbook can still be
                // opened but there is no add-entry or close button.
                if (showGuestbookButtons) {
                    // Both buttons are full width with a fixed height of 48.dp, so they line up as
                    // a pair.
                    Button(
                        onClick = onAddGuestbookEntryClicked,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Colors.klorofyll,
                            contentColor = Colors.white
                        ),
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The icon tint and label colour set Colors.primary explicitly, and
                            // these explicit values take precedence over the white content colour
                            // the button provides.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_add_guestbook_entry),
                                contentDescription = null, // Decorative element
                                tint = Colors.primary
                            )
                            Spacer(modifier = Modifier.width(Spacing.m))
                            Text(
                                text = stringResource(id = R.string.guestbook_leave_own_message),
                                color = Colors.primary,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                    Button(
                        onClick = onCloseClicked,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Colors.bomull,
                            contentColor = Colors.klorofyll
                        ),
                    ) {
                        Text(text = stringResource(id = R.string.common_button_close))
                    }
                }
                // This row is shown whatever the value of showGuestbookButtons. Its guestbook
                // callback is onOpenGuestbookClicked, not the add-entry callback.
                CheckInDetailsRow(
                    modifier = Modifier.fillMaxWidth(),
                    locationName = item.name,
                    numOfVisits = item.numberOfVisits,
                    guestbookOnClick = onOpenGuestbookClicked,
                )
            }
        }
    }
}

/**
 * MdcTheme carries the app's Material Components theme into Compose, so the preview uses the same
 * theme. The callbacks are empty lambdas, so taps do nothing in the preview.
 */
@Preview(name = "Waymarked trail")
@Composable
private fun Preview() {
    MdcTheme {
        RecentlyCheckedInContent(
            item = MokfaretuddWaymarkedModel,
            showGuestbookButtons = true,
            onOpenGuestbookClicked = {},
            onAddGuestbookEntryClicked = {},
            onCloseClicked = {},
        )
    }
}

/**
 * Passes false, so this preview shows only the details row under the image.
 */
@Preview(name = "Mountain")
@Composable
private fun Preview2() {
    MdcTheme {
        RecentlyCheckedInContent(
            item = BjorgetoppenModel,
            showGuestbookButtons = false,
            onOpenGuestbookClicked = {},
            onAddGuestbookEntryClicked = {},
            onCloseClicked = {},
        )
    }
}
