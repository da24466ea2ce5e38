/*
 * Parcelable creator that rebuilds EventMessage objects from a Parcel through their Parcel
 * constructor and allocates arrays of them.
 */
package media.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.extractor.metadata.emsg.EventMessage;

public final class EventMessageCreator implements Parcelable.Creator {

  @Override
  public EventMessage createFromParcel(Parcel in) {
    return new EventMessage(in);
  }

  @Override
  public EventMessage[] newArray(int size) {
    return new EventMessage[size];
  }
}
