/*
 * Parcelable.Creator for MlltFrame. A frame is rebuilt by MlltFrame's Parcel constructor, and
 * newArray returns an all-null array of the requested length.
 */
package app.metadata.id3;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.extractor.metadata.id3.MlltFrame;

public final class MlltFrameCreator implements Parcelable.Creator<MlltFrame> {
    @Override
    public MlltFrame createFromParcel(Parcel parcel) {
        return new MlltFrame(parcel);
    }

    @Override
    public MlltFrame[] newArray(int size) {
        return new MlltFrame[size];
    }
}
