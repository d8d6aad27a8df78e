/*
 * Renders the trip description content inside MdcTheme, so it follows the app's Material
 * Components theme.
 */
package no.priteria.nrkut.ui.fragment

import androidx.compose.runtime.Composable
import com.google.android.material.composethemeadapter.MdcTheme
import no.priteria.nrkut.domain.models.UTTrip

class TripItemFragmentDescriptionTheme(private val trip: UTTrip) {
	@Composable
	operator fun invoke() {
		MdcTheme {TripItemFragmentDescriptionContent(trip).invoke()}
	}
}
