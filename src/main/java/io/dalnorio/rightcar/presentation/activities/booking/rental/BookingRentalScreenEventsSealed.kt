/*
 * Defines the events the booking rental screen reacts to, each naming a dialog or result screen to
 * open and carrying the data it needs, so that a when over this sealed class can cover every case.
 */
package io.dalnorio.rightcar.presentation.activities.booking.rental

import io.dalnorio.rightcar.domain.models.AcceptanceStatement
import io.dalnorio.rightcar.domain.models.inner.navigation.BookingFinishResultSealed

sealed class BookingRentalScreenEventsSealed {
    data class OpenBookingCancelConfirmationDialog(val data: Boolean) : BookingRentalScreenEventsSealed()
    data class OpenBookingFinishResultDialog(val data: BookingFinishResultSealed) : BookingRentalScreenEventsSealed()
    /**
     * This event carries only the two ids, not a booking object.
     */
    data class OpenBookingRentalStopPhotosResult(val bookingId: String, val objectId: String) : BookingRentalScreenEventsSealed()
    data class OpenBookingRentalActResult(val data: AcceptanceStatement) : BookingRentalScreenEventsSealed()
}
