/*
 * Wraps the accessibility section content in MdcTheme, so the Compose UI takes its colours and
 * type from the app's Material Components theme.
 */
package no.priteria.nrkut.ui.fragment

import androidx.compose.runtime.Composable
import com.google.android.material.composethemeadapter.MdcTheme
import no.priteria.nrkut.domain.models.UTTrip

class TripItemFragmentAvailabilitySectionTheme(
	private val trip: UTTrip,
	private val fragment: TripItemFragment,
) {
	@Composable
	operator fun invoke() {
		MdcTheme {
			TripItemFragmentAvailabilitySectionContent(trip = trip, fragment = fragment).invoke()
		}
	}
}
