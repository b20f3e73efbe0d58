package media;

/** The ads of a period. */
public final class AdPlaybackState {

  /** No ads. */
  public static final AdPlaybackState NONE = new AdPlaybackState();
}
