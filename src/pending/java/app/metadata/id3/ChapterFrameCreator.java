/*
 * Parcelable.Creator for ChapterFrame. Unparcelling goes through ChapterFrame's Parcel
 * constructor, and newArray allocates an all-null array of the given length.
 */
package app.metadata.id3;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.extractor.metadata.id3.ChapterFrame;

public final class ChapterFrameCreator implements Parcelable.Creator<ChapterFrame> {
    @Override
    public ChapterFrame createFromParcel(Parcel parcel) {
        return new ChapterFrame(parcel);
    }

    @Override
    public ChapterFrame[] newArray(int size) {
        return new ChapterFrame[size];
    }
}
