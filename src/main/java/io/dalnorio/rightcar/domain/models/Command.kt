package io.dalnorio.rightcar.domain.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A command a vehicle accepts: the server name, its title and the texts of its confirmation dialog.
 */
data class Command(
    @Expose val command: String,
    @Expose val title: String,
    @Expose @SerializedName("dialog_title") val dialogTitle: String?,
    @Expose val description: String
) : Parcelable {

    /**
     * Reads in writeToParcel's order. Only dialogTitle may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(command)
        parcel.writeString(title)
        parcel.writeString(dialogTitle)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Command> {
        override fun createFromParcel(parcel: Parcel): Command {
            return Command(parcel)
        }

        override fun newArray(size: Int): Array<Command?> {
            return arrayOfNulls(size)
        }
    }
}
