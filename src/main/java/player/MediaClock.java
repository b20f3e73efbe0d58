package player;

/** A clock a renderer drives playback by. */
public interface MediaClock {
}
