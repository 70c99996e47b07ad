/*
 * Singleton repository that passes each booking call straight to RestGateway and returns its
 * result unchanged, except for the acceptance statement, which it keeps in a per-booking in-memory
 * map. That map lives as long as this instance, and no code in this class ever removes entries
 * from it. So once an act has been cached for a booking id, later calls for that id never go back
 * to the network.
 */
package io.dalnorio.rightcar.data.repositories

import io.dalnorio.rightcar.data.repositories.local.prefs.UserPreferences
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.data.repositories.remote.rest.RestGateway
import io.dalnorio.rightcar.domain.models.AcceptanceStatement
import io.dalnorio.rightcar.domain.models.booking.responses.BookingItemFullData
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BookingRentalRepositoryImpl @Inject constructor(
    private val userPreferences: UserPreferences,
    private val restGateway: RestGateway
) : BookingRentalRepository {
    // Acceptance statements already loaded, keyed by booking id
    private var bookingRentalActMapCached = mutableMapOf<String, AcceptanceStatement>()

    init {
        Timber.e("BookingRentalRepositoryImpl init")
    }

    override suspend fun getBookingViewInfoFull(bookingId: String): NetworkResultNew<BookingItemFullData> {
        // The only difference from the timer-only call is the flags passed to getBookingViewInfo:
        // here it is (true), and there it is (false, true).
        return restGateway.getBookingViewInfo(bookingId, true)
    }

    override suspend fun getBookingViewInfoOnlyTimer(bookingId: String): NetworkResultNew<BookingItemFullData> {
        return restGateway.getBookingViewInfo(bookingId, false, true)
    }

    override suspend fun bookingCancel(bookingId: String): NetworkResultNew<BookingItemFullData> {
        return restGateway.bookingCancel(bookingId)
    }

    override suspend fun bookingRentalCancel(bookingId: String): NetworkResultNew<BookingItemFullData> {
        return restGateway.bookingRentalCancel(bookingId)
    }

    override suspend fun bookingPreStart(bookingId: String): NetworkResultNew<BookingItemFullData> {
        return restGateway.bookingPreStart(bookingId)
    }

    override suspend fun bookingRentalStart(bookingId: String): NetworkResultNew<BookingItemFullData> {
        return restGateway.bookingRentalStart(bookingId)
    }

    override suspend fun bookingRentalRate(bookingId: String, userComment: String, photos: Map<String, String>): NetworkResultNew<BookingItemFullData> {
        return restGateway.bookingRentalRate(bookingId, userComment, photos)
    }

    override suspend fun bookingRentalSignAct(bookingId: String): NetworkResultNew<BookingItemFullData> {
        return restGateway.bookingRentalSignAct(bookingId)
    }

    override suspend fun bookingRentalStop(bookingId: String, userComment: String, photos: Map<String, String>): NetworkResultNew<BookingItemFullData> {
        return restGateway.bookingRentalStop(bookingId, userComment, photos)
    }

    override suspend fun getBookingRentalAct(bookingId: String): NetworkResultNew<AcceptanceStatement?> {
        // Only non-null statements are stored, so a hit always wraps a real statement. For
        // example, a first successful call for "42" stores its act, and a second call for "42"
        // returns that act through the one-argument NetworkResultNew constructor without a
        // request.
        if (bookingRentalActMapCached.containsKey(bookingId)) {
            return NetworkResultNew(bookingRentalActMapCached[bookingId])
        } else {
            val networkResultNew = restGateway.getBookingRentalAct(bookingId)
            // Only successful results with an act are cached, so after a failure or an absent act
            // the next call repeats the request.
            if (networkResultNew.isSuccess) {
                networkResultNew.data?.let { bookingRentalActMapCached[bookingId] = it }
            }
            return networkResultNew
        }
    }

}
