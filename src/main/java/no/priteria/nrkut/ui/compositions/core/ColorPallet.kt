package no.priteria.nrkut.ui.compositions.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import no.priteria.nrkut.R

/**
 * Colours named after their resources. Every getter reads a color resource, so it may only be
 * called from composable code.
 */
object ColorPallet {

    val color_white
        @Composable
        get() = colorResource(R.color.hvit)
}
