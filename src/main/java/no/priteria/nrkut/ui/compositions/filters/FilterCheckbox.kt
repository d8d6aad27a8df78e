/*
 * Draws one map filter as a row holding a checkbox and a one-line label, and reports taps through
 * the onClick callback. The box and the text both pass the same filter item to onClick. The
 * composable keeps no state of its own, so the tick only changes when the caller updates
 * filter.selected and recomposes. The preview renders a selected EasyTrip filter.
 */
package no.priteria.nrkut.ui.compositions.filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.google.android.material.composethemeadapter.MdcTheme

import no.priteria.nrkut.R
import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.clickableWithoutRipple
import no.priteria.nrkut.ui.models.MapFilterItem

@Composable
fun FilterCheckbox(
    modifier: Modifier,
    filter: MapFilterItem,
    onClick: (MapFilterItem) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = filter.selected,
            onCheckedChange = { onClick.invoke(filter) },
            colors = CheckboxDefaults.colors(checkedColor = Colors.klorofyll)
        )
        Text(
            text = stringResource(id = filter.nameResource),
            modifier = Modifier.clickableWithoutRipple(onClick = { onClick.invoke(filter) }),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            color = Colors.barskog,
            fontSize = 16.sp
        )
    }

}

@Preview
@Composable
private fun FilterCheckBoxPreview() {
    MdcTheme {
        no.priteria.nrkut.ui.compositions.filters.FilterCheckbox(
            modifier = Modifier,
            filter = MapFilterItem.EasyTrip().apply { selected = true }
        ) { }
    }
}
