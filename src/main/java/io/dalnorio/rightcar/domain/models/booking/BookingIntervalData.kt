/*
 * Holds a booking interval as id, time and duration strings that Gson reads and writes, and
 * carries it through Android parcels. The parcel constructor reads the three strings in the same
 * order that writeToParcel writes them, and the companion CREATOR rebuilds instances from a
 * parcel. The two conversion methods copy only id and duration into inner models, leaving
 * timeSeconds out.
 */
package io.dalnorio.rightcar.domain.models.booking

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

import io.dalnorio.rightcar.domain.models.booking.inner.BookingIntervalInner
import io.dalnorio.rightcar.domain.models.booking.inner.BookingIntervalWithAmountInner
import io.dalnorio.rightcar.domain.models.tariffs.AmountInfo

data class BookingIntervalData(
  @Expose val id: String,
  @Expose private val timeSeconds: String,
  @Expose private val duration: String
) : Parcelable {

  /**
   * Throws a NullPointerException if any of the three strings in the parcel is null.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(timeSeconds)
    parcel.writeString(duration)
  }

  override fun describeContents(): Int {
    return 0
  }

  fun asBookingIntervalInner(): BookingIntervalInner {
    return BookingIntervalInner(id, duration, false)
  }

  fun asBookingIntervalWithAmountInner(amountInfo: AmountInfo): BookingIntervalWithAmountInner {
    return BookingIntervalWithAmountInner(id, duration, amountInfo, false)
  }

  companion object CREATOR : Parcelable.Creator<BookingIntervalData> {
    override fun createFromParcel(parcel: Parcel): BookingIntervalData {
      return BookingIntervalData(parcel)
    }

    override fun newArray(size: Int): Array<BookingIntervalData?> {
      return arrayOfNulls(size)
    }
  }

}
