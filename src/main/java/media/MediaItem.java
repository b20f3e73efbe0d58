package media;

/** An item of a playlist. */
public final class MediaItem {
}
