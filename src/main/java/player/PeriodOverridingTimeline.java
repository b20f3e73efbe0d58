/*
 * Wraps a timeline and rewrites each period it hands out, checking that period's window through
 * one Window object that is kept and reused.
 */
package player;

import media.AdPlaybackState;
import media.Timeline;
import source.ForwardingTimeline;

/**
 * 直播窗口的周期改为无广告的占位周期，其余周期只标记为占位。
 */
public final class PeriodOverridingTimeline extends ForwardingTimeline {

  public final Timeline.Window window;

  public PeriodOverridingTimeline(Timeline timeline) {
    super(timeline);
    window = new Timeline.Window();
  }

  @Override
  public Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
    Timeline.Period childPeriod = super.getPeriod(periodIndex, period, setIds);
    // A live window's period is reset through set with AdPlaybackState.NONE and a true last flag;
    // periods of other windows keep every value except isPlaceholder.
    if (getWindow(childPeriod.windowIndex, window).isLive()) {
      childPeriod.set(period.id, period.uid, period.windowIndex, period.durationUs,
          period.positionInWindowUs, AdPlaybackState.NONE, true);
    } else {
      childPeriod.isPlaceholder = true;
    }
    return childPeriod;
  }
}
