/*
 * Draws a pill-shaped filter toggle with an optional icon and a text label. The selected flag
 * swaps the two supplied colours between the fill and the content. Clicks are passed to the
 * caller's callback, and the button keeps no selection state of its own. A preview shows the
 * selected state inside the Material theme adapter.
 */
package no.priteria.nrkut.ui.compositions.filters

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.android.material.composethemeadapter.MdcTheme

import no.priteria.nrkut.R
import no.priteria.nrkut.ui.compositions.core.ColorPallet
import no.priteria.nrkut.ui.compositions.core.NrkUtTypography
import no.priteria.nrkut.ui.compositions.core.Spacing

/**
 * The caller must flip isSelected itself. Selected uses activeColor for fill and border and color
 * for icon and text, while unselected reverses this and draws a light gray border. For example,
 * blue and white give a blue pill with white content when selected, or a white pill with blue
 * content when not.
 */
@Composable
fun PrimaryFilterToggleButton(
    isSelected: Boolean,
    image: Painter?,
    onClick: () -> Unit,
    text: String,
    activeColor: Color,
    color: Color
) {
    // Padding comes before clip, so the outer spacing is neither painted nor clickable. Clip comes
    // before clickable, so the ripple stays inside the rounded shape.
    Box(
        modifier = Modifier
            .padding(horizontal = Spacing.xxs, vertical = Spacing.xxs)
            .clip(RoundedCornerShape(20.dp))
            .border(
                BorderStroke(1.dp, if (isSelected) activeColor else Color.LightGray),
                RoundedCornerShape(20.dp)
            )
            .background(if (isSelected) activeColor else color)
            .clickable(
                onClick = { onClick() }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier =
            Modifier
                .align(Alignment.Center)
                .padding(horizontal = Spacing.m, vertical = Spacing.xs),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no image, the spacer is skipped as well, so the text starts right at the row's
            // inner padding.
            if (image != null) {
                // The icon has no content description, so it is treated as decorative and the text
                // carries the meaning.
                Image(
                    painter = image,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(if (isSelected) color else activeColor)
                )
                Spacer(modifier = Modifier.width(Spacing.s))
            }
            Text(
                text = text,
                color = if (isSelected) color else activeColor
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun Preview() {
    // The preview uses fixed sample values, so only the selected branch of the colour logic is
    // shown.
    MdcTheme {
        PrimaryFilterToggleButton(
            isSelected = true,
            image = painterResource(
                id =
                R.drawable.ic_hytte_privat
            ),
            onClick = {},
            activeColor = NrkUtTypography.nrk_kobolt_blue,
            text = stringResource(id = R.string.filter_cabin_type_dnt),
            color = ColorPallet.color_white
        )
    }
}
