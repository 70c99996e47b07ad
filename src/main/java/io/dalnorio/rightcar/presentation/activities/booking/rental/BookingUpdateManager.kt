/*
 * Runs at most one repeat booking refresh after a status change is expected. setUpdateNeed saves a
 * snapshot and starts the first refresh through the callback. handleUpdateSuccessResult compares
 * the next result's statuses with that snapshot.
 */
package io.dalnorio.rightcar.presentation.activities.booking.rental

import io.dalnorio.rightcar.domain.models.booking.responses.BookingItemFullData
import kotlinx.coroutines.delay

class BookingUpdateManager(val onBookingUpdateCallback: () -> Unit) {

    private var isBookingUpdateNeed: Boolean = false
    private var bookingItemFullDataLast: BookingItemFullData? = null

    private var isUpdateFirst: Boolean = true

    fun setUpdateNeed(bookingInfo: BookingItemFullData) {
        // While an update is pending, further calls are ignored and the first snapshot is kept.
        if (!isBookingUpdateNeed) {
            isBookingUpdateNeed = true
            isUpdateFirst = true
            bookingItemFullDataLast = bookingInfo
            onBookingUpdateCallback.invoke()
        }
    }

    suspend fun handleUpdateSuccessResult(bookingInfo: BookingItemFullData?) {
        // A null result leaves the pending flag set.
        if (bookingInfo == null) return
        if (isBookingUpdateNeed) {
            if (bookingItemFullDataLast != null && bookingItemFullDataLast!!.isStatusesEquals(bookingInfo)) {
                // Statuses have not changed yet: wait and request one more update
                delay(10000)
                onBookingUpdateCallback.invoke()
                // Clearing the flag means the next result is not compared, so at most one delayed
                // refresh follows each setUpdateNeed.
                isBookingUpdateNeed = false
            } else {
                isBookingUpdateNeed = false
            }
        }
    }

}
