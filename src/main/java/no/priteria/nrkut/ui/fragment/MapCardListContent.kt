/*
 * Composable that draws the horizontal card list from the fragment's view model and wires card
 * taps, check-in buttons and add-to-list actions to their handlers.
 */
package no.priteria.nrkut.ui.fragment

import androidx.compose.runtime.Composable
import no.priteria.nrkut.ui.compositions.map.HorizontalMapCardList

internal class MapCardListContent(val fragment: MapFragment) {
    @Composable
    operator fun invoke() {
        HorizontalMapCardList(fragment.mapFragmentViewModel, ListItemClickHandler(fragment), ListItemCheckinHandler(fragment), AddToListHandler)
    }
}
