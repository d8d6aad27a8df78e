package no.priteria.nrkut.ui.compositions.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import no.priteria.nrkut.R

/**
 * Every getter reads a color resource, so it may only be called from composable code.
 */
object Colors {

    @Composable
    fun getDarkGreen() = colorResource(R.color.darkGreen)

    @Composable
    fun getKullsvart() = colorResource(R.color.kullsvart)

    @Composable
    fun getBarskog() = colorResource(R.color.barskog)

    @Composable
    fun getKlorofyll() = colorResource(R.color.klorofyll)

    @Composable
    fun getVarlok() = colorResource(R.color.vårløk)

    @Composable
    fun getBomull() = colorResource(R.color.bomull)

    @Composable
    fun getWhite() = colorResource(R.color.hvit)

    @Composable
    fun getGreyLight() = colorResource(R.color.GraaLys)

    @Composable
    fun getBlueGrey() = colorResource(R.color.blaaGraa)

    @Composable
    fun getBlueGreyLight() = colorResource(R.color.blaaGraaLys)

    /**
     * Same resource as getFare; changing R.color.fare changes both.
     */
    @Composable
    fun getDangerRed() = colorResource(R.color.fare)

    @Composable
    fun getFare() = colorResource(R.color.fare)

    @Composable
    fun getEasy() = colorResource(R.color.easy)

    @Composable
    fun getModerate() = colorResource(R.color.moderate)

    @Composable
    fun getTough() = colorResource(R.color.tough)

    @Composable
    fun getVeryTough() = colorResource(R.color.veryTough)
}
