/*
 * Shows the trip's description in a DescriptionSection at full width with medium padding. When the
 * description is null, nothing is emitted.
 */
package no.priteria.nrkut.ui.fragment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import no.priteria.nrkut.domain.models.UTTrip
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.details.DescriptionSection

class TripItemFragmentDescriptionContent(private val trip: UTTrip) {
	@Composable
	operator fun invoke() {
		// The positional false goes to DescriptionSection's third parameter.
		trip.description?.let { DescriptionSection(modifier = Modifier
			.fillMaxWidth()
			.padding(Spacing.m), description = it, false) }
	}
}
