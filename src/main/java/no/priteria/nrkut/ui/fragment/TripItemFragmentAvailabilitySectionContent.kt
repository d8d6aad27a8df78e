/*
 * Renders the trip's accessibility section in Compose at full width with medium horizontal
 * padding. Its info button opens TripItemAvailabilityArticle for the given fragment.
 */
package no.priteria.nrkut.ui.fragment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import no.priteria.nrkut.domain.models.UTTrip
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.details.trip.AvailabilitySection

class TripItemFragmentAvailabilitySectionContent(
	private val trip: UTTrip,
	private val fragment: TripItemFragment,
) {
	@Composable
	operator fun invoke() {
		trip.accessibilities.let {
			// Nothing to show without either accessibilities or a description
			if (it.isNullOrEmpty() && trip.accessibilityDescription.isNullOrEmpty()) return@let
			// Both fields are passed straight from the trip, so either one may still be null or
			// empty here.
			AvailabilitySection(
				accessibilities = trip.accessibilities,
				description = trip.accessibilityDescription,
				modifier = Modifier
					.fillMaxWidth()
					.padding(horizontal = Spacing.m),
				onInfoClick = TripItemAvailabilityArticle(fragment)
			)
		}
	}
}
