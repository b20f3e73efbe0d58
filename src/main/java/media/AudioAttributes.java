package media;

/** Attributes of the audio output. */
public final class AudioAttributes {
}
