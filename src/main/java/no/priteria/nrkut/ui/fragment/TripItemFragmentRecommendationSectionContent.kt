/*
 * Shows recommended places for the trip under a bold header, reading them from the recommendations
 * state of the fragment's tripViewModel. Each item becomes an EntityCard: a click posts an event
 * through RecommendationClickHandler, a bookmark click is ignored, and the distance is measured
 * from the current location.
 */
package no.priteria.nrkut.ui.fragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import no.priteria.nrkut.R
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.map.EntityCard
import no.priteria.nrkut.util.CloudinaryTransformer
import no.priteria.nrkut.util.LocationUtil

class TripItemFragmentRecommendationSectionContent(private val fragment: TripItemFragment) {
	@Composable
	operator fun invoke() {
		// collectAsState recomposes this section whenever the recommendations state changes.
		val recommendations by fragment.tripViewModel.recommendations.collectAsState()
		val transformer = CloudinaryTransformer(fragment.context)
		val context = LocalContext.current
		// Comparing with true treats a null list the same as an empty one, so no header is drawn
		// for either.
		if (recommendations?.isNotEmpty() == true) {
			Column(
				modifier = Modifier
					.fillMaxWidth()
					.padding(Spacing.m),
				verticalArrangement = Arrangement.spacedBy(Spacing.m)) {
				Text(
					modifier = Modifier.fillMaxWidth(),
					text = stringResource(
						id = R.string.recommended_places_header),
					fontSize = 22.sp,
					fontWeight = FontWeight.Bold)
				// An item without a coordinate is still shown, with a distance of 0.
				recommendations?.forEach {
					EntityCard(
						modifier = Modifier,
						onClick = RecommendationClickHandler(it),
						item = it,
						imageTransformer = transformer,
						onBookmarkClicked = RecommendationNoOp,
						report = null,
						context = context,
						distance = it.coordinate?.let { coordinate ->
							LocationUtil.distanceMetersFromCurrentLocation(context, coordinate)
						} ?: 0)
				}
			}
		}
    }
}
