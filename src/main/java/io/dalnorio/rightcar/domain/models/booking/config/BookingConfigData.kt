/*
 * Holds booking settings as raw strings and converts them when read: a forward-booking limit in
 * milliseconds, work hours as floats and as display labels. Values that are missing or unreadable
 * fall back to fixed defaults. The class also moves through Android Parcels, so writeToParcel and
 * CREATOR.createFromParcel must keep the same six-field order.
 */
package io.dalnorio.rightcar.domain.models.booking.config

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

import io.dalnorio.rightcar.constants.BOOKING_DEFAULT_FORWARD_DAYS
import io.dalnorio.rightcar.extensions.TimeExtensions

/* Бэкенд передаёт параметры в формате String, даже если это число */
data class BookingConfigData(
    @Expose private val maxDaysForwardFromCurrentDate: String?,
    @Expose private val slotTimeSeconds: String?,
    @Expose private val slotAmount: String?,
    @Expose private val maxSlotsCount: String?,
    @Expose private val workHoursFrom: String?,
    @Expose private val workHoursTo: String?
) : Parcelable {

    /**
     * Writes the six strings in constructor order. createFromParcel reads them back by position,
     * so reordering either side moves every value into the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(maxDaysForwardFromCurrentDate)
        parcel.writeString(slotTimeSeconds)
        parcel.writeString(slotAmount)
        parcel.writeString(maxSlotsCount)
        parcel.writeString(workHoursFrom)
        parcel.writeString(workHoursTo)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getMaxDateInMilliSeconds(): Long {
        // A null or non-numeric value such as "abc" falls back to BOOKING_DEFAULT_FORWARD_DAYS,
        // while "14" gives 14 days.
        val maxDays = this.maxDaysForwardFromCurrentDate?.toLongOrNull() ?: BOOKING_DEFAULT_FORWARD_DAYS
        return TimeExtensions.getMaxForwardDateInMilliSeconds(maxDays)
    }

    fun getWorkHoursFromAsFloat(): Float {
        // Swapping the colon for a dot lets "09:30" parse as 9.3f, so minutes become decimal
        // digits as written. Null or unparsable input gives 0f, which matches the "00:00" label.
        return this.workHoursFrom?.replace(":", ".")?.toFloatOrNull() ?: 0f
    }

    fun getWorkHoursFromAsLabel(): String {
        // A null or blank value shows as "00:00". Any other value is returned as written, with no
        // check that it parses.
        return this.workHoursFrom.takeIf { !it.isNullOrBlank() } ?: "00:00"
    }

    /**
     * Parsed the same way as the start hour; null or unparsable input gives 24f, the end of the day
     * that the label shows.
     */
    fun getWorkHoursToAsFloat(): Float {
        return this.workHoursTo?.replace(":", ".")?.toFloatOrNull() ?: 24f
    }

    fun getWorkHoursToAsLabel(): String {
        // A null or blank value shows as "24:00", which matches the 24f float default.
        return this.workHoursTo.takeIf { !it.isNullOrBlank() } ?: "24:00"
    }

    /**
     * The companion is named CREATOR because the Android Parcelable framework looks up a static
     * field with that name.
     */
    companion object CREATOR : Parcelable.Creator<BookingConfigData> {
        override fun createFromParcel(parcel: Parcel): BookingConfigData {
            return BookingConfigData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BookingConfigData?> {
            return arrayOfNulls(size)
        }
    }

}
