/*
 * Shows the check-in screen for a user who is not logged in: the location header, a heading, a
 * message naming the location, a login button, an underlined explanation link, and an illustration
 * with a row of check-in details over its lower part. Each tap is forwarded unchanged to one of
 * three callbacks: onLoginClicked, onWhatIsSjekkUtClicked or guestbookOnClick. The only state held
 * is the scroll position. The outer scrolling column aligns its children to the start, and an
 * inner column centres the text block, button and link.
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
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.core.clickableWithoutRipple

private val lambda1: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.checkin_login)) }

@Composable
fun NotAuthenticatedContent(
    item: EntityModel,
    onWhatIsSjekkUtClicked: () -> Unit,
    onLoginClicked: () -> Unit,
    guestbookOnClick: () -> Unit
) {
    // Inset padding is applied after verticalScroll, so it scrolls together with the content.
    Column(
        Modifier
            .verticalScroll(rememberScrollState())
            .systemBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(Spacing.S),
        horizontalAlignment = Alignment.Start
    ) {
        LocationName(
            item.name,
            item.iconName,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.M)
                .padding(top = Spacing.Xl)
        )
        // This inner column fills the width and centres its children, so the heading, button and
        // link are centred even though the outer column aligns to the start.
        Column(
            modifier = Modifier
                .padding(horizontal = Spacing.M)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.checkin_login_required_header),
                modifier = Modifier.fillMaxWidth(),
                color = Colors.barskog,
                fontSize = 22.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            // The string resource is formatted with item.name as its argument, so the message
            // names the location being checked in to.
            Text(
                text = stringResource(R.string.checkin_login_required_message, item.name),
                modifier = Modifier.fillMaxWidth(),
                color = Colors.barskog,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(Spacing.Xl))
            // Vertical content padding is set to zero, so the only vertical room around the label
            // is its own Spacing.S padding. Horizontally, the label sits Spacing.Xl plus Spacing.S
            // from each edge of the button.
            Button(
                onClick = onLoginClicked,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Colors.klorofyll,
                    contentColor = Colors.white
                ),
                contentPadding = PaddingValues(
                    horizontal = Spacing.Xl,
                    vertical = 0.dp
                )
            ) {
                Text(
                    text = stringResource(R.string.auth_login_button),
                    modifier = Modifier
                        .padding(
                            all = Spacing.S
                        ),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
            }
            Spacer(Modifier.height(Spacing.L))
            // The underlined text itself is the link. It calls onWhatIsSjekkUtClicked through
            // clickableWithoutRipple.
            Text(
                text = stringResource(R.string.checkin_explanation),
                modifier = Modifier
                    .clickableWithoutRipple(onWhatIsSjekkUtClicked),
                fontSize = 14.sp,
                textDecoration = TextDecoration.Underline
            )
        }
        // TopCenter places the image, which has no align modifier of its own. The details row
        // overrides this with BottomCenter, so it is drawn over the lower part of the image.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.S),
            contentAlignment = Alignment.TopCenter,
        ) {
            Image(
                painterResource(R.drawable.sjekkut_sjekket_ut),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // Arguments are passed positionally here, so their order must match
            // CheckInDetailsRow's parameter list. RecentlyCheckedInContent passes the same values
            // by name as locationName, numOfVisits and guestbookOnClick.
            CheckInDetailsRow(
                Modifier
                    .fillMaxWidth()
                    .padding(Spacing.M)
                    .align(Alignment.BottomCenter),
                item.name,
                item.numberOfVisits,
                guestbookOnClick
            )
        }
    }
}
