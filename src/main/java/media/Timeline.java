package media;

/** Media as windows (the items a user sees) made of periods (the parts that are loaded). */
public abstract class Timeline {

  /** A timeline with no windows and no periods. */
  public static final Timeline EMPTY = new Timeline() {
    @Override
    public int getWindowCount() {
      return 0;
    }

    @Override
    public int getPeriodCount() {
      return 0;
    }

    @Override
    public Window getWindow(int windowIndex, Window window) {
      throw new IndexOutOfBoundsException();
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
      throw new IndexOutOfBoundsException();
    }
  };

  /** One window of a timeline. */
  public static final class Window {
    public boolean live;

    public boolean isLive() {
      return live;
    }
  }

  /** One period of a timeline and the window it belongs to. */
  public static final class Period {
    public Object id;
    public Object uid;
    public int windowIndex;
    public long durationUs;
    public long positionInWindowUs;
    public AdPlaybackState adPlaybackState = AdPlaybackState.NONE;
    public boolean isPlaceholder;

    public Period set(Object id, Object uid, int windowIndex, long durationUs,
        long positionInWindowUs, AdPlaybackState adPlaybackState, boolean isPlaceholder) {
      this.id = id;
      this.uid = uid;
      this.windowIndex = windowIndex;
      this.durationUs = durationUs;
      this.positionInWindowUs = positionInWindowUs;
      this.adPlaybackState = adPlaybackState;
      this.isPlaceholder = isPlaceholder;
      return this;
    }
  }

  public abstract int getWindowCount();

  public abstract int getPeriodCount();

  public abstract Window getWindow(int windowIndex, Window window);

  public abstract Period getPeriod(int periodIndex, Period period, boolean setIds);
}
