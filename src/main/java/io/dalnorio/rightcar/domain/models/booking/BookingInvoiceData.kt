package io.dalnorio.rightcar.domain.models.booking

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.dalnorio.rightcar.domain.models.tariffs.AmountInfo

/**
 * The invoice the server issues when a booking rental stops.
 */
data class BookingInvoiceData(
    @Expose val id: String?,
    @Expose @SerializedName("amount") val amountInfo: AmountInfo?,
    @Expose val status: String?
) : Parcelable {

    /**
     * Must read in writeToParcel's order. The nullable amount is preceded by an int flag, 0 for
     * absent and 1 for present.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else AmountInfo.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        if (amountInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            amountInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookingInvoiceData> {
        override fun createFromParcel(parcel: Parcel): BookingInvoiceData {
            return BookingInvoiceData(parcel)
        }

        override fun newArray(size: Int): Array<BookingInvoiceData?> {
            return arrayOfNulls(size)
        }
    }

}
