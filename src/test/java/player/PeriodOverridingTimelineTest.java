/*
 * Unit tests read period 1 of a two-period TestTimeline through PeriodOverridingTimeline; in both
 * cases it comes back as a placeholder, and its ads are replaced by NONE only when the window is
 * live.
 */
package player;

import static org.junit.Assert.*;

import media.AdPlaybackState;
import media.Timeline;
import org.junit.Test;

public class PeriodOverridingTimelineTest {

  private static Timeline.Period period(boolean live) {
    return new PeriodOverridingTimeline(new TestTimeline(1, 2, live))
        .getPeriod(1, new Timeline.Period(), true);
  }

  @Test
  public void livePeriodLosesAdsAndBecomesPlaceholder() {
    Timeline.Period period = period(true);
    assertSame(AdPlaybackState.NONE, period.adPlaybackState);
    assertTrue(period.isPlaceholder);
    // The uid is the period index, 1, as TestTimeline sets it.
    assertEquals(1, period.uid);
  }

  @Test
  public void otherPeriodKeepsAdsAndBecomesPlaceholder() {
    Timeline.Period period = period(false);
    assertNotSame(AdPlaybackState.NONE, period.adPlaybackState);
    assertTrue(period.isPlaceholder);
  }
}
