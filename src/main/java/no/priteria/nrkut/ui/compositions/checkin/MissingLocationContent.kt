/*
 * Shows the check-in screen used when location access is missing: the location header, a heading
 * and message, a button that calls the caller's goToLocationSettings, and an illustration at the
 * bottom. No state is kept here apart from the remembered scroll position, so whatever happens
 * after the tap is up to the caller.
 */
package no.priteria.nrkut.ui.compositions.checkin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import no.priteria.nrkut.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.unit.sp
import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Spacing

private val lambda1: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.checkin_go_to_settings)) }

@Composable
fun MissingLocationContent(item: EntityModel, goToLocationSettings: () -> Unit) {
    // verticalScroll comes before systemBarsPadding, so the inset padding sits inside the scrolled
    // content and moves with it. spacedBy puts a Spacing.s gap between each pair of children.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .systemBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(Spacing.s),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Name and icon name are passed positionally. The Spacing.xl top padding is added on top
        // of the system-bar inset.
        LocationName(
            item.name,
            item.iconName,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.m)
                .padding(top = Spacing.xl)
        )

        Text(
            text = stringResource(id = R.string.checkin_location_permission_error_header),
            modifier = Modifier.fillMaxWidth(),
            color = Colors.barskog,
            fontSize = 22.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )

        Text(
            text = stringResource(id = R.string.checkin_location_error_message),
            modifier = Modifier.fillMaxWidth(),
            color = Colors.barskog,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )

        // The callback is passed through unchanged, so the caller decides how settings are opened.
        // The label comes from the trailing content lambda.
        Button(
            onClick = goToLocationSettings,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Colors.klorofyll,
                contentColor = Colors.white,
            ),
        ) {
            Text(stringResource(id = R.string.checkin_button_enable_location_access))
        }

        // spacedBy also adds a gap on each side of this spacer, so the space between the button
        // and the image totals Spacing.s + Spacing.xl + Spacing.s.
        Spacer(Modifier.height(Spacing.xl))

        // A null contentDescription makes accessibility services skip the illustration. Crop
        // scales it uniformly until it covers its bounds, cutting off the overflow.
        Image(
            painter = painterResource(id = R.drawable.sjekkut_sjekket_ut),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
    }
}
