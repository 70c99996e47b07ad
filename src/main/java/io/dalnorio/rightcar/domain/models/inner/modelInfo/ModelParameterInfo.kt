package io.dalnorio.rightcar.domain.models.inner.modelInfo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

/**
 * One named parameter of a vehicle model, such as its capacity. The backend sends the value as a
 * string even when it is a number.
 */
data class ModelParameterInfo(
    @Expose val name: String?,
    @Expose val value: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ModelParameterInfo> {
        override fun createFromParcel(parcel: Parcel): ModelParameterInfo {
            return ModelParameterInfo(parcel)
        }

        override fun newArray(size: Int): Array<ModelParameterInfo?> {
            return arrayOfNulls(size)
        }
    }

}
