/*
 * Passes each window and period query straight to the wrapped timeline, so a subclass overrides
 * only the calls it needs to change and inherits the rest.
 */
package source;

import media.Timeline;

/** A timeline that hands every call to the timeline it wraps. */
public abstract class ForwardingTimeline extends Timeline {

  /**
   * Every forwarded call reads from this timeline, which is set once in the constructor.
   */
  protected final Timeline timeline;

  public ForwardingTimeline(Timeline timeline) {
    this.timeline = timeline;
  }

  @Override
  public int getWindowCount() {
    return timeline.getWindowCount();
  }

  @Override
  public int getPeriodCount() {
    return timeline.getPeriodCount();
  }

  @Override
  public Window getWindow(int windowIndex, Window window) {
    return timeline.getWindow(windowIndex, window);
  }

  @Override
  public Period getPeriod(int periodIndex, Period period, boolean setIds) {
    return timeline.getPeriod(periodIndex, period, setIds);
  }
}
