package no.priteria.nrkut.util

import java.math.BigDecimal
import java.math.RoundingMode

object NumberUtil {
    /**
     * Rounds half up to the given number of decimals, e.g. 2.345 with 1 gives 2.3 and 2.35 gives 2.4.
     */
    @JvmStatic
    fun round(value: Double, places: Int): Double {
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).toDouble()
    }
}
