package io.dalnorio.rightcar.domain.models.booking.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.domain.models.tariffs.AmountInfo

/**
 * The booking the server created, answered before any rental starts.
 */
data class BookingCreateBookingData(
    @Expose val id: String,
    @Expose val status: String?,
    @Expose @SerializedName("time_start") val timeStart: String?,
    @Expose @SerializedName("time_end") val timeEnd: String?,
    @Expose @SerializedName("amount") val amountInfo: AmountInfo?
)
