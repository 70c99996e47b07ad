package io.dalnorio.rightcar.domain.models.booking.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.domain.models.Model
import io.dalnorio.rightcar.domain.models.booking.BookingObjectData
import io.dalnorio.rightcar.domain.models.tariffs.AmountInfo

/**
 * One booking of a list. object, model and amount come only when the request expands them.
 */
data class BookingItemData(
    @Expose val id: String?,
    @Expose val status: String?,
    @Expose @SerializedName("object_id") val objectId: String?,
    @Expose val number: String?,
    @Expose @SerializedName("time_start") val timeStart: String?,
    @Expose @SerializedName("time_end") val timeEnd: String?,
    @Expose @SerializedName("object") val objectData: BookingObjectData?,
    @Expose val model: Model?,
    @Expose @SerializedName("amount") val amountInfo: AmountInfo?
)
