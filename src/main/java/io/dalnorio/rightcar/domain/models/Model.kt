/*
 * Gson-read model that also travels through Parcels. writeToParcel and the Parcel constructor must
 * keep the same field order, because the Parcel stores no names. The nested Image does the same
 * for its one link, and its CREATOR lets the model's image list be written and read as a typed
 * list. toAnyImageInfo hands an image on to the gallery types.
 */
package io.dalnorio.rightcar.domain.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.dalnorio.rightcar.domain.models.inner.gallery.AnyImageInfo
import io.dalnorio.rightcar.domain.models.inner.modelInfo.ModelParameterInfo

/**
 * A vehicle or room model: its name, main image, subtype (such as "mechanic"), capacity and
 * gallery images.
 */
data class Model(
    @Expose val id: String?,
    @Expose val name: String?,
    @Expose @SerializedName("image_link") val imageLink: String?,
    @Expose @SerializedName("sub_type") val subType: String?,
    @Expose @SerializedName("capacity") val capacityParam: ModelParameterInfo?,
    @Expose val images: List<Model.Image>?
) : Parcelable {

    /**
     * Must read in writeToParcel's order. The nullable capacity is preceded by an int flag, 0 for
     * absent and 1 for present; a null images list comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ModelParameterInfo.CREATOR.createFromParcel(parcel),
        parcel.createTypedArrayList(Image.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(imageLink)
        parcel.writeString(subType)
        if (capacityParam == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            capacityParam.writeToParcel(parcel, flags)
        }
        // writeTypedList writes -1 for a null list, which createTypedArrayList reads back as null;
        // a present list is written as its size followed by each item.
        parcel.writeTypedList(images)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class Image(
        @Expose val link: String
    ) : Parcelable {

        /**
         * A null link in the Parcel throws NullPointerException here, since link is non-null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!
        )

        fun toAnyImageInfo(): AnyImageInfo = AnyImageInfo(link)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(link)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image {
                return Image(parcel)
            }

            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Android finds this CREATOR by name to rebuild a Model, and createFromParcel delegates to the
     * Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<Model> {
        override fun createFromParcel(parcel: Parcel): Model {
            return Model(parcel)
        }

        override fun newArray(size: Int): Array<Model?> {
            return arrayOfNulls(size)
        }
    }

}
