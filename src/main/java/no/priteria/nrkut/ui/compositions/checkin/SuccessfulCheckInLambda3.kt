package no.priteria.nrkut.ui.compositions.checkin

import androidx.compose.runtime.Composable
import no.priteria.nrkut.enums.EntityType

// Sample content with a placeholder entity and no-op callbacks.
internal val SuccessfulCheckInLambda3: @Composable () -> Unit = {
    SuccessfulCheckInContent(
        false,
        true,
        EntityModel(1, "Test", null, 2, EntityType.POI, null),
        {},
        {},
        {}
    )
}
