/*
 * Describes a bookable object with an optional Model and map position. Getters pull image,
 * capacity, subtype and gallery data from the model, each with its own null fallback. The class is
 * Parcelable: each nullable nested object is written after an int presence flag, and CREATOR reads
 * the fields back in the same order.
 */
package io.dalnorio.rightcar.domain.models.booking.inner

import android.os.Parcel
import android.os.Parcelable

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.Model
import io.dalnorio.rightcar.domain.models.inner.gallery.AnyImageInfo
import io.dalnorio.rightcar.domain.models.inner.modelInfo.ModelParameterInfo
import io.dalnorio.rightcar.extensions.map.LatLngNew
import io.dalnorio.rightcar.utils.StringInner

data class BookingObjectInnerData(
    val id: String,
    val name: String,
    val number: String,
    val type: String,
    private val model: Model?,
    private val position: LatLngNew?,
    val address: String?,
    val isSelected: Boolean = false
) : Parcelable {

    /**
     * A missing position becomes a default LatLngNew(). Callers that need to tell "no position"
     * apart from a real one should use getNullablePosition.
     */
    fun getPosition(): LatLngNew = this.position ?: LatLngNew()

    fun getNullablePosition(): LatLngNew? = this.position

    val modelImageLink: String?
        get() = this.model?.imageLink

    val modelCapacity: ModelParameterInfo?
        get() = this.model?.capacityParam

    val subType: String?
        get() = this.model?.subType

    /**
     * Unlike modelImageLink, this returns "" instead of null when there is no model or link.
     */
    val imgLink: String
        get() = this.model?.imageLink ?: ""

    /**
     * Null when the model or its image list is null. Otherwise each image is converted with
     * toAnyImageInfo.
     */
    val galleryImages: List<AnyImageInfo>?
        get() = this.model?.images?.map { it.toAnyImageInfo() }

    val galleryLabels: List<StringInner>
        get() {
            val galleryList = mutableListOf<StringInner>()

            // The number label is always added, so the list is never empty.
            galleryList.add(StringInner.createSimpleText(number))

            val capacity = this.model?.capacityParam
            if (capacity != null) {
                val capacityValue = capacity.value
                val capacityCount = capacityValue?.toIntOrNull()
                // A capacity label is put in front only when its value parses as an Int. For
                // example, "5" gives [capacity plural for 5, number], while "5+" or null gives
                // just [number].
                if (capacityValue != null && capacityCount != null)
                    galleryList.add(
                        0,
                        StringInner.createPluralStringRes(
                            R.plurals.booking_capacity_plural,
                            capacityCount,
                            capacityValue
                        )
                    )
            }
            return galleryList
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(number)
        parcel.writeString(type)
        // A 0/1 flag marks whether the model follows. createFromParcel reads this flag to decide
        // whether to read a Model.
        if (model == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            model.writeToParcel(parcel, flags)
        }
        if (position == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            position.writeToParcel(parcel, flags)
        }
        parcel.writeString(address)
        // The boolean is stored as an int, and any nonzero value reads back as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookingObjectInnerData> {
        override fun createFromParcel(parcel: Parcel): BookingObjectInnerData {
            // The four required strings use !!, so a parcel holding null in any of them throws
            // here. The read order must match writeToParcel exactly.
            return BookingObjectInnerData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Model.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) LatLngNew.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BookingObjectInnerData?> {
            return arrayOfNulls(size)
        }
    }

}
