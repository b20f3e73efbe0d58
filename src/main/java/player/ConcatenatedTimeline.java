/*
 * Joins several child timelines into one by keeping running sums of their window and period
 * counts, so a global window or period index can be mapped back to a child and an offset inside
 * it. The constructor builds both start-index arrays and a uid-to-child map in one pass. The
 * superclass, given the shuffle order, uses the protected lookups to resolve indices. The
 * holder-based constructor first copies each holder's timeline and uid into parallel arrays.
 */
package player;

import media.Timeline;
import source.ShuffleOrder;
import util.MediaUtil;

import java.util.Collection;
import java.util.HashMap;

/**
 * 连接多个 {@link Timeline}。
 */
public final class ConcatenatedTimeline extends AbstractConcatenatedTimeline {

  /**
   * Stored as passed, not copied, so this timeline shares the caller's array; uids is held the
   * same way.
   */
  public final Timeline[] timelines;
  public final Object[] uids;
  /**
   * Maps each uid to its child position; if two children share a uid, the later put replaces the
   * earlier index.
   */
  public final HashMap<Object, Integer> childIndexByUid;
  //周期和窗口数量的总和
  public final int totalPeriodCount;
  public final int totalWindowCount;
  //每个子时间轴的起始索引
  public final int[] firstPeriodIndexByChild;
  public final int[] firstWindowIndexByChild;

  /**
   * 创建一个新的连接时间轴。
   *
   * @param shuffleOrder The shuffle order.
   * @param mediaSourceHolders The list of {@link MediaSourceHolder}s to concatenate.
   */
  public ConcatenatedTimeline(
      Collection<? extends MediaSourceHolder> mediaSourceHolders, ShuffleOrder shuffleOrder) {
    // timelinesOf and uidsOf walk the same collection in iteration order, so position i of both
    // arrays describes the same holder, as read at construction.
    this(timelinesOf(mediaSourceHolders), uidsOf(mediaSourceHolders), shuffleOrder);
  }

  /**
   * 创建一个新的连接时间轴。
   *
   * @param timelines The timelines to concatenate.
   * @param uids The uid of each timeline in the concatenation.
   * @param shuffleOrder The shuffle order.
   */
  public ConcatenatedTimeline(Timeline[] timelines, Object[] uids, ShuffleOrder shuffleOrder) {
    super(shuffleOrder);
    int childCount = timelines.length;
    this.timelines = timelines;
    firstPeriodIndexByChild = new int[childCount];
    firstWindowIndexByChild = new int[childCount];
    this.uids = uids;
    childIndexByUid = new HashMap<>();
    int index = 0;
    int windowCount = 0;
    int periodCount = 0;
    // Each start index is recorded before that child's count is added: window counts 1, 3 and 2
    // give starts 0, 1 and 4 and a total of 6. uids needs at least as many entries as timelines.
    for (Timeline timeline : timelines) {
      this.timelines[index] = timeline;
      firstWindowIndexByChild[index] = windowCount;
      firstPeriodIndexByChild[index] = periodCount;
      windowCount += this.timelines[index].getWindowCount();
      periodCount += this.timelines[index].getPeriodCount();
      childIndexByUid.put(uids[index], index++);
    }
    totalWindowCount = windowCount;
    totalPeriodCount = periodCount;
  }

  @Override
  public int getWindowCount() {
    return totalWindowCount;
  }

  @Override
  public int getPeriodCount() {
    return totalPeriodCount;
  }


  @Override
  public int getChildIndexByPeriodIndex(int periodIndex) {
    // A child with zero periods shares its start with the next child: for counts 2, 0 and 3 the
    // starts are 0, 2 and 2, and period 2 has to resolve to child 2, the last child whose start is
    // not above it, not to the empty child 1.
    return MediaUtil.binarySearchFloor(firstPeriodIndexByChild, periodIndex + 1, false, false);
  }

  @Override
  protected int getChildIndexByWindowIndex(int windowIndex) {
    // Windows need the same mapping, including the case where a child has no windows.
    return MediaUtil.binarySearchFloor(firstWindowIndexByChild, windowIndex + 1, false, false);
  }

  @Override
  protected Timeline getTimelineByChildIndex(int childIndex) {
    return timelines[childIndex];
  }

  @Override
  protected int getFirstPeriodIndexByChildIndex(int childIndex) {
    return firstPeriodIndexByChild[childIndex];
  }

  @Override
  protected int getFirstWindowIndexByChildIndex(int childIndex) {
    return firstWindowIndexByChild[childIndex];
  }

  private static Timeline[] timelinesOf(
      Collection<? extends MediaSourceHolder> mediaSourceHolders) {
    Timeline[] timelines = new Timeline[mediaSourceHolders.size()];
    int index = 0;
    for (MediaSourceHolder mediaSourceHolder : mediaSourceHolders) {
      timelines[index++] = mediaSourceHolder.getTimeline();
    }
    return timelines;
  }

  private static Object[] uidsOf(Collection<? extends MediaSourceHolder> mediaSourceHolders) {
    Object[] uids = new Object[mediaSourceHolders.size()];
    int index = 0;
    for (MediaSourceHolder mediaSourceHolder : mediaSourceHolders) {
      uids[index++] = mediaSourceHolder.getUid();
    }
    return uids;
  }
}
