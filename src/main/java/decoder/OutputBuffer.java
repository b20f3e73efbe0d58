package decoder;

/** A buffer a decoder writes its output to. */
public class OutputBuffer {

  public int flags;
  public long timeUs;

  /** Takes buffers back once used. */
  public interface Owner {
    void recycle(OutputBuffer buffer);
  }
}
