package no.priteria.nrkut.ui.compositions.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import no.priteria.nrkut.R

/**
 * Text colours of the type scale. Every getter reads a color resource, so it may only be called
 * from composable code.
 */
object NrkUtTypography {

    val nrk_kobolt_blue
        @Composable
        get() = colorResource(R.color.nrk_kobolt_blue)
}
