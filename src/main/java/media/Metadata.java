package media;

/** Metadata found in a stream. */
public final class Metadata {
}
