/*
 * Holds the playback speed as a factor; DEFAULT plays at normal speed, a factor of 1.
 */
package media;

/** The speed of playback. */
public final class PlaybackParameters {

  public static final PlaybackParameters DEFAULT = new PlaybackParameters(1f);

  public final float speed;

  public PlaybackParameters(float speed) {
    this.speed = speed;
  }
}
