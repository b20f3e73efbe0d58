package media;

/** Metadata of a media item. */
public final class MediaMetadata {
}
