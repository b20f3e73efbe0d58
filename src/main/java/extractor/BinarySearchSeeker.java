package extractor;

/** Seeks in a stream by binary search over timestamps. */
public class BinarySearchSeeker {

  /** Converts a time to the target value searched for. */
  public interface SeekTimestampConverter {
    long timeUsToTargetTime(long timeUs);
  }
}
