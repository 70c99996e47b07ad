package io.dalnorio.rightcar.domain.models.tariffs

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The tariff type name of packet tariffs; any other type is per-minute.
 */
const val TARIFF_TYPE_PACKET = "packet"

/**
 * The tariff an object offers before it is reserved: per-minute prices, or for a packet tariff
 * the packets to choose from plus the per-minute price after a packet ends. The subscription
 * fields say what a subscriber gets instead.
 */
data class Tariffs(
    @Expose @SerializedName("tariff_type") private val tariffType: String?,
    @Expose val name: String?,
    @Expose @SerializedName("start_price") val startPrice: AmountInfo?,
    @Expose @SerializedName("minute_price") val minutePrice: AmountInfo?,
    @Expose @SerializedName("pause_minute_price") val pauseMinutePrice: AmountInfo?,
    @Expose @SerializedName("km_price") val kmPrice: AmountInfo?,
    @Expose @SerializedName("subscription_minute_price") val subscriptionMinutePrice: AmountInfo?,
    @Expose @SerializedName("subscription_free_start") val isSubscriptionFreeStart: Boolean?,
    @Expose val packets: List<TariffPacket>?
) {

    /**
     * Compared in any case; a null type is per-minute.
     */
    val isPacketType: Boolean
        get() = tariffType.equals(TARIFF_TYPE_PACKET, ignoreCase = true)
}
