/*
 * Draws a round 36 dp back button with an arrow icon, padded 16 dp from the start edge. Its clicks
 * go through a MyTripsBackAction that wraps onBackClick.
 */
package no.priteria.nrkut.ui.compositions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import no.priteria.nrkut.R

internal class MyTripsBackButton(private val onBackClick: () -> Unit) {
  @Composable
  fun Content() {
    // remember keyed on onBackClick keeps the same action object across recompositions and builds
    // a new one only when the callback instance changes.
    val onClick = remember(onBackClick) { MyTripsBackAction(onBackClick) }

    // Zero content padding lets the icon, centred by wrapContentSize, use the whole 36 dp circle.
    Button(
      modifier =
        Modifier
          .padding(start = 16.dp)
          .size(36.dp),
      onClick = onClick,
      shape = CircleShape,
      colors =
        ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.bomull)),
      contentPadding = PaddingValues(0.dp)
    ) {
      // The back string resource serves as the icon's content description for accessibility
      // services.
      Icon(
        Icons.Default.ArrowBack,
        contentDescription = stringResource(id = R.string.button_back),
        modifier = Modifier.wrapContentSize(Alignment.Center)
      )
    }
  }
}
