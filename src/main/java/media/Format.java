package media;

/** The format of a track. */
public final class Format {
}
