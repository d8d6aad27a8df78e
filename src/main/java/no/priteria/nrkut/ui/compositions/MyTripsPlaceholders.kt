/*
 * Composables for the My Trips screen's fixed texts and loading states. MyTripsTitle,
 * EmptyTripButtonLabel, LoadingActivitiesPlaceholder and PlaceholderCardContent are each called
 * from one of the ComposableSingletons$MyTripsKt lambdas, as the top bar title, the empty view's
 * button label, the first-load list item and a placeholder card's content. LoadingView stands
 * apart as a spinner for whatever area its caller sizes.
 */
package no.priteria.nrkut.ui.compositions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import no.priteria.nrkut.ui.compositions.core.Shapes
import no.priteria.nrkut.ui.compositions.core.components.AnimatedLoadingSpinner
import no.priteria.nrkut.ui.compositions.core.placeholder

/**
 * The title is a literal rather than a string resource, so it does not follow the device language.
 */
@Composable
fun MyTripsTitle() {
    Text(
        text = "Mine turer",
        color = Color.Black,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * The white comes from the platform's android.R.color.white, not from the app's own colors, so the
 * label stays white whatever those define.
 */
@Composable
fun EmptyTripButtonLabel() {
    Text(
        text = "Tegn en tur",
        color = colorResource(id = android.R.color.white),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * Shown in place of the whole list during the first load: three card placeholders, spaced like the
 * list's cards.
 */
@Composable
fun LoadingActivitiesPlaceholder() {
    // spacedBy puts 16 dp between neighbouring placeholders but none above the first or below the
    // last.
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        repeat(3) { MyTripsCardPlaceholder() }
    }
}

/**
 * The shimmering outline of a trip card: the image on the left, the name and date lines on the
 * right, laid out like MyTripsCard.
 */
@Composable
fun PlaceholderCardContent() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // fillMaxHeight takes the height the enclosing card gives the row, so this block follows
        // the card's height while its width stays fixed at 100 dp.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(100.dp)
                .placeholder()
        )
        Spacer(modifier = Modifier.width(16.dp))
        Column(modifier = Modifier.padding(top = 10.dp, end = 16.dp)) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(20.dp)
                    .placeholder(shape = Shapes.roundedExtraSmall)
            )
            // With this gap the date line's top sits 10 + 20 + 55 = 85 dp below the padded
            // column's top, and its bottom at 97 dp.
            Spacer(modifier = Modifier.height(55.dp))
            Box(
                modifier = Modifier
                    .width(120.dp)
                    .height(12.dp)
                    .placeholder(shape = Shapes.roundedExtraSmall)
            )
        }
    }
}

/**
 * A spinner centred in the given space.
 */
@Composable
fun LoadingView(modifier: Modifier = Modifier) {
    // With the default Modifier the box only wraps the 64 dp spinner, so the centring shows only
    // when the caller gives the box a larger size.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        AnimatedLoadingSpinner(modifier = Modifier.size(64.dp))
    }
}
