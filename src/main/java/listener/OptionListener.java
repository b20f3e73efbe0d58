package listener;

/** Receives the chosen subtitle size. */
public interface OptionListener {
    void onSubtitleSizeChanged(int value);
}
