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
     * Each shape rounds all four corners with its CornerRadii value, e.g. RoundedSmall uses 8.dp.
     */
    val RoundedExtraSmall = RoundedCornerShape(CornerRadii.ExtraSmall)
    val RoundedSmall = RoundedCornerShape(CornerRadii.Small)
    val RoundedMedium = RoundedCornerShape(CornerRadii.Medium)
    val RoundedLarge = RoundedCornerShape(CornerRadii.Large)
}
