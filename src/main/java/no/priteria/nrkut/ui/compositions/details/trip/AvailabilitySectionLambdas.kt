/*
 * Holds two composable lambdas that draw AvailabilitySection with fixed input. lambda_1 passes
 * five Norwegian accessibility entries, an empty description, full width with Spacing.M horizontal
 * padding and a no-op info handler. lambda_2 draws lambda_1 inside a Material Surface.
 */
package no.priteria.nrkut.ui.compositions.details.trip

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import no.priteria.nrkut.ui.compositions.core.Spacing

internal object AvailabilitySectionLambdas {
    internal val lambda_1: @Composable () -> Unit = { AvailabilitySection(accessibilities = listOf("Adkomst med kollektivtransport", "HC-parkering", "Fri for trinn/hinder over 10 cm", "Fast og jevnt underlag", "Godt tilgjengelig"), description = "", modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.M), onInfoClick = {}) }
    internal val lambda_2: @Composable () -> Unit = { Surface(content = lambda_1) }
}
