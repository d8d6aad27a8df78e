/*
 * Renders the screen shown after a successful check-in, built from a header, a subtitle, the
 * location name and a bottom illustration overlaid with actions, all beneath a full-screen
 * confetti layer. All data comes in through parameters. The three callbacks go straight to buttons
 * or to the details row, so navigation stays with the caller. The only state held here is the
 * remembered scroll position.
 */
package no.priteria.nrkut.ui.compositions.checkin

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.android.material.composethemeadapter.MdcTheme

import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.R
import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Spacing

/**
 * The two flags act independently. isOffline changes only the subtitle wording, while
 * showGuestbookButtons chooses which block sits over the illustration.
 */
@Composable
fun SuccessfulCheckInContent(
    isOffline: Boolean,
    showGuestbookButtons: Boolean,
    entity: EntityModel,
    onExitClicked: () -> Unit,
    onAddNewGuestbookEntryClicked: () -> Unit,
    onOpenGuestbookClicked: () -> Unit
) {
    // A Box is used so that children declared later, here the confetti, draw on top of the
    // scrolling column.
    Box(
        modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center
    ) {
        // Spacing.s is placed between every child of this column, including the spacer and the
        // illustration block, in addition to their own padding.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(Spacing.s)
        ) {
            Text(
                text = stringResource(id = R.string.checkin_multiple_success_header),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.xl),
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
                fontSize = 36.sp,
                color = Colors.barskog
            )
            // Only the offline message takes an argument, with entity.name formatted into it. The
            // online subtitle is a fixed string.
            Text(
                text =
                if (!isOffline) stringResource(id = R.string.checkin_successful_checkin_subtitle)
                else stringResource(id = R.string.checkin_success_offline_message, entity.name),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.l),
                textAlign = TextAlign.Center,
                fontSize = 16.sp,
                color = Colors.barskog
            )
            // The location name and icon name are taken from the same entity that feeds the
            // offline subtitle and the details row.
            LocationName(entity.name, entity.iconName, Modifier.fillMaxWidth().padding(horizontal = Spacing.m))
            Spacer(modifier = Modifier.weight(1f))
            // The illustration is declared first and the action column second, so the actions
            // paint over the image and are pinned to its bottom centre.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.BottomCenter) {
                // A null contentDescription leaves the image out of accessibility services. Crop
                // scales it to cover the Box and cuts off whatever overflows.
                Image(
                    painter = painterResource(R.drawable.sjekkut_sjekket_ut), contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(start = Spacing.m, end = Spacing.m, bottom = Spacing.m),
                    verticalArrangement = Arrangement.spacedBy(Spacing.s),
                    horizontalAlignment = Alignment.Start
                ) {
                    // With guestbook buttons shown, the user gets a message and two full-width
                    // 48dp buttons. Otherwise a details row replaces them.
                    if (showGuestbookButtons) {
                        Text(
                            text = stringResource(id = R.string.checkin_success_message),
                            modifier = Modifier.padding(horizontal = Spacing.l),
                            textAlign = TextAlign.Center,
                            fontWeight = FontWeight.SemiBold,
                            fontSize = 16.sp,
                            color = Colors.bomull
                        )
                        // This is the filled primary action, with klorofyll fill and white text,
                        // wired to onAddNewGuestbookEntryClicked.
                        Button(
                            onClick = onAddNewGuestbookEntryClicked,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(48.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = Colors.klorofyll,
                                contentColor = Colors.white
                            )
                        ) {
                            Text(text = stringResource(R.string.checkin_btn_new_guestbook_entry))
                        }
                        // The exit button uses the primary button's colours swapped, bomull fill
                        // with klorofyll text, to mark it as the secondary action.
                        Button(
                            onClick = onExitClicked,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(48.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = Colors.bomull,
                                contentColor = Colors.klorofyll
                            ),
                        ) {
                            Text(text = stringResource(R.string.action_exit))
                        }
                    } else {
                        // In this branch onOpenGuestbookClicked is the only callback used.
                        // onExitClicked and onAddNewGuestbookEntryClicked are not reachable from
                        // here.
                        CheckInDetailsRow(
                            modifier = Modifier.fillMaxWidth(),
                            locationName = entity.name,
                            numOfVisits = entity.numberOfVisits,
                            guestbookOnClick = onOpenGuestbookClicked
                        )
                    }
                    // This adds a fixed 50dp below the last item, on top of the column's Spacing.m
                    // bottom padding and the Spacing.s gap before it.
                    Spacer(modifier = Modifier.height(50.dp))
                }
            }
        }
        // play is hard-coded to true, so whether the confetti runs is not controlled by any
        // parameter of this screen.
        ConfettiAnimation(play = true, modifier = Modifier.fillMaxSize())
    }
}

/**
 * The preview renders the online variant with the details-row branch, using no-op callbacks.
 */
@Preview
@Composable
private fun Preview() {
    // MdcTheme lets the Material composables pick up the app's XML theme.
    MdcTheme {
        SuccessfulCheckInContent(
            isOffline = false,
            showGuestbookButtons = false,
            entity = EntityModel(999, "Besseggen", null, 66, EntityType.POI, null),
            onExitClicked = {},
            onAddNewGuestbookEntryClicked = {},
            onOpenGuestbookClicked = {}
        )
    }
}
