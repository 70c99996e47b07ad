/*
 * Holds a rental's status string and an optional list of commands, for Gson and Android parcels.
 * writeToParcel writes the status and then the list behind a presence flag. The parcel constructor
 * reads them back in that order, using BookingRentalCommandData's CREATOR for each command.
 * isRate, isRated and isTaken compare the status with BookingConst constants.
 */
package io.dalnorio.rightcar.domain.models.booking

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

import io.dalnorio.rightcar.constants.BookingConst

data class BookingRentalData(
  @Expose val status: String,
  @Expose val commands: List<BookingRentalCommandData>?
) : Parcelable {


  // A null list is written as 0; otherwise 1, the size and then each command
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    if (parcel.readInt() == 0) {
      null
    } else {
      // The size is read before the lambda runs, so the commands are read after it. An empty list
      // is written as 1, 0 and comes back empty, not null.
      List(parcel.readInt()) { BookingRentalCommandData.CREATOR.createFromParcel(parcel) }
    }
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(status)
    if (commands == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(commands.size)
      for (command in commands) {
        command.writeToParcel(parcel, flags)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  fun isRate() = status == BookingConst.RENTAL_STATUS_RATE
  fun isRated() = status == BookingConst.RENTAL_STATUS_RATED
  fun isTaken() = status == BookingConst.RENTAL_STATUS_TAKEN

  companion object CREATOR : Parcelable.Creator<BookingRentalData> {
    override fun createFromParcel(parcel: Parcel): BookingRentalData {
      return BookingRentalData(parcel)
    }

    override fun newArray(size: Int): Array<BookingRentalData?> {
      return arrayOfNulls(size)
    }
  }
}
