package io.dalnorio.rightcar.domain.models.tariffs

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One packet of a packet tariff: a price for a fixed time and, for cars, an included distance.
 * The backend sends numbers as strings.
 */
data class TariffPacket(
    @Expose val name: String?,
    @Expose @SerializedName("duration_minutes") val durationMinutes: String?,
    @Expose @SerializedName("km_included") val kmIncluded: String?,
    @Expose val price: AmountInfo?
)
