package collect;

import java.util.ArrayList;
import java.util.List;

/** List helpers. */
public final class Lists {

  /** Consecutive sublists of the given size; the last may be smaller. */
  public static <T> List<List<T>> partition(List<T> list, int size) {
    List<List<T>> parts = new ArrayList<>();
    for (int i = 0; i < list.size(); i += size) {
      parts.add(list.subList(i, Math.min(i + size, list.size())));
    }
    return parts;
  }
}
