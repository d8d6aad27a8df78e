/*
 * Keeps a ready-made composable lambda that draws SearchResultTab over the full available size. It
 * passes the string "Hytter", a list with one SearchItem built from fixed test values, and an
 * empty callback as the last argument.
 */
package no.priteria.nrkut.ui.compositions.search

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import no.priteria.nrkut.domain.SearchItem
import no.priteria.nrkut.enums.SearchGUICategory

/**
 * lambda_1 is an internal var, so any code in this module can replace it, and callers get whatever
 * value it holds when they invoke it.
 */
internal object ComposableSingletonsSearchResultTabKt {
    // Sample content showing a single cabin search result
    internal var lambda_1: @Composable () -> Unit = {
        SearchResultTab(
            Modifier.fillMaxSize(),
            "Hytter",
            listOf(
                SearchItem(
                    "Test 1",
                    0.0,
                    0.0,
                    "Hytter - betjent",
                    "hytte_dnt_betjent",
                    "aaa",
                    0.0,
                    false,
                    true,
                    false,
                    false,
                    false,
                    SearchGUICategory.CABINS
                )
            ),
            {}
        )
    }
}
