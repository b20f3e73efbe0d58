/*
 * Unit tests check how ConcatenatedTimeline joins two children: the totals, each child's first
 * window and period index, the uid lookup, and mapping a global period index back to its child and
 * window.
 */
package player;

import static org.junit.Assert.*;

import media.Timeline;
import org.junit.Test;

public class ConcatenatedTimelineTest {

  // Child 0 has 1 window and 3 periods, child 1 has 2 windows and 1 period.
  private final ConcatenatedTimeline timeline = new ConcatenatedTimeline(
      new Timeline[] {new TestTimeline(1, 3, false), new TestTimeline(2, 1, false)},
      new Object[] {"a", "b"}, null);

  @Test
  public void totalsAndFirstIndices() {
    assertEquals(3, timeline.getWindowCount());
    assertEquals(4, timeline.getPeriodCount());
    assertArrayEquals(new int[] {0, 1}, timeline.firstWindowIndexByChild);
    assertArrayEquals(new int[] {0, 3}, timeline.firstPeriodIndexByChild);
    assertEquals(1, (int) timeline.childIndexByUid.get("b"));
  }

  @Test
  public void periodIndexFindsChildByPeriodOffsets() {
    assertEquals(0, timeline.getChildIndexByPeriodIndex(2));
    assertEquals(1, timeline.getChildIndexByPeriodIndex(3));
    // Period 3 is child 1's first period; its local window 0 plus child 1's first window index of
    // 1 gives window 1.
    assertEquals(1, timeline.getPeriod(3, new Timeline.Period(), false).windowIndex);
  }
}
