/*
 * Parcelable.Creator for TextInformationFrame. It rebuilds a frame from the Parcel through the
 * frame constructor, and newArray returns an all-null array of the requested size.
 */
package app.metadata.id3;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.extractor.metadata.id3.TextInformationFrame;

public final class TextInformationFrameCreator implements Parcelable.Creator<TextInformationFrame> {
    @Override
    public TextInformationFrame createFromParcel(Parcel parcel) {
        // Passes null as the constructor's second argument alongside the Parcel.
        return new TextInformationFrame(parcel, null);
    }

    @Override
    public TextInformationFrame[] newArray(int size) {
        return new TextInformationFrame[size];
    }
}
