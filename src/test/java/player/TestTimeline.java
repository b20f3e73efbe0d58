package player;

import media.AdPlaybackState;
import media.Timeline;

/** Fixed counts of windows and periods; each period is in window 0 and has ads. */
final class TestTimeline extends Timeline {
  final int windows, periods;
  final boolean live;

  TestTimeline(int windows, int periods, boolean live) {
    this.windows = windows;
    this.periods = periods;
    this.live = live;
  }

  @Override public int getWindowCount() { return windows; }
  @Override public int getPeriodCount() { return periods; }
  @Override public Window getWindow(int index, Window window) { window.live = live; return window; }
  @Override public Period getPeriod(int index, Period period, boolean setIds) {
    return period.set("id", index, 0, 10, 5, new AdPlaybackState(), false);
  }
}
