/*
 * Exposes the app palette as composable getters that look up Android color resources by id, so
 * each read returns the resource value for the active configuration. Because colorResource needs a
 * composition, these properties can only be read from inside composable code. Several property
 * names differ from the resource they read, and dangerRed and fare share one resource.
 */
package no.priteria.nrkut.ui.compositions.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import no.priteria.nrkut.R

object Colors {

    val darkGreen
        @Composable
        get() = colorResource(R.color.darkGreen)

    val kullsvart
        @Composable
        get() = colorResource(R.color.kullsvart)

    val barskog
        @Composable
        get() = colorResource(R.color.barskog)

    val klorofyll
        @Composable
        get() = colorResource(R.color.klorofyll)

    val varlok
        @Composable
        get() = colorResource(R.color.vårløk)

    val bomull
        @Composable
        get() = colorResource(R.color.bomull)

    val white
        @Composable
        get() = colorResource(R.color.hvit)

    val greyLight
        @Composable
        get() = colorResource(R.color.GraaLys)

    val blueGrey
        @Composable
        get() = colorResource(R.color.blaaGraa)

    val blueGreyLight
        @Composable
        get() = colorResource(R.color.blaaGraaLys)

    val dangerRed
        @Composable
        get() = colorResource(R.color.fare)

    /**
     * Reads the same resource as dangerRed, so the two always yield the same color.
     */
    val fare
        @Composable
        get() = colorResource(R.color.fare)

    val easy
        @Composable
        get() = colorResource(R.color.easy)

    val moderate
        @Composable
        get() = colorResource(R.color.moderate)

    val tough
        @Composable
        get() = colorResource(R.color.tough)

    val veryTough
        @Composable
        get() = colorResource(R.color.veryTough)

    val blueGreyVeryLight
        @Composable
        get() = colorResource(R.color.blaaGraaSvaertLys)

    val gull
        @Composable
        get() = colorResource(R.color.gull)

    val sand
        @Composable
        get() = colorResource(R.color.sand)

    /**
     * Comes from colorGreenBase, not from darkGreen or any other entry above.
     */
    val primary
        @Composable
        get() = colorResource(R.color.colorGreenBase)
}
