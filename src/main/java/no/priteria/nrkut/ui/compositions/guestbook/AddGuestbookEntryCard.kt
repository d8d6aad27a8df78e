/*
 * Draws a card that invites the current user to write a guestbook entry. A header row shows the
 * user's avatar, the label "Du" and, when there is a last check-in, how long ago it was made. A
 * divider and a full-width button follow. The card keeps no state of its own: all data comes in
 * through the parameters, and a click only calls the callback the caller passes in.
 */
package no.priteria.nrkut.ui.compositions.guestbook

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import no.priteria.nrkut.domain.models.UTCheckIn
import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.core.UtIcons
import no.priteria.nrkut.ui.helpers.getTimeTextSinceDate
import no.priteria.nrkut.ui.models.UserData
import no.priteria.nrkut.util.CloudinaryTransformer

/**
 * lastCheckin may be null, and then the header shows only the name line with no timestamp.
 */
@Composable
fun AddGuestbookEntryCard(
    userData: UserData,
    imageTransformer: CloudinaryTransformer,
    lastCheckin: UTCheckIn?,
    onAddGuestbookEntryClicked: () -> Unit
) {
    Card(
        modifier = Modifier.padding(horizontal = Spacing.m)
    ) {
        Column(modifier = Modifier.padding(horizontal = Spacing.s)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = Spacing.xs),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // If userData.photo is null, the transformer is never called and uri stays null.
                // Otherwise the stored photo URL is rewritten by determineResizedUrl before it is
                // loaded.
                val uri =
                    userData.photo?.let { imageTransformer.determineResizedUrl(it) }
                // The same account placeholder painter is used while the image loads and when
                // loading fails. The 40 by 40 size, clipped to a circle with Crop scaling, makes
                // the avatar round.
                AsyncImage(
                    uri,
                    "",
                    modifier = Modifier
                        .height(40.dp)
                        .width(40.dp)
                        .clip(CircleShape),
                    error = UtIcons.accountPlaceholder,
                    placeholder = UtIcons.accountPlaceholder,
                    contentScale = ContentScale.Crop
                )
                // weight(1f) gives this text column all the row width that the avatar leaves free,
                // so long text wraps here and does not push past the row's edge.
                Column(modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = Spacing.s)) {
                    Text(
                        text = "Du",
                        modifier = Modifier.fillMaxWidth(),
                        fontWeight = FontWeight.Bold,
                        fontSize = 15.sp
                    )
                    // The time-ago line is only added when a last check-in exists. Its text comes
                    // from getTimeTextSinceDate applied to that check-in's dateTime.
                    lastCheckin?.let { checkIn ->
                        Text(
                            text = checkIn.dateTime.getTimeTextSinceDate(),
                            modifier = Modifier.fillMaxWidth(),
                            color = Colors.blueGreyLight,
                            fontSize = 12.sp
                        )
                    }
                }
                Spacer(modifier = Modifier.height(Spacing.xs))
            }
            Divider(
                modifier = Modifier.padding(top = Spacing.xs)
            )
            // The button runs onAddGuestbookEntryClicked directly and adds no logic of its own, so
            // what happens on a click is decided entirely by the caller.
            Button(
                onClick = onAddGuestbookEntryClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = Spacing.xs),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Colors.klorofyll,
                    contentColor = Colors.white
                )
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(painter = UtIcons.pen, contentDescription = "Skriv i gjesteboken")
                    Spacer(modifier = Modifier.width(Spacing.xs))
                    Text("Skriv i gjesteboken")
                }
            }
        }
    }
}
