package error;

import java.io.IOException;

/** An error reading a stream. */
public class StreamException extends IOException {
}
