package io.dalnorio.rightcar.extensions

import java.util.concurrent.TimeUnit

object TimeExtensions {

    /**
     * The moment maxDays whole days from now, in milliseconds since the epoch.
     */
    fun getMaxForwardDateInMilliSeconds(maxDays: Long): Long {
        return System.currentTimeMillis() + TimeUnit.DAYS.toMillis(maxDays)
    }
}
