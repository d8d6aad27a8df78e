/*
 * Draws the "about" card for a point of interest: a title, up to two area names, a type row with
 * an icon, a height row and, when one can be worked out, a distance row. PoiAboutSection keeps the
 * poi in remembered state keyed on the poi and hands its current value to AboutSectionContent,
 * which lays out the rows inside a rounded Surface. getIconForType picks the icon for the type row
 * from the poi's primary type.
 */
package no.priteria.nrkut.ui.compositions.details.poi

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.Area
import no.priteria.nrkut.domain.models.UTPoi
import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Shapes
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.core.UtIcons
import no.priteria.nrkut.ui.compositions.details.DetailRow
import no.priteria.nrkut.ui.compositions.details.LocationRow
import no.priteria.nrkut.ui.compositions.details.getDistanceToStartPoint

@Composable
fun PoiAboutSection(
    poi: UTPoi,
    modifier: Modifier,
    areas: List<Area>?,
    typeText: String
) {
    // Keying remember on poi rebuilds the state whenever an unequal poi is passed in, so the value
    // below always follows the latest argument; nothing in this function writes to the state.
    val poiState = remember(poi) { mutableStateOf(poi) }

    AboutSectionContent(modifier, poiState.value, areas, typeText)
}

@Composable
fun AboutSectionContent(
    modifier: Modifier,
    poi: UTPoi,
    areas: List<Area>?,
    typeText: String
) {
    // Read here because getDistanceToStartPoint at the bottom of the column needs a Context.
    val context = LocalContext.current

    Surface(
        modifier = modifier,
        shape = Shapes.roundedMedium,
        color = Colors.bomull
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.M, vertical = Spacing.M),
            verticalArrangement = Arrangement.spacedBy(Spacing.S, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.poi_about),
                modifier = Modifier.fillMaxWidth(),
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
            // A null list and an empty list both skip the location row, but a non-empty list made
            // only of report areas still draws it, with an empty string as its text.
            areas?.let {
                if (it.isNotEmpty()) {
                    // Report areas are left out; only the first two other areas are listed
                    val location = it
                        .map {
                            // The type check ignores case, so "REPORT_AREA" is blanked too.
                            // Blanked names are dropped before take(2), so for ["report_area" A,
                            // "county" B, "x" C] the row reads "B, C".
                            if (it.type.lowercase() != "report_area") {
                                it.name
                            } else {
                                ""
                            }
                        }
                        .filter { it.isNotBlank() }
                        .take(2)
                        .joinToString(separator = ", ")
                    LocationRow(onClick = { }, areaText = location)
                }
            }
            // A blank typeText hides the whole row; the icon comes from poi.primaryType, not from
            // typeText.
            if (typeText.isNotBlank()) {
                DetailRow(text = typeText, icon = getIconForType(poi.primaryType))
            }
            // toInt() truncates toward zero, so a height of 1234.9 is shown as 1234.
            DetailRow(
                text = stringResource(id = R.string.poi_masl_text, poi.masl.toInt()),
                icon = UtIcons.mountain
            )
            // The distance row appears only when the helper returns a non-null string; otherwise
            // the card ends at the height row.
            getDistanceToStartPoint(context, poi.lat, poi.lng)?.let {
                DetailRow(text = it, icon = UtIcons.locationArrow)
            }
        }
    }
}

@Composable
private fun getIconForType(type: String): Painter {
    // Matching is exact and case-sensitive, so "Hut" falls to the generic icon. Only
    // "recreation_area" uses an underscore: "recreation area" with a space also gets poiGeneric.
    return when (type) {
        "attraction" -> UtIcons.attractionOld
        "bathing spot" -> UtIcons.bathingSpotOld
        "bridge" -> UtIcons.bridgeOld
        "campground" -> UtIcons.campgroundOld
        "climbing" -> UtIcons.climbingOld
        "cultural heritage" -> UtIcons.culturalHeritageOld
        "fording place" -> UtIcons.fordingPlaceOld
        "fireplace" -> UtIcons.fireplace
        "fishing" -> UtIcons.fishingOld
        "food service" -> UtIcons.foodServiceOld
        "grotto" -> UtIcons.grottoOld
        "hut" -> UtIcons.hutOld
        "lookout point" -> UtIcons.lookoutPointOld
        "mountain peak" -> UtIcons.mountainPeakOld
        "parking" -> UtIcons.parkingOld
        "picnic area" -> UtIcons.picnicAreaOld
        "public transport" -> UtIcons.publicTransportOld
        "recreation_area" -> UtIcons.recreationArea
        "shelter" -> UtIcons.shelter
        "sign point" -> UtIcons.signPointOld
        "ski lift" -> UtIcons.skiLiftOld
        "sledding hill" -> UtIcons.sleddingHillOld
        "toilet" -> UtIcons.toiletOld
        "tourist information" -> UtIcons.touristInformationOld
        "train station" -> UtIcons.trainStationOld
        "trip record" -> UtIcons.tripRecordOld
        else -> UtIcons.poiGeneric
    }
}
