package listener;

/** Receives the chosen buffer size. */
public interface ValueListener {
    void onBufferSizeChanged(int size);
}
