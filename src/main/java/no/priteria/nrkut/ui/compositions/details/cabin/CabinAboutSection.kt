/*
 * Renders the "about" card on a cabin's detail screen: a rounded surface holding a title and a
 * column of detail rows for area names, cabin type, bed count, opening hours, key type and
 * distance to the start point. CabinAboutSection holds the cabin in remembered state and passes
 * it, with the local context, to AboutSectionContent, which builds the rows. Small helpers turn
 * the service level and key value into text and icons. The two click callbacks are only passed
 * along: the info icon calls serviceInfoOnClick, and OpeningHoursRow receives openingHoursOnClick.
 */
package no.priteria.nrkut.ui.compositions.details.cabin

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.Area
import no.priteria.nrkut.data.database.entity.OpeningHours
import no.priteria.nrkut.domain.models.UTCabin
import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Shapes
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.core.UtIcons
import no.priteria.nrkut.ui.compositions.details.DetailRow
import no.priteria.nrkut.ui.compositions.details.LocationRow
import no.priteria.nrkut.ui.compositions.details.getDistanceToStartPoint
import no.priteria.nrkut.util.CabinUtil

@Composable
fun CabinAboutSection(
    cabin: UTCabin,
    modifier: Modifier,
    areas: List<Area>?,
    openingHours: List<OpeningHours>?,
    openingHoursOnClick: () -> Unit,
    serviceInfoOnClick: () -> Unit,
) {
    val ctx = LocalContext.current
    // remember is keyed on the cabin, so the state is rebuilt whenever a different cabin is passed
    // in, and the content always shows the latest argument.
    val cabinState = remember(cabin) { mutableStateOf(cabin) }
    AboutSectionContent(modifier, cabinState.value, areas, openingHours, ctx, serviceInfoOnClick, openingHoursOnClick)
}

@Composable
private fun AboutSectionContent(
    modifier: Modifier,
    cabin: UTCabin,
    areas: List<Area>?,
    openingHours: List<OpeningHours>?,
    ctx: Context,
    serviceInfoOnClick: () -> Unit,
    openingHoursOnClick: () -> Unit
) {
    Surface(
        modifier = modifier,
        shape = Shapes.roundedMedium,
        color = Colors.bomull
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.m, vertical = Spacing.m,),
            verticalArrangement = Arrangement.spacedBy(Spacing.s, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = stringResource(id = R.string.cabin_about),
                modifier = Modifier.fillMaxWidth(), fontSize = 22.sp, fontWeight = FontWeight.Bold)
            // Report areas are left out; at most two areas are listed
            areas?.map { a -> if(a.type.lowercase() != "report_area") {a.name}else {""} }
                ?.filter { it.isNotBlank() }
                ?.take(2)
                ?.joinToString(", ")?.let { LocationRow({}  , it) }

            // The filled information icon is the only clickable part of this row, and it triggers
            // serviceInfoOnClick.
            DetailRow(text = getCabinTypeText(cabin), icon = getCabinIcon(cabin)) {
                Icon(
                    painter = UtIcons.informationFilled,
                    contentDescription = null,
                    tint = Colors.klorofyll,
                    modifier = Modifier.clickable {
                        serviceInfoOnClick()
                    }
                )
            }
            // A missing beds value counts as zero, so the no-beds text is shown; a count of 12 is
            // formatted into cabin_beds_text instead.
            val numBeds = cabin.beds?.numberOfBeds() ?: 0
            DetailRow(
                text = if (numBeds > 0) {
                    stringResource(id = R.string.cabin_beds_text, numBeds)
                } else {
                    stringResource(id = R.string.cabin_no_beds)
                },
                icon = UtIcons.bed
            )
            OpeningHoursRow(openingHoursOnClick, openingHours=openingHours)
            // The key row needs both a non-null keyToday and a label from getKeyDescription;
            // otherwise nothing is drawn.
            cabin.keyToday?.let { keyToday ->
                getKeyDescription(keyToday)?.let {
                    DetailRow(text = it, icon = UtIcons.key)
                }
            }
            // The distance row appears only when getDistanceToStartPoint returns non-null text for
            // the cabin's coordinates.
            val distanceToStartPoint = getDistanceToStartPoint(ctx, cabin.lat, cabin.lng)
            distanceToStartPoint?.let {
                DetailRow(text = it, icon = UtIcons.locationArrow)
            }
        }
    }

}
@Composable
private fun getKeyDescription(key: String): String? {
    // The cases match on the label from CabinUtil.getKey. The special-key label is lowercased
    // before it is put into cabin_key_text, the DNT label is put in unchanged, and "Ulåst" is
    // returned as is without a string resource. Any other label gives null, which hides the row.
    return when (CabinUtil.getKey(key)) {
        "Spesialnøkkel" -> {
            stringResource(
                id = R.string.cabin_key_text,
                "Spesialnøkkel".lowercase()
            )
        }
        "DNT-nøkkel" -> stringResource(id = R.string.cabin_key_text, "DNT-nøkkel")
        "Ulåst" -> "Ulåst"
        else -> null
    }
}

private fun getCabinTypeText(cabin: UTCabin): String {
    // For a DNT cabin, " DNT-hytte" is added after the service-level text with a leading space, so
    // the two parts read as one phrase.
    var type = CabinUtil.getServiceLevelText(cabin.serviceLevel)
    if (cabin.isDNTCabin) {
        type += " DNT-hytte"
    }
    return type
}

@Composable
private fun getCabinIcon(cabin: UTCabin): Painter {
    // Both no-service variants and any unmatched level use the unserviced cabin icon.
    return when (cabin.serviceLevel) {
        "staffed" -> UtIcons.cabinServiced
        "no-service" -> UtIcons.cabinUnserviced
        "no-service (no beds)" -> UtIcons.cabinUnserviced
        "closed" -> UtIcons.cabinClosed
        "rental" -> UtIcons.cabinUtleie
        "emergency shelter" -> UtIcons.shelter
        "food service" -> UtIcons.cabinFoodService
        "self-service" -> UtIcons.cabinSelfService
        else -> UtIcons.cabinUnserviced
    }
}
