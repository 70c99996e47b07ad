/*
 * Immutable state for the booking-creation screen: the chosen date, gallery data, object address
 * and map position, priced intervals, slots and the reserve button variant, with defaults so an
 * empty instance can be built.
 */
package io.dalnorio.rightcar.presentation.ui_states

import io.dalnorio.rightcar.domain.models.booking.inner.BookingIntervalWithAmountInner
import io.dalnorio.rightcar.domain.models.booking.inner.BookingSlotInner
import io.dalnorio.rightcar.domain.models.inner.gallery.GalleryFullData
import io.dalnorio.rightcar.extensions.map.LatLngNew
import io.dalnorio.rightcar.presentation.fragments.objectInfo.select.ButtonReserve
import io.dalnorio.rightcar.presentation.fragments.objectInfo.select.ButtonVariant

data class BookingCreateUiState(
    val selectedDate: String? = null,
    val galleryFullData: GalleryFullData? = null,
    val objectAddress: String? = null,
    val objectPosition: LatLngNew? = null,
    val intervals: List<BookingIntervalWithAmountInner> = emptyList(),
    val slots: List<BookingSlotInner>? = null,
    val buttonVariant: ButtonVariant = ButtonReserve(false)
)
