/*
 * Carries a camera make and model, either possibly null, across Android Parcel boundaries. The
 * parcel constructor reads both strings back in the order writeToParcel writes them.
 */
package com.elsadex.instaxbo19.util.print

import android.os.Parcel
import android.os.Parcelable

data class ExifData(val make: String?, val model: String?): Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match the parcel constructor: make first, then model.
        parcel.writeString(make)
        parcel.writeString(model)
    }

    companion object CREATOR : Parcelable.Creator<ExifData> {
        override fun createFromParcel(parcel: Parcel): ExifData {
            return ExifData(parcel)
        }

        override fun newArray(size: Int): Array<ExifData?> {
            return arrayOfNulls(size)
        }
    }

}
