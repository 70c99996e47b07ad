/*
 * Passes booking rental actions to the rental repository and returns its NetworkResultNew
 * unchanged, with no retry or mapping here. These actions are loading full data, cancelling,
 * starting, rating, signing and fetching the act. Every action except fetching the act resolves to
 * BookingItemFullData. logout is not a suspend call, and it starts its own thread.
 */
package io.dalnorio.rightcar.presentation.activities.booking.rental

import io.dalnorio.rightcar.data.repositories.BookingRentalRepository
import io.dalnorio.rightcar.data.repositories.Repository
import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.AcceptanceStatement
import io.dalnorio.rightcar.domain.models.booking.responses.BookingItemFullData
import javax.inject.Inject

/**
 * Each call passes its booking id on, a null id as an empty one, which the server answers as not
 * found, so the result is a failure.
 */
class BookingRentalUseCase @Inject constructor(
    private val bookingRentalRepository: BookingRentalRepository,
    private val repository: Repository,
    private val preferencesHelper: PreferencesHelper
) {
    suspend fun loadBookingInfoFull(bookingId: String?): NetworkResultNew<BookingItemFullData> {
        return bookingRentalRepository.getBookingViewInfoFull(bookingId.orEmpty())
    }

    /**
     * Calls a different repository method than bookingRentalCancel, so each cancel path has its
     * own endpoint.
     */
    suspend fun bookingCancel(bookingId: String?): NetworkResultNew<BookingItemFullData> {
        return bookingRentalRepository.bookingCancel(bookingId.orEmpty())
    }

    suspend fun bookingRentalCancel(bookingId: String?): NetworkResultNew<BookingItemFullData> {
        return bookingRentalRepository.bookingRentalCancel(bookingId.orEmpty())
    }

    suspend fun bookingPreStart(bookingId: String?): NetworkResultNew<BookingItemFullData> {
        return bookingRentalRepository.bookingPreStart(bookingId.orEmpty())
    }

    suspend fun bookingRentalStart(bookingId: String?): NetworkResultNew<BookingItemFullData> {
        return bookingRentalRepository.bookingRentalStart(bookingId.orEmpty())
    }

    /**
     * A null comment or photo map is sent as an empty one.
     */
    suspend fun bookingRentalRate(
        bookingId: String?,
        userComment: String?,
        photos: Map<String, String>?
    ): NetworkResultNew<BookingItemFullData> {
        return bookingRentalRepository.bookingRentalRate(bookingId.orEmpty(), userComment.orEmpty(), photos.orEmpty())
    }

    suspend fun bookingRentalSignAct(bookingId: String?): NetworkResultNew<BookingItemFullData> {
        return bookingRentalRepository.bookingRentalSignAct(bookingId.orEmpty())
    }

    /**
     * A success here may still hold a null statement, so callers must check the value as well as
     * the result type.
     */
    suspend fun getBookingRentalAct(bookingId: String?): NetworkResultNew<AcceptanceStatement?> {
        return bookingRentalRepository.getBookingRentalAct(bookingId.orEmpty())
    }

    /**
     * Returns at once, before the profile is deleted or the token is cleared, so the caller cannot
     * tell when logout is done.
     */
    fun logout() {
        // Both steps run in order on the one thread, so the profile is deleted before the token is
        // cleared.
        Thread {
            repository.deleteProfile()
            preferencesHelper.clearToken()
        }.start()
    }
}
