package io.dalnorio.rightcar.domain.models.inner.multi_rent

import android.content.Context
import androidx.annotation.StringRes

/**
 * What RentalStateTimerView shows: the state's name and helper (string resources), the timer text,
 * whether the timer is red and whether the command button is asked for.
 */
data class RentalStateTimerData(
    @StringRes val rentalStateLabelRes: Int,
    @StringRes val rentalStateHelperRes: Int,
    val timerText: String,
    val isTimerRed: Boolean,
    val isCommandShows: Boolean
) {
    fun getRentalStateLabel(context: Context): String =
        context.getString(rentalStateLabelRes)

    fun getRentalStateHelper(context: Context): String =
        context.getString(rentalStateHelperRes)
}
