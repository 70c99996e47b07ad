// Stand-in for the crash-reporting service, which is not available here: non-fatal errors are
// only written to the log through Timber.
package io.dalnorio.rightcar.utils

import timber.log.Timber

object CrashlyticsUtils {

    /**
     * Reports an error the app recovered from.
     */
    fun sendThrowableNonFatal(throwable: Throwable) {
        Timber.e(throwable, "Non-fatal error")
    }
}
