/*
 * Holds a booking slot as id, start, amount and interval id, mapping the JSON names amount and
 * interval_id for Gson. In the parcel, AmountInfo's own writeToParcel and CREATOR nest the amount
 * between start and the interval id, so both sides must keep that order. asBookingSlotInner copies
 * every field into a BookingSlotInner with a false flag.
 */
package io.dalnorio.rightcar.domain.models.booking

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.dalnorio.rightcar.domain.models.booking.inner.BookingSlotInner
import io.dalnorio.rightcar.domain.models.tariffs.AmountInfo

data class BookingSlotData(
  @Expose private val id: String,
  @Expose private val start: String,
  @Expose @SerializedName("amount") val amountInfo: AmountInfo,
  @Expose @SerializedName("interval_id") val intervalId: String
) : Parcelable {

  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString()!!,
    AmountInfo.CREATOR.createFromParcel(parcel),
    parcel.readString()!!
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(start)
    amountInfo.writeToParcel(parcel, flags)
    parcel.writeString(intervalId)
  }

  override fun describeContents(): Int {
    return 0
  }

  fun asBookingSlotInner(): BookingSlotInner {
    return BookingSlotInner(id, start, intervalId, amountInfo, false)
  }

  companion object CREATOR : Parcelable.Creator<BookingSlotData> {
    override fun createFromParcel(parcel: Parcel): BookingSlotData {
      return BookingSlotData(parcel)
    }

    override fun newArray(size: Int): Array<BookingSlotData?> {
      return arrayOfNulls(size)
    }
  }

}
