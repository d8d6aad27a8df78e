/*
 * Draws one filter chip for a filter row: a 40dp-high card with a small circular counter badge
 * laid over its top end. FilterRowButton reads MainUiFilterModel three ways. filter.selected picks
 * the card colour, isActive picks which content variant is drawn, and getActiveFiltersCount
 * decides whether the badge appears. Both variants send taps on the chip to onClick, and only the
 * selected variant offers a close box wired to onClearClick.
 */
package no.priteria.nrkut.ui.compositions.filters

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.android.material.composethemeadapter.MdcTheme

import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Shapes
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.core.UtIcons
import no.priteria.nrkut.ui.uistates.MainUiFilterModel
import no.priteria.nrkut.ui.uistates.getActiveFiltersCount

@Composable
fun FilterRowButton(modifier: Modifier, buttonState: MainUiFilterModel, onClick: () -> Unit, onClearClick: () -> Unit) {
    // The outer Box has no fixed size, so it wraps its children. Because the card is aligned
    // BottomStart and the badge TopEnd, the badge is drawn over the card's top-right area instead
    // of taking its own row.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Card(modifier = Modifier
            .height(40.dp)
            .align(Alignment.BottomStart)
            .padding(horizontal = Spacing.xxs),
            shape = Shapes.roundedSmall,
            backgroundColor = if (buttonState.filter.selected) {
                Colors.barskog
            } else {
                MaterialTheme.colors.background
            }
        ) {
            // The selected variant receives both callbacks. The plain variant receives only
            // onClick, so clearing is possible only while isActive is true.
            if (buttonState.isActive) {
                FiltersSelectedButton(buttonState, Modifier
                    .height(40.dp)
                    .align(Alignment.Center), onClearClick, onClick)
            } else {
                FiltersButton(buttonState, onClick)
            }
        }
        // Visibility depends on getActiveFiltersCount(), but the badge text comes from
        // selectedFiltersCount. The number shown is therefore not the value tested here.
        if (buttonState.getActiveFiltersCount() > 0) {
            FilterCounterBadge(buttonState, Modifier
                .size(24.dp)
                .align(Alignment.TopEnd))
        }
    }
}


@Composable
private fun FiltersButton(
    model: MainUiFilterModel,
    onClick: () -> Unit
) {
    Row(modifier = Modifier
        .height(40.dp)
        .clickable(onClick = { onClick() }),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Box(modifier = Modifier
            .width(40.dp)
            .fillMaxHeight(),
            contentAlignment = Alignment.TopStart) {
            // The icon is optional. When it is null, the 40dp slot still takes space and stays
            // empty, so the label keeps the same start position.
            model.filter.icon?.let { iconRes ->
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(Spacing.xs)
                        .size(16.dp),
                    colorFilter = ColorFilter.tint(Colors.barskog),
                )
            }
        }

        Text(stringResource(id = model.filter.nameResource),
            modifier = Modifier.padding(start = Spacing.xxs, top = Spacing.xs, end = Spacing.s, bottom = Spacing.xs),
            color = Colors.klorofyll,
            fontSize = 14.sp)
    }
}

@Composable
private fun FiltersSelectedButton(
    model: MainUiFilterModel,
    modifier: Modifier,
    onClearClick: () -> Unit,
    onClick: () -> Unit
) {
    // The caller's modifier supplies the 40dp height here. This Row sets no height of its own,
    // unlike FiltersButton.
    Row(modifier = modifier
        .clickable(onClick = { onClick() }),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // This box has its own clickable nested inside the row's clickable. Compose gives a tap to
        // the innermost clickable, so tapping the close icon calls onClearClick and does not also
        // call onClick.
        Box(modifier = Modifier
            .size(40.dp, 40.dp)
            .background(Colors.darkGreen)
            .clickable(onClick = { onClearClick() }),
            contentAlignment = Alignment.TopStart) {

            Image(
                painter = UtIcons.close,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(Spacing.xs)
                    .size(16.dp),
                colorFilter = ColorFilter.tint(Colors.white),
            )
        }
        Text(stringResource(id = model.filter.nameResource),
            modifier = Modifier.padding(start = Spacing.xxs, top = Spacing.xs, end = Spacing.s, bottom = Spacing.xs),
            color = Colors.white,
            fontSize = 14.sp)
    }
}

@Composable
private fun FilterCounterBadge(
    model: MainUiFilterModel,
    modifier: Modifier
) {
    Box(modifier = modifier
        .clip(CircleShape)
        .background(Colors.klorofyll),
        contentAlignment = Alignment.TopStart
    ) {
        // The count is turned into text with a string template, and no upper limit is applied to
        // it.
        Text(
            text = "${model.selectedFiltersCount}",
            modifier = Modifier.align(Alignment.Center),
            color = Colors.white,
            fontSize = 12.sp)
    }
}

@Preview
@Composable
private fun Preview() {
    MdcTheme {
        Box(modifier = Modifier
            .background(Colors.sand)
            .padding(Spacing.xs),
            contentAlignment = Alignment.BottomCenter) {
            // Both callbacks do nothing, so this preview shows layout only. Which variant and
            // badge appear depends entirely on the values in EmptyCabinFilter.
            FilterRowButton(
                modifier = Modifier,
                buttonState = MainUiFilterModel.EmptyCabinFilter,
                onClearClick = { /*no-op*/ },
                onClick = { /*no-op*/ }
            )
        }
    }
}
