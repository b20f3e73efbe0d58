/*
 * Presents several child timelines as one by mapping global window and period indices to a child
 * and a local index. Subclasses supply the index bookkeeping. getWindow and getPeriod look up the
 * child, subtract the child's first index and delegate to it.
 */
package player;

import media.Timeline;
import source.ShuffleOrder;

/** A timeline made of child timelines one after another. */
public abstract class AbstractConcatenatedTimeline extends Timeline {

  protected final ShuffleOrder shuffleOrder;

  public AbstractConcatenatedTimeline(ShuffleOrder shuffleOrder) {
    this.shuffleOrder = shuffleOrder;
  }

  public abstract int getChildIndexByPeriodIndex(int periodIndex);

  protected abstract int getChildIndexByWindowIndex(int windowIndex);

  protected abstract Timeline getTimelineByChildIndex(int childIndex);

  protected abstract int getFirstPeriodIndexByChildIndex(int childIndex);

  protected abstract int getFirstWindowIndexByChildIndex(int childIndex);

  @Override
  public Window getWindow(int windowIndex, Window window) {
    int childIndex = getChildIndexByWindowIndex(windowIndex);
    return getTimelineByChildIndex(childIndex)
        .getWindow(windowIndex - getFirstWindowIndexByChildIndex(childIndex), window);
  }

  @Override
  public Period getPeriod(int periodIndex, Period period, boolean setIds) {
    int childIndex = getChildIndexByPeriodIndex(periodIndex);
    getTimelineByChildIndex(childIndex)
        .getPeriod(periodIndex - getFirstPeriodIndexByChildIndex(childIndex), period, setIds);
    // The child fills windowIndex relative to itself, so it is shifted by the child's first window
    // index; for example, a child whose windows start at 3 reporting window 1 gives window 4.
    period.windowIndex += getFirstWindowIndexByChildIndex(childIndex);
    return period;
  }
}
