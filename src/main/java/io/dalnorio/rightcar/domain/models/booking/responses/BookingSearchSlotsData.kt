package io.dalnorio.rightcar.domain.models.booking.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.domain.models.booking.BookingIntervalData
import io.dalnorio.rightcar.domain.models.booking.BookingSlotData
import io.dalnorio.rightcar.domain.models.booking.inner.BookingIntervalWithAmountInner
import io.dalnorio.rightcar.domain.models.booking.inner.BookingSlotInner
import io.dalnorio.rightcar.domain.models.tariffs.AmountInfo

/**
 * The intervals one object can be booked for on a date, each with its price, and the free slots.
 */
data class BookingSearchSlotsData(
    @Expose @SerializedName("intervals") private val intervalsData: List<IntervalWithAmountData>?,
    @Expose @SerializedName("slots") private val slotsData: List<BookingSlotData>?
) {

    /**
     * An entry without its interval or amount is left out.
     */
    val intervalsWithAmount: List<BookingIntervalWithAmountInner>?
        get() = intervalsData?.mapNotNull { item ->
            val amount = item.amount ?: return@mapNotNull null
            item.interval?.asBookingIntervalWithAmountInner(amount)
        }

    val slots: List<BookingSlotInner>?
        get() = slotsData?.map { it.asBookingSlotInner() }

    /**
     * An interval and the price of booking it, as the server pairs them.
     */
    data class IntervalWithAmountData(
        @Expose val interval: BookingIntervalData?,
        @Expose val amount: AmountInfo?
    )
}
