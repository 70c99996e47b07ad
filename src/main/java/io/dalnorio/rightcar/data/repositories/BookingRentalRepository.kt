/*
 * Declares suspend operations that each act on one booking identified by its string id: viewing
 * it, cancelling it, moving it through the rental steps, and loading its acceptance statement.
 * Every call returns a NetworkResultNew, so callers check the wrapped result rather than catching
 * errors. Most calls return the booking's full data. Only the act lookup returns a nullable
 * AcceptanceStatement.
 */
package io.dalnorio.rightcar.data.repositories

import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.AcceptanceStatement
import io.dalnorio.rightcar.domain.models.booking.responses.BookingItemFullData

interface BookingRentalRepository {
    suspend fun getBookingViewInfoFull(bookingId: String): NetworkResultNew<BookingItemFullData>
    /**
     * This returns the same BookingItemFullData type as the full view, so callers cannot tell the
     * two apart by type.
     */
    suspend fun getBookingViewInfoOnlyTimer(bookingId: String): NetworkResultNew<BookingItemFullData>

    suspend fun bookingCancel (bookingId: String): NetworkResultNew<BookingItemFullData>
    suspend fun bookingRentalCancel (bookingId: String): NetworkResultNew<BookingItemFullData>
    suspend fun bookingPreStart (bookingId: String): NetworkResultNew<BookingItemFullData>
    suspend fun bookingRentalStart (bookingId: String): NetworkResultNew<BookingItemFullData>
    /**
     * The rate and stop calls are the only ones here that also take a user comment and a map of
     * photos with string keys and values.
     */
    suspend fun bookingRentalRate (bookingId: String, userComment: String, photos: Map<String, String>): NetworkResultNew<BookingItemFullData>
    suspend fun bookingRentalSignAct (bookingId: String): NetworkResultNew<BookingItemFullData>
    suspend fun bookingRentalStop(bookingId: String, userComment: String, photos: Map<String, String>): NetworkResultNew<BookingItemFullData>
    /**
     * The data is nullable, so a successful result may still carry no statement.
     */
    suspend fun getBookingRentalAct(bookingId: String): NetworkResultNew<AcceptanceStatement?>

}
