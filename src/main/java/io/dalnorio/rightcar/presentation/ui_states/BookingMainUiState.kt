/*
 * State for the bookings screen: bookingList is null until set, while imagesForGallery starts
 * empty.
 */
package io.dalnorio.rightcar.presentation.ui_states

import io.dalnorio.rightcar.domain.models.booking.responses.BookingItemData

data class BookingMainUiState(
    val bookingList: List<BookingItemData>? = null,
    val imagesForGallery: List<Int> = emptyList()
)
