/*
 * Renders the check-in screen for one selected place as a scrollable column with the place's name,
 * a status line, an optional check-in button, an explanation link and a bottom image with a
 * details row. CheckInScreenContent reads the DistanceState twice. Its type picks the status text,
 * whether the button shows and, through getDistanceImage, the background picture. Its meters go
 * through getFormattedDistanceText, and buildDistanceAnnotatedString colours that result between
 * two string resources. The screen keeps no state except its scroll position, and every user
 * action leaves through one of the three callbacks.
 */
package no.priteria.nrkut.ui.compositions.checkin

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.google.android.material.composethemeadapter.MdcTheme
import java.util.Date
import kotlin.math.roundToInt
import no.priteria.nrkut.R
import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.core.clickableWithoutRipple
import androidx.compose.foundation.layout.RowScope
import no.priteria.nrkut.enums.EntityType

/**
 * Stateless apart from scrolling, so the caller must pass a new distanceState to change the text,
 * button and image. onCheckInClicked receives the same selectedItem that was passed in, so the
 * caller does not need to keep it separately.
 */
@Composable
fun CheckInScreenContent(
    selectedItem: EntityModel,
    distanceState: DistanceState,
    onWhatIsSjekkUtClicked: () -> Unit,
    onCheckInClicked: (EntityModel) -> Unit,
    onGoToGuestbookClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .background(color = Colors.varlok)
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(Spacing.m),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LocationName(
            itemName = selectedItem.name,
            iconName = selectedItem.iconName,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.m)
                .padding(top = Spacing.xl)
        )

        // Show appropriate text depending on location
        when (distanceState.distanceType) {
            // Nearby and Distant differ only in the prefix resource. The distance is wrapped in
            // spaces so it does not run into the surrounding words; for example, 2500 m becomes "
            // 2,5 km " (or " 2.5 km ", depending on the default locale).
            DistanceType.Nearby -> {
                Text(
                    buildDistanceAnnotatedString(
                        stringResource(R.string.checkin_nearby_distancetext_start),
                        " ${getFormattedDistanceText(distanceState.distanceInMeters)} ",
                        stringResource(R.string.checkin_distancetext_ending)
                    ),
                    modifier = Modifier.padding(horizontal = Spacing.m),
                    color = Colors.barskog,
                    fontSize = 22.sp,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Bold
                )
            }
            DistanceType.Distant -> {
                Text(
                    buildDistanceAnnotatedString(
                        stringResource(R.string.checkin_distant_distancetext_start),
                        " ${getFormattedDistanceText(distanceState.distanceInMeters)} ",
                        stringResource(R.string.checkin_distancetext_ending)
                    ),
                    modifier = Modifier.padding(horizontal = Spacing.m),
                    color = Colors.barskog,
                    fontSize = 22.sp,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Bold
                )
            }
            DistanceType.OnPoint -> {
                Text(
                    stringResource(R.string.checkin_checkin_header),
                    modifier = Modifier.padding(horizontal = Spacing.m),
                    color = Colors.barskog,
                    fontSize = 22.sp,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Bold
                )
            }
            else -> {
                // Covers every DistanceType other than the three named ones. Unlike the other
                // branches it has no horizontal padding and uses SemiBold.
                Text(
                    stringResource(R.string.checkin_location_error_message),
                    color = Colors.barskog,
                    fontSize = 22.sp,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }

        // Show, if user is at a location and could check in
        if (distanceState.distanceType == DistanceType.OnPoint) {
            // Shown only in the OnPoint state, so no other distance type can start a check-in from
            // this screen.
            Button(
                onClick = { onCheckInClicked.invoke(selectedItem) },
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Colors.klorofyll,
                    contentColor = Colors.white
                ),
                contentPadding = PaddingValues(horizontal = Spacing.xl)
            ) {
                Text(
                    text = stringResource(R.string.checkin_checkin_button),
                    fontSize = 29.sp,
                    textAlign = TextAlign.Center
                )
            }
        }

        // The column already puts Spacing.m between children, so this spacer makes the gap above
        // the explanation link Spacing.m three times over.
        Spacer(modifier = Modifier.height(Spacing.m))

        // A tap calls onWhatIsSjekkUtClicked without a ripple effect; the underline is the only
        // visual hint that the text can be tapped.
        Text(
            text = stringResource(R.string.checkin_explanation),
            modifier = Modifier.clickableWithoutRipple { onWhatIsSjekkUtClicked() },
            color = Colors.klorofyll,
            fontSize = 16.sp,
            textDecoration = TextDecoration.Underline,
            fontWeight = FontWeight.SemiBold
        )

        Spacer(modifier = Modifier.weight(1f))

        // The image is drawn first and the details row second, so the row sits on top of the
        // picture, and both are anchored to the bottom edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.l),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Background
            Image(
                painter = getDistanceImage(distanceState.distanceType),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // Details
            CheckInDetailsRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Spacing.m)
                    .align(Alignment.BottomCenter),
                locationName = selectedItem.name,
                numOfVisits = selectedItem.numberOfVisits,
                guestbookOnClick = onGoToGuestbookClicked
            )
        }
    }
}

