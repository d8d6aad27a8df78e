/*
 * Holds two composable lambdas as top-level values, built once per process: a sample item card and
 * a loading card.
 */
package no.priteria.nrkut.ui.compositions.map

import androidx.compose.runtime.Composable

import no.priteria.nrkut.SampleData

// Sample card with no-op callbacks
internal val lambda1: @Composable () -> Unit =
    @Composable {
        ItemCard(SampleData.listShortItem, { }, { }, { }, report = null)
    }

internal val lambda2: @Composable () -> Unit =
    @Composable {
        ItemLoadingCard()
    }
