/*
 * Parcelable.Creator for UrlLinkFrame. createFromParcel rebuilds the frame through its Parcel
 * constructor, and newArray returns an array of the requested length with every slot null.
 */
package app.metadata.id3;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.extractor.metadata.id3.UrlLinkFrame;

public final class UrlLinkFrameCreator implements Parcelable.Creator<UrlLinkFrame> {
    @Override
    public UrlLinkFrame createFromParcel(Parcel parcel) {
        return new UrlLinkFrame(parcel);
    }

    @Override
    public UrlLinkFrame[] newArray(int size) {
        return new UrlLinkFrame[size];
    }
}
