/*
 * Holds two fixed composable content lambdas. `lambda-1` draws the close icon at 20 dp. `lambda-2`
 * draws a delete icon followed by the reset label, with both parts coloured Colors.fare.
 */
package no.priteria.nrkut.ui.compositions.filters

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import no.priteria.nrkut.R
import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.core.UtIcons

object ComposableSingletonsMapFiltersBottomSheetScreenKt {

    /**
     * contentDescription is null, so the image itself gives accessibility services no description.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Image(
            UtIcons.close,
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
    }

    /**
     * Declared on RowScope, so the calling Row lays out the icon and the text side by side. The
     * icon tint and the text colour both use Colors.fare, so the two parts match.
     */
    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
        Image(
            imageVector = Icons.Filled.Delete,
            contentDescription = null,
            modifier = Modifier.padding(Spacing.xxs).size(18.dp),
            colorFilter = ColorFilter.tint(Colors.fare)
        )
        Text(
            text = stringResource(R.string.filter_reset),
            color = Colors.fare,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
            )
    }
}
