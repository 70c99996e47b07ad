package io.dalnorio.rightcar.utils

import androidx.annotation.DrawableRes
import io.dalnorio.rightcar.R

/**
 * Picks one of four battery pictures: empty up to 10 % (and for an unknown charge), low below
 * 40 %, half below 80 %, full from 80 %.
 */
@DrawableRes
fun getBatteryDrawableResByPercent(percent: Int?): Int {
    return when {
        percent == null || percent <= 10 -> R.drawable.ic_battery_empty
        percent < 40 -> R.drawable.ic_battery_low
        percent < 80 -> R.drawable.ic_battery_half
        else -> R.drawable.ic_battery_full
    }
}
