package io.dalnorio.rightcar.domain.models.booking.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.constants.BookingConst
import io.dalnorio.rightcar.domain.models.Model
import io.dalnorio.rightcar.domain.models.booking.BookingInvoiceData
import io.dalnorio.rightcar.domain.models.booking.BookingObjectData
import io.dalnorio.rightcar.domain.models.booking.BookingRentalData
import io.dalnorio.rightcar.domain.models.inner.TimerInfoData
import io.dalnorio.rightcar.domain.models.inner.TimerInfoSealed
import io.dalnorio.rightcar.domain.models.tariffs.AmountInfo

/**
 * One booking as the booking view and the rental actions answer it. id, status, object_id, number
 * and the times always come; the other parts only when the request's expand list names them.
 * number is the booked object's number.
 */
data class BookingItemFullData(
    @Expose val id: String?,
    @Expose val status: String?,
    @Expose @SerializedName("object_id") val objectId: String?,
    @Expose val number: String?,
    @Expose @SerializedName("time_start") private val timeStart: String?,
    @Expose @SerializedName("time_end") private val timeEnd: String?,
    @Expose @SerializedName("object") val objectData: BookingObjectData?,
    @Expose val model: Model?,
    @Expose @SerializedName("amount") val amountInfo: AmountInfo?,
    @Expose val rental: BookingRentalData?,
    @Expose @SerializedName("timer") private val timerData: TimerInfoData?,
    @Expose @SerializedName("invoice") val invoiceInfo: BookingInvoiceData?
) {

    /**
     * A missing time reads as "".
     */
    val timeDateStart: String
        get() = timeStart ?: ""

    val timeDateEnd: String
        get() = timeEnd ?: ""

    val timer: TimerInfoSealed?
        get() = timerData?.asTimerInfoSealed()

    fun isStatusActive(): Boolean = status == BookingConst.STATUS_ACTIVE

    /**
     * Both the booking status and the rental status must be equal; two missing rentals count as
     * equal.
     */
    fun isStatusesEquals(other: BookingItemFullData): Boolean =
        status == other.status && rental?.status == other.rental?.status
}
