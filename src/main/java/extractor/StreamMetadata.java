package extractor;

/** Sample rate and sample count of a stream. */
public final class StreamMetadata {

  public final int sampleRate;
  public final long totalSamples;

  public StreamMetadata(int sampleRate, long totalSamples) {
    this.sampleRate = sampleRate;
    this.totalSamples = totalSamples;
  }

  /** The sample playing at the time, within 0 and the last sample. */
  public long getSampleNumber(long timeUs) {
    return Math.max(0, Math.min(timeUs * sampleRate / 1_000_000L, totalSamples - 1));
  }
}
