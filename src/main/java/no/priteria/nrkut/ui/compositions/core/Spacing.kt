package no.priteria.nrkut.ui.compositions.core

import androidx.compose.ui.unit.dp

/**
 * The spacing scale shared by all screens. The capitalised names are the same steps as the
 * lower-case ones.
 */
object Spacing {
    val xxs = 2.dp
    val xs = 4.dp
    val s = 8.dp
    val m = 16.dp
    val l = 24.dp
    val xl = 32.dp

    @get:JvmName("getXsStep") val Xs = xs
    @get:JvmName("getSStep") val S = s
    @get:JvmName("getMStep") val M = m
    @get:JvmName("getLStep") val L = l
    @get:JvmName("getXlStep") val Xl = xl
}
