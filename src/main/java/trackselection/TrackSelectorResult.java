package trackselection;

/** The result of a track selection. */
public final class TrackSelectorResult {
}
