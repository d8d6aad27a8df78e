package no.priteria.nrkut.ui.compositions.core

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object Shapes {

    object CornerRadii {
        val ExtraSmall = 4.dp
        val Small = 8.dp
        val Medium = 12.dp
        val Large = 24.dp
    }

    /**
     * Each shape rounds all four corners with its CornerRadii value, e.g. roundedSmall uses 8.dp.
     */
    val roundedExtraSmall = RoundedCornerShape(CornerRadii.ExtraSmall)
    val roundedSmall = RoundedCornerShape(CornerRadii.Small)
    val roundedMedium = RoundedCornerShape(CornerRadii.Medium)
    val roundedLarge = RoundedCornerShape(CornerRadii.Large)
}
