package io.dalnorio.rightcar.domain.models.tariffs

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The tariff a current rental runs on: the same prices as Tariffs, and for a packet tariff the
 * one packet bought instead of the list.
 */
data class TariffRentalInfo(
    @Expose val name: String?,
    @Expose @SerializedName("start_price") val startPrice: AmountInfo?,
    @Expose @SerializedName("minute_price") val minutePrice: AmountInfo?,
    @Expose @SerializedName("pause_minute_price") val pauseMinutePrice: AmountInfo?,
    @Expose @SerializedName("km_price") val kmPrice: AmountInfo?,
    @Expose @SerializedName("subscription_minute_price") val subscriptionMinutePrice: AmountInfo?,
    @Expose @SerializedName("subscription_free_start") val isSubscriptionFreeStart: Boolean?,
    @Expose val packet: TariffPacket?
)
