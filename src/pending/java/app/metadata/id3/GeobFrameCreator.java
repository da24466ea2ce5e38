/*
 * Parcelable.Creator for GeobFrame. createFromParcel rebuilds the frame from the Parcel through
 * its constructor, and newArray gives an all-null array of that size.
 */
package app.metadata.id3;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.extractor.metadata.id3.GeobFrame;

public final class GeobFrameCreator implements Parcelable.Creator<GeobFrame> {
    @Override
    public GeobFrame createFromParcel(Parcel parcel) {
        return new GeobFrame(parcel);
    }

    @Override
    public GeobFrame[] newArray(int size) {
        return new GeobFrame[size];
    }
}
