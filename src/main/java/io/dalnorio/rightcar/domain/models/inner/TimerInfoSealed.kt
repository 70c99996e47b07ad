package io.dalnorio.rightcar.domain.models.inner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.utils.StringInner
import java.util.Locale

/**
 * A booking's countdown. leftTime is in whole seconds, as the server computed it when it answered.
 */
sealed class TimerInfoSealed {

    abstract val leftTime: Long?

    /**
     * Counts down to the start of a pending booking.
     */
    data class BeforeStart(override val leftTime: Long?) : TimerInfoSealed()

    /**
     * Counts down to the end of an active booking.
     */
    data class BeforeEnd(override val leftTime: Long?) : TimerInfoSealed()

    /**
     * Shows the seconds as HH:MM:SS; a negative value shows as 00:00:00.
     */
    fun getReadyTimerTextForShow(leftTime: Long): StringInner {
        val seconds = leftTime.coerceAtLeast(0)
        return StringInner.createSimpleText(
            String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
        )
    }
}

/**
 * The timer as the server sends it: type "before_start" or "before_end" and left_time in seconds.
 */
data class TimerInfoData(
    @Expose val type: String?,
    @Expose @SerializedName("left_time") val leftTime: Long?
) {

    /**
     * Any other type gives null.
     */
    fun asTimerInfoSealed(): TimerInfoSealed? = when (type) {
        "before_start" -> TimerInfoSealed.BeforeStart(leftTime)
        "before_end" -> TimerInfoSealed.BeforeEnd(leftTime)
        else -> null
    }
}
