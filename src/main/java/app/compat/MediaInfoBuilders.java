/*
 * Static pass-throughs to the platform TrackChangeEvent.Builder and ContentInfo.Builder. Two
 * factory methods create a ContentInfo.Builder, and each apply method calls one setter on a
 * builder the caller passes in. The class holds no state, so every call changes only the builder
 * given to it.
 */
package app.compat;

import android.content.ClipData;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public abstract class MediaInfoBuilders {

    /** @see TrackChangeEvent.Builder#setSampleMimeType(String) */
    public static void applySampleMimeType(TrackChangeEvent.Builder builder, String sampleMimeType) {
        // The setter's return value is dropped, so the change lands on the passed builder and
        // callers keep using their own reference rather than chaining.
        builder.setSampleMimeType(sampleMimeType);
    }

    /** @see ContentInfo.Builder#setFlags(int) */
    public static void applyFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    /** @see TrackChangeEvent.Builder#setCodecName(String) */
    public static void applyCodecName(TrackChangeEvent.Builder builder, String codecName) {
        builder.setCodecName(codecName);
    }

    /** @see ContentInfo.Builder */
    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
        // Clip and source are the two values ContentInfo.Builder requires up front; other fields
        // keep their defaults until the apply methods set them.
        return new ContentInfo.Builder(clip, source);
    }

    /** @see ContentInfo.Builder */
    public static ContentInfo.Builder newContentInfoBuilderFrom(ContentInfo other) {
        // Starts from every field of other, so later apply calls change only the fields they name.
        return new ContentInfo.Builder(other);
    }

    public static void doNothing() { }

    /** @see TrackChangeEvent.Builder#setContainerMimeType(String) */
    public static void applyContainerMimeType(TrackChangeEvent.Builder builder, String containerMimeType) {
        builder.setContainerMimeType(containerMimeType);
    }

    /** @see ContentInfo.Builder#setSource(int) */
    public static void applySource(ContentInfo.Builder builder, int source) {
        // Replaces the source given to newContentInfoBuilder, so the last value applied wins.
        builder.setSource(source);
    }

    /** @see ContentInfo.Builder#setClip(ClipData) */
    public static void applyClip(ContentInfo.Builder builder, ClipData clip) {
        // Replaces the clip given when the builder was created.
        builder.setClip(clip);
    }

    /** @see ContentInfo.Builder#setLinkUri(Uri) */
    public static void applyLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    /** @see ContentInfo.Builder#setExtras(Bundle) */
    public static void applyExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
