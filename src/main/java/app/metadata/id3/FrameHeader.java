/*
 * Immutable record of an ID3 frame header's version, unsynchronisation flag and data length, each
 * fixed at construction.
 */
package app.metadata.id3;

public final class FrameHeader {
    public final int dataLength;
    public final boolean unsynchronised;
    public final int version;

    public FrameHeader(int version, boolean unsynchronised, int dataLength) {
        this.version = version;
        this.unsynchronised = unsynchronised;
        this.dataLength = dataLength;
    }
}
