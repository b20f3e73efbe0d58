package caption;

import java.util.ArrayDeque;
import java.util.List;

import decoder.OutputBuffer;
import text.Cue;

/** Decodes captions; keeps a pool of output buffers free for reuse. */
public class CaptionDecoder {

  public final ArrayDeque<CaptionOutputBuffer> availableOutputBuffers = new ArrayDeque<>();

  /** An output buffer holding decoded cues. */
  public static final class CaptionOutputBuffer extends OutputBuffer {
    public List<Cue> subtitle;
  }
}
