package io.dalnorio.rightcar.domain.models.objects.free

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A free object as it is listed on the map. The backend sends the battery numbers as strings.
 */
data class ObjectsFreeCoords(
    @Expose val name: String?,
    @Expose val number: String?,
    @Expose val type: String?,
    @Expose @SerializedName("sub_type") val subType: String?,
    @Expose @SerializedName("image_link") val imageLink: String?,
    @Expose @SerializedName("battery_percent") private val batteryPercent: String?,
    @Expose @SerializedName("battery_time") private val batteryTime: String?
) {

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
}
