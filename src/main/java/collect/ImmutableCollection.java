/*
 * Holds a builder that collects items in order and freezes them into an array-backed read-only
 * list. Each build takes a fresh array from toArray, so later add calls do not change lists
 * already built.
 */
package collect;

import java.util.ArrayList;
import java.util.List;

/** Immutable collections. */
public final class ImmutableCollection {

  /** Collects items into an immutable list. */
  public static final class Builder<E> {
    private final ArrayList<E> items = new ArrayList<>();

    public Builder<E> add(E item) {
      items.add(item);
      return this;
    }

    public List<E> build() {
      return new ArrayImmutableList<>(items.toArray());
    }
  }
}
