/*
 * Describes a bookable object by id, name, type, optional coordinates and address, and model id,
 * for Gson and Android parcels. writeToParcel and the parcel constructor keep one field order, in
 * which lat, lon and address may be null. getPosition turns the two coordinate strings into a
 * LatLngNew.
 */
package io.dalnorio.rightcar.domain.models.booking

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.dalnorio.rightcar.extensions.map.LatLngNew

data class BookingObjectData(
  @Expose val id: String,
  @Expose val name: String,
  @Expose val type: String,
  @Expose private val lat: String?,
  @Expose private val lon: String?,
  @Expose val address: String?,
  @Expose @SerializedName("model_id") val modelId: String
) : Parcelable {

  /**
   * Only lat, lon and address are read without !!, so a null id, name, type or model id throws.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString()!!
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(name)
    parcel.writeString(type)
    parcel.writeString(lat)
    parcel.writeString(lon)
    parcel.writeString(address)
    parcel.writeString(modelId)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Returns null only when a coordinate is null or blank. A non-blank value that does not parse
   * becomes 0.0, so lat "abc" with lon "30.5" gives (0.0, 30.5).
   */
  fun getPosition(): LatLngNew? {
    return if (lat.isNullOrBlank() || lon.isNullOrBlank()) {
      null
    } else {
      LatLngNew(lat?.toDoubleOrNull() ?: 0.0, lon?.toDoubleOrNull() ?: 0.0)
    }
  }

  companion object CREATOR : Parcelable.Creator<BookingObjectData> {
    override fun createFromParcel(parcel: Parcel): BookingObjectData {
      return BookingObjectData(parcel)
    }

    override fun newArray(size: Int): Array<BookingObjectData?> {
      return arrayOfNulls(size)
    }
  }

}
