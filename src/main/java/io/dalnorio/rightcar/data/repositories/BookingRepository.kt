/*
 * Declares the booking search and creation contract: the near-future bookings list, slots and
 * intervals for a chosen date and object, the lists of objects, the booking config, and creating a
 * booking from a chosen date, object, interval and slot. All members except the local config
 * getter suspend and return a NetworkResultNew. The local getter returns the config, or null,
 * directly.
 */
package io.dalnorio.rightcar.data.repositories

import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.booking.config.BookingConfigData
import io.dalnorio.rightcar.domain.models.booking.responses.BookingCreateBookingData
import io.dalnorio.rightcar.domain.models.booking.responses.BookingSearchObjectsData
import io.dalnorio.rightcar.domain.models.booking.responses.BookingSearchSlotsData
import io.dalnorio.rightcar.domain.models.booking.responses.BookingsListData

interface BookingRepository {
    suspend fun getNearFutureBookings(): NetworkResultNew<BookingsListData>
    suspend fun loadBookingSlotsAndIntervals (selectedDate: String, objectId: String): NetworkResultNew<BookingSearchSlotsData>
    /**
     * This takes the same date and object as loadBookingSlotsAndIntervals plus an intervalId. Both
     * return BookingSearchSlotsData.
     */
    suspend fun loadBookingSlots (selectedDate: String, intervalId: String, objectId: String): NetworkResultNew<BookingSearchSlotsData>
    suspend fun loadBookingIntervals (): NetworkResultNew<BookingSearchObjectsData>
    /**
     * This takes no arguments and returns the same BookingSearchObjectsData type as
     * loadBookingIntervals.
     */
    suspend fun loadBookingObjectsWithInterval (): NetworkResultNew<BookingSearchObjectsData>
    suspend fun loadBookingConfigData (): NetworkResultNew<BookingConfigData>

    /**
     * All four identifiers are plain strings, and the date format is not fixed by this contract.
     */
    suspend fun createBooking(selectedDate: String, objectId: String, intervalId: String, slotId: String): NetworkResultNew<BookingCreateBookingData>

    /**
     * This is not a suspend function and has no NetworkResultNew wrapper, so it can be called
     * outside a coroutine. Callers must handle null.
     */
    fun getLocalBookingConfig(): BookingConfigData?
}