/**
 * Picks the unit by size: null gives "ukjent", under 1000 gives whole meters (850 → "850 m"), 1000
 * to 9999 gives kilometers with one decimal (3700 → "3,7 km"), and larger values give whole
 * kilometers (12600 → 12.6 → "13 km"). Negative values fall into the meters branch. String.format
 * uses the default locale, so the decimal mark can be a comma or a point.
 */
private fun getFormattedDistanceText(distance: Int?): String {
    return if (distance == null) "ukjent"
    else if (distance < 1000) {
        "${String.format("%d", distance)} m"
    } else {
        val distanceInKm = distance / 1000.0
        // Near the boundary the one-decimal format can round up: 9960 m is 9.96 km, which prints
        // as "10,0 km" rather than "10 km".
        if (distance < 10000) {
            // One decimal, like 3,7
            "${String.format("%.1f", distanceInKm)} km"
        } else {
            "${distanceInKm.roundToInt()} km"
        }
    }
}

/**
 * The Text that shows the result supplies the colour for the prefix and suffix, and only the
 * middle part gets Colors.bomull.
 */
@Composable
private fun buildDistanceAnnotatedString(
    prefix: String,
    highlightedText: String,
    suffix: String
): AnnotatedString {
    return buildAnnotatedString {
        append(prefix)

        pushStyle(SpanStyle(color = Colors.bomull))
        append(highlightedText)
        // Ends the style before the suffix; without this pop the ending text would also be
        // coloured bomull.
        pop()

        append(suffix)
    }
}

/**
 * Any type other than the three named ones falls back to the distant picture, the same as Distant.
 */
@Composable
private fun getDistanceImage(type: DistanceType): Painter {
    return when (type) {
        DistanceType.Nearby -> painterResource(R.drawable.sjekkut_nearby)
        DistanceType.Distant -> painterResource(R.drawable.sjekkut_distant)
        DistanceType.OnPoint -> painterResource(R.drawable.sjekkut_onpoint)
        else -> painterResource(R.drawable.sjekkut_distant)
    }
}

//region Preview
@Preview(device = Devices.PIXEL_4_XL)
@Composable
private fun Preview() {
    // Uses the Nearby state at 2500 m, so the preview shows "2,5 km" with the nearby picture and
    // no check-in button.
    MdcTheme {
        CheckInScreenContent(
            selectedItem = EntityModel(0, "Bergen", null, 0, EntityType.POI, null),
            distanceState = DistanceState(DistanceType.Nearby, 2500),
            onWhatIsSjekkUtClicked = {},
            onCheckInClicked = {},
            onGoToGuestbookClicked = {}
        )
    }
}
//endregion

private val lambda1: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.checkin_button)) }

/**
 * Uses the OnPoint state, so this rendering shows the check-in header and button. The 50 m value
 * is never displayed, because the OnPoint branch shows no distance.
 */
private val lambda2: @Composable () -> Unit = {
    CheckInScreenContent(
        EntityModel(1L, "Youngstorget", null, 5, EntityType.POI, null),
        DistanceState(DistanceType.OnPoint, 50),
        {},
        {},
        {}
    )
}
