/*
 * Carries a map position through a Parcel as two doubles. writeToParcel writes latitude then
 * longitude, and the Parcel constructor reads them back in that order.
 */
package io.dalnorio.rightcar.extensions.map

import android.os.Parcel
import android.os.Parcelable

/**
 * A map position. Both coordinates default to 0.0, so LatLngNew() is the default position.
 */
data class LatLngNew(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Swapping these writes without swapping the reads in the Parcel constructor would swap
        // the coordinates on arrival.
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds parcelled LatLngNew values through this CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<LatLngNew> {
        override fun createFromParcel(parcel: Parcel): LatLngNew {
            return LatLngNew(parcel)
        }

        override fun newArray(size: Int): Array<LatLngNew?> {
            return arrayOfNulls(size)
        }
    }

}
