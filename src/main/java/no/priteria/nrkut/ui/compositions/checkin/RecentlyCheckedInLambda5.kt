package no.priteria.nrkut.ui.compositions.checkin

import androidx.compose.runtime.Composable
import com.mapbox.geojson.Point
import no.priteria.nrkut.enums.EntityType

// Sample content with the checked-in flag cleared, using a placeholder entity and no-op callbacks.
internal val RecentlyCheckedInLambda5: @Composable () -> Unit = {
    RecentlyCheckedInContent(
        EntityModel(0, "Youngstorget", Point.fromLngLat(0.0, 0.0), 2, EntityType.POI, ""),
        false,
        {},
        {},
        {}
    )
}
