package no.priteria.nrkut.ui.compositions.checkin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import no.priteria.nrkut.R
import no.priteria.nrkut.enums.EntityType

/**
 * Label text comes from the checkin_button string resource, so it follows the device locale.
 */
private val lambda1: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.checkin_button)) }

/**
 * Fixed sample entity at OnPoint distance 50; all three callbacks are empty, so taps do nothing.
 */
private val lambda2: @Composable () -> Unit = {
    CheckInScreenContent(
        EntityModel(1L, "Youngstorget", null, 5, EntityType.POI, null),
        DistanceState(DistanceType.OnPoint, 50),
        {},
        {},
        {}
    )
}
