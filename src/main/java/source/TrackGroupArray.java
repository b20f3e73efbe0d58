package source;

/** The track groups of a period. */
public final class TrackGroupArray {

  /** No track groups. */
  public static final TrackGroupArray EMPTY = new TrackGroupArray();
}
