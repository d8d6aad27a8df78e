package no.priteria.nrkut.ui.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import no.priteria.nrkut.R

// Label content of the feedback outlined button
internal val feedbackButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.feedback_button),
        color = colorResource(R.color.klorofyll),
        fontSize = 12.sp
    )
}
