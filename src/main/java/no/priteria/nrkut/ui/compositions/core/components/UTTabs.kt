/*
 * Tabbed layout whose selected position lives in saveable state; the TabRow draws each item's
 * title and optional icon with an indicator under the selected tab, and only the selected item's
 * content is composed below. A tab click only writes the index, and the next composition derives
 * the clamped selection from it.
 */
package no.priteria.nrkut.ui.compositions.core.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import no.priteria.nrkut.ui.compositions.core.Colors

/**
 * A row of tabs, one per item, above the content of the selected tab. The first tab starts
 * selected; with no items nothing is drawn.
 */
@Composable
fun UTTabs(
    modifier: Modifier = Modifier,
    items: List<TabItem>,
) {
    // Needed before the clamp below: with no items lastIndex is -1, and coerceIn(0, -1) throws
    // IllegalArgumentException.
    if (items.isEmpty()) return
    // The index, not the item, is saved, so it survives recreation. Example: 3 is saved with four
    // items and the list shrinks to two; selected becomes 1 while selectedIndex stays 3, so tab 3
    // returns if the list grows back before any click.
    var selectedIndex by rememberSaveable { mutableStateOf(0) }
    // The list can shrink between compositions, so the saved index is kept inside it.
    val selected = selectedIndex.coerceIn(0, items.lastIndex)

    Column(modifier = modifier) {
        TabRow(
            selectedTabIndex = selected,
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = Colors.white,
            contentColor = Colors.barskog,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[selected]),
                    color = Colors.klorofyll
                )
            }
        ) {
            items.forEachIndexed { index, item ->
                Tab(
                    selected = index == selected,
                    onClick = { selectedIndex = index },
                    text = {
                        Text(
                            text = item.title,
                            fontWeight = if (index == selected) FontWeight.Bold else FontWeight.Normal
                        )
                    },
                    icon = item.icon?.let { icon -> { Icon(imageVector = icon, contentDescription = null) } }
                )
            }
        }
        // Only this content is composed; switching tabs drops the previous tab's content from
        // composition, so state it holds with plain remember is lost.
        items[selected].content()
    }
}
