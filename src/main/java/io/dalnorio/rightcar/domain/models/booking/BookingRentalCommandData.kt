/*
 * Pairs a command string with its title for Gson and Android parcels, writing and reading both
 * strings in the same order. A null string read from a parcel throws.
 */
package io.dalnorio.rightcar.domain.models.booking

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class BookingRentalCommandData(
  @Expose val command: String,
  @Expose val title: String
) : Parcelable {

  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString()!!
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(command)
    parcel.writeString(title)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * BookingRentalData calls this CREATOR directly to read each command in its list.
   */
  companion object CREATOR : Parcelable.Creator<BookingRentalCommandData> {
    override fun createFromParcel(parcel: Parcel): BookingRentalCommandData {
      return BookingRentalCommandData(parcel)
    }

    override fun newArray(size: Int): Array<BookingRentalCommandData?> {
      return arrayOfNulls(size)
    }
  }
}
