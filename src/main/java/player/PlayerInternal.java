package player;

/** The playback thread of a player. */
public final class PlayerInternal {

  /** Told about playback info updates. */
  public interface UpdateListener {
  }
}
