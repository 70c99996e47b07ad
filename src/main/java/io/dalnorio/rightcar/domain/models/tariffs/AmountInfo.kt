/*
 * Carries a price between Android components through a Parcel. writeToParcel writes the value and
 * then the currency, the Parcel constructor reads them back in that same order, and CREATOR is the
 * entry Android uses to rebuild the object.
 */
package io.dalnorio.rightcar.domain.models.tariffs

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A price: the value as the backend sends it (a string) and its currency.
 */
data class AmountInfo(
    @Expose @SerializedName("value") val amountValue: String,
    @Expose @SerializedName("currency") val amountCurrency: String
) : Parcelable {

    /**
     * The !! throws on a null read, which cannot happen while writeToParcel writes these two
     * non-null fields first.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Keep this order in step with the Parcel constructor, or value and currency come back
        // swapped.
        parcel.writeString(amountValue)
        parcel.writeString(amountCurrency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AmountInfo> {
        override fun createFromParcel(parcel: Parcel): AmountInfo {
            return AmountInfo(parcel)
        }

        /**
         * Gives an array of nulls of the requested size for Android to fill.
         */
        override fun newArray(size: Int): Array<AmountInfo?> {
            return arrayOfNulls(size)
        }
    }

}
