package player;

/** An error during playback. */
public class PlaybackException extends Exception {

  public PlaybackException(String message) {
    super(message);
  }
}
