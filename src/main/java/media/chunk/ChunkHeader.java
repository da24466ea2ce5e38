package media.chunk;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

/**
 * Id and size taken from the first 8 bytes of a chunk.
 */
public final class ChunkHeader {

  /**
   * The identifier for the chunk.
   */
  public final int id;

  /**
   * The size of the chunk.
   */
  public final long size;

  /**
   * @param id The identifier for the chunk.
   * @param size The size of the chunk.
   */
  private ChunkHeader(int id, long size) {
    this.id = id;
    this.size = size;
  }

  /**
   * Peeks without moving the read position. Scratch must hold at least 8 bytes. The size is
   * unsigned, so it can be from 0 to 4294967295.
   */
  public static ChunkHeader peek(ExtractorInput input, ParsableByteArray scratch) throws IOException {
    // Peek the 8-byte header: a big-endian id followed by a little-endian unsigned size.
    input.peekFully(scratch.getData(), 0, 2 * 4);
    scratch.setPosition(0);
    int id = scratch.readInt();
    long size = scratch.readLittleEndianUnsignedInt();
    return new ChunkHeader(id, size);
  }
}
