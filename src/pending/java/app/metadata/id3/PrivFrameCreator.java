/*
 * Parcelable.Creator for PrivFrame. createFromParcel delegates to PrivFrame's Parcel constructor,
 * and newArray allocates an all-null array of the given size.
 */
package app.metadata.id3;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.extractor.metadata.id3.PrivFrame;

public final class PrivFrameCreator implements Parcelable.Creator<PrivFrame> {
    @Override
    public PrivFrame createFromParcel(Parcel parcel) {
        return new PrivFrame(parcel);
    }

    @Override
    public PrivFrame[] newArray(int size) {
        return new PrivFrame[size];
    }
}
