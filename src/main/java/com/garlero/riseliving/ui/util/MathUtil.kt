package com.garlero.riseliving.ui.util

import java.math.BigDecimal
import java.math.RoundingMode

object MathUtil {
    /** Rounds half up to [places] decimals and shows them all, e.g. (75.5, 2) gives "75.50". */
    fun roundAndShowDouble(value: Double, places: Int): String {
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).toPlainString()
    }

    /** An amount rounded half up to cents, e.g. 8.125f gives "8.13". */
    fun roundToDigit(value: Float): String {
        return BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString()
    }
}
