package media.chunk;

import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

/**
 * A reader for extracting stream samples.
 */
public interface SampleReader {

  /**
   * Initializes the reader to read samples for a new track.
   *
   * @param trackId The track's identifier.
   * @param blockSize The block size.
   */
  void init(int trackId, long blockSize);

  /**
   * Resets the reader.
   *
   * @param timeUs The current playback position, in microseconds.
   */
  void reset(long timeUs);

  /**
   * Reads samples from the given {@link ExtractorInput}.
   *
   * @param input The input.
   * @param chunkSize The chunk size.
   */
  boolean sampleData(ExtractorInput input, long chunkSize) throws IOException;
}
