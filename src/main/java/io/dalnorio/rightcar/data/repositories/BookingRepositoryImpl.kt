/*
 * Passes each booking call through to RestGateway and returns its NetworkResultNew unchanged. The
 * one exception is loadBookingConfigData, which also keeps the last successful config for
 * getLocalBookingConfig. Nothing else is cached, so every other call makes one request.
 */
package io.dalnorio.rightcar.data.repositories

import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.data.repositories.remote.rest.RestGateway
import io.dalnorio.rightcar.domain.models.booking.config.BookingConfigData
import io.dalnorio.rightcar.domain.models.booking.responses.BookingCreateBookingData
import io.dalnorio.rightcar.domain.models.booking.responses.BookingSearchObjectsData
import io.dalnorio.rightcar.domain.models.booking.responses.BookingSearchSlotsData
import io.dalnorio.rightcar.domain.models.booking.responses.BookingsListData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a singleton, the config kept below is shared by all callers for the life of the process.
 */
@Singleton
class BookingRepositoryImpl @Inject constructor(
    private val restGateway: RestGateway
) : BookingRepository {
    // The config loadBookingConfigData last loaded successfully
    @Volatile
    private var localBookingConfig: BookingConfigData? = null

    override suspend fun getNearFutureBookings(): NetworkResultNew<BookingsListData> {
        return restGateway.getNearFutureBookings()
    }

    /**
     * The same request as loadBookingSlots with a null interval id.
     */
    override suspend fun loadBookingSlotsAndIntervals(selectedDate: String, objectId: String): NetworkResultNew<BookingSearchSlotsData> {
        return restGateway.loadBookingSlots(selectedDate, objectId, null)
    }

    /**
     * The argument order differs from RestGateway.loadBookingSlots: intervalId is second here but
     * last there.
     */
    override suspend fun loadBookingSlots(selectedDate: String, intervalId: String, objectId: String): NetworkResultNew<BookingSearchSlotsData> {
        return restGateway.loadBookingSlots(selectedDate, objectId, intervalId)
    }

    override suspend fun loadBookingIntervals(): NetworkResultNew<BookingSearchObjectsData> {
        return restGateway.loadBookingIntervals()
    }

    override suspend fun loadBookingObjectsWithInterval(): NetworkResultNew<BookingSearchObjectsData> {
        return restGateway.loadBookingObjectsWithInterval()
    }

    override suspend fun loadBookingConfigData(): NetworkResultNew<BookingConfigData> {
        val result = restGateway.loadBookingConfigData()
        // A failure keeps the config loaded before
        if (result.isSuccess && result.data != null) {
            // A success with null data is not stored either, so the earlier config survives it
            // too.
            localBookingConfig = result.data
        }
        return result
    }

    /**
     * The four values become the date, object_id, interval_id and slot_id fields of the request
     * body.
     */
    override suspend fun createBooking(selectedDate: String, objectId: String, intervalId: String, slotId: String): NetworkResultNew<BookingCreateBookingData> {
        return restGateway.createBooking(selectedDate, objectId, intervalId, slotId)
    }

    /**
     * Makes no request; null until the first successful loadBookingConfigData in this process.
     */
    override fun getLocalBookingConfig(): BookingConfigData? {
        return localBookingConfig
    }
}
