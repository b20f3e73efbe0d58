package util;

import java.util.Arrays;

/** Helpers of the player library. */
public final class MediaUtil {

  /**
   * Index of the largest element of the sorted array below the value (or equal to it when
   * inclusive); when none, -1, or 0 when stayInBounds.
   */
  public static int binarySearchFloor(int[] array, int value, boolean inclusive,
      boolean stayInBounds) {
    int index = Arrays.binarySearch(array, value);
    if (index < 0) {
      index = -(index + 2);
    } else {
      while (--index >= 0 && array[index] == value) {}
      if (inclusive) {
        index++;
      }
    }
    return stayInBounds ? Math.max(0, index) : index;
  }

  public static long usToMs(long timeUs) {
    return timeUs / 1000;
  }

  public static long msToUs(long timeMs) {
    return timeMs * 1000;
  }
}
