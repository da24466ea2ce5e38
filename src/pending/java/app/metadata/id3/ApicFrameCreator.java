/*
 * Parcelable.Creator for ApicFrame. createFromParcel rebuilds a frame through ApicFrame's Parcel
 * constructor, and newArray returns an all-null array of the requested size.
 */
package app.metadata.id3;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.extractor.metadata.id3.ApicFrame;

public final class ApicFrameCreator implements Parcelable.Creator<ApicFrame> {
    @Override
    public ApicFrame createFromParcel(Parcel parcel) {
        return new ApicFrame(parcel);
    }

    @Override
    public ApicFrame[] newArray(int size) {
        return new ApicFrame[size];
    }
}
