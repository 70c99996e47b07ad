package io.dalnorio.rightcar.domain.models.objects.my

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.dalnorio.rightcar.domain.models.Model
import io.dalnorio.rightcar.domain.models.inner.modelInfo.ModelParameterInfo
import io.dalnorio.rightcar.domain.models.tariffs.TARIFF_TYPE_PACKET
import io.dalnorio.rightcar.domain.models.tariffs.TariffRentalInfo

/**
 * An object of the user's: its model, number, type, battery and, while rented, the current rental
 * and the tariff it runs on. The backend sends the battery numbers as strings.
 */
data class ObjectInfo(
    @Expose val model: Model?,
    @Expose val number: String?,
    @Expose val type: String?,
    @Expose @SerializedName("battery_percent") private val batteryPercent: String?,
    @Expose @SerializedName("battery_time") private val batteryTime: String?,
    @Expose val rental: Rental?,
    @Expose @SerializedName("tariff_rental_info") val tariffRentalInfo: TariffRentalInfo?
) {

    val modelImageLink: String?
        get() = this.model?.imageLink

    val modelCapacity: ModelParameterInfo?
        get() = this.model?.capacityParam

    /**
     * The remaining ride time as the backend sends it; empty when unknown.
     */
    fun getBatteryTime(): String = batteryTime.orEmpty()

    /**
     * The charge as a label such as "75%"; empty when unknown.
     */
    fun getBatteryPercent(): String = getBatteryPercentInt()?.let { "$it%" } ?: ""

    /**
     * A fractional charge such as "75.6" is cut to 75; null when missing or not a number.
     */
    fun getBatteryPercentInt(): Int? = batteryPercent?.toDoubleOrNull()?.toInt()

    /**
     * The object's current rental.
     */
    data class Rental(
        @Expose @SerializedName("tariff_type") private val tariffType: String?
    ) {

        /**
         * Compared in any case; a null type is per-minute.
         */
        val isPacketType: Boolean
            get() = tariffType.equals(TARIFF_TYPE_PACKET, ignoreCase = true)
    }
}
