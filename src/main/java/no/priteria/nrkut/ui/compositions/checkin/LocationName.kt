/*
 * Draws a centered row with a 32dp icon and a semibold 16sp name after it. A null or blank icon
 * name gives the generic POI painter from UtIcons. Any other name is looked up as a drawable in
 * the app package during composition, and a failed lookup falls back to R.drawable.poi_generic.
 */
package no.priteria.nrkut.ui.compositions.checkin

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import no.priteria.nrkut.R
import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.UtIcons
import timber.log.Timber

@Composable
fun LocationName(
    itemName: String,
    iconName: String?,
    modifier: Modifier
) {
    // The context is needed to find the drawable by name in the app's resources.
    val context = LocalContext.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription makes accessibility services skip the icon, so only the text
        // is read out.
        Image(
            painter = getIcon(context, iconName),
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )

        Text(
            text = itemName,
            color = Colors.barskog,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun getIcon(context: Context, iconName: String?): Painter {
    // A name made only of spaces counts as blank, so it skips the resource lookup.
    return if (!iconName.isNullOrBlank()) {
        painterResource(getDrawableId(context, iconName))
    } else {
        UtIcons.poiGeneric
    }
}

// Falls back to the generic POI icon when the named drawable does not exist.
private fun getDrawableId(context: Context, iconName: String?) =
    try {
        // getIdentifier returns 0 when no drawable has that name, so 0 is replaced before it can
        // reach painterResource.
        context.resources.getIdentifier(
            iconName,
            "drawable",
            context.packageName
        ).takeIf { it != 0 } ?: R.drawable.poi_generic
    } catch (e: Throwable) {
        // Any lookup failure is logged and swallowed, so the caller still gets a drawable id.
        Timber.e(e.stackTraceToString())
        R.drawable.poi_generic
    }
