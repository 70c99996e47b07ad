/*
 * Bookings list answer; items is null when the server omits it.
 */
package io.dalnorio.rightcar.domain.models.booking.responses

import com.google.gson.annotations.Expose

data class BookingsListData(
    @Expose val items: List<BookingItemData>?
)
