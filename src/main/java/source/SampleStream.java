package source;

/** A stream of samples read by a renderer. */
public interface SampleStream {
}
