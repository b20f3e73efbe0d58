package analytics;

/** Identifies a player. */
public final class PlayerId {
}
